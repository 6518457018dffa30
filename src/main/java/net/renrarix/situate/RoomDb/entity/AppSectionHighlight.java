/*
 * Room entity built on `SituateModel` that holds only the name of an app section, filled by the
 * constructor, the setter or an update response.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

import androidx.room.Entity;

@Entity(tableName = "app_section_highlight")
public class AppSectionHighlight extends SituateModel {

    /**
     * A record counts as new while its inherited id equals 0.
     */
    @Override
    public boolean isNewRecord() {
        return getId()==0;
    }

    private String appSection;

    public AppSectionHighlight(){}

    public AppSectionHighlight(String appSection) {
        this.appSection = appSection;
    }

    /**
     * Nothing is parsed or saved here. The method always reports false, so callers get no success
     * signal from it.
     */
    public boolean processUpdateResponse(String response, Boolean ignoreUpdated, Context context) {
        // the response is the app section name itself
        this.appSection = response;
        return false;
    }

    @Override
    public void destroy(Context context) {
    }

    public String getAppSection() {
        return appSection;
    }

    public void setAppSection(String appSection) {
        this.appSection = appSection;
    }
}
