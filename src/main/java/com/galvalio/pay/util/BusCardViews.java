package com.galvalio.pay.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayCommonServiceProvider;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

/**
 * Views and dialogs of the bus card pages: trade log rows, dividers, the title-bar text button and
 * the common one- and two-button dialogs.
 */
public class BusCardViews {

    private static final String DEFAULT_DIVIDER_COLOR = "#E6E6E6";

    private BusCardViews() {
    }

    /**
     * One row of the card's trade log. A value starting with "+" is a recharge; the sign is
     * dropped from the shown amount.
     */
    public static RelativeLayout createLogView(Context context, BusCard.CardTranLog log) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_bus_card_trade_record, null);
        ImageView typeImage = (ImageView) view.findViewById(R.id.bus_card_trade_item);
        TextView timeText = (TextView) view.findViewById(R.id.tv_tran_time);
        TextView valueText = (TextView) view.findViewById(R.id.tv_tran_value);
        timeText.setText(log.getLogTime());
        String value = log.getValueStr();
        if (value != null && value.startsWith("+")) {
            value = value.substring(1);
            typeImage.setImageResource(R.drawable.bus_card_trade_record_recharg);
        } else {
            typeImage.setImageResource(R.drawable.bus_card_trade_record_pay);
        }
        valueText.setText(ResourceUtils.getString(R.string.unit_yuan_string, new Object[]{value}));
        return view;
    }

    public static View createDivider(Context context, int heightDp) {
        return createDivider(context, DEFAULT_DIVIDER_COLOR, heightDp);
    }

    /**
     * @param color a color Color.parseColor reads; empty gives the default divider color
     */
    public static View createDivider(Context context, String color, int heightDp) {
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(color) ? DEFAULT_DIVIDER_COLOR : color));
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(heightDp, context)));
        return divider;
    }

    /**
     * Text button for the right of the title bar.
     */
    public static TextView createTitleTextView(Activity activity, int textRes, View.OnClickListener listener) {
        TextView textView = new TextView(activity);
        textView.setText(textRes);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpToPx(10, activity);
        textView.setPadding(padding, 0, padding, 0);
        textView.setOnClickListener(listener);
        return textView;
    }

    /**
     * One-button dialog, not shown yet; the button closes it. The common dialog has no icon slot,
     * so showIcon changes nothing in it.
     */
    public static CitizenCardCommonDialog createTipDialog(Activity activity, String message, String buttonText, boolean showIcon) {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);
        dialog.setContentText(message);
        dialog.setLeftButtonText(buttonText);
        dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(DialogFragment fragment, int id) {
                fragment.dismissAllowingStateLoss();
            }
        });
        return dialog;
    }

    public static CitizenCardCommonDialog showTipDialog(FragmentManager manager, FragmentActivity activity,
                                                        int contentRes, int buttonRes, boolean finishOnClose) {
        return showTextTipDialog(manager, activity, activity.getString(contentRes), activity.getString(buttonRes), finishOnClose);
    }

    /**
     * One-button dialog; the button closes it, and the page too when finishOnClose is set.
     */
    public static CitizenCardCommonDialog showTextTipDialog(FragmentManager manager, final FragmentActivity activity,
                                                            String content, String buttonText, final boolean finishOnClose) {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);
        dialog.setContentText(content);
        dialog.setLeftButtonText(buttonText);
        dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(DialogFragment fragment, int id) {
                fragment.dismissAllowingStateLoss();
                if (finishOnClose && activity != null) {
                    activity.finish();
                }
            }
        });
        dialog.show(manager, activity.getClass().getName());
        return dialog;
    }

    /**
     * Two-button dialog. Without a listener the left button (BUTTON_POSITIVE) closes the dialog and,
     * when finishOnLeft is set, the page; the right button only closes the dialog.
     */
    public static CitizenCardCommonDialog showConfirmDialog(FragmentManager manager, final FragmentActivity activity,
                                                            int contentRes, int leftRes, int rightRes,
                                                            final CitizenCardCommonDialog.OnButtonClickListener listener,
                                                            final boolean finishOnLeft) {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);
        dialog.setContentText(activity.getString(contentRes));
        dialog.setLeftButtonText(activity.getString(leftRes));
        dialog.setRightButtonText(activity.getString(rightRes));
        dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(DialogFragment fragment, int id) {
                if (listener != null) {
                    listener.onButtonClick(fragment, id);
                    return;
                }
                fragment.dismissAllowingStateLoss();
                if (id == DialogInterface.BUTTON_POSITIVE && finishOnLeft) {
                    activity.finish();
                }
            }
        });
        dialog.show(manager, activity.getClass().getName());
        return dialog;
    }

    /**
     * Two-button dialog of a failed recharge that can be retried. Without a listener a button only
     * closes the dialog; with showChargeRecord the recharge records open after it closes.
     */
    public static CitizenCardCommonDialog showRetryDialog(FragmentManager manager, final FragmentActivity activity,
                                                          int contentRes, int leftRes, int rightRes,
                                                          final CitizenCardCommonDialog.OnButtonClickListener listener,
                                                          final boolean showChargeRecord) {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);
        dialog.setContentText(activity.getString(contentRes));
        dialog.setLeftButtonText(activity.getString(leftRes));
        dialog.setRightButtonText(activity.getString(rightRes));
        dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(DialogFragment fragment, int id) {
                if (listener != null) {
                    listener.onButtonClick(fragment, id);
                } else {
                    fragment.dismissAllowingStateLoss();
                }
                if (showChargeRecord) {
                    PayCommonServiceProvider.getService().openRechargeRecord(activity);
                }
            }
        });
        dialog.show(manager, activity.getClass().getName());
        return dialog;
    }

    /**
     * One-button dialog with the result of a recharge; with showChargeRecord the recharge records
     * open after it closes.
     */
    public static CitizenCardCommonDialog showResultDialog(FragmentManager manager, final FragmentActivity activity,
                                                           String content, String buttonText, final boolean showChargeRecord) {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);
        dialog.setContentText(content);
        dialog.setLeftButtonText(buttonText);
        dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(DialogFragment fragment, int id) {
                fragment.dismissAllowingStateLoss();
                if (showChargeRecord) {
                    PayCommonServiceProvider.getService().openRechargeRecord(activity);
                }
            }
        });
        dialog.show(manager, activity.getClass().getName());
        return dialog;
    }
}
