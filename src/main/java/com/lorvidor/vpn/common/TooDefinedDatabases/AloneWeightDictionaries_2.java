/*
 * Keeps one shared application context, set at start-up; each call replaces the last.
 */
package com.lorvidor.vpn.common.TooDefinedDatabases;

import android.content.Context;

/** Start-up service that keeps the application context. */
public class AloneWeightDictionaries_2 {
    private static final AloneWeightDictionaries_2 INSTANCE = new AloneWeightDictionaries_2();
    private Context context;

    public static AloneWeightDictionaries_2 TooDefinedDatabases() {
        return INSTANCE;
    }

    public void StoreCarrierContinued(Context context) {
        // Only the application context is stored, so an activity passed in is not kept alive.
        this.context = context.getApplicationContext();
    }
}
