/*
 * A Dialog subclass that only forwards a context and a theme resource.
 */
package com.lorvidor.vpn.common.ui;

import android.app.Dialog;
import android.content.Context;

public class LastPanningGateways_2 extends Dialog {

    public LastPanningGateways_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
