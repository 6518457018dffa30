/*
 * Carries the data for one row of the settings list: a title, a type code that decides how the row
 * is drawn, and the extra fields that only that type uses. Fields that a constructor does not set
 * keep the Java defaults: null, 0 or false.
 */
package net.renrarix.situate.Settings;

public class CellSetting
{
    private String title_text;
    private String valueText;
    private int seekBarValue;
    private String message_text;
    private boolean cell_switch_on;
    private String settingsKey;
    private int cell_type;

    public CellSetting (String title_text, String message_text, boolean cell_switch_on, String settingsKey, int cell_type)
    {
        this.title_text = title_text;
        this.message_text = message_text;
        this.cell_switch_on = cell_switch_on;
        this.settingsKey = settingsKey;
        this.cell_type = cell_type;
    }

    public CellSetting (String title_text, int cell_type)
    {
        this.title_text = title_text;
        this.cell_type = cell_type;
    }

    public CellSetting (String title_text, String valueText, int cell_type)
    {
        this.title_text = title_text;
        this.cell_type = cell_type;
        this.valueText = valueText;
    }

    /**
     * Differs from the previous constructor only by its int second argument. Passing an int picks
     * this one and sets seekBarValue, while passing a String picks the one above and sets
     * valueText.
     */
    public CellSetting (String title_text, int seekBarValue, int cell_type)
    {
        this.title_text = title_text;
        this.cell_type = cell_type;
        this.seekBarValue = seekBarValue;
    }

    public String getTitle_text ()
    {
        return title_text;
    }

    public boolean isCell_switch_on ()
    {
        return cell_switch_on;
    }

    public String getMessage_text ()
    {
        return message_text;
    }

    public String getSettingsKey ()
    {
        return settingsKey;
    }

    public int getCell_type ()
    {
        return cell_type;
    }

    public String getValueText ()
    {
        return valueText;
    }

    public int getSeekBarValue ()
    {
        return seekBarValue;
    }
}
