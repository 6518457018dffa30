/*
 * Shows an HTML content item. The title follows the showTitle rule and the body is rendered in a
 * WebView, with CSS generated from the app's settings placed in front of it.
 */
package net.renrarix.situate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.HTMLHelpers;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class ContentHTMLFragment extends ContentFragment
{
    private WebView webView;

    public static Fragment newInstance(Content content, applications myNoticeApplication){
        ContentHTMLFragment contentHTMLFragment = new ContentHTMLFragment();
        contentHTMLFragment.mContent = content;
        contentHTMLFragment.mApplication = myNoticeApplication;
        return contentHTMLFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        loadContent(savedInstanceState);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.content_html_fragment, container, false);

        TextView titleTextView = rootView.findViewById(R.id.fragment_content_html_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), titleTextView, mApplication);

        if((mContent.showTitle == null) || (mContent.showTitle == true)) {
            titleTextView.setText(mContent.name);
        } else if(mContent.showTitle != true) {
            titleTextView.setVisibility(View.GONE);
        }

        webView = rootView.findViewById(R.id.fragment_content_html_body);

        showHTMLPage();

        return rootView;
    }

    /**
     * The CSS from HTMLHelpers is built from the app's link colour, custom CSS, font and text
     * colour, and it is simply concatenated in front of the body markup.
     */
    private void showHTMLPage() {

        String style = HTMLHelpers.getStandardCssForWebView(
                mApplication.link_colour,
                mApplication.custom_css,
                mApplication.font_text,
                mApplication.text_colour);

        // A transparent background lets the layout's own background show behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setAllowFileAccess(true);

        // The android_asset base URL resolves relative references in the body against the app's
        // bundled assets, which the file-access setting above permits.
        webView.loadDataWithBaseURL("file:///android_asset/", style + mContent.body, "text/html", "UTF-8", "");

        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Overview mode with a wide viewport lays the page out at full width and scales it down to
        // fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
    }
}
