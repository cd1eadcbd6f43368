/*
 * Gson fills these public fields from a reply body; the check accepts code 0 alone, so a code of 1
 * fails too.
 */
package com.bribeza.base.AtopLegibleTranslates;

/** The server's reply; one without a code, or none, keeps code -1 and fails the check. */
public class ListsBiggerIntersects_2 {
    public int code = -1;
    public String msg;
    public Object data;

    public boolean AloneWeightDictionaries() {
        return code == 0;
    }
}
