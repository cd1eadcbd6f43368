/*
 * Opens the private app_preferences file through BaseApplication and writes booleans to it.
 */
package com.bribeza.base.LastPanningGateways;

import android.content.Context;
import android.content.SharedPreferences;

import com.bribeza.base.app.BaseApplication;

/** The app's SharedPreferences. */
public class AtopLegibleTranslates_2 {

    public static SharedPreferences preferences() {
        return BaseApplication.UsersBatteryCheckpoint.SdItalianRemoving()
                .getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and the disk later, so a read right after already
     * sees the new value.
     */
    public static void TitleMeasureKilohertz(String key, Boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
