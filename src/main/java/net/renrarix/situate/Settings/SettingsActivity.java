/*
 * Shows a settings screen as a ListView whose rows are built from a list of CellSetting records.
 * onCreate styles the action bar with colours from the application that owns the variant whose id
 * arrives in the intent, then builds the row list and hands it to the inner adapter. The adapter
 * picks a layout for each row by its type code and binds widgets to stored values. Switches and
 * the RSSI spinner write changes straight back to Settings, and the logging row's button shares
 * the beacon log file through a send chooser. The adapter's binders read the activity's settings
 * field, which is assigned while the row list is built, so the list must be built before any row
 * is drawn.
 */
package net.renrarix.situate.Settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.LoggingSystem.LoggingFile;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.DeviceUtils;
import net.renrarix.situate.utils.Settings;

public class SettingsActivity extends AppCompatActivity
{
    /**
     * Intent extra carrying the id of the Variant whose application supplies the screen's colours;
     * it is read as a long.
     */
    public static final String EXTRA_KEY_VARIANT_ID = "EXTRA_KEY_VARIANT_ID";

    /**
     * Type codes stored in each CellSetting. getView picks one layout per code, so a new code
     * needs a matching branch there.
     */
    private static final int CELL_TYPE_SECTION_HEADER = 0;
    private static final int CELL_TYPE_SWITCH = 1;
    private static final int CELL_TYPE_APP_DETAIL = 2;
    private static final int CELL_TYPE_SPINNER_MIN_BEACON_RSSI = 3;
    private static final int CELL_TYPE_SWITCH_WITH_BUTTON = 4;

    /**
     * Rows in display order; this same list object is passed to the adapter.
     */
    private List<CellSetting> mCellList;
    /**
     * Assigned in createAppBehaviourSection and read by the adapter's binders whenever rows are
     * drawn.
     */
    private Settings settings;


    @Override
    protected void attachBaseContext (Context newBase)
    {
        // Wrapping the base context makes view inflation in this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext (ViewPumpContextWrapper.wrap (newBase));
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        setContentView (R.layout.settings_activity);
        setUpHeader ();

        setUpListView ();

        // getSupportActionBar is dereferenced without a null check here and in setUpHeader, so the
        // activity's theme must supply an action bar.
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        switch (item.getItemId ())
        {
            // The up arrow enabled in onCreate arrives as android.R.id.home and is handled like
            // the back button. Returning true marks the event as consumed.
            case android.R.id.home:
            {
                onBackPressed ();
                return true;
            }
            default:
                return super.onOptionsItemSelected (item);
        }
    }

    private void setUpHeader ()
    {
        ColourManager colourManager = setUpColourManager ();

        colourManager.setStatusBarColourIfApiLevelAllows (this);
        colourManager.styleActionBar (getSupportActionBar ());
    }

    private ColourManager setUpColourManager ()
    {
        // If the extra is absent, the lookup uses id 0. The variant and its application are used
        // without null checks, so callers must pass the id of an existing Variant.
        final long variantId = getIntent ().getLongExtra (EXTRA_KEY_VARIANT_ID, 0);
        Variant variant = Variant.find (variantId);
        applications application = variant.application ();
        return new ColourManager (application);
    }

    private void setUpListView ()
    {
        this.mCellList = generateSettingsCellList ();
        SettingsAdapter adapter = new SettingsAdapter (this, mCellList);

        ListView settingsListView = findViewById (R.id.settings_list_view);
        settingsListView.setAdapter (adapter);

    }

    /**
     * Generates the settings details. This determines the contents of the list, the type of cell to display etc
     *
     * @return List of cells containing data
     */
    private List<CellSetting> generateSettingsCellList ()
    {
        Resources resources = getResources ();
        // A fresh Settings is built here; createAppBehaviourSection also stores it in the field
        // that the adapter reads.
        Settings settings = new Settings (this);
        List<CellSetting> cellList = new ArrayList<CellSetting> ();

        // The order of these calls fixes the order of rows: the behaviour section with its header
        // comes first, then the details section.
        createAppBehaviourSection (cellList, resources, settings);
        createAppDetailsSection (cellList);

        return cellList;
    }

