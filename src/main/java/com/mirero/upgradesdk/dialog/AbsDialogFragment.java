/*
 * Base for fragment-hosted dialogs whose subclasses supply the layout, tag, view setup and back
 * and outside-touch rules. onCreateDialog builds the Dialog and keeps its inflated content view in
 * a field, and onActivityCreated later hands that same view to initViews, so the two must run in
 * that order. onStart resizes the window, onPause may dismiss it, and showInManager adds the
 * fragment under its tag after removing any earlier fragment with that tag. Lifecycle callbacks
 * also report session and trace events to an instrumentation library.
 */
package com.mirero.upgradesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.mirero.base.utils.ViewInflater;
import com.mirero.upgradesdk.R;

@NBSInstrumented
public abstract class AbsDialogFragment extends DialogFragment {

	private Dialog dialog;
	private View contentView;

	public interface DismissListener {
		void onDismiss4();
	}

	private DismissListener dismissListener;
	private boolean shouldDismiss = false;

	/**
	 * 执行流:onCreate->onCreateDialog->onActivityCreated->onStart
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		dialog = new Dialog(getActivity(), R.style.Dialog);

		// Kept in a field because initViews receives it later in onActivityCreated; without it
		// subclasses would get null.
		contentView = ViewInflater.inflate(getActivity(), getLayoutId());

		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());

		// Forwards each dismissal of the dialog to dismissListener when that field is non-null;
		// with no listener nothing else happens.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (dismissListener != null) {
					dismissListener.onDismiss4();
				}
			}
		});
		return dialog;
	}

	/**
	 * 执行流:onCreate->onCreateDialog->onActivityCreated->onStart
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				// Only the back key's ACTION_DOWN is decided by the subclass, and returning true
				// consumes it so the dialog's own back handling does not run; ACTION_UP and all
				// other keys return false and keep their default behaviour.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
					return shouldDismissOnBack();
				} else
					return false;
			}
		});

		initViews(savedInstanceState, contentView);
	}

	/**
	 * 执行流:onCreate->onCreateDialog->onActivityCreated->onStart
	 */
	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
		// Resizing comes after super.onStart, which shows the dialog, so the new attributes apply
		// to the showing window; the instrumentation call is made before it.
		super.onStart();
		if (shouldShowOnStart()) {
			updateDialogWidth();
		}
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
		super.onPause();
		// Dismisses only a dialog that exists and is showing; subclasses that return false from
		// shouldDismissOnPause keep it open across pauses.
		if (shouldDismissOnPause() && getDialog() != null && getDialog().isShowing()) {
			getDialog().dismiss();
		}
	}

	public boolean shouldDismissOnPause() {
		return true;
	}

	protected boolean shouldShowOnStart() {
		return true;
	}

	/**
	 * 初始化控件
	 * 
	 * @param savedInstanceState
	 * @param view
	 */
	protected abstract void initViews(Bundle savedInstanceState, View view);

	/**
	 * 加载view的布局ID
	 * 
	 * @return
	 */
	protected abstract int getLayoutId();

	/**
	 * 设置dialog宽度，默认为80%
	 * 
	 */
	public void updateDialogWidth() {
		// Returns without change when the fragment is detached, its activity is finishing or no
		// dialog exists, so the window lookup below never works on a null dialog.
		if (this.getActivity() == null || this.getActivity().isFinishing() || this.getDialog() == null) {
			return;
		}

		WindowManager.LayoutParams lp = this.getDialog().getWindow().getAttributes();
		// Width is 80% of the display width truncated to an int, e.g. 1080 px gives 864 px; height
		// wraps the content.
		int w = (int) (((WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.8);
		lp.width = w;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.getDialog().getWindow().setAttributes(lp);
	}

	/**
	 * 获取当前DialogFragment的展示tag
	 * 
	 * @return
	 */
	protected abstract String getFragmentTag();

	/**
	 * Fragment是否显示中
	 * 
	 * @return
	 */
	public boolean isFragmentAdded() {
		if (getActivity() == null) {
			return false;
		} else {
			// True when any fragment with this tag is in the activity's manager, which may be a
			// different instance than this one.
			return getActivity().getSupportFragmentManager().findFragmentByTag(getFragmentTag()) != null;
		}
	}

	/**
	 * 返回键按下时的处理
	 * 
	 * @return 返回true表示消费该按键事件
	 */
	protected abstract boolean shouldDismissOnBack();

	/**
	 * 点击边缘位置，是否关闭该对话框
	 * 
	 * @return
	 */
	protected abstract boolean isCanceledOnTouchOutside();

	/**
	 * Fragment对话框的展示
	 * 
	 * @param manager
	 */
	public void showInManager(FragmentManager manager) {
		// Does nothing for a null manager or when this instance is already added, so repeated
		// calls do not add it twice.
		if (manager == null || isAdded()) {
			return;
		}
		String tag = getFragmentTag();
		try {
			FragmentTransaction transaction = manager.beginTransaction();
			// A prior fragment with the same tag is removed in the same transaction, so only one
			// dialog per tag stays in the manager.
			Fragment prev = manager.findFragmentByTag(tag);
			if (prev != null) {
				transaction.remove(prev);
			}
			transaction.add(this, tag);
			// Commits even after the activity state was saved instead of throwing, accepting that
			// the change may be lost on restore; any exception from the transaction is printed and
			// ignored.
			transaction.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dismiss() {
		// Exceptions from the framework dismissal are swallowed so callers such as cancelDialog go
		// on to their callbacks.
		try {
			super.dismiss();
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tracing starts after super.onCreate under the concrete subclass name.
		NBSTraceEngine.startTracing(this.getClass().getName());
	}

}
