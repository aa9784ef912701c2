/*
 * Shows the pay code screen. onCreate keeps the screen on, puts a "more" button in the title bar,
 * shows a CodeFragment with the launch extras as its arguments, and builds the popup that the
 * button opens. The static launchers start the activity and then set the static showSuccessDialog
 * flag. The next onResume reads that flag, sends a red-envelope change broadcast and shows a
 * one-time success dialog. The popup leads either to the default pay method screen or to adding a
 * home screen shortcut for the pay code.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.ConfirmDialog;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.ffcommon.utils.ShortcutUtil;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.CodeFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.DialogUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class CodeActivity extends GalvalioBaseAsyncActivity {

    private PopupWindow popupWindow;

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.galvalio_card_code_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is in front, so the code stays on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRightTitleView(createRightTitleView());
        showFragment((CodeFragment)Fragment.instantiate(this, CodeFragment.class.getName(), getIntent().getExtras()));
        // The popup is built after the title button, and this order works because the button's
        // listener reads popupWindow only when it is tapped.
        setupPopupWindow();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CodeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The flag is static so that a static launcher can pass the request to whichever instance
     * resumes next. It stays set until an onResume clears it.
     */
    private static boolean showSuccessDialog;

    public static void launch(Context context, boolean showSuccess) {
        startAndShowSuccess(context, showSuccess);
    }

    /** The chosen pay method as extras for launch; they reach the code fragment's arguments. */
    public static Bundle toPayMethodExtra(com.galvalio.pay.sub.main.model.GalvalioPayOrderModel.Data payMethod) {
        Bundle extras = new Bundle();
        extras.putSerializable("pay_method", payMethod);
        return extras;
    }

    public static void launch(Context context, boolean showSuccess, Bundle extras) {
        Intent intent = new Intent(context, CodeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null extras bundle is skipped, so the fragment then gets no arguments from this
        // launch.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
        // The flag is set after startActivity returns. startActivity only schedules the launch, so
        // the new instance's onResume still sees the value.
        showSuccessDialog = showSuccess;
    }

    public static void start(Context context, boolean showSuccess) {
        startAndShowSuccess(context, showSuccess);
    }

    public static void startAndShowSuccess(Context context, boolean showSuccess) {
        start(context);
        showSuccessDialog = showSuccess;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showSuccessDialog) {
            // This is sent as an ordinary context broadcast, not through LocalBroadcastManager.
            sendBroadcast(new Intent("ACTION_RED_ENVELOP_INFO_CHANGED"));
            // The flag is cleared before the dialog is built, so later resumes do not show the
            // dialog again.
            showSuccessDialog = false;
            ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                    .setTitle(R.string.galvalio_pay_code_success_title)
                    .setPositiveButton(R.string.ok, (ConfirmDialog.OnButtonClickListener) null)
                    .create();
            DialogUtils.show(dialog);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public View createRightTitleView() {
        TextView btnMore = (TextView) getLayoutInflater().inflate(
                R.layout.title_text_view, null);
        btnMore.setText("");
        btnMore.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.feifanpay_payment_menu_more, 0, 0, 0);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The dp_10 dimension is converted to pixels and negated, which lifts the popup up
                // by that amount relative to its normal drop-down spot.
                int _10dp = getResources().getDimensionPixelSize(R.dimen.dp_10);
                popupWindow.showAsDropDown(v, 0, -_10dp);
            }
        });
        
        return btnMore;
    }

    private void setupPopupWindow() {
        View contentView = ViewInflater.inflate(this, R.layout.feifanpay_paymentcode_popup_layout);
        contentView.findViewById(R.id.paytype_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                GalvalioPayBankCardSetActivity.start(CodeActivity.this);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.paymentcode_shortcut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                Intent intent = ShortcutEntryActivity.createIntent(CodeActivity.this, 1);
                ShortcutUtil.addShortcut(CodeActivity.this, intent, CodeActivity.this.getString(R.string.feifanpay_pay_code_title),
                        R.drawable.feifanpay_shortcut_pay);
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it. Focusable lets the popup take key input.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }
}