    /**
     * Creates a section of cells relating to 'App Behaviour', which allows the user to
     * change some of the apps settings.
     */
    private void createAppBehaviourSection (List<CellSetting> cellList, Resources resources, Settings settings)
    {
        this.settings = settings;
        String sectionTitle = getResources ().getString (R.string.settings_app_behaviour_title);
        CellSetting sectionHeaderCell = new CellSetting (sectionTitle, CELL_TYPE_SECTION_HEADER);
        cellList.add (sectionHeaderCell);

        // Determines whether automatic location behaviour is disabled or not.
        String title = resources.getString (R.string.settings_title_automatic_location_behaviour);
        String message = resources.getString (R.string.settings_message_automatic_location_behaviour);
        // The stored value falls back to false when the key has never been written. The same key
        // string is kept in the cell so the switch writes back to that key.
        CellSetting item = new CellSetting (title, message, settings.getBooleanForKey ("AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR", false), "AUTO_DISABLE_AUTOMATIC_LOCATION_BEHAVIOUR", CELL_TYPE_SWITCH);
        cellList.add (item);

        // Determines whether the screen should stay awake whilst Situate is opened
        boolean screenAwakeDefaultValue = resources.getBoolean (R.bool.screen_awake);
        // The fallback here comes from the screen_awake boolean resource rather than a literal. It
        // applies until the key is first written.
        boolean keepScreenAwake = settings.getBooleanForKey ("SCREEN_AWAKE", screenAwakeDefaultValue);
        title = resources.getString (R.string.settings_title_awake_screen);
        message = resources.getString (R.string.settings_message_awake_screen);
        CellSetting item2 = new CellSetting (title, message, keepScreenAwake, "SCREEN_AWAKE", CELL_TYPE_SWITCH);
        cellList.add (item2);

        // Determines whether audio is automatically played or not
        boolean isAutoPlayAudioOn = settings.getBooleanForKey ("AUTO_PLAY_AUDIO", resources.getBoolean (R.bool.audio_auto_play));
        title = resources.getString (R.string.settings_title_auto_play_audio);
        message = resources.getString (R.string.settings_message_auto_play_audio);
        CellSetting item3 = new CellSetting (title, message, isAutoPlayAudioOn, "AUTO_PLAY_AUDIO", CELL_TYPE_SWITCH);
        cellList.add (item3);

        // Determines whether audio plays in a loop or not
        boolean isAutoLoopAudioOn = settings.getBooleanForKey ("AUTO_LOOP_AUDIO", resources.getBoolean (R.bool.audio_auto_loop));
        title = resources.getString (R.string.settings_title_auto_loop_audio);
        message = resources.getString (R.string.settings_message_auto_loop_audio);
        CellSetting item4 = new CellSetting (title, message, isAutoLoopAudioOn, "AUTO_LOOP_AUDIO", CELL_TYPE_SWITCH);
        cellList.add (item4);

        // Determines whether a local notification should be displayed or not when content is triggered
        boolean displayLocalNotification = settings.getBooleanForKey ("RECEIVE_LOCAL_NOTIFICATION", false);
        title = resources.getString (R.string.settings_title_receive_local_notification);
        message = resources.getString (R.string.settings_message_receive_local_notification);
        CellSetting item5 = new CellSetting (title, message, displayLocalNotification, "RECEIVE_LOCAL_NOTIFICATION", CELL_TYPE_SWITCH);
        cellList.add (item5);

        // Determines the beacon min rssi threshold
        int minBeaconRssi = settings.getMinBeaconRssi ();
        title = resources.getString (R.string.beacon_rssi_threshold);
        // Uses the int constructor, so the current threshold lands in seekBarValue. The spinner
        // binder rereads the value from settings anyway.
        CellSetting item6 = new CellSetting (title, minBeaconRssi, CELL_TYPE_SPINNER_MIN_BEACON_RSSI);
        cellList.add (item6);

        // Determines whether beacon logging is enabled or not
        boolean displayBeaconLogging = settings.getBooleanForKey ("BEACON_LOGGING", false);
        title = resources.getString (R.string.settings_title_beacon_logging);
        // With an empty message, the row shows only its title, switch and button.
        message = "";
        // This row gets its own type so the adapter adds the send-logs button, whose visibility
        // follows the switch.
        CellSetting item7 = new CellSetting (title, message, displayBeaconLogging, "BEACON_LOGGING", CELL_TYPE_SWITCH_WITH_BUTTON);
        cellList.add (item7);

    }

    /**
     * Creates a section of cells relating to 'App Details'.
     */
    private void createAppDetailsSection (List<CellSetting> cellList)
    {
        String sectionTitle = getResources ().getString (R.string.settings_app_details_title);
        CellSetting sectionHeaderCell = new CellSetting (sectionTitle, CELL_TYPE_SECTION_HEADER);
        cellList.add (sectionHeaderCell);

        // The version row uses the String constructor, so the text from DeviceUtils lands in
        // valueText and the row has no settings key.
        CellSetting cellItem1 = new CellSetting (getResources ().getString (R.string.settings_version), DeviceUtils.getAppVersion (), CELL_TYPE_APP_DETAIL);
        cellList.add (cellItem1);
    }

