package com.galvalio.pay.sub.main.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.util.BusCardViews;
import com.mirero.base.utils.ScreenUtils;

/**
 * Title bar views and the common dialogs of the pay pages; the card rows and dialogs are the ones
 * of BusCardViews.
 */
public class TitleViewUtils {

    private TitleViewUtils() {
    }

    /** A close button for the right of the title bar; it finishes the page. */
    public static View createRightView(final Activity activity) {
        ImageView close = new ImageView(activity);
        close.setImageResource(R.drawable.pop_close);
        int padding = ScreenUtils.dpToPx(10, activity);
        close.setPadding(padding, 0, padding, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return close;
    }

    /** Text button for the right of the title bar. */
    public static TextView createTextView(Activity activity, int textRes, View.OnClickListener listener) {
        return BusCardViews.createTitleTextView(activity, textRes, listener);
    }

    /** Text button for the right of the title bar. */
    public static TextView createTextButton(Activity activity, int textRes, View.OnClickListener listener) {
        return BusCardViews.createTitleTextView(activity, textRes, listener);
    }

    /** One row of the card's trade log. */
    public static RelativeLayout createTranLogView(Context context, BusCard.CardTranLog log) {
        return BusCardViews.createLogView(context, log);
    }

    public static View createDividerView(Context context, int heightDp) {
        return BusCardViews.createDivider(context, heightDp);
    }

    /** @param color a color Color.parseColor reads; empty gives the default divider color */
    public static View createDividerView(Context context, String color, int heightDp) {
        return BusCardViews.createDivider(context, color, heightDp);
    }

    /** One-button dialog, not shown yet; the button closes it. */
    public static CitizenCardCommonDialog createDialog(Activity activity, String message, String buttonText, boolean showIcon) {
        return BusCardViews.createTipDialog(activity, message, buttonText, showIcon);
    }

    /** One-button dialog; the button closes it, and the page too when finishOnClose is set. */
    public static CitizenCardCommonDialog showTipDialog(FragmentManager manager, FragmentActivity activity,
                                                        int contentRes, int buttonRes, boolean finishOnClose) {
        return BusCardViews.showTipDialog(manager, activity, contentRes, buttonRes, finishOnClose);
    }

    public static CitizenCardCommonDialog showTipDialog(FragmentManager manager, FragmentActivity activity,
                                                        String content, String buttonText, boolean finishOnClose) {
        return BusCardViews.showTextTipDialog(manager, activity, content, buttonText, finishOnClose);
    }

    /** Two-button dialog; see BusCardViews.showConfirmDialog. */
    public static CitizenCardCommonDialog showConfirmDialog(FragmentManager manager, FragmentActivity activity,
                                                            int contentRes, int leftRes, int rightRes,
                                                            CitizenCardCommonDialog.OnButtonClickListener listener,
                                                            boolean finishOnLeft) {
        return BusCardViews.showConfirmDialog(manager, activity, contentRes, leftRes, rightRes, listener, finishOnLeft);
    }

    /** Two-button dialog of a failed recharge; see BusCardViews.showRetryDialog. */
    public static CitizenCardCommonDialog showButtonDialog(FragmentManager manager, FragmentActivity activity,
                                                           int contentRes, int leftRes, int rightRes,
                                                           CitizenCardCommonDialog.OnButtonClickListener listener,
                                                           boolean showChargeRecord) {
        return BusCardViews.showRetryDialog(manager, activity, contentRes, leftRes, rightRes, listener, showChargeRecord);
    }

    /** One-button dialog with a recharge result; see BusCardViews.showResultDialog. */
    public static CitizenCardCommonDialog showMessageDialog(FragmentManager manager, FragmentActivity activity,
                                                            String content, String buttonText, boolean showChargeRecord) {
        return BusCardViews.showResultDialog(manager, activity, content, buttonText, showChargeRecord);
    }
}
