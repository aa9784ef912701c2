/*
 * Shows a message dialog with a title, a content text and a single button that reports clicks to
 * an OnOneButtonClickListener. Setters keep their value in a field and also update the view once
 * init has looked it up, so they can be called before or after the views exist. init copies the
 * stored title, content and button label into the views and wires the click. The show overloads
 * keep the tag that getDialogTag returns and absorb IllegalStateException.
 */
package com.galvalio.ps.sub.buscard.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.ps.R;

/**
 * 公共弹框 只有一个按钮
 */
public class CitizenCardCommonOneButtonDialog extends AbsDialogFragment {

    /**
     * Window animation style applied in onCreateDialog.
     */
    private int windowAnimations = android.R.style.Animation_Dialog;
    private boolean cancelOutSide = false;
    private String content;
    private String buttonText;
    private CharSequence title;

    private TextView titleView;
    private TextView contentView;
    private TextView buttonView;
    private String dialogTag;

    /**
     * Must be set before the button is clicked, because the click handler calls it without a null
     * check.
     */
    OnOneButtonClickListener listener;

    @Override
    protected int getLayout() {
        return R.layout.citizen_card_dialog_one_button_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View parentView) {
        titleView = (TextView) parentView.findViewById(R.id.title_tv);
        contentView = (TextView) parentView.findViewById(R.id.content_tv);
        // In this layout the only button is found under the btn_left id.
        buttonView = (TextView) parentView.findViewById(R.id.btn_left);
        contentView.setText(content);
        // The title view stays visible; a null or empty title just leaves it blank.
        titleView.setText(title);

        buttonView.setText(getButtonText());
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(CitizenCardCommonOneButtonDialog.this);
            }
        });
        // Replaces the button's background with the shared bottom-button selector drawable.
        buttonView.setBackground(getResources().getDrawable(R.drawable.citizen_card_dialog_bottom_btn_bg_selector));

    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Uses the stored animation style for the dialog window's enter and exit.
        layoutParams.windowAnimations = windowAnimations;
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return dialogTag;
    }

    private CharSequence getButtonText() {

        return buttonText;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return cancelOutSide;
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    /**
     * 设置Content
     */
    public void setContent(String content) {
        // Before init the view is null, and only the field is kept for init to apply.
        if (contentView != null) {
            contentView.setText(content);
        }
        this.content = content;
    }


    /**
     * 设置按钮文字
     */
    public void setButtonText(String buttonText) {
        // Same pattern as setContent: the view is updated only if it has been looked up, and the
        // field is always stored.
        if (buttonView != null) {
            buttonView.setText(buttonText);
        }
        this.buttonText = buttonText;
    }

    /**
     * 设置Title
     */
    public void setTitle(CharSequence title) {

        // Same pattern: the view is updated only if it has been looked up, and the field is always
        // stored for init.
        if (titleView != null) {
            titleView.setText(title);
        }
        this.title = title;

    }


    /**
     * 常见button的监听器
     */
    public void setListener(OnOneButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnOneButtonClickListener {
        void onClick(DialogFragment dialog);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        dialogTag = tag;
        // Stays -1 when the base show throws IllegalStateException; otherwise it holds the base
        // result.
        int show = -1;
        try {
            show = super.show(transaction, tag);
        } catch (IllegalStateException e) {
        }
        return show;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Stores the tag before showing; an IllegalStateException is logged and not rethrown.
        dialogTag = tag;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