    public class SettingsAdapter extends ArrayAdapter<CellSetting>
    {
        /**
         * The same list object as mCellList; getView indexes it by position.
         */
        List<CellSetting> mCellsList;

        public SettingsAdapter (@NonNull Context context, @NonNull List<CellSetting> objects)
        {
            // The layout id given to the superclass is not what rows display, because getView
            // inflates its own layout for each type.
            super (context, R.layout.settings_item_with_switch_cell, objects);
            mCellsList = objects;
        }

        @NonNull
        @Override
        public View getView (int position, @Nullable View convertView, @NonNull ViewGroup parent)
        {
            // Every call inflates a new view and ignores convertView. Each row is therefore
            // rebuilt and rebound from settings whenever the ListView asks for it.
            LayoutInflater inflater = (LayoutInflater) parent.getContext ().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
            CellSetting cellSetting = mCellsList.get (position);
            View view;

            if (cellSetting.getCell_type () == CELL_TYPE_SECTION_HEADER)
            {
                view = inflater.inflate (R.layout.settings_item_section_header_cell, parent, false);
                view = generateSectionHeaderCell (view, cellSetting);
            }
            else if (cellSetting.getCell_type () == CELL_TYPE_SWITCH)
            {
                view = inflater.inflate (R.layout.settings_item_with_switch_cell, parent, false);
                view = generateSwitchCell (view, cellSetting);
            }
            else if (cellSetting.getCell_type () == CELL_TYPE_APP_DETAIL)
            {
                view = inflater.inflate (R.layout.settings_item_app_detail_cell, parent, false);
                view = generateAppDetailCell (view, cellSetting);
            }
            else if (cellSetting.getCell_type () == CELL_TYPE_SPINNER_MIN_BEACON_RSSI)
            {
                view = inflater.inflate (R.layout.settings_item_with_spinner_min_beacon_rssi_cell, parent, false);
                view = generateSpinnerMinBeaconRSSICell (view, cellSetting);
            }
            else if (cellSetting.getCell_type () == CELL_TYPE_SWITCH_WITH_BUTTON)
            {
                view = inflater.inflate (R.layout.settings_item_with_switch_and_button_cell, parent, false);
                view = generateSwitchCellWithButton (view, cellSetting);
            }
            else
            {
                view = null;
            }

            return view;
        }

        @NonNull
        private View generateSwitchCell (@NonNull View view, final CellSetting cellSetting)
        {
            TextView titleTextView = view.findViewById (R.id.settings_switch_cell_title_text_view);
            titleTextView.setText (cellSetting.getTitle_text ());

            TextView messageTextView = view.findViewById (R.id.settings_switch_cell_message_text_view);
            messageTextView.setText (cellSetting.getMessage_text ());

            Switch aswitch = view.findViewById (R.id.settings_switch_cell_switch);
            // Reads the stored value on every bind and uses the cell's construction-time value
            // only as a fallback. A row redrawn after a toggle therefore shows the new state.
            aswitch.setChecked (settings.getBooleanForKey (cellSetting.getSettingsKey (), cellSetting.isCell_switch_on ()));
            // The listener is attached after setChecked, so setting the initial state does not
            // trigger a write.
            aswitch.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener ()
            {
                @Override
                public void onCheckedChanged (CompoundButton buttonView, boolean isChecked)
                {
                    updateSettingsForCell (cellSetting.getSettingsKey (), isChecked);
                }
            });

            return view;
        }

        @NonNull
        private View generateSectionHeaderCell (@NonNull View view, final CellSetting cellSetting)
        {
            TextView titleTextView = view.findViewById (R.id.settings_section_header_cell_title_text_view);
            titleTextView.setText (cellSetting.getTitle_text ());

            return view;
        }

        @NonNull
        private View generateAppDetailCell (@NonNull View view, final CellSetting cellSetting)
        {
            TextView titleTextView = view.findViewById (R.id.settings_section_app_detail_cell_title_text_view);
            titleTextView.setText (cellSetting.getTitle_text ());

            TextView valueTextView = view.findViewById (R.id.settings_section_app_detail_cell_value_text_view);
            valueTextView.setText (cellSetting.getValueText ());

            return view;
        }

