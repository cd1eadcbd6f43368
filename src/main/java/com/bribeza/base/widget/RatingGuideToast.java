/*
 * Opens a package's store listing first, then shows the rating hint.
 */
package com.bribeza.base.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bribeza.base.R;
import com.bribeza.base.util.SdItalianRemoving;

/** Opens the store's page of a package and asks the user, in a toast, for five stars. */
public class RatingGuideToast {

    public static void go(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        SdItalianRemoving.LastPanningGateways(activity, intent);
        // Shown even when no store app opened, because the launch failure is caught and only
        // printed.
        Toast.makeText(activity, R.string.rating_guide, Toast.LENGTH_LONG).show();
    }
}
