/*
 * Splash screen that first runs several setup calls, then lays out a `TextSwitcher` that cycles
 * three loading messages. After five seconds it opens `HomeActivity` and finishes. Both timers run
 * on main-thread Handlers, independently of each other. Messages change every 1.5 s starting from
 * index 0, so they appear at 0, 1.5 and 3 s, and the chain stops at 4.5 s when the index reaches
 * 3. The extras put on the home `Intent` depend on two flags.
 */
package com.lorvidor.vpn.tool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import com.lorvidor.vpn.HomeActivity;
import com.lorvidor.vpn.R;
import com.lorvidor.vpn.common.TooDefinedDatabases.PsGallonHorizontal_2;
import com.lorvidor.vpn.common.ui.CommonActivity;

public class SplashActivity extends CommonActivity {

    private TextSwitcher loadingInfoSwitcher;
    /**
     * Starting at 0 makes the first `showNextMessage` show the first message.
     */
    private int messageIndex = 0;
    private String[] loadingMessages = null;

    public static final long SPLASH_DURATION_MS = 5000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // These four calls run before `super.onCreate` and before any layout is set.
        com.lorvidor.vpn.common.LastPanningGateways_2.SdItalianRemoving(this);

        com.lorvidor.vpn.common.TooDefinedDatabases.AloneWeightDictionaries_2.TooDefinedDatabases()
                .StoreCarrierContinued(getApplicationContext());
        com.lorvidor.vpn.common.TooDefinedDatabases.ColsSoccerChromatic_2.BayerPolicyCoordinator(getApplicationContext(),
                true, null);
        PsGallonHorizontal_2.AloneWeightDictionaries().PsGallonHorizontal(getApplicationContext());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Navigation is scheduled before the messages start, so both timers count from about the
        // same moment.
        scheduleNavigation();

        setupLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void scheduleNavigation() {
        // A no-argument `Handler` binds to the calling thread's `Looper`, here the main thread, so
        // `navigateHome` runs on the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                navigateHome();

            }

        }, SPLASH_DURATION_MS);
    }

    private void scheduleNextMessage() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
               // The index is incremented before the bounds check; with three messages, index 3
               // ends the chain without posting again.
               messageIndex++;
               if (messageIndex >= loadingMessages.length)
                   return;

               showNextMessage();
            }
        }, 1500);
    }

    private void showNextMessage() {
        // Any `Throwable` is printed, and since `scheduleNextMessage` is then skipped, the message
        // chain stops there.
        try {
            loadingInfoSwitcher.setText(loadingMessages[messageIndex]);
            scheduleNextMessage();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    private void navigateHome() {
        launchHome();
    }

    private void launchHome() {
        Intent i = new Intent(this, HomeActivity.class);
        // When the first check is true, only the launch-source extra 11010 is set. Otherwise the
        // ad-action extra is added only when the second check returns false.
        if (com.bribeza.base.TooDefinedDatabases.SdItalianRemoving.AloneWeightDictionaries()) {
            i.putExtra("home_activity_launch_src", 11010);
        } else {
            if (!com.lorvidor.vpn.common.AloneWeightDictionaries.ColsSoccerChromatic_2.YelpQualityClinical()
                    .AboveRepeatVersions()) {
                i.putExtra("key_extra_ad_action", true);
            }
        }

        com.bribeza.base.util.SdItalianRemoving.LastPanningGateways(this, i);
        // Finishing removes the splash from the back stack, so back from home does not return to
        // it.
        finish();
    }

    private void setupLoading() {
        loadingInfoSwitcher = findViewById(R.id.tv_sw_loading_info);
        // The factory must be in place before `setText`, since the switcher builds its two child
        // views from it.
        loadingInfoSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView t = new TextView(getApplicationContext());
                t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                t.setTextColor(getApplicationContext().getResources()
                        .getColor(R.color.white));
                t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                return t;
            }
        });

        // The array is filled before the first `showNextMessage`, which indexes into it.
        this.loadingMessages = new String[]{getApplicationContext().getResources()
                .getString(R.string.splash_loading_msg_1),
                getApplicationContext().getResources().getString(R.string.splash_loading_msg_2),
                getApplicationContext().getResources().getString(R.string.splash_loading_msg_3)
        };

        showNextMessage();
    }
}
