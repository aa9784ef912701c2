/*
 * Two-button dialog fragment configured by chained setters before it is shown. init reads the
 * stored title, two descriptions and two button texts once. Each text view is filled and wired
 * only when its string is non-empty, and the description alignment is then set. Every click on a
 * wired view goes to the single DialogClickListener.
 */
package com.galvalio.o2o.business.parking.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.parking.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 两个按钮的dialog
 *
 */
@NBSInstrumented
public class ParkTwoBtnDialog extends AbsDialogFragment implements View.OnClickListener {

    private String title;
    private String description;
    private String secondDescription;
    private String leftText;
    private String rightText;
    private DialogClickListener listener;
    /**
     * Selects centered or start-aligned description text in init; it starts true.
     */
    private boolean centerAligned = true;

    @Override
    protected int getLayout() {
        return R.layout.parking_dialog_double_btn;
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {

        TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title_common_dialog);
        TextView tv_des = (TextView) rootView.findViewById(R.id.tv_des_common_dialog);
        TextView tv_left = (TextView) rootView.findViewById(R.id.tv_left_common_dialog);
        TextView tv_right = (TextView) rootView.findViewById(R.id.tv_right_common_dialog);
        TextView tv_second_des = (TextView) rootView.findViewById(R.id.tv_second_des_common_dialog);

        // Title and description views keep the layout's default visibility when their text is
        // empty; only non-empty ones are made visible and clickable.
        if (!TextUtils.isEmpty(title)) {
            setText(tv_title, title);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(secondDescription)) {
            setText(tv_second_des, secondDescription);
            tv_second_des.setVisibility(View.VISIBLE);
            tv_second_des.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(description)) {
            setText(tv_des, description);
            tv_des.setVisibility(View.VISIBLE);
            tv_second_des.getPaint();
            tv_des.setOnClickListener(this);
        }
        // The buttons get no visibility change, so an empty text leaves the layout's own label in
        // place and no click listener on that button.
        if (!TextUtils.isEmpty(leftText)) {
            setText(tv_left, leftText);
            tv_left.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(rightText)) {
            setText(tv_right, rightText);
            tv_right.setOnClickListener(this);
        }

        // The alignment is applied to both description views whether or not they are shown.
        if (centerAligned) {
            tv_des.setGravity(Gravity.CENTER_HORIZONTAL);
            tv_second_des.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            tv_des.setGravity(Gravity.START);
            tv_second_des.setGravity(Gravity.START);
        }
    }

    private void setText(TextView textView, String content) {
        textView.setText(content);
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

    /**
     * Click body run by the around-closure of the click advice.
     */
    static final void proceed(ParkTwoBtnDialog dialog, View v, org.aspectj.lang.JoinPoint joinPoint) {
        dialog.onClick(v);
    }

    @Override
    public void onClick(View v) {
        // Without a listener clicks are ignored; the listener receives the clicked view and must
        // tell the title, descriptions and buttons apart by its id.
        if (listener != null) {
            listener.onDialogButtonClick(v);
        }
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    public ParkTwoBtnDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each setter only stores a field and returns this, so a value set after init has run never
     * reaches the views.
     */
    public ParkTwoBtnDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ParkTwoBtnDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public ParkTwoBtnDialog setSecondDescription(String secondDescription) {
        this.secondDescription = secondDescription;
        return this;
    }

    public ParkTwoBtnDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public ParkTwoBtnDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }
}
