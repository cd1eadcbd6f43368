/*
 * Another singleton that holds the application context passed at start-up; a later call replaces
 * it.
 */
package com.lorvidor.vpn.common.TooDefinedDatabases;

import android.content.Context;

/** Start-up service that keeps the application context. */
public class PsGallonHorizontal_2 {
    private static final PsGallonHorizontal_2 INSTANCE = new PsGallonHorizontal_2();
    private Context context;

    public static PsGallonHorizontal_2 AloneWeightDictionaries() {
        return INSTANCE;
    }

    public void PsGallonHorizontal(Context context) {
        // Storing the application context keeps no activity alive.
        this.context = context.getApplicationContext();
    }
}
