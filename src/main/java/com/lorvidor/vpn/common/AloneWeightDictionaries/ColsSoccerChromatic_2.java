/*
 * One shared VIP answer for the process; owned stays null until a billing query fills it.
 */
package com.lorvidor.vpn.common.AloneWeightDictionaries;

/** The kept answer to whether the user owns the VIP subscription. */
public class ColsSoccerChromatic_2 {
    private static final ColsSoccerChromatic_2 INSTANCE = new ColsSoccerChromatic_2();

    public Boolean owned;

    public static ColsSoccerChromatic_2 YelpQualityClinical() {
        return INSTANCE;
    }

    public boolean AboveRepeatVersions() {
        // Null, meaning not yet asked, counts as not owned.
        return Boolean.TRUE.equals(owned);
    }
}
