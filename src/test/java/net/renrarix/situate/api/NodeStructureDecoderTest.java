/*
 * Checks NodeStructureDecoder against variant 11 after AppRun.installVariant has downloaded it
 * from the test server. The first test edits server records before installing, so that one node
 * has already ended and one content has not yet started. It then compares the ordered remote ids
 * of the root, the children, the contents and the pages with fixed lists. The second test looks up
 * beacon, GPS and NFC triggers by number and checks which item and parent node each one resolves
 * to, and that unknown numbers give null.
 */
package net.renrarix.situate.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import contentserver.ContentServer;

import net.renrarix.situate.AppRun;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** How a downloaded variant's structure (as the stand-in serves variant 11) is read: the tree and the triggers. */
@RunWith(RobolectricTestRunner.class)
public class NodeStructureDecoderTest {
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
    public void readsTheRootItsChildrenInTheirTimeWindowTheContentsAtEveryDepthAndThePages() throws Exception {
        server.put("Node", 104, "end_time", "2020-01-01T00:00:00Z");       // the seasonal exhibition has closed
        server.put("Content", 206, "start_time", "2098-01-01T00:00:00Z");  // the garden film is not out yet
        // The server edits must come before installVariant so that they are part of the downloaded
        // structure.
        AppRun.installVariant(1, 11);
        NodeStructureDecoder decoder = new NodeStructureDecoder(Variant.find(11L));

        Node root = decoder.root();
        assertEquals(101L, (long) root.remote_id);
        // root.children still lists the ended node 104, while decoder.children applies the time
        // window and drops it.
        assertEquals(Arrays.asList(102L, 103L, 104L), ids(root.children));
        assertEquals(Arrays.asList(102L, 103L), ids(decoder.children(root)));
        assertEquals(Arrays.asList(207L, 208L, 210L), ids(decoder.contents(Node.find(103L))));
        // The whole-variant list has a fixed cross-node order and leaves out content 206, whose
        // start time lies in the future.
        assertEquals(Arrays.asList(201L, 202L, 209L, 203L, 204L, 205L, 211L, 207L, 208L, 210L, 212L), ids(decoder.contents()));
        assertEquals(Arrays.asList(301L, 302L), ids(decoder.pages()));
    }

    @Test
    public void findsWhatEachBeaconGpsPointAndNfcTagOpens() {
        AppRun.installVariant(1, 11);
        NodeStructureDecoder decoder = new NodeStructureDecoder(Variant.find(11L));

        // findBeaconItem takes the beacon's major value (100 here), while findBeaconItemByRemoteId
        // takes the trigger's own id (402). A trigger that points at a node returns null from
        // content().
        NodeStructureDecoder.Beaconable byMajor = decoder.findBeaconItem(100);
        assertEquals("Content", byMajor.klass);
        assertEquals(203L, (long) byMajor.content().remote_id);
        assertEquals(102L, (long) byMajor.parentNodeId);
        NodeStructureDecoder.Beaconable byId = decoder.findBeaconItemByRemoteId(402);
        assertEquals(102L, (long) byId.node().remote_id);
        assertNull(byId.content());
        // An unknown major gives null rather than an exception.
        assertNull(decoder.findBeaconItem(999));

        NodeStructureDecoder.Gpsable gps = decoder.findGpsItem(501);
        assertEquals(103L, (long) gps.node().remote_id);
        assertEquals(101L, gps.parentNodeId);
        // gpsPoints lists every GPS trigger of the variant in id order, not only the one looked up
        // above.
        assertEquals(Arrays.asList(501L, 502L, 503L), ids(decoder.gpsPoints()));

        NodeStructureDecoder.Nfcable nfc = decoder.findNfcItem(601);
        assertEquals(205L, (long) nfc.content().remote_id);
        assertEquals(102L, (long) nfc.parentNodeId);
        assertNull(decoder.findNfcItem(699));
    }

    /**
     * Maps the models to their remote ids in list order, so each assert checks order as well as
     * membership.
     */
    private static List<Long> ids(List<? extends SituateModel> models) {
        List<Long> ids = new ArrayList<>();
        for (SituateModel m : models) ids.add(m.remote_id);
        return ids;
    }
}
