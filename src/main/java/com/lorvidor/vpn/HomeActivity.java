package com.lorvidor.vpn;

import com.lorvidor.vpn.common.ui.CommonActivity;

/** The home screen that the splash opens; its content is not part of this code. */
public class HomeActivity extends CommonActivity {
}
