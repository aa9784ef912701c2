/*
 * Builds a two-field input dialog for an account and a password from a fluent Builder. The Builder
 * collects the title, labels, hints and up to two buttons, and build() hands it to the InputDialog
 * constructor, which applies them to views inflated by initView(). Pressing the positive button
 * reads both edit fields at that moment, passes their text to the action listener, then dismisses
 * the dialog stored in the Builder. The negative button calls the cancel listener and dismisses
 * the same way.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.app.wanhui.R;

public class InputDialog extends BaseDialog{
    /**
     * None of these fields has an initializer, so the values initView() assigns during super(...)
     * are not overwritten once super(...) returns.
     */
    private TextView mTitleView;
    private TextView mAccountView;
    private TextView mPassWordView;
    private Button mPositiveBtn;
    private Button mNegativeBtn;
    private EditText mAccountEditView;
    private EditText mPassWordEditView;
    private View mView;


    /**
     * Create through Builder.build(). The handlers read builder.mDialog, which build() sets only
     * after this constructor returns.
     */
    public InputDialog(final Builder builder) {
        super(builder.mContext);

        // An empty title keeps whatever title text the layout supplies, and the view stays
        // visible.
        if (!TextUtils.isEmpty(builder.mTitle)) {
            mTitleView.setText(builder.mTitle);
        }
        // Buttons whose setter was never called keep their layout text and visibility, and get no
        // click listener here.
        if (builder.isPositiveVisible) {
            mPositiveBtn.setText(builder.mPositiveText);
            mPositiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(builder.mActionListener != null) {
                        // Field text is read when the button is pressed, so edits up to that
                        // moment are included, and empty fields give empty strings.
                        builder.mActionListener.onClick(mAccountEditView.getText().toString(), mPassWordEditView.getText().toString());
                    }
                    // Dismissal follows the listener even when no listener was set.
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

        // Each hint is applied only when non-empty; otherwise the layout's own hint stays.
        if(!TextUtils.isEmpty(builder.mAccountTextHint)){
            mAccountEditView.setHint(builder.mAccountTextHint);
        }

        if(!TextUtils.isEmpty(builder.mPassWordTextHint)){
            mPassWordEditView.setHint(builder.mPassWordTextHint);
        }

        // The label strings are applied with setHint, so they show only while those label views
        // hold no text of their own.
        if(!TextUtils.isEmpty(builder.mAccountText)){
            mAccountView.setHint(builder.mAccountText);
        }

        if(!TextUtils.isEmpty(builder.mPassWordText)){
            mPassWordView.setHint(builder.mPassWordText);
        }
    }

    @Override
    protected View initView() {
        mView = mInflater.inflate(R.layout.cinema_dialog_input, null);
        mTitleView = (TextView) mView.findViewById(R.id.tv_dialog_title);
        mPositiveBtn = (Button) mView.findViewById(R.id.btn_dialog_action);
        mNegativeBtn = (Button) mView.findViewById(R.id.btn_dialog_cancel);
        mAccountEditView = (EditText) mView.findViewById(R.id.et_dialog_account);
        mPassWordEditView = (EditText) mView.findViewById(R.id.et_dialog_password);
        mAccountView = (TextView) mView.findViewById(R.id.tv_dialog_account);
        mPassWordView = (TextView) mView.findViewById(R.id.tv_dialog_password);
        return mView;
    }

    /**
     * Setters only store values. Resource ids are resolved immediately through getString, and
     * either button setter marks its button visible.
     */
    public static class Builder {
        private Context mContext;  
        private CharSequence mTitle;
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;

        private CharSequence mAccountText;
        private CharSequence mAccountTextHint;
        private CharSequence mPassWordText;
        private CharSequence mPassWordTextHint;

        private boolean isNegativeVisible = false;
        private boolean isPositiveVisible = false;

        private BaseDialog.BaseDialogClickListener.OnActiconListener mActionListener;
        private BaseDialog.BaseDialogClickListener.OnCancelListener mCancelListener;

        private InputDialog mDialog;

        public Builder(Context context) {
            this.mContext = context;
        }

        private String getString(int stringId) {
            return mContext.getResources().getString(stringId);
        }

        public Builder setTitle(int titleId) {
            mTitle = getString(titleId);
            return this;
        }

        public Builder setNegativeBtn(int negativeId, BaseDialog.BaseDialogClickListener.OnCancelListener onCancelListener){
            mNegativeText = getString(negativeId);
            mCancelListener = onCancelListener;
            isNegativeVisible = true;
            return this;
        }

        public Builder setPositiveBtn(int positiveId, BaseDialog.BaseDialogClickListener.OnActiconListener onActionListener){
            mPositiveText = getString(positiveId);
            mActionListener = onActionListener;
            isPositiveVisible = true;            
            return this;
        }

        /**
         * Both ids must name string resources; an unknown id makes getString throw
         * Resources.NotFoundException.
         */
        public Builder setAccountText(int AccountTextId, int AccountTextHintId){
            mAccountText = getString(AccountTextId);
            mAccountTextHint = getString(AccountTextHintId);
            return this;
        }

        public Builder setPassWordText(int PassWordTextId, int PassWordTextHintId){
            mPassWordText = getString(PassWordTextId);
            mPassWordTextHint = getString(PassWordTextHintId);
            return this;
        }
        //String 
        public Builder setTitle(CharSequence titleText) {
            mTitle = titleText;
            return this;
        }

        public Builder setNegativeBtn(CharSequence negativeText, BaseDialog.BaseDialogClickListener.OnCancelListener onCancelListener){
            mNegativeText = negativeText;
            mCancelListener = onCancelListener;
            isNegativeVisible = true;
            return this;
        }

        public Builder setPositiveBtn(CharSequence positiveText, BaseDialog.BaseDialogClickListener.OnActiconListener onActiconListener){
            mPositiveText = positiveText;
            mActionListener = onActiconListener;
            isPositiveVisible = true;            
            return this;
        }

        /**
         * Either argument may be null or empty, which leaves the matching layout label or hint
         * unchanged.
         */
        public Builder setAccountText(CharSequence account, CharSequence accountHint){
            mAccountText = account;
            mAccountTextHint = accountHint;
            return this;
        }

        public Builder setPassWordText(CharSequence passWord, CharSequence passWordHint){
            mPassWordText = passWord;
            mPassWordTextHint = passWordHint;
            return this;
        }


        /**
         * Each call creates a new dialog and overwrites mDialog, so the buttons of every dialog
         * from this Builder dismiss the latest one.
         */
        public BaseDialog build(){
            mDialog = new InputDialog(this);
            return mDialog;
        }
    }
}
