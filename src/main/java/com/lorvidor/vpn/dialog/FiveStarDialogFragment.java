/*
 * Shows a non-cancelable dialog with five star images and a close button. `showDialog` creates and
 * shows it. `onCreateView` inflates the layout in a title-less window with a transparent
 * background. `onActivityCreated` then binds the stars, wires the clicks and sizes the window. A
 * star tap highlights that star and all lower ones, disables every star, and after 500 ms routes
 * the choice. Four or five stars call `RatingGuideToast.go` with a package string, while one to
 * three stars open `FeedbackActivity`; either way the dialog is then dismissed.
 */
package com.lorvidor.vpn.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.lorvidor.vpn.R;
import com.lorvidor.vpn.common.ListsBiggerIntersects.LastPanningGateways_2;
import com.lorvidor.vpn.common.more.feedback.FeedbackActivity;
import com.bribeza.base.LastPanningGateways.AtopLegibleTranslates_2;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.util.ListsBiggerIntersects_2;
import com.bribeza.base.widget.BaseDialogFragment;
import com.bribeza.base.widget.RatingGuideToast;

public class FiveStarDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private Context context;

    private void dismissFromClose(View view) {
        dismiss();
    }

    private ImageView oneStar;
    private ImageView twoStar;
    private ImageView threeStar;
    private ImageView fourStar;
    private ImageView fiveStar;

    /**
     * The fragment tag passed to `show` is the class's simple name.
     */
    public static FiveStarDialogFragment showDialog(Context context, FragmentManager fragmentManager) {
        FiveStarDialogFragment fd = new FiveStarDialogFragment();
        fd.setContext(context);

        fd.show(fragmentManager, FiveStarDialogFragment.class.getSimpleName());

        return fd;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views must be bound before `setListeners`, because that method calls methods on the star
        // fields.
        bindViews();

        setListeners();

        // With cancel off, back press and outside taps do nothing, so only the close button or a
        // star route can dismiss the dialog.
        setCancelable(false);

        setWindowLayout();
    }

    private void disableStars() {
        fiveStar.setEnabled(false);
        fourStar.setEnabled(false);
        threeStar.setEnabled(false);
        twoStar.setEnabled(false);
        oneStar.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Runs on every click, for any star, before any image is changed.
        AtopLegibleTranslates_2.TitleMeasureKilohertz(LastPanningGateways_2.AloneWeightDictionaries, Boolean.TRUE);
        // Intentional fall-through: selecting a star also highlights every lower star
        switch (v.getId()) {
            case R.id.five_call_result_imageView:
                fiveStar.setImageResource(R.mipmap.melon_ic_star_selected);
            case R.id.four_call_result_imageView:
                fourStar.setImageResource(R.mipmap.melon_ic_star_selected);
            case R.id.three_call_result_imageView:
                threeStar.setImageResource(R.mipmap.melon_ic_star_selected);
            case R.id.two_call_result_imageView:
                twoStar.setImageResource(R.mipmap.melon_ic_star_selected);
            case R.id.one_call_result_imageView:
                oneStar.setImageResource(R.mipmap.melon_ic_star_selected);
                break;
            default:
                break;
        }

        // Disabled views take no clicks, so `handleStarSelected` is posted at most once per
        // dialog.
        disableStars();

        // The `Runnable` keeps the clicked view, so its id decides the route after the delay; the
        // highlighted stars stay visible for those 500 ms.
        ListsBiggerIntersects_2.SdItalianRemoving().postDelayed(() -> handleStarSelected(v), 500L);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // `requestWindowFeature` has to run before content is set on the window, which is why it
        // comes before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // `attachToRoot` is false because the fragment attaches the returned view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_five_star, container, false);
    }

    private void setListeners() {
        getView().findViewById(R.id.star_close_btn).setOnClickListener(v -> dismissFromClose(v));

        oneStar.setOnClickListener(this);
        twoStar.setOnClickListener(this);
        threeStar.setOnClickListener(this);
        fourStar.setOnClickListener(this);
        fiveStar.setOnClickListener(this);
    }

    private void bindViews() {
        // When there is no view yet, the star fields stay null.
        if (getView() == null) {
            return;
        }

        oneStar = getView().findViewById(R.id.one_call_result_imageView);
        twoStar = getView().findViewById(R.id.two_call_result_imageView);
        threeStar = getView().findViewById(R.id.three_call_result_imageView);
        fourStar = getView().findViewById(R.id.four_call_result_imageView);
        fiveStar = getView().findViewById(R.id.five_call_result_imageView);
    }

    private void setWindowLayout() {
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // `TOP` gravity makes `verticalMargin` below an offset from the top edge.
        params.gravity = android.view.Gravity.TOP;
        // The multiply happens before the integer divide, so a 1080 px wide screen gives 1080 * 8
        // / 10 = 864 px.
        params.width  = metrics.widthPixels * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The margin is a fraction of the screen height, so the dialog sits about a quarter of the
        // way down.
        params.verticalMargin = .25f;
        window.setAttributes(params);
    }

    /**
     * The view id decides the route. An unknown id does nothing but still reaches dismiss below.
     * Once the dialog is closed or torn down during the delay, nothing happens.
     */
    private void handleStarSelected(View v) {
        if (!isAdded()) {
            return;
        }

        switch (v.getId()) {
            case R.id.five_call_result_imageView:
            case R.id.four_call_result_imageView:

                // This branch handles four- and five-star choices.
                RatingGuideToast.go(getActivity(), "com.vpnbottle.melon.free.unblock.fast.vpna");

                break;
            case R.id.three_call_result_imageView:
            case R.id.two_call_result_imageView:
            case R.id.one_call_result_imageView:

                // This branch handles one- to three-star choices; the context comes from
                // `BaseApplication`, not from this fragment's activity.
                FeedbackActivity.StopsSliderLifetime(BaseApplication.UsersBatteryCheckpoint.SdItalianRemoving());
                break;

            default:
                break;
        }

        // Reached for every id once the fragment is still added.
        dismiss();
    }

    /**
     * Stores the context from `showDialog` and returns this so calls can chain.
     */
    public FiveStarDialogFragment setContext(Context context) {
        this.context = context;
        return this;
    }
}
