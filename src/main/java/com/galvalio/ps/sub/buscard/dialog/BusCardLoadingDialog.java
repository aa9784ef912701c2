/*
 * Shows a small progress dialog with a text line and an optional icon. The text and icon resource
 * are kept in fields and copied into the views that init looks up. As a result, setContent works
 * both before the views exist, when the value waits in the field, and after, when the view is
 * updated at once. Window setup is split: onCreateDialog sets dimming and animation, and
 * setDefaultProperty sizes the window to a share of the screen width. Both show overloads record
 * the tag and absorb IllegalStateException.
 */
package com.galvalio.ps.sub.buscard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.ps.R;

/**
 * 提示公民卡加载进度的对话框
 */
public class BusCardLoadingDialog extends AbsDialogFragment {

    /**
     * Reported to the base class through getCanCancelOutSide; nothing in this class changes it
     * from false.
     */
    private boolean cancelOutSide = false;

    /**
     * Text for tv_content; null or empty values are ignored by updateContent.
     */
    private CharSequence content;

    /**
     * Last tag passed to either show overload.
     */
    private String dialogTag;

    @Override
    protected int getLayout() {
        return R.layout.bus_card_loading_dialog_layout;
    }

    private TextView contentView;
    private ImageView iconView;
    /**
     * Drawable resource for iv_icon; 0 means no icon is applied.
     */
    private int iconRes;

    @Override
    protected void init(Bundle savedInstanceState, View parentView) {
        contentView = (TextView) parentView.findViewById(R.id.tv_content);
        iconView = (ImageView) parentView.findViewById(R.id.iv_icon);
        // Pushes any content or icon that was set before the views were found.
        updateContent();
        updateIcon();
    }

    private void updateIcon() {
        if (iconRes != 0) {
            if (iconView != null) {
                iconView.setImageResource(iconRes);
            }
        }
    }

    private void updateContent() {
        // Empty or null content is skipped, so it cannot clear text already shown.
        if (!TextUtils.isEmpty(content)) {
            // The view is null until init has looked it up; the value then waits in content.
            if (contentView != null) {
                contentView.setText(content);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Fraction by which the window behind is dimmed, from 0 for none to 1 for black.
        layoutParams.dimAmount = 0.1875f;
        layoutParams.windowAnimations = android.R.style.Animation_Dialog;
        return dialog;
    }

    @Override
    public void setDefaultProperty() {
        // getDialog()有可能为null，所以需要判断。
        if (getActivity() == null || getActivity().isFinishing() || getDialog() == null) {
            return;
        }

        // Width is 60% of the display width; for example, a display 1080 pixels wide gives 648,
        // and the height follows the content.
        WindowManager.LayoutParams mLp = getDialog().getWindow().getAttributes();
        int width = (int) (((WindowManager) getActivity().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.6F);
        mLp.width = width;
        mLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Writing the params back applies the new size to the dialog's window.
        getDialog().getWindow().setAttributes(mLp);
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
        return cancelOutSide;
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    public void setContent(CharSequence content) {
        this.content = content;
        updateContent();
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
        // Records the tag, then logs an IllegalStateException from the base show instead of
        // letting it propagate.
        dialogTag = tag;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
