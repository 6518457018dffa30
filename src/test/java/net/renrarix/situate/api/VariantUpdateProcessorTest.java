/*
 * Queues Update rows for variant 11 by hand and runs VariantUpdateProcessor against the test
 * server, waiting for its onComplete callback. The first round inserts a node and an audio
 * content, then checks the stored row and the downloaded file. The second round renames the node
 * on the server and makes fetching content 205 fail. It then queues an update, a delete and a
 * change for an unknown class. The checks show that the update was fetched, that the delete
 * succeeded although fetching would fail, and that the queue was emptied.
 */
package net.renrarix.situate.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import contentserver.ContentServer;

import net.renrarix.situate.AppRun;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.Update;
import net.renrarix.situate.RoomDb.entity.Variant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** How the download service's processor applies a variant's queued changes (Insert, Update, Delete) from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VariantUpdateProcessorTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void insertAndUpdateFetchTheItemWhileDeleteRemovesItWithoutFetchingAndUnknownClassesAreDropped() throws Exception {
        AppRun.startApp();
        Context context = RuntimeEnvironment.getApplication();
        queue("Node", 102, "Insert");
        queue("Content", 205, "Insert");
        run();
        assertEquals("Ground floor", Node.find(102L).name);
        assertTrue(new File(context.getFilesDir(), "contents_files/205/curator_intro.wav").isFile());

        server.put("Node", 102, "name", "Ground floor and map room");
        // With fetching of 205 set to fail, the Delete can only pass if it removes the row and the
        // files without a request.
        server.failItem("Content", 205, true);
        queue("Node", 102, "Update");
        queue("Content", 205, "Delete");
        queue("Hotspot", 5, "Insert");
        run();

        assertEquals("Ground floor and map room", Node.find(102L).name);
        assertNull(Content.find(205L));
        assertFalse(new File(context.getFilesDir(), "contents_files/205").exists());
        // Every queued change, including the Hotspot one that has no handler, must be gone from
        // the queue after the run.
        assertTrue(Update.findByVariant(11L).isEmpty());
    }

    /**
     * Builds one queued change in the shape the processor reads: class, id, change kind, variant
     * 11, no failed attempts, and an item URL on the API path.
     */
    private static void queue(String klass, long id, String change) {
        Update u = new Update();
        u.klass = klass;
        u.remote_id = id;
        u.change = change;
        u.full = true;
        u.variantId = 11L;
        u.failed_download_count = 0L;
        u.url = "http://localhost/api/v6/variants/11/items/" + klass + "/" + id;
        Update.save(u);
    }

    private static void run() {
        Variant variant = Variant.find(11L);
        // The one-element array lets the anonymous listener set a flag that the polling lambda
        // below can read.
        boolean[] done = new boolean[1];
        new VariantUpdateProcessor(RuntimeEnvironment.getApplication(), variant.application(), variant, new VariantUpdateProcessor.OnResultListener() {
            @Override
            public void onStart() {}

            @Override
            public void onComplete() {
                done[0] = true;
            }
        }).execute();
        // execute works asynchronously, so the test polls for up to 20 s and fails if onComplete
        // never arrives.
        assertTrue(AppRun.waitFor(() -> done[0], 20000));
    }
}
