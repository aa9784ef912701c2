/*
 * Shows a bottom dialog with a wheel of gender options and submits the chosen one as a profile
 * update. showPicker builds the dialog and wires its done and cancel buttons to
 * GenderEditHandler$1 and $2. Those listeners read the package-visible wheelView and options
 * fields and call back into dismissDialog and submitGender. The dialog field holds the open
 * dialog, and dismissDialog clears it on every close path shown here: done, cancel and the
 * dialog's own cancel.
 */
package com.galvalio.o2o.business.profile.edit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.account.g.AccountLoadCallback;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.commonUI.datepicker.StringWheelAdapter;
import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.o2o.R;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.UpdateUserRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class GenderEditHandler {
    /**
     * Package-visible so the done listener can read the selected position. It is reassigned each
     * time showPicker builds the dialog.
     */
    WheelView wheelView;

    /**
     * Loaded from the sex_list array on the first showPicker and kept for later calls. The done
     * listener uses its length to bound the position.
     */
    String[] options;

    private Context context;

    public GenderEditHandler(Context context) {
        this.context = context;
    }

    private Dialog dialog;

    /**
     *
     * @Description 取消彈出框
     */
    final void dismissDialog() {
        // Does nothing when there is no dialog. Setting the field to null makes the next
        // showPicker build a fresh dialog.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 顯示選擇器
     */
    public void showPicker() {
        dismissDialog();
        // dismissDialog has just nulled the field, so this check always passes and a new dialog is
        // built on every call.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.SquaredShareMenuStyle);

            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_picker,
                    null);

            // The content view is forced to the full screen width in pixels, so the sheet spans
            // the bottom edge.
            contentView.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
            ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
                    context.getResources().getDisplayMetrics().widthPixels,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView.setLayoutParams(mLayoutParams);

            wheelView = (WheelView) contentView.findViewById(R.id.wheel_common);
            if (options == null) {
                options = context.getResources().getStringArray(R.array.sex_list);
            }
            // Converts 20 units by display density and truncates the result. A density of 2.0
            // gives 40, and 1.33 gives 26.6, truncated to 26.
            int textSize = (int) (20.0F * context.getResources()
                    .getDisplayMetrics().density);

            setupWheel(wheelView, context.getResources().getString(R.string.sex), textSize,
                    options, 5);
            contentView.findViewById(R.id.action_done).setOnClickListener(new GenderEditHandler$1(this));

            contentView.findViewById(R.id.action_cancel).setOnClickListener(new GenderEditHandler$2(this));

            // A cancel of the dialog itself, such as a back press, also goes through dismissDialog
            // so the field is cleared.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissDialog();
                }
            });

            dialog.setContentView(contentView);
            dialog.show();
        }
    }

    private void setupWheel(WheelView wheelView2, String label, int textSize, String[] options2,
            int visibleItems) {
        // The wheel starts at the first option, does not wrap around and shows the given number of
        // rows (five from showPicker).
        wheelView2.setTextSize(textSize);
        wheelView2.setAdapter(new StringWheelAdapter(options2));
        wheelView2.setCurrentItem(0);
        wheelView2.setCyclic(false);
        wheelView2.setInterpolator(new AnticipateOvershootInterpolator());
        wheelView2.setVisibleItems(visibleItems);
    }

    
    /**
     * 提交數據
     */
    final void submitGender(int index) {
        UpdateUserRequest request = new UpdateUserRequest();
        request.setKey("gender");
        // The server value is one-based: wheel position 0 is sent as "1" and position 1 as "2".
        request.setValue(String.valueOf(index + 1));
        request.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        request.setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken());
        request.setTypedCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleResult((BaseErrorModel) data);
            }
            
            public void handleResult(BaseErrorModel model) {
                if (context instanceof BaseAsyncActivity) {
                    ((BaseAsyncActivity) context).dissmissLoadingView();
                }
                
                // Success shows a toast and refreshes account data with no callback. Otherwise a
                // non-empty server message is shown, and a null model or an empty message falls
                // back to the generic failure text.
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    ToastUtils2.show(R.string.label_txt_data_modify_success);
                    //刷新數據
                    GalvalioAccountManager2.getInstance().refresh((AccountLoadCallback) null);
                } else if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                    ToastUtils2.show(model.getMessage());
                } else {
                    ToastUtils2.show(R.string.label_txt_data_modify_failed);
                }
            }
        });
        // The loading view is shown only for a BaseAsyncActivity context, which matches the hide
        // call in the callback.
        if (context instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity)context).showLoadingView();
        }
        request.build().execute();
    }
}
