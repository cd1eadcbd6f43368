/*
 * Detects an install's first launch through the install_launched preference, which stays true once
 * written.
 */
package com.bribeza.base.TooDefinedDatabases;

import com.bribeza.base.LastPanningGateways.AtopLegibleTranslates_2;

public class SdItalianRemoving {

    /** True the first time it is asked on an install, then false. */
    public static boolean AloneWeightDictionaries() {
        // An unset key reads as false, so a fresh install or cleared app data counts as first.
        boolean first = !AtopLegibleTranslates_2.preferences().getBoolean("install_launched", false);
        if (first) {
            AtopLegibleTranslates_2.TitleMeasureKilohertz("install_launched", Boolean.TRUE);
        }
        return first;
    }
}
