/*
 * Holds the base address, read once at class load, and the paths that PsGallonHorizontal_2 appends
 * to it.
 */
package com.bribeza.base.network.SeedEquallyReversing;

/** The server's address, a setting (by default the stub report server here), and its paths. */
public class LastPanningGateways_2 {
    public static final String SERVER = System.getProperty("report.server", "http://localhost:8787");

    public static final String MmAmpereUnexpected = "/report";

    public static final String FEEDBACK = "/feedback";
}
