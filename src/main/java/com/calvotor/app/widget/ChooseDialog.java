/*
 * Builds a confirmation dialog from a fluent Builder. Callers set the title, content, gravity and
 * up to two buttons on the Builder, then build() passes the Builder to the ChooseDialog
 * constructor, which applies those settings to views inflated by initView(). A button click calls
 * the listener stored in the Builder and then dismisses the dialog that build() recorded there, so
 * each dialog keeps its Builder reachable through its click handlers. The positive listener
 * receives two empty strings, because this dialog has no input fields.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirero.app.wanhui.R;

public class ChooseDialog extends BaseDialog{
    /**
     * These view fields have no initializers, and that matters. initView() assigns them while
     * super(...) is still running, and any field initializer runs only after super(...) returns,
     * so it would overwrite those values.
     */
    private TextView mTitleView;
    private Button mPositiveBtn;
    private Button mNegativeBtn;
    private TextView mContentView;
    private View mView;

    /**
     * Reach this through Builder.build(), which stores the result in builder.mDialog. The click
     * handlers below read that field when clicked to decide which dialog to dismiss.
     */
    public ChooseDialog(final Builder builder) {
        super(builder.mContext);
        // A null or empty title hides the title view instead of leaving a blank line.
        if (!TextUtils.isEmpty(builder.mTitle)) {
            mTitleView.setText(builder.mTitle);
        } else {
            mTitleView.setVisibility(View.GONE);
        }
        // A button whose setter was never called is left as the layout defines it, with its own
        // text and visibility and no click listener from here.
        if (builder.isPositiveVisible) {
            mPositiveBtn.setText(builder.mPositiveText);
            mPositiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(builder.mActionListener != null) {
                        // The action listener shares its two-string signature with the input
                        // dialog; with no fields to read, both arguments are empty strings.
                        builder.mActionListener.onClick("", "");
                    }
                    // Dismissal follows the listener whether or not one was given, so a listener
                    // cannot keep the dialog open.
                    builder.mDialog.dismiss();
                }
            });   
        }
        if (builder.isNegativeVisible) {
            mNegativeBtn.setText(builder.mNegativeText);
            mNegativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(builder.mCancelListener != null){
                        builder.mCancelListener.onClick();
                    }
                    builder.mDialog.dismiss();
                }
            });
        }
        // Same rule as the title: without content text, the content view is removed from layout.
        if (!TextUtils.isEmpty(builder.mContentText)) {
            mContentView.setText(builder.mContentText);
        } else {
            mContentView.setVisibility(View.GONE);
        }
        // The Builder default of 0 keeps the layout's gravity, while any positive flags such as
        // Gravity.CENTER replace it.
        if (builder.mContentGravity > 0) {
            mContentView.setGravity(builder.mContentGravity);
        }
    }

    @Override
    protected View initView() {
        // Inflated with a null parent, so the view is returned unattached for the caller to
        // install.
        mView = mInflater.inflate(R.layout.cinema_dialog_choose, null);
        mTitleView = (TextView) mView.findViewById(R.id.tv_dialog_title);
        mPositiveBtn = (Button) mView.findViewById(R.id.btn_dialog_action);
        mNegativeBtn = (Button) mView.findViewById(R.id.btn_dialog_cancel);
        mContentView = (TextView) mView.findViewById(R.id.tv_dialog_content);
        return mView;
    }

    /**
     * Setters only store values and return this for chaining; no view is touched until build().
     */
    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;
        private CharSequence mContentText;
        private int mContentGravity;
        private boolean isNegativeVisible = false;
        private boolean isPositiveVisible = false;
        private BaseDialog.BaseDialogClickListener.OnActiconListener mActionListener;
        private BaseDialog.BaseDialogClickListener.OnCancelListener mCancelListener;
        private ChooseDialog mDialog;
        
        public Builder(Context context) {
            mContext = context;
        }
        
        /**
         * Resolves the resource at call time, so the int setters capture the text as soon as they
         * are called.
         */
        private String getString(int id) {
            return mContext.getResources().getString(id);
        }
        
        public Builder setTitle(CharSequence titleText) {
            mTitle = titleText;
            return this;
        }
        
        public Builder setContent(CharSequence contentText) {
            mContentText = contentText;
            return this;
        }
        
        public Builder setContentGravity(int gravity) {
            mContentGravity = gravity;
            return this;
        }
        
        public Builder setNegativeBtn(CharSequence negativeText, BaseDialog.BaseDialogClickListener.OnCancelListener onCancelListener){
            mNegativeText = negativeText;
            mCancelListener = onCancelListener;
            isNegativeVisible = true;
            return this;
        }
        
        /**
         * Marks the button visible even if the text is null; calling it again replaces both text
         * and listener.
         */
        public Builder setPositiveBtn(CharSequence positiveText, BaseDialog.BaseDialogClickListener.OnActiconListener onActiconListener){
            mPositiveText = positiveText;
            mActionListener = onActiconListener;
            isPositiveVisible = true;
            return this;
        }
        
        public Builder setPositiveBtn(int positiveId, BaseDialog.BaseDialogClickListener.OnActiconListener onActiconListener){
            mPositiveText = getString(positiveId);
            mActionListener = onActiconListener;
            isPositiveVisible = true;
            return this;
        }
        
        //Resource
        public Builder setTitle(int titleId) {
            mTitle = getString(titleId);
            return this;
        }
        
        public Builder setContent(int contentId) {
            mContentText = getString(contentId);
            return this;
        }
                
        public Builder setNegativeBtn(int negativeId, BaseDialog.BaseDialogClickListener.OnCancelListener onCancelListener){
            mNegativeText = getString(negativeId);
            mCancelListener = onCancelListener;
            isNegativeVisible = true;
            return this;
        }
        
        /**
         * Each call creates a new dialog and overwrites mDialog, so the buttons of every dialog
         * from this Builder dismiss the most recently built one.
         */
        public BaseDialog build(){
            mDialog = new ChooseDialog(this);
            return mDialog;
        }
    }

}
