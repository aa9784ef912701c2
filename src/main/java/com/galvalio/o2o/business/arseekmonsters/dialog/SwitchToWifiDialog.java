/*
 * Shows a full-screen prompt that cannot be dismissed, with two buttons. Cancel closes the dialog
 * and finishes the hosting activity, while the go-on action is supplied by the caller through
 * setGoOnListener. The constructor casts its context to Activity, so it must be created with an
 * activity context.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

public class SwitchToWifiDialog extends Dialog {
    private Button cancelButton;
    private Button goOnButton;
    private Activity activity;

    public SwitchToWifiDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    public SwitchToWifiDialog(Context context, int theme) {
        super(context, theme);
        initThis(context);
        // Neither the back key nor a touch outside closes it, so the user has to press one of the
        // two buttons.
        setCancelable(false);
        initView();
        initListener();
    }

    private void initThis(Context context) {
        // A context that is not an Activity, such as the application context, throws
        // ClassCastException here.
        activity = (Activity) context;
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth(context);
        wl.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(wl);
        wl.dimAmount = 0.5f;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.arsm_switch_to_wifi_dialog);
    }

    private void initView() {
        cancelButton = (Button) this.findViewById(R.id.btn_cancel);
        goOnButton = (Button) this.findViewById(R.id.btn_go_on);
    }

    private void initListener() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The null check guards the finish call, and the dialog is already dismissed
                // before the activity is closed.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }
    
    /**
     * Valid only after construction, since goOnButton is assigned in initView. Until this is
     * called the go-on button does nothing, and a later call replaces the earlier listener.
     */
    public void setGoOnListener(View.OnClickListener listener) {
        goOnButton.setOnClickListener(listener);
    }
}
