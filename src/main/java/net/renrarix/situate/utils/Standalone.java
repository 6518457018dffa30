/*
 * Reads the standalone build flags and the only_app resource strings from the given Context, so a
 * build can skip the app list, hide the splash logo and go straight to one app.
 */
package net.renrarix.situate.utils;

import android.content.Context;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.applications;

public class Standalone {
    private Context context;
    private String onlyAppId;
    private String onlyAppSecret;

    public Standalone(Context context) {
        this.context = context;
        this.onlyAppId = context.getString(R.string.only_app_id);
        this.onlyAppSecret = context.getString(R.string.only_app_secret);
    }

    public boolean skipAppList() {
        return context.getResources().getBoolean(R.bool.skip_app_list);
    }

    public boolean hideSituateSplashLogo() {
        return context.getResources().getBoolean(R.bool.hide_situate_splash_logo);
    }

    public applications onlyApp() {
        applications app = applications.find(Integer.parseInt(this.onlyAppSecret));
        return app;
    }
}
