/*
 * Shows a content item's tweets as a list: the factory puts the content and application on a new
 * fragment, and onCreate builds a user timeline for the content's twitter screen name and makes it
 * the list's adapter.
 */
package net.renrarix.situate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.UserTimeline;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;

/* Lists the tweets of the content's twitter account. */
public class ContentTwitterFragment extends ContentListFragment
{
    /**
     * The content and application are set straight on the instance, not put into a Bundle of
     * arguments.
     */
    public static Fragment newInstance(Content content, applications application) {
        ContentTwitterFragment f = new ContentTwitterFragment();
        f.mContent = content;
        f.mApplication = application;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen name comes from mContent, so mContent must be set before onCreate runs.
        UserTimeline userTimeline = new UserTimeline.Builder()
                .screenName(mContent.twitter)
                .build();
        setListAdapter(new TweetTimelineListAdapter.Builder(getActivity())
                .setTimeline(userTimeline)
                .build());
    }
}
