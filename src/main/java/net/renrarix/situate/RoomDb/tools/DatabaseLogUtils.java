/*
 * Dumps the contents of eight persisted entity tables to the Android log for inspection. Each show
 * method loads every row of one entity through that entity's static findAll. It then writes a
 * header line, either "Empty" or a count followed by each row's text, and a closing footer, all at
 * verbose priority under the single tag "showDataBase". showDataBase runs the eight dumps one
 * after another in a fixed order, so their blocks appear in the log in that order. The methods
 * share no state, so any one of them can also be called on its own.
 */
package net.renrarix.situate.RoomDb.tools;

import android.util.Log;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.IndoorMap;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarker;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon;

/**
 * Holds only static methods and no fields, so it is used without creating an instance.
 */
public class DatabaseLogUtils
{

    /**
     * Writes the full dump in this order: nodes, content, indoor maps with their markers and
     * icons, then outdoor maps with their markers and icons. Because all eight blocks use the same
     * tag, a single logcat filter captures the whole dump.
     */
    public static void showDataBase ()
    {
        showNode ();
        showContent ();
        showIndoorMap ();
        showIndoorMapMarker ();
        showIndoorMapMarkerIcon ();
        showOutdoorMap ();
        showOutdoorMapMarker ();
        showOutdoorMapMarkerIcon ();
    }

    public static void showNode ()
    {
        // The result of findAll is used without a null check, so this relies on it returning a
        // list, possibly empty, rather than null.
        List<Node> nodeList = Node.findAll ();
        Log.v ("showDataBase", "-------- Node -------- ");
        // An empty table still produces a header, one "Empty" line and the footer. So a block
        // missing from the log means the method was not reached, not that the table had no rows.
        if (nodeList.isEmpty ())
        {
            Log.v ("showDataBase", "Empty");
        }
        else
        {
            // The count line comes before the rows. For example, three nodes give nine lines in
            // total: the header, "Number :3", two lines per node, and the footer.
            Log.v ("showDataBase", "Number :" + nodeList.size ());
            for (Node node : nodeList)
            {
                // The row text comes entirely from the entity's own toString, so what each line
                // shows depends on how that class builds its string. Each row is followed by a
                // separator line.
                Log.v ("showDataBase", " -- " + node.toString () + "----- ");
                Log.v ("showDataBase", " ----------------------------------- ");
            }
        }
        // The same footer closes every block, marking where one table's dump ends and the next
        // header begins.
        Log.v ("showDataBase", "-------- ************* -------- ");
    }

    public static void showContent ()
    {
        List<Content> contentList = Content.findAll ();
        Log.v ("showDataBase", "-------- Content -------- ");
        if (contentList.isEmpty ())
        {
            Log.v ("showDataBase", "Empty");
        }
        else
        {
            Log.v ("showDataBase", "Number :" + contentList.size ());
            for (Content content : contentList)
            {
                Log.v ("showDataBase", " -- " + content.toString () + "----- ");
                Log.v ("showDataBase", " ----------------------------------- ");
            }
        }
        Log.v ("showDataBase", "-------- ************* -------- ");
    }

    public static void showIndoorMap ()
    {
        List<IndoorMap> mapList = IndoorMap.findAll ();
        Log.v ("showDataBase", "-------- IndoorMap -------- ");
        if (mapList.isEmpty ())
        {
            Log.v ("showDataBase", "Empty");
        }
        else
        {
            Log.v ("showDataBase", "Number :" + mapList.size ());
            for (IndoorMap map : mapList)
            {
                Log.v ("showDataBase", " -- " + map.toString () + "----- ");
                Log.v ("showDataBase", " ----------------------------------- ");
            }
        }
        Log.v ("showDataBase", "-------- ************* -------- ");
    }

