/*
 * Dialog with two text actions, one opening location settings and one simply closing. onCreate
 * looks up both views and gives them listeners.
 */
package com.galvalio.o2o.business.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;

public class CheckGPSDialog extends Dialog {

    private TextView goToSettingText, continueUseText;

    public CheckGPSDialog(Context context) {
        // Uses the translucent no-title style by default.
        this(context, R.style.Translucent_NoTitle);
    }

    public CheckGPSDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android rejects it
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gps_location);
        // Views can be found only after the layout is set, and listeners are attached only after
        // that, since both fields start null.
        bindViews();
        setClickListeners();
    }


    private void bindViews() {
        goToSettingText = (TextView) findViewById(R.id.tv_go_to_setting);
        continueUseText = (TextView) findViewById(R.id.tv_continue_use);
    }

    private void setClickListeners() {
        goToSettingText.setOnClickListener(new CheckGPSDialog$1(this));

        continueUseText.setOnClickListener(new CheckGPSDialog$2(this));
    }

}
