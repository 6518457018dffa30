/*
 * Shows a content item's url in an in-app WebView with JavaScript on, and checks connectivity
 * once, when the view is built. While offline it shows the content's offline warning if one is
 * set. For pages flagged cache_page it makes the WebView prefer cached copies. The factory
 * supplies the content and application, and loadContent runs before any of their fields are read.
 */
package net.renrarix.situate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ConnectivityMonitor;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class ContentWebPageFragment extends ContentFragment
{
    /**
     * The content and application are set straight on the instance; no Bundle arguments are
     * written here.
     */
    public static Fragment newInstance(Content content, applications application) {
        ContentWebPageFragment f = new ContentWebPageFragment();
        f.mContent = content;
        f.mApplication = application;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        loadContent(savedInstanceState);

        View rootView = inflater.inflate(R.layout.content_web_page_fragment, container, false);

        // Connectivity is read only here, so a connection that drops or comes back later changes
        // neither the warning nor the cache mode.
        boolean offline = !ConnectivityMonitor.isNetworkConnected(getContext());

        // The content's offline warning is shown above the page while there is no connection.
        TextView warning = rootView.findViewById(R.id.fragment_content_web_page_offline_warning);
        // Null and empty warning text both count as no warning, and the view is left as the layout
        // has it.
        if (offline && mContent.offline_warning != null && !mContent.offline_warning.isEmpty()) {
            TextViewFontAndColorUtils.applyFontAndColorToText(getActivity(), warning, mApplication);
            warning.setText(mContent.offline_warning);
            warning.setVisibility(View.VISIBLE);
        }

        WebView webView = rootView.findViewById(R.id.fragment_content_web_page_web_view);
        // With its own WebViewClient the WebView loads followed links itself instead of passing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // A page marked cache_page is loaded from the WebView cache when offline.
        if (offline && mContent.cache_page != null && mContent.cache_page) {
            // In this mode a cached copy is used even if stale, and the network is tried only when
            // there is none; online, the default mode stays.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // The url is loaded in every case, also when offline with no cache mode set.
        webView.loadUrl(mContent.url);

        return rootView;
    }
}
