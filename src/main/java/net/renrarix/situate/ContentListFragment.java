/*
 * Base for list-style content fragments, mirroring ContentFragment: it keeps the Content and the
 * application, saves their remote ids and restores them when the fragment is recreated.
 */
package net.renrarix.situate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.ListFragment;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;

public abstract class ContentListFragment extends ListFragment
{
    protected static final String LOG_TAG = ContentImageFragment.class.getName();

    protected Content mContent;
    public applications mApplication;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mContent = Content.find(savedInstanceState.getLong("CONTENT_REMOTE_ID"));
            // The application key here is "APPLICATION_ID", which must match the one written in
            // onSaveInstanceState; ContentFragment uses "APPLICATION_REMOTE_ID" instead.
            mApplication = applications.find(savedInstanceState.getInt("APPLICATION_ID", 0));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState)
    {
        try {
            savedInstanceState.putLong("CONTENT_REMOTE_ID", mContent.remote_id);
            savedInstanceState.putInt("APPLICATION_ID", mApplication.remote_id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Reloads only the content from the saved id, falling back to 0 when the key is missing.
     */
    protected void loadContent(Bundle savedInstanceState)
    {
        if (savedInstanceState != null) {
            mContent = Content.find(savedInstanceState.getLong("CONTENT_REMOTE_ID", 0));
        }
    }
}
