/*
 * Makes an activity full screen by setting FLAG_FULLSCREEN on its window; the flag also serves as
 * the mask, so other window flags stay as they are.
 */
package com.lorvidor.vpn.common;

import android.app.Activity;
import android.view.WindowManager;

public class LastPanningGateways_2 {

    /** Lays the activity out full screen, under no status bar. */
    public static void SdItalianRemoving(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
