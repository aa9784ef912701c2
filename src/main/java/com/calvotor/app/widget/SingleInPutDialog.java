/*
 * Shows a dialog with one text field and up to two buttons, and passes the typed text to a
 * caller's OK listener. A caller sets texts, listeners and options on the nested Builder, then
 * calls build(), which constructs the dialog and keeps it so the button handlers can dismiss it.
 * The constructor copies non-empty values onto the views found in initView and hides any button
 * that no setter configured. Each button handler runs its listener, hides the soft keyboard, and
 * dismisses the dialog unless auto-dismiss was turned off.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.sdk.utils.PhoneUtils;

public class SingleInPutDialog extends BaseDialog {

	/**
	 * Filled by initView and read in the constructor right after super(...). These fields have no
	 * initializer, because one would run after the super constructor and overwrite them.
	 */
	private View mView;
	private TextView mTitleView;
	private Button mPositiveBtn;
	private Button mNegativeBtn;
	private EditText mContentEditText;
	private TextView mContentDescription;

	public static class Builder {
		private Context mContext;
		/**
		 * Assigned in build(); both handlers dismiss through this reference, so build() is how the
		 * dialog must be created.
		 */
		private SingleInPutDialog mDialog;
		private CharSequence mTitle;
		private CharSequence mNegativeText;
		private CharSequence mPositiveText;
		private CharSequence mContentDescriptionText;
		/**
		 * When true, the constructor switches the field to a masked password input type after all
		 * texts are applied.
		 */
		private boolean isContentByPassWord = false;
		private CharSequence mContentHintText;
		/**
		 * True by default. With false, the buttons still run their listeners and hide the keyboard
		 * but leave the dialog open, so the caller must close it, for example after checking the
		 * entered text.
		 */
		private boolean isAutoDismiss = true;
		private CharSequence mContentText;
		private boolean isNegativeVisible = false;
		private BaseDialog.BaseDialogClickListener.OnOkListener mOkListener;
		private boolean isPositiveVisible = false;
		private BaseDialog.BaseDialogClickListener.OnCancelListener mCancelListener;
		public Builder(Context context) {
			mContext = context;
		}
		private String getString(int resId) {
			return mContext.getResources().getString(resId);
		}
		
		public Builder setAutoDismiss(boolean isAuto) {
			isAutoDismiss = isAuto;
			return this;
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

		public Builder setPositiveBtn(int resId, BaseDialog.BaseDialogClickListener.OnOkListener listener) {
			mPositiveText = getString(resId);
			mOkListener = listener;
			isPositiveVisible = true;
			return this;
		}

		public Builder setContentDescriptionText(CharSequence text) {
			mContentDescriptionText = text;
			return this;
		}
		
		public Builder setContentHintText(int resId) {
			mContentHintText = getString(resId);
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

		public Builder setPositiveBtn(CharSequence text, BaseDialog.BaseDialogClickListener.OnOkListener listener) {
			mPositiveText = text;
			mOkListener = listener;
			isPositiveVisible = true;
			return this;
		}
		
		public Builder setContentIsPassWord(boolean isContentByByPassWord) {
			isContentByPassWord = isContentByByPassWord;
			return this;
		}
		
		/**
		 * Each call creates a new dialog and keeps only the newest one in mDialog, so the handlers
		 * of an earlier dialog built by the same builder would dismiss the newest one. Builder
		 * values are read only at construction, so later setter calls do not change a built
		 * dialog.
		 */
		public BaseDialog build() {
			mDialog =  new SingleInPutDialog(this);
			return mDialog;
		}
	}

	public SingleInPutDialog(final Builder builder) {
		super(builder.mContext);
		if (!TextUtils.isEmpty(builder.mTitle)) {
			mTitleView.setText(builder.mTitle);
		}
		if (builder.isPositiveVisible) {
			mPositiveBtn.setText(builder.mPositiveText);
			mPositiveBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (builder.mOkListener != null) {
						// The text is read when the button is clicked, exactly as typed; an empty
						// field gives the listener an empty string.
						builder.mOkListener.onClick(mContentEditText.getText().toString());
					}
					PhoneUtils.hideSoftInputMode(getContext(), mPositiveBtn);
					if (builder.isAutoDismiss) {
						builder.mDialog.dismiss();
					}
				}
			});
		} else {
			// Without setPositiveBtn, the button is set to GONE, so it takes no space in the
			// layout; the negative button follows the same rule below.
			mPositiveBtn.setVisibility(View.GONE);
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
					if (builder.isAutoDismiss) {
						builder.mDialog.dismiss();
					}
				}
			});
		} else {
			mNegativeBtn.setVisibility(View.GONE);
		}
		// Null or empty values in this block and the next two leave the layout's description, hint
		// and text in place.
		if (!TextUtils.isEmpty(builder.mContentDescriptionText)) {
			mContentDescription.setText(builder.mContentDescriptionText);
		}
		if (!TextUtils.isEmpty(builder.mContentHintText)) {
			mContentEditText.setHint(builder.mContentHintText);
		}
		if (!TextUtils.isEmpty(builder.mContentText)) {
			mContentEditText.setText(builder.mContentText);
			
		}
		if (builder.isContentByPassWord) {
			// Replaces any input type from the layout with masked text input.
			mContentEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

	@Override
	protected View initView() {
		// Every id looked up here has to exist in this layout: a missing id leaves its field null,
		// and the constructor's first use of that field throws.
		mView = mInflater.inflate(R.layout.cinema_dialog_single_input, null);
		mTitleView = (TextView) mView.findViewById(R.id.tv_dialog_title);
		mPositiveBtn = (Button) mView.findViewById(R.id.btn_dialog_action);
		mNegativeBtn = (Button) mView.findViewById(R.id.btn_dialog_cancel);
		mContentDescription = (TextView) mView.findViewById(R.id.tv_content_description);
		mContentEditText = (EditText) mView.findViewById(R.id.et_content);
		return mView;
	}

}
