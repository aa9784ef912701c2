/*
 * Confirmation dialog fragment with a message and two buttons, cancel and delete. init binds the
 * views from the layout and attaches the two listener classes. It then applies whichever text,
 * color and size overrides are set and chooses the message gravity. Clicks reach the caller
 * through the package-visible cancelListener and deleteListener, which the chained setters fill; a
 * null listener makes that button do nothing.
 */
package com.galvalio.ps.sub.illegalquery.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.ps.R;

public class IllegalDeleteConfimDailog extends AbsDialogFragment {

    private TextView contentView;
    private TextView deleteButton;
    private TextView cancelButton;

    private String contentText;
    private String cancelText;
    private String deleteText;
    private int contentTextColor;
    private int deleteTextColor;
    private int cancelTextColor;
    private int contentTextSize;
    private int deleteTextSize;
    private int cancelTextSize;

    private boolean centered = true;

    /**
     * These are package-visible so the listener classes can read them on each click, which means a
     * listener set after init still takes effect.
     */
    DialogClickListener cancelListener;
    DialogClickListener deleteListener;

    @Override
    protected int getLayout() {
        return R.layout.illegal_delete_confirm_dialog;
    }

    @Override
    protected String getDialogTag() {
        return this.getClass().getName();
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState, View panelView) {
        contentView = (TextView) panelView.findViewById(R.id.illegal_dialog_content);
        deleteButton = (TextView) panelView.findViewById(R.id.illegal_dialog_delete);
        cancelButton = (TextView) panelView.findViewById(R.id.illegal_dialog_cancle);

        cancelButton.setOnClickListener(new IllegalDeleteConfimDailog$1(this));

        deleteButton.setOnClickListener(new IllegalDeleteConfimDailog$2(this));

        // A null or empty string leaves the layout's own text in place.
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
        if(!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if(!TextUtils.isEmpty(deleteText)) {
            deleteButton.setText(deleteText);
        }
        // Zero counts as unset, so a color or size of 0 can never be applied through these fields.
        if (contentTextColor != 0) {
            contentView.setTextColor(contentTextColor);
        }
        if (deleteTextColor != 0) {
            deleteButton.setTextColor(deleteTextColor);
        }
        if (cancelTextColor != 0) {
            cancelButton.setTextColor(cancelTextColor);
        }
        if (contentTextSize != 0) {
            contentView.setTextSize(contentTextSize, 2);
        }
        if (deleteTextSize != 0) {
            deleteButton.setTextSize(deleteTextSize, 2);
        }
        if (cancelTextSize != 0) {
            cancelButton.setTextSize(cancelTextSize, 2);
        }
        // centered defaults to true; when false, the message is left-aligned and vertically
        // centered.
        if (centered) {
            contentView.setGravity(Gravity.CENTER);
        } else {
            contentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }


    @Override
    protected boolean onKeyBack() {
        return false;
    }

    /**
     * Both setters return the dialog so configuration calls can be chained.
     */
    public IllegalDeleteConfimDailog setCancelListener(DialogClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public IllegalDeleteConfimDailog setDeleteListener(DialogClickListener deleteListener) {
        this.deleteListener = deleteListener;
        return this;
    }

    //click listener
    public interface DialogClickListener {
        void onClick(View v, IllegalDeleteConfimDailog dialog);
    }
}
