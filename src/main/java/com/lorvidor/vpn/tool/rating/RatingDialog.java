/*
 * Dialog whose content is a `RatingStarView`. The star view's listener callbacks either open
 * `FeedbackActivity`, call `RatingGuideToast.go` with a package string, or just close, and all
 * three dismiss the dialog. Both constructors store the given activity, which `onCreate` needs to
 * build the view. The one-argument constructor applies the `R.style.RatingDialog` theme.
 */
package com.lorvidor.vpn.tool.rating;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lorvidor.vpn.R;
import com.lorvidor.vpn.common.more.feedback.FeedbackActivity;
import com.lorvidor.vpn.common.ui.LastPanningGateways_2;
import com.bribeza.base.widget.RatingGuideToast;

public class RatingDialog extends LastPanningGateways_2 {

    private Activity activity;

    public RatingDialog(@NonNull Activity context) {
        this(context, R.style.RatingDialog);
        setActivity(context);
    }

    public RatingDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        setActivity(context);
    }

    private void setActivity(Context context) {
        // The cast holds because both constructors accept only an `Activity`.
        this.activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the stored activity, which the constructors set before `onCreate` can run.
        RatingStarView ratingStarView = new RatingStarView(activity);
        ratingStarView.setListener(new RatingStarView.YelpQualityClinical() {
            @Override
            public void LastPanningGateways() {
                // Feedback opens with the dialog's own context, not the stored activity.
                FeedbackActivity.StopsSliderLifetime(RatingDialog.this.getContext());
                RatingDialog.this.dismiss();
            }

            @Override
            public void SdItalianRemoving() {
                RatingGuideToast.go(activity, "com.vpnbottle.melon.free.unblock.fast.vpna");
                RatingDialog.this.dismiss();
            }

            @Override
            public void onClose() {
                RatingDialog.this.dismiss();
            }
        });
        setContentView(ratingStarView);
    }
}
