/*
 * Holds one Handler on the main Looper, used to run network callbacks on the UI thread.
 */
package com.bribeza.base.util;

import android.os.Handler;
import android.os.Looper;

public class ListsBiggerIntersects_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The main thread's Handler. */
    public static Handler SdItalianRemoving() {
        return MAIN;
    }
}
