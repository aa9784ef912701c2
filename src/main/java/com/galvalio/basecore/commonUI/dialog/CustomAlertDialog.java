/*
 * Wraps a platform AlertDialog built from an AlertBuilder's settings. This object's show and
 * dismiss act on the inner dialog rather than on itself. AlertBuilder.create constructs the
 * wrapper and stores it in the builder. Each button handler calls its listener and then dismisses
 * through that stored wrapper.
 */
package com.galvalio.basecore.commonUI.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * AlertDialog 配置
 */
@Deprecated
public class CustomAlertDialog extends AlertDialog {

	/**
	 * dismiss sets this to null, after which show and dismiss do nothing, so a dismissed instance
	 * cannot be shown again.
	 */
	private AlertDialog alertDialog = null;

	public CustomAlertDialog(final AlertBuilder alertBuilder) {
		super(alertBuilder.context);
		Builder builder = new Builder(alertBuilder.context);
		// The title and message are added only when non-empty, and each button only when its
		// setter was called on the builder.
		if (!TextUtils.isEmpty(alertBuilder.title)) {
			builder.setTitle(alertBuilder.title);
		}
		if (alertBuilder.hasPositive) {
			builder.setPositiveButton(alertBuilder.positiveText,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (alertBuilder.positiveListener != null) {
								// The listener runs first. The dismiss then goes through the
								// wrapper that create() stored in the builder, not through the
								// dialog passed to onClick.
								alertBuilder.positiveListener.onClick();
							}
							alertBuilder.dialog.dismiss();
						}
					});
		}
		if (alertBuilder.hasNegative) {
			builder.setNegativeButton(alertBuilder.negativeText,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (alertBuilder.negativeListener != null) {
								alertBuilder.negativeListener.onClick();
							}
							alertBuilder.dialog.dismiss();
						}
					});
		}
		if (!TextUtils.isEmpty(alertBuilder.message)) {
			builder.setMessage(alertBuilder.message);
		}
		alertDialog = builder.create();
	}

	@Override
	public void show() {
		if (alertDialog != null) {
			alertDialog.show();
		}
	}

	@Override
	public void dismiss() {
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}

	public static class AlertBuilder {

		private CharSequence title;
		private CharSequence message;

		private CharSequence negativeText;
		/**
		 * Only setNegativeButton sets this flag, and that setter also resolves the button text
		 * from a string resource id. hasPositive works the same way.
		 */
		private boolean hasNegative = false;
		private OnNegativeClickListener negativeListener;

		private CharSequence positiveText;
		private boolean hasPositive = false;
		private OnPositiveClickListener positiveListener;
		/**
		 * create() assigns this field, and the button handlers use it to dismiss.
		 */
		private CustomAlertDialog dialog;

		private final Context context;

		public AlertBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Looks the string up through the context's resources. An unknown id throws
		 * Resources.NotFoundException.
		 */
		private String getString2(int strInt) {
			return context.getResources().getString(strInt);
		}

		public AlertBuilder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public AlertBuilder setNegativeButton(int stringInt,
				OnNegativeClickListener listener) {
			this.negativeText = getString2(stringInt);
			this.negativeListener = listener;
			this.hasNegative = true;
			return this;
		}

		public AlertBuilder setPositiveButton(int stringInt,
				OnPositiveClickListener listener) {
			this.positiveText = getString2(stringInt);
			this.positiveListener = listener;
			this.hasPositive = true;
			return this;
		}

		public AlertBuilder setTitle(int stringInt) {
			title = getString2(stringInt);
			return this;
		}

		public AlertBuilder setMessageResId(int resId) {
			this.message = getString2(resId);
			return this;
		}

		public AlertDialog create() {
			// The builder keeps this instance so the button handlers can reach the wrapper and its
			// inner dialog.
			dialog = new CustomAlertDialog(this);
			return dialog;
		}

	}

	public static interface OnPositiveClickListener {
		public void onClick();
	}

	public static interface OnNegativeClickListener {
		public void onClick();
	}

}
