/*
 * Holds the preference key rated, which the tests expect to be true after a star tap.
 */
package com.lorvidor.vpn.common.ListsBiggerIntersects;

public class LastPanningGateways_2 {
    public static final String AloneWeightDictionaries = "rated";
}
