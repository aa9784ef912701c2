/*
 * Shows a dialog that collects an account and a password and passes both strings to a caller's
 * listener. A caller fills the nested Builder with texts and listeners, then calls build(), which
 * constructs the dialog and keeps it in the builder so the button handlers can dismiss it. The
 * constructor copies each non-empty builder value onto the views that initView looked up, so those
 * views must exist once super(...) returns. Tapping a configured button runs its listener, hides
 * the soft keyboard and dismisses the dialog.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.sdk.utils.PhoneUtils;

public class InputPassWordDialog extends BaseDialog {

	/**
	 * The view fields below are assigned in initView and read by the constructor right after
	 * super(...) returns. They have no initializer because a Java field initializer runs after the
	 * super constructor and would reset any value set during it.
	 */
	private View mView;
	private TextView mTitleView;
	private Button mPositiveBtn;
	private Button mNegativeBtn;
	private TextView mAccountEditView;
	private EditText mPassWordEditView;
	private TextView mAccountView;
	private TextView mPassWordView;
	/**
	 * Collects dialog settings; each setter returns the builder for chaining. A value left unset
	 * stays null, and the constructor then leaves the matching view as the layout defines it.
	 */
	public static class Builder {
		private Context mContext;
		/**
		 * Set only by build(); both click handlers dismiss through this reference, so the dialog
		 * has to be created with build() rather than by calling the constructor directly.
		 */
		private InputPassWordDialog mDialog;
		private CharSequence mTitle;
		private CharSequence mNegativeText;
		private CharSequence mPositiveText;
		private CharSequence mAccountText;
		/**
		 * Text written into the account field at construction, unlike mAccountText, which becomes
		 * the hint of the account label.
		 */
		private CharSequence mAccountNumber;
		private CharSequence mPassWordText;
		private CharSequence mPassWordTextHint;
		/**
		 * Set to true by either setNegativeBtn overload; while it is false the constructor gives
		 * that button no text and no click handler.
		 */
		private boolean isNegativeVisible = false;
		private BaseDialog.BaseDialogClickListener.OnActiconListener mActionListener;
		private boolean isPositiveVisible = false;
		private BaseDialog.BaseDialogClickListener.OnCancelListener mCancelListener;
		public Builder(Context context) {
			mContext = context;
		}
		/**
		 * Resolves the resource id to its string when the setter is called, not when the dialog is
		 * built.
		 */
		private String getString(int resId) {
			return mContext.getResources().getString(resId);
		}
		public Builder setTitle(int resId) {
			mTitle = getString(resId);
			return this;
		}

		public Builder setNegativeBtn(int resId, BaseDialog.BaseDialogClickListener.OnCancelListener listener) {
			mNegativeText = getString(resId);
			mCancelListener = listener;
			isNegativeVisible = true;
			return this;
		}

		public Builder setPositiveBtn(int resId, BaseDialog.BaseDialogClickListener.OnActiconListener listener) {
			mPositiveText = getString(resId);
			mActionListener = listener;
			isPositiveVisible = true;
			return this;
		}
		
		/**
		 * Stores both the label and the prefilled account value; the CharSequence overload below
		 * sets only the label.
		 */
		public Builder setAccountText(int resId, CharSequence number) {
			mAccountText = getString(resId);
			mAccountNumber = number;
			return this;
		}
		
		public Builder setPassWordText(int resId, int hintResId) {
			mPassWordText = getString(resId);
			mPassWordTextHint = getString(hintResId);
			return this;
		}
		
		public Builder setTitle(CharSequence title) {
			mTitle = title;
			return this;
		}

		public Builder setNegativeBtn(CharSequence text, BaseDialog.BaseDialogClickListener.OnCancelListener listener) {
			mNegativeText = text;
			mCancelListener = listener;
			isNegativeVisible = true;
			return this;
		}

		public Builder setPositiveBtn(CharSequence text, BaseDialog.BaseDialogClickListener.OnActiconListener listener) {
			mPositiveText = text;
			mActionListener = listener;
			isPositiveVisible = true;
			return this;
		}
		public Builder setAccountText(CharSequence text) {
			mAccountText = text;
			return this;
		}
		
		public Builder setPassWordText(CharSequence text, CharSequence hint) {
			mPassWordText = text;
			mPassWordTextHint = hint;
			return this;
		}
		public BaseDialog build() {
			mDialog =  new InputPassWordDialog(this);
			return mDialog;
		}
	}

	/**
	 * Each block below checks TextUtils.isEmpty, so null and an empty string both leave the view
	 * untouched; for example setTitle("") keeps the title from the layout.
	 */
	public InputPassWordDialog(final Builder builder) {
		super(builder.mContext);
		if (!TextUtils.isEmpty(builder.mTitle)) {
			mTitleView.setText(builder.mTitle);
		}
		if (builder.isPositiveVisible) {
			mPositiveBtn.setText(builder.mPositiveText);
			mPositiveBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The listener receives the account and password exactly as shown in the
					// fields, with no trimming; with a null listener the button still closes the
					// dialog.
					if (builder.mActionListener != null) {
						builder.mActionListener.onClick(mAccountEditView.getText().toString(),mPassWordEditView.getText().toString());
					}
					// Runs after the listener and before dismiss(), so the listener is called
					// while the dialog is still showing.
					PhoneUtils.hideSoftInputMode(getContext(), mPositiveBtn);
					builder.mDialog.dismiss();
				}
			});
		}
		if (builder.isNegativeVisible) {
			mNegativeBtn.setText(builder.mNegativeText);
			mNegativeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (builder.mCancelListener != null) {
						builder.mCancelListener.onClick();
					}
					PhoneUtils.hideSoftInputMode(getContext(), mNegativeBtn);
					builder.mDialog.dismiss();
				}
			});
		}
		if (!TextUtils.isEmpty(builder.mPassWordTextHint)) {
			mPassWordEditView.setHint(builder.mPassWordTextHint);
		}
		if (!TextUtils.isEmpty(builder.mAccountText)) {
			// The label text is applied as a hint, not as text, so it shows only while that view
			// holds no text.
			mAccountView.setHint(builder.mAccountText);
			
		}
		if (!TextUtils.isEmpty(builder.mPassWordText)) {
			mPassWordView.setHint(builder.mPassWordText);
		}
		if (!TextUtils.isEmpty(builder.mAccountNumber)) {
			// Prefills the account field, whose content is what the positive handler later reads
			// back as the account.
			mAccountEditView.setText(builder.mAccountNumber);
		}
	}

	@Override
	protected View initView() {
		// Inflated without a parent, so layout parameters on the layout's root are not applied;
		// the returned view becomes the dialog content.
		mView = mInflater.inflate(R.layout.cinema_dialog_input_pass_word, null);
		mTitleView = (TextView) mView.findViewById(R.id.tv_dialog_title);
		mPositiveBtn = (Button) mView.findViewById(R.id.btn_dialog_action);
		mNegativeBtn = (Button) mView.findViewById(R.id.btn_dialog_cancel);
		// The account field is cast only to TextView, which is all that the getText() call in the
		// positive handler needs.
		mAccountEditView = (TextView) mView.findViewById(R.id.et_dialog_account);
		mPassWordEditView = (EditText) mView.findViewById(R.id.et_dialog_password);
		mAccountView =  (TextView) mView.findViewById(R.id.tv_dialog_account);
		mPassWordView =  (TextView) mView.findViewById(R.id.tv_dialog_password);
		return mView;
	}

}
