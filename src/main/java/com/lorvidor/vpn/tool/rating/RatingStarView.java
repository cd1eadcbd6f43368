/*
 * Inflates the five-star layout into itself and turns taps into listener calls. Stars one to three
 * map to one method, stars four and five to another, and the close button to onClose.
 */
package com.lorvidor.vpn.tool.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorvidor.vpn.R;

public class RatingStarView extends FrameLayout {

    public interface YelpQualityClinical {
        /** One to three stars. */
        void LastPanningGateways();

        /** Four or five stars. */
        void SdItalianRemoving();

        void onClose();
    }

    /**
     * Order matters: index 0 to 2 routes as a low rating, 3 and 4 as a high one.
     */
    private static final int[] STARS = {R.id.one_call_result_imageView, R.id.two_call_result_imageView,
            R.id.three_call_result_imageView, R.id.four_call_result_imageView, R.id.five_call_result_imageView};

    private YelpQualityClinical listener;

    public RatingStarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_five_star, this, true);
        for (int i = 0; i < STARS.length; i++) {
            // For example, the fourth star, i = 3, calls SdItalianRemoving. The listener is read
            // at tap time, so setListener may follow construction but must come before any tap.
            findViewById(STARS[i]).setOnClickListener(i >= 3 ? v -> listener.SdItalianRemoving()
                    : v -> listener.LastPanningGateways());
        }
        findViewById(R.id.star_close_btn).setOnClickListener(v -> listener.onClose());
    }

    public void setListener(YelpQualityClinical listener) {
        this.listener = listener;
    }
}
