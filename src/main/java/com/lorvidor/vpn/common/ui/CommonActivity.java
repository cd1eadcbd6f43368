/*
 * An empty FragmentActivity base for the app's screens.
 */
package com.lorvidor.vpn.common.ui;

import androidx.fragment.app.FragmentActivity;

public class CommonActivity extends FragmentActivity {
}
