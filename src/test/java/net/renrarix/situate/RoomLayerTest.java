/*
 * Checks the Room database that the application object holds: first its file name and schema
 * version, then a save-and-find round trip for four entity kinds. Each entity is created or
 * fetched by remote id, changed, saved and read back through the entity class's own static
 * helpers, so every check depends on those helpers keying rows by remote id.
 */
package net.renrarix.situate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Nfc;
import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.applications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Room layer the app opens at start: entities saved and found again by remote id through their DAOs. */
@RunWith(RobolectricTestRunner.class)
public class RoomLayerTest {

    @Test
    public void databaseOpensAsSituateDbVersion41() {
        // The expected version has to follow the schema, so a schema change that bumps the version
        // fails here until this number moves with it.
        assertEquals(41, MyAndroidApplication.get().getDB().getOpenHelper().getReadableDatabase().getVersion());
        assertEquals("situate.db", MyAndroidApplication.get().getDB().getOpenHelper().getDatabaseName());
    }

    @Test
    public void entitiesAreSavedAndFoundAgainByRemoteId() {
        applications app = new applications();
        app.remote_id = 7;
        app.name = "Harbour Walk";
        applications.save(app);
        applications stored = applications.find(7);
        stored.name = "Harbour Walks";
        // Saving the fetched row again must update it rather than insert a second one, which the
        // count of 1 below confirms.
        applications.save(stored);
        assertEquals(1, applications.all().size());
        assertEquals("Harbour Walks", applications.search("Walks").get(0).name);

        Content content = Content.findOrCreate(70L);
        content.name = "Lighthouse";
        Content.save(content);
        assertEquals("Lighthouse", Content.find(70L).name);
        assertEquals(1, Content.findAll().size());

        Page page = Page.findOrCreate(71L);
        page.name = "Opening hours";
        Page.save(page);
        assertEquals("Opening hours", Page.find(71L).name);

        Nfc nfc = Nfc.findOrCreate(72L, 5L);
        nfc.identifier = "TAG-72";
        Nfc.save(nfc);
        // The lookup is scoped by its second argument (5 here), so the same identifier asked for
        // under 6 finds nothing.
        assertEquals(72L, (long) Nfc.findByIdentifier("TAG-72", 5L).remote_id);
        assertNull(Nfc.findByIdentifier("TAG-72", 6L));
    }
}
