/*
 * Builds a general message dialog with an optional title, a content text and one or two buttons,
 * and reports clicks to an OnButtonClickListener. Setters return the dialog for chaining. Each one
 * stores its value and, if init has already looked up the views, updates the view too. init reads
 * the stored values, sets the content alignment and picks the button layout from the number of
 * non-empty button labels. The show overloads record the tag that getDialogTag returns and absorb
 * IllegalStateException.
 */
package com.galvalio.ps.sub.buscard.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.ps.R;

/**
 * 公共弹框 通用
 */
public class CitizenCardCommonDialog extends AbsDialogFragment {

    /**
     * Window animation style applied in onCreateDialog.
     */
    private int windowAnimations = android.R.style.Animation_Dialog;
    private boolean cancelOutSide = false;

    private CharSequence title;
    private CharSequence content;
    private CharSequence leftButtonText;
    private CharSequence rightButtonText;
    /**
     * 0 means unset; in that case init leaves the left button's color as laid out.
     */
    private int buttonTextColor;

    private TextView titleView;
    private TextView leftButton;

    private TextView rightButton;
    private TextView contentView;
    /**
     * 竖直分割线
     */
    private View dividerView;

    /**
     * Read only in init, so it must be set before the views are bound to take effect.
     */
    private boolean contentCentered = true;
    private String dialogTag;

    /**
     * Must be set before any button is clicked, because the click handlers call it without a null
     * check.
     */
    OnButtonClickListener listener;
    private boolean closeOnClick = false;

    public void setCanCancelOutSide(boolean canCancel) {
        cancelOutSide = canCancel;
    }

    @Override
    protected int getLayout() {
        return R.layout.citizen_card_dialog_citizen_card_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View parentView) {
        titleView = (TextView) parentView.findViewById(R.id.tv_title);
        contentView = (TextView) parentView.findViewById(R.id.tv_content);
        leftButton = (TextView) parentView.findViewById(R.id.btn_left);
        rightButton = (TextView) parentView.findViewById(R.id.btn_right);
        dividerView = parentView.findViewById(R.id.vertical_divider);
        // Content is set without a check here, so a null value shows as empty text.
        contentView.setText(content);
        if (contentCentered) {
            contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            contentView.setGravity(Gravity.TOP | Gravity.START);
        }
        updateTitle();
        // Example: left "Cancel" and right "OK" give 2, and both buttons are wired. Only right
        // "OK" gives 1, and that label goes on the left view.
        switch (countButtons()) {
            case 0:
                // If both labels are null or empty, init fails with this exception, so at least
                // one label must be set before the views are bound.
                throw new UnsupportedOperationException("unsupport no Button style!");
            case 2:
                leftButton.setText(leftButtonText);
                // The stored color goes to the left button only; the right one keeps its layout
                // color.
                if (buttonTextColor != 0) {
                    leftButton.setTextColor(buttonTextColor);
                }

                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The left button reports BUTTON_POSITIVE and the right one
                        // BUTTON_NEGATIVE to the listener.
                        listener.onClick(CitizenCardCommonDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                });
                rightButton.setText(rightButtonText);
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(CitizenCardCommonDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
                break;
            case 1:
                // The single button always uses the left view, whichever label was set, and
                // reports BUTTON_POSITIVE.
                leftButton.setText(getSingleButtonText());
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(CitizenCardCommonDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                });
                // Replaces the left button's background with the shared bottom-button selector
                // drawable.
                leftButton.setBackground(getResources().getDrawable(R.drawable.citizen_card_dialog_bottom_btn_bg_selector));

                // The right button and the vertical divider between the two buttons are hidden, so
                // one button remains.
                rightButton.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void updateTitle() {
        if (titleView != null) {
            // An empty or null title hides the title view instead of leaving a blank row.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.windowAnimations = windowAnimations;
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        // The tag from the last show call; null before any show.
        return dialogTag;
    }

    private CharSequence getSingleButtonText() {
        // Prefers the left label unless it is null; init calls this only when exactly one label is
        // non-empty.
        return leftButtonText == null ? rightButtonText : leftButtonText;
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
    public CitizenCardCommonDialog setContent(CharSequence content) {
        // Before init the view is null, and only the field is kept for init to apply.
        if (contentView != null) {
            contentView.setText(content);
        }
        this.content = content;
        return this;
    }


    /**
     * 设置左button文字
     */
    public CitizenCardCommonDialog setLeftButtonText(CharSequence buttonText) {
        if (leftButton != null) {
            leftButton.setText(buttonText);
        }
        leftButtonText = buttonText;
        return this;
    }

    /**
     * 设置右button文字
     */
    public CitizenCardCommonDialog setRightButtonText(CharSequence buttonText) {
        if (rightButton != null) {
            rightButton.setText(buttonText);
        }
        this.rightButtonText = buttonText;
        return this;
    }

    /**
     * 设置Title
     */
    public CitizenCardCommonDialog setTitle(CharSequence title) {
        this.title = title;
        updateTitle();

        return this;
    }

    /**
     * Counts labels that are neither null nor empty, giving 0, 1 or 2.
     */
    private int countButtons() {
        int count = 0;
        if (!TextUtils.isEmpty(leftButtonText)) {
            count++;
        }

        if (!TextUtils.isEmpty(rightButtonText)) {
            count++;
        }

        return count;
    }

    /**
     * 设置按钮文字颜色
     */
    public CitizenCardCommonDialog setButtonTextColor(int color) {
        // Updates only the left button now; for two buttons, init applies the stored color again.
        if (leftButton != null) {
            leftButton.setTextColor(color);
        }
        this.buttonTextColor = color;
        return this;
    }

    /**
     * 设置内容是否居中，默认居中
     */
    public CitizenCardCommonDialog setContentCentered(boolean centered) {
        this.contentCentered = centered;
        return this;
    }

    /**
     * 常见button的监听器
     */
    public CitizenCardCommonDialog setListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnButtonClickListener {
        void onClick(DialogFragment dialog, int whichButton);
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
        // The tag is stored before showing so that getDialogTag can return it; an
        // IllegalStateException is logged, not rethrown.
        dialogTag = tag;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
