/*
 * Starts an activity but catches the error thrown when no installed app can handle the intent,
 * printing its stack trace instead.
 */
package com.bribeza.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class SdItalianRemoving {

    /** Starts the activity; when nothing can open the intent, nothing happens. */
    public static void LastPanningGateways(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
