package net.renrarix.situate;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(80, new File("stubs/contentserver/store.json"));
    }

    @After
    public void stopServer() { server.stop(); }

    @Test
    public void explore() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppListActivity list = AppRun.follow(AppListActivity.class, 20000);
        AppRun.waitFor(() -> AppRun.screenTexts(list).contains("Old Town Museum"), 5000);
        Toolbar tb = list.findViewById(R.id.action_bar);
        System.out.println("TOOLBAR " + tb);
        Menu m = tb.getMenu();
        for (int i = 0; i < m.size(); i++) System.out.println("ITEM " + m.getItem(i).getItemId() + " " + m.getItem(i).getTitle() + " " + m.getItem(i).getActionView());
        System.out.println("SHADOW MENU " + shadowOf(list).getOptionsMenu());
        ListView lv = list.findViewById(R.id.list_view);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View row = lv.getChildAt(i);
            ImageView img = row.findViewById(R.id.fragment_app_list_item_image_view);
            View inst = row.findViewById(R.id.installed_icon);
            ImageView hImg = row.findViewById(R.id.activity_container_header_image_view);
            WebView wv = row.findViewById(R.id.activity_container_header_main_content);
            System.out.println("ROW " + i + " img=" + (img == null ? null : img.getDrawable()) + " inst=" + (inst == null ? null : inst.getVisibility())
               + " himg=" + (hImg == null ? null : hImg.getDrawable() + "/" + hImg.getVisibility())
               + " wv=" + (wv == null ? null : shadowOf(wv).getLastLoadDataWithBaseURL() == null ? "none" : shadowOf(wv).getLastLoadDataWithBaseURL().data));
        }
        System.out.println("STARTED " + AppRun.nextStarted());
    }
}
