/*
 * Builds a one-button tip dialog. The Builder collects the title, content, button text and click
 * listener from resource ids or char sequences, and build() passes itself to the TipDialog
 * constructor. That constructor fills the views that initView inflates from the tip layout. A
 * button click calls the listener, then dismisses the dialog when the builder is cancelable.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirero.app.wanhui.R;

/**
 * 提示框
 */
public class TipDialog extends BaseDialog {

    /**
     * Assigned in initView; the constructor reads these view fields right after super returns, so
     * they must already be set by then.
     */
    private TextView mTitleView;

    private TextView mContentView;

    private Button mPositiveBtn;

    private View mView;

    public static class Builder {

        private Context mContext;

        private CharSequence mTitle;

        private CharSequence mContentText;

        private CharSequence mPositiveText;

        private BaseDialog.BaseDialogClickListener.OnActiconListener mActionListener;

        /**
         * Set by build(); the click handler dismisses through this field, so dialogs are meant to
         * be created via build().
         */
        private TipDialog mDialog;

        private boolean isPositiveVisible = false; // 积极按钮是否显示

        /**
         * In this class it only decides whether a positive-button click also dismisses the dialog.
         */
        private boolean isCancelable = true; // 是否可以取消

        public Builder(Context context) {
            mContext = context;

        }

        private String getString(int id) {
            return mContext.getResources().getString(id);
        }

        /**
         * 设置标题
         */
        public Builder setTitle(int resId) {
            mTitle = getString(resId);
            return this;
        }

        public Builder setContent(int resId) {
            mContentText = getString(resId);
            return this;
        }

        /**
         * Sets the flag that makes the constructor apply this text and click handler; a later call
         * of either overload replaces both.
         */
        public Builder setPositiveBtn(int resId, BaseDialog.BaseDialogClickListener.OnActiconListener Listener) {
            mPositiveText = getString(resId);
            mActionListener = Listener;
            isPositiveVisible = true;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            mContentText = content;
            return this;
        }

        public Builder setPositiveBtn(CharSequence positiveBtn, BaseDialog.BaseDialogClickListener.OnActiconListener Listener) {
            mPositiveText = positiveBtn;
            mActionListener = Listener;
            isPositiveVisible = true;
            return this;
        }

        public Builder setCancelable(boolean enable) {
            isCancelable = enable;
            return this;
        }

        public TipDialog build() {
            mDialog = new TipDialog(this);
            return mDialog;
        }
    }

    public TipDialog(final Builder builder) {
        super(builder.mContext);

        // A null or empty title leaves the layout's own text in place; content is handled the same
        // way below.
        if (!TextUtils.isEmpty(builder.mTitle)) {
            mTitleView.setText(builder.mTitle);
        }

        if (builder.isPositiveVisible) {
            mPositiveBtn.setText(builder.mPositiveText);
            mPositiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.mActionListener != null) {
                        // The listener always receives two empty strings, whatever was clicked.
                        builder.mActionListener.onClick("", "");
                    }
                    if (builder.isCancelable)
                        builder.mDialog.dismiss();
                }
            });
        }

        if (!TextUtils.isEmpty(builder.mContentText)) {
            mContentView.setText(builder.mContentText);
        }

    }

    @Override
    protected View initView() {

        // Inflated with no parent view.
        mView = mInflater.inflate(R.layout.cinema_dialog_tip, null);
        mTitleView = (TextView) mView.findViewById(R.id.tv_dialog_title);
        mContentView = (TextView) mView.findViewById(R.id.tv_dialog_content);
        mPositiveBtn = (Button) mView.findViewById(R.id.btn_dialog_action);

        return mView;
    }

}
