/*
 * Shows a coin task dialog filled from the instance's fields: title, description, button label, an
 * optional image and an optional completion count. init copies these into the inflated
 * coin_dialog_two_btn layout. The action button's enabled state and background both follow
 * buttonEnabled. Its clicks go through onClick to performClick, which passes them to the stored
 * DialogClickListener, while the rl_dismiss_dialog area gets its own handler, CoinTwoBtnDialog$1.
 */
package com.galvalio.o2o.business.coin.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.utils.RoundImageView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CoinTwoBtnDialog extends AbsDialogFragment implements View.OnClickListener{

    private String title;
    private String description;
    private String buttonText;
    private String imageUrl;
    private String completedTimes;
    /**
     * Defaults to false, so unless it is set before init runs, the button is shown disabled with
     * the disable background.
     */
    private boolean buttonEnabled = false;
    private DialogClickListener listener;
    @Override
    protected int getLayout() {
        return R.layout.coin_dialog_two_btn;
    }

    @Override
    protected void init(Bundle arg0, View arg1) {
        RelativeLayout rlDismissDialog = (RelativeLayout) arg1.findViewById(R.id.rl_dismiss_dialog);
        TextView titleTV = (TextView) arg1.findViewById(R.id.tv_title);
        TextView descriptionTV = (TextView) arg1.findViewById(R.id.tv_description);
        Button button = (Button) arg1.findViewById(R.id.btn_action);
        RoundImageView taskImg = (RoundImageView) arg1.findViewById(R.id.task_img);
        TextView compeletTimesTV = (TextView) arg1.findViewById(R.id.compelet_times);
        // The image and count views are made visible only when their strings are non-empty;
        // otherwise their visibility from the layout is left as it is.
        if (imageUrl != null && !"".equals(imageUrl)) {
            taskImg.setVisibility(View.VISIBLE);
            taskImg.setImageUrl(imageUrl);
        }
        if (completedTimes != null && !"".equals(completedTimes)) {
            compeletTimesTV.setVisibility(View.VISIBLE);
            compeletTimesTV.setText(completedTimes);
        }
        // The enabled flag and the drawable are set together, so the button's look matches whether
        // it accepts clicks.
        if (buttonEnabled) {
            button.setEnabled(true);
            ViewUtils.setBackground(button, getResources().getDrawable(R.drawable.shape_coin_btn_enable));
        }else {
            button.setEnabled(false);
            ViewUtils.setBackground(button, getResources().getDrawable(R.drawable.shape_coin_btn_disable));
        }
        button.setOnClickListener(this);
        rlDismissDialog.setOnClickListener(new CoinTwoBtnDialog$1(this));
        
        // A null or empty string keeps the text already in the layout rather than clearing it.
        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            descriptionTV.setText(description);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            button.setText(buttonText);
        }
    }

    @Override
    protected String getDialogTag() {
        return getClass().getName();
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }
    
    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }
    
    @Override
    public void onClick(View view) {
        performClick(this, view, null);
    }

    // Click body of the action button, also run by CoinTwoBtnClickClosure
    static final void performClick(CoinTwoBtnDialog dialog, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // With no listener set, a click on the action button does nothing; the joinPoint argument
        // is not read.
        if (dialog.listener != null) {
            dialog.listener.onDialogButtonClick(view);
        }
    }
}