        @NonNull
        private View generateSpinnerMinBeaconRSSICell (@NonNull View view, final CellSetting cellSetting)
        {
            TextView titleTextView = view.findViewById (R.id.settings_slider_cell_title_text_view);
            titleTextView.setText (cellSetting.getTitle_text ());

            TextView seekBarValueTextView = view.findViewById (R.id.settings_slider_cell_value_text_view);
            // The label shows the stored threshold, not the cell's seekBarValue.
            seekBarValueTextView.setText (settings.getMinBeaconRssi () + "");

            Spinner spinner = (Spinner) view.findViewById (R.id.settings_spinner);

            // The resource array is copied into a list so that spinner positions map back to
            // threshold values and indexOf can find the stored one. For example, with entries -90,
            // -80 and -70, a stored -80 selects position 1, and choosing position 2 stores -70.
            // indexOf gives -1 when the stored value is not in the array.
            final int[] minBeaconRSSIArray = getResources ().getIntArray (R.array.min_beacon_rssi);

            final ArrayList<Integer> minBeaconRssiArrayList = new ArrayList<> ();
            for (int i = 0; i < minBeaconRSSIArray.length; i++)
            {
                minBeaconRssiArrayList.add (minBeaconRSSIArray[i]);
            }

            int minRssi = settings.getMinBeaconRssi ();
            spinner.setSelection (minBeaconRssiArrayList.indexOf (minRssi));

            spinner.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener ()
            {
                @Override
                public void onItemSelected (AdapterView<?> arg0, View arg1, int pos, long id)
                {
                    // Saves the chosen value, then refreshes the label from settings so the label
                    // shows what was saved.
                    settings.setMinBeaconRssi (minBeaconRssiArrayList.get (pos));
                    seekBarValueTextView.setText (settings.getMinBeaconRssi () + "");
                }

                @Override
                public void onNothingSelected (AdapterView<?> arg0)
                {
                    //doing nothing here!
                }
            });

            return view;
        }

        @NonNull
        private View generateSwitchCellWithButton (@NonNull View view, final CellSetting cellSetting)
        {
            TextView titleTextView = view.findViewById (R.id.settings_switch_cell_title_text_view);
            titleTextView.setText (cellSetting.getTitle_text ());

            TextView messageTextView = view.findViewById (R.id.settings_switch_cell_message_text_view);
            messageTextView.setText (cellSetting.getMessage_text ());

            Switch aswitch = view.findViewById (R.id.settings_switch_cell_switch);
            // One stored value drives both the switch and the button's initial visibility.
            boolean switchOn = settings.getBooleanForKey (cellSetting.getSettingsKey (), cellSetting.isCell_switch_on ());

            Button button = view.findViewById (R.id.send_logs_button);
            button.setOnClickListener ((View)  ->
            {
                sendLogs ();
            });

            if (switchOn)
            {
                button.setVisibility (View.VISIBLE);
            }
            else
            {
                // INVISIBLE rather than GONE keeps the button's space, so the row does not change
                // height when the switch is toggled.
                button.setVisibility (View.INVISIBLE);
            }

            aswitch.setChecked (switchOn);
            aswitch.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener ()
            {
                @Override
                public void onCheckedChanged (CompoundButton buttonView, boolean isChecked)
                {
                    // Persists the new value first, then shows or hides the send-logs button to
                    // match.
                    updateSettingsForCell (cellSetting.getSettingsKey (), isChecked);

                    if (isChecked)
                    {
                        button.setVisibility (View.VISIBLE);
                    }
                    else
                    {
                        button.setVisibility (View.INVISIBLE);
                    }
                }
            });

            return view;
        }

        private void updateSettingsForCell (String key, boolean newValue)
        {
            // Writes through a new Settings built from the adapter's context instead of the
            // activity's field. The adapter was created with this activity as its context.
            Settings settings = new Settings (SettingsAdapter.this.getContext ());
            settings.updateSettingForKey (key, newValue);
        }

        private void sendLogs ()
        {
            List<Uri> files = new ArrayList<Uri> ();

            // The log location is assembled from LoggingFile's static directory and file name.
            final String filePath = LoggingFile.dirBeaconLog + File.separator + LoggingFile.fileNameLog;
            File fileLocation = new File (filePath);
            // FileProvider turns the file into a content URI. The authority string must match a
            // provider declared for the app, and getUriForFile throws IllegalArgumentException if
            // the file lies outside that provider's configured paths.
            Uri path = FileProvider.getUriForFile (getBaseContext (), "net.renrarix.pucminas", fileLocation);
            files.add (path);

            // ACTION_SEND_MULTIPLE takes an ArrayList of streams, so more files can be added to
            // the list without changing the intent.
            Intent intent = new Intent (Intent.ACTION_SEND_MULTIPLE);
            intent.setType ("text/plain");
            intent.putExtra (Intent.EXTRA_EMAIL, new String[]{"developers@vendor.example"}); // recipients
            intent.putParcelableArrayListExtra (Intent.EXTRA_STREAM, (ArrayList) files);
            intent.putExtra (Intent.EXTRA_SUBJECT, "Beacon Logging");

            intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the app chosen by the user open the content URI for the log
            // file.
            intent.addFlags (Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity (Intent.createChooser (intent, "Send email..."));
        }
    }
}
