/*
 * Shows one audio content item: a title, an HTML body in a WebView, an optional cover image and a
 * button that starts playback. newInstance sets mContent and mApplication, which onCreateView then
 * reads. The host must be a ContentActivity; onAttach keeps it as the SoloAudioPlayerInterface
 * that reports the track duration. The button calls the host's loadContentIntoService with this
 * content.
 */
package net.renrarix.situate;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.TimeUnit;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerInterface;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.HTMLHelpers;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class ContentAudioFragment  extends ContentFragment {

    private static final String TAG = ContentAudioFragment.class.getSimpleName();
    private static final String APPLICATION_ID = "APPLICATION_ID";
    /**
     * Set in onAttach; the play button does nothing while it is null.
     */
    private SoloAudioPlayerInterface mSoloAudioPlayerInterface;
    private View inflatedView;
    private ImageView imageView;
    private TextView title;
    private WebView webview;

    public static Fragment newInstance(Content content, applications application) {
        ContentAudioFragment f = new ContentAudioFragment();
        f.mContent = content;
        f.mApplication = application;
        return f;
    }

    public void onSaveInstanceState(Bundle outState) {
        // The application remote id is narrowed to int and stored as a long under APPLICATION_ID.
        outState.putLong(APPLICATION_ID, mApplication.remote_id.intValue());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented the callback interface
        // If not, it throws an exception
        try {
            // The cast targets ContentActivity, so any other host fails here and is rethrown with
            // a clearer message.
            mSoloAudioPlayerInterface = (ContentActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException((context.toString() + " must implement mSoloAudioPlayerInterface"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflatedView = inflater.inflate(R.layout.content_audio_fragment, container, false);
        setUpTextViews();
        setUpButtons(inflatedView);
        showImage();
        return inflatedView;
    }

    private void showImage() {

        imageView = (ImageView) inflatedView.findViewById(R.id.content_audio_image);

        // getAudioImage may return null, and then the image view is left empty; Glide loads the
        // file in the background.
        File imageFile = mContent.getAudioImage(getActivity());

        if (imageFile != null) {
            Glide.with(this).load(imageFile).into(imageView);
        }
    }

    private void setUpTextViews() {
        long durationInMillis = mSoloAudioPlayerInterface.soloAudioPlayerDuration();

        // A negative duration from the host stops view creation with IllegalArgumentException,
        // while zero only logs a warning.
        if (durationInMillis < 0)
            throw new IllegalArgumentException("Current playback time cannot be negative");

        StringBuilder stringBuilder = new StringBuilder();

        if (durationInMillis != 0) {
            stringBuilder.append(String.format(
                    "%02d:%02d"
                    , TimeUnit.MILLISECONDS.toMinutes(durationInMillis)
                    , TimeUnit.MILLISECONDS.toSeconds(durationInMillis) % 60
            ));
        } else {
            Log.w(TAG, "Something strange happened the audio track duration is zero");
        }

        webview = (WebView) inflatedView.findViewById(R.id.fragment_content_audio_body);
        showHTMLPage();

        title = (TextView) inflatedView.findViewById(R.id.content_audio_fragment_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), title, mApplication);
        // A null showTitle counts as true, so the name shows unless showTitle is explicitly false,
        // which removes the title from the layout.
        if (mContent.showTitle == null || mContent.showTitle) {
            title.setText(mContent.name);
        } else {
            if (!mContent.showTitle)
                title.setVisibility(View.GONE);
        }

    }

    private void setUpButtons(View inflatedView) {
        ImageView loadAudio = (ImageView) inflatedView.findViewById(R.id.fcontent_audio_fragment_load_audio_button);
        ColourManager colourManager = new ColourManager(mApplication);
        // The button icon is tinted with the application's body text colour.
        colourManager.applyTintBodyTextColor(loadAudio);
        loadAudio.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The getActivity() cast depends on the host being a ContentActivity,
                        // which onAttach checks.
                        if (mSoloAudioPlayerInterface != null) {
                            ((ContentActivity) getActivity()).loadContentIntoService(mContent, true);
                        }
                    }
                }
        );
    }

    private void showHTMLPage() {
            // Colour 0 is fully transparent, so the fragment's own background shows behind the
            // HTML.
            webview.setBackgroundColor(0);
            String standardCss = HTMLHelpers.getStandardCssForWebView(mApplication.link_colour, mApplication.custom_css, mApplication.font_text, mApplication.text_colour);
            String html = mContent.body;
            webview.getSettings().setAllowFileAccess(true);
            // The CSS is placed before the body HTML, and the asset base URL makes relative
            // references load from the app's bundled assets.
            webview.loadDataWithBaseURL("file:///android_asset/", standardCss + html, "text/html","UTF-8", "");
            webview.getSettings().setBuiltInZoomControls(false);
            webview.getSettings().setDisplayZoomControls(false);
            // Overview mode with a wide viewport zooms the page out to fit the screen width, and
            // the zoom controls are turned off.
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setUseWideViewPort(true);
    }
}
