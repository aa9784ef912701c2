/*
 * Shows a notice dialog with a title, a body text and one confirming button. A caller configures
 * the nested Builder and calls build(), which constructs the dialog and stores it so the button
 * handler can dismiss it. The constructor copies the non-empty builder values onto the views
 * looked up in initView. Tapping the button runs the action listener and then closes the dialog.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirero.app.wanhui.R;

public class OrderTipDialog extends BaseDialog {

	private View mView;
	private TextView mTitleView;
	private Button mPositiveBtn;
	private TextView mContentView;

	public static class Builder {
		private final Context mContext;
		/**
		 * Assigned in build(); the button handler dismisses through it, so the dialog should be
		 * created with build().
		 */
		private OrderTipDialog mDialog;
		private CharSequence mTitle;
		private CharSequence mContentText;
		private CharSequence mPositiveText;
		private boolean isPositiveVisible = false;
		private BaseDialog.BaseDialogClickListener.OnActiconListener mActionListener;
		public Builder(Context context) {
			mContext = context;
		}
		private String getString(int resId) {
			return mContext.getResources().getString(resId);
		}
		public Builder setTitle(int resId) {
			mTitle = getString(resId);
			return this;
		}

		public Builder setContent(int resId) {
			mContentText = getString(resId);
			return this;
		}

		public Builder setPositiveBtn(int resId, BaseDialog.BaseDialogClickListener.OnActiconListener listener) {
			mPositiveText = getString(resId);
			mActionListener = listener;
			isPositiveVisible = true;
			return this;
		}
		
		public Builder setTitle(CharSequence title) {
			mTitle = title;
			return this;
		}

		public Builder setContent(CharSequence text) {
			mContentText = text;
			return this;
		}

		public Builder setPositiveBtn(CharSequence text, BaseDialog.BaseDialogClickListener.OnActiconListener listener) {
			mPositiveText = text;
			mActionListener = listener;
			isPositiveVisible = true;
			return this;
		}
		
		public BaseDialog build() {
			mDialog =  new OrderTipDialog(this);
			return mDialog;
		}
	}

	public OrderTipDialog(final Builder builder) {
		super(builder.mContext);
		// A null or empty title keeps the title from the layout; the content text below follows
		// the same rule.
		if (!TextUtils.isEmpty(builder.mTitle)) {
			mTitleView.setText(builder.mTitle);
		}
		// Without setPositiveBtn the button keeps its layout text and receives no click handler
		// from this code.
		if (builder.isPositiveVisible) {
			mPositiveBtn.setText(builder.mPositiveText);
			mPositiveBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (builder.mActionListener != null) {
						// The action listener takes two strings; this dialog has no input fields,
						// so both arguments are empty strings.
						builder.mActionListener.onClick("","");
					}
					// Unlike the two input dialogs, this handler does not hide the soft keyboard,
					// because no view here takes text input.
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
		mView = mInflater.inflate(R.layout.cinema_dialog_ticket_tip, null);
		mTitleView = (TextView) mView.findViewById(R.id.tv_dialog_title);
		mContentView = (TextView) mView.findViewById(R.id.tv_dialog_content);
		mPositiveBtn = (Button) mView.findViewById(R.id.btn_dialog_action);
		return mView;
	}

}
