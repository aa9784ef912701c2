/*
 * Dialog showing the loading progress layout under its own style, which touches outside the dialog
 * do not cancel.
 */
package com.mirero.app.wanhui.widget;

import android.app.Dialog;
import android.content.Context;

import com.mirero.app.wanhui.R;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.ProgressiveDialog);
		setContentView(getLayoutInflater().inflate(R.layout.loading_progress_bar, null));
		setCanceledOnTouchOutside(false);
	}
}
