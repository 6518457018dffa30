/*
 * Shows a video content item as a title, body text and a tinted play button; a tap opens
 * VideoPlayerActivity with either a local file URI or the content's url. The factory sets the
 * content and application fields, onCreateView calls loadContent with the saved state before it
 * reads them, and playVideo picks the source again on each tap.
 */
package net.renrarix.situate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.Video.VideoPlayerActivity;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class ContentVideoFragment extends ContentFragment
{
    /**
     * The fields are set straight on the instance; no Bundle arguments are written here.
     */
    public static Fragment newInstance(Content content, applications application) {
        ContentVideoFragment f = new ContentVideoFragment();
        f.mContent = content;
        f.mApplication = application;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before any read of mContent or mApplication below, because every view is filled
        // from them.
        loadContent(savedInstanceState);

        View rootView = inflater.inflate(R.layout.content_video_fragment, container, false);

        TextView title = rootView.findViewById(R.id.fragment_content_video_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), title, mApplication);
        // A null showTitle counts as true, so the title is hidden only when it is set to false.
        if (mContent.showTitle == null || mContent.showTitle) {
            title.setText(mContent.name);
        } else {
            title.setVisibility(View.GONE);
        }

        TextView body = rootView.findViewById(R.id.fragment_content_video_body);
        TextViewFontAndColorUtils.applyFontAndColorToText(getActivity(), body, mApplication);
        body.setText(mContent.body);

        ImageView playButton = rootView.findViewById(R.id.fragment_content_video_play_button);
        new ColourManager(mApplication).applyTintBodyTextColor(playButton);
        playButton.setOnClickListener((View v) -> playVideo());

        return rootView;
    }

    /* Plays the downloaded file, or streams the content's url when there is none. */
    private void playVideo() {
        // The file is looked up on each tap rather than once when the view is built.
        File file = mContent.file(getContext());
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.FILE_PATH, file != null ? Uri.fromFile(file).toString() : mContent.url);
        startActivity(intent);
    }
}