    public static void showIndoorMapMarker ()
    {
        List<IndoorMapMarker> indoorMapMarkerList = IndoorMapMarker.findAll ();
        Log.v ("showDataBase", "-------- IndoorMapMarker -------- ");
        if (indoorMapMarkerList.isEmpty ())
        {
            Log.v ("showDataBase", "Empty");
        }
        else
        {
            Log.v ("showDataBase", "Number :" + indoorMapMarkerList.size ());
            for (IndoorMapMarker indoorMapMarker : indoorMapMarkerList)
            {
                Log.v ("showDataBase", " -- " + indoorMapMarker.toString () + "----- ");
                Log.v ("showDataBase", " ----------------------------------- ");
            }
        }
        Log.v ("showDataBase", "-------- ************* -------- ");
    }

    public static void showIndoorMapMarkerIcon ()
    {
        List<IndoorMapMarkerIcon> indoorMapMarkerIconList = IndoorMapMarkerIcon.findAll ();
        Log.v ("showDataBase", "-------- IndoorMapMarkerIcon -------- ");
        if (indoorMapMarkerIconList.isEmpty ())
        {
            Log.v ("showDataBase", "Empty");
        }
        else
        {
            Log.v ("showDataBase", "Number :" + indoorMapMarkerIconList.size ());
            for (IndoorMapMarkerIcon indoorMapMarkerIcon : indoorMapMarkerIconList)
            {
                Log.v ("showDataBase", " -- " + indoorMapMarkerIcon.toString () + "----- ");
                Log.v ("showDataBase", " ----------------------------------- ");
            }
        }
        Log.v ("showDataBase", "-------- ************* -------- ");
    }

    public static void showOutdoorMap ()
    {
        List<OutDoorMap> outDoorMapList = OutDoorMap.findAll ();
        Log.v ("showDataBase", "-------- OutDoorMap -------- ");
        if (outDoorMapList.isEmpty ())
        {
            Log.v ("showDataBase", "Empty");
        }
        else
        {
            Log.v ("showDataBase", "Number :" + outDoorMapList.size ());
            for (OutDoorMap outDoorMap : outDoorMapList)
            {
                Log.v ("showDataBase", " -- " + outDoorMap.toString () + "----- ");
                Log.v ("showDataBase", " ----------------------------------- ");
            }
        }
        Log.v ("showDataBase", "-------- ************* -------- ");
    }

    public static void showOutdoorMapMarker ()
    {
        List<OutDoorMapMarker> outDoorMapMarkerList = OutDoorMapMarker.findAll ();
        Log.v ("showDataBase", "-------- OutDoorMapMarker -------- ");
        if (outDoorMapMarkerList.isEmpty ())
        {
            Log.v ("showDataBase", "Empty");
        }
        else
        {
            Log.v ("showDataBase", "Number :" + outDoorMapMarkerList.size ());
            for (OutDoorMapMarker outDoorMapMarker : outDoorMapMarkerList)
            {
                Log.v ("showDataBase", " -- " + outDoorMapMarker.toString () + "----- ");
                Log.v ("showDataBase", " ----------------------------------- ");
            }
        }
        Log.v ("showDataBase", "-------- ************* -------- ");
    }

    public static void showOutdoorMapMarkerIcon ()
    {
        List<OutDoorMapMarkerIcon> outDoorMapMarkerIconList = OutDoorMapMarkerIcon.findAll ();
        Log.v ("showDataBase", "-------- OutDoorMapMarkerIcon -------- ");
        if (outDoorMapMarkerIconList.isEmpty ())
        {
            Log.v ("showDataBase", "Empty");
        }
        else
        {
            Log.v ("showDataBase", "Number :" + outDoorMapMarkerIconList.size ());
            for (OutDoorMapMarkerIcon outDoorMapMarkerIcon : outDoorMapMarkerIconList)
            {
                Log.v ("showDataBase", " -- " + outDoorMapMarkerIcon.toString () + "----- ");
                Log.v ("showDataBase", " ----------------------------------- ");
            }
        }
        Log.v ("showDataBase", "-------- ************* -------- ");
    }
}
