/*
 * Shows a fixed failure layout for content that could not load; newInstance sets no content or
 * application, and onCreateView passes the saved state to the inherited loadContent before
 * inflating.
 */
package net.renrarix.situate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ContentFailedToLoadFragment extends ContentFragment
{
    public static Fragment newInstance()
    {
        ContentFailedToLoadFragment f = new ContentFailedToLoadFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        loadContent(savedInstanceState);

        View rootView = inflater.inflate(R.layout.content_failed_to_load_fragment, container, false);

        return rootView;
    }
}
