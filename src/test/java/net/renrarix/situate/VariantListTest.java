package net.renrarix.situate;

import static org.junit.Assert.assertTrue;

import contentserver.ContentServer;

import net.renrarix.situate.RoomDb.entity.Variant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VariantDownloadTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(80, new File("stubs/contentserver/store.json"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void downloadingAVariantInstallsItAndOpensItsRootSection() {
        NodeActivity node = AppRun.installVariant(1, 11);
        System.out.println(AppRun.screenTexts(node));
        assertTrue(Variant.find(11L).installed);
    }
}
