/*
 * Full-screen menu dialog with edit and delete items that report to an OnEditOrDeleteListener. The
 * dialog is itself the click listener for both items. onClick hands aroundClick a closure built
 * from this dialog, the view and the join point. onItemClick holds the choice of callback, which
 * it makes by view id. Nothing here dismisses the dialog after a choice.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ScreenUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 账户菜单Dialog(编辑/删除)
 */
@NBSInstrumented
public class EditOrDeleteAccountDialog extends Dialog implements View.OnClickListener{

	private TextView editView;
	private TextView deleteView;
	/**
	 * Read at click time, so it may be set before or after show(). If it is null, clicks do
	 * nothing.
	 */
	private OnEditOrDeleteListener listener;

	public EditOrDeleteAccountDialog(Context context) {
		this(context, R.style.CommonDialogHasNotTitle);
	}

	public EditOrDeleteAccountDialog(Context context, int theme) {
		super(context, theme);
		initWindow(context);
		initViews();
	}

	private void initWindow(Context context) {
		Window window = getWindow();
		WindowManager.LayoutParams lpParams = window.getAttributes();
		lpParams.width = ScreenUtils.getScreenWidth(context);
		lpParams.height = ScreenUtils.getScreenHeight(context);
		window.setAttributes(lpParams);
		lpParams.dimAmount=0.5f;
		// Tapping outside does not close the menu.
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.life_payment_edit_or_delete_account_dialog);
	}

	private void initViews() {
		editView = (TextView) findViewById(R.id.edit_item_tv);
		deleteView = (TextView) findViewById(R.id.delete_item_tv);
		// Both items share this listener, so the handler has to branch on the view id.
		editView.setOnClickListener(this);
		deleteView.setOnClickListener(this);
	}

	static final void onItemClick(EditOrDeleteAccountDialog dialog, View v, JoinPoint joinPoint) {
		int viewId = v.getId();
		// Any id other than the two items falls through without a callback.
		if (viewId == R.id.edit_item_tv) {
			if (dialog.listener != null) {
				dialog.listener.onEdit();
			}

		} else if (viewId == R.id.delete_item_tv) {
			if (dialog.listener != null) {
				dialog.listener.onDelete();
			}
		}
	}

	/**
	 * Declared above the static block, so its null initializer runs before initJoinPoints and does
	 * not wipe out the join point.
	 */
	private static JoinPoint.StaticPart pointcut = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory ajcCreator = new Factory("EditOrDeleteAccountDialog.java", EditOrDeleteAccountDialog.class);
		pointcut = ajcCreator.makeSJP("method-execution", ajcCreator.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.dialog.EditOrDeleteAccountDialog", "android.view.View", "v", "", "void"), 53);
	}

	@Override
	public void onClick(View v) {
		try {
			// onClickEventExit is skipped if the advice throws.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			// The state holds this dialog, the clicked view and the join point, in that order.
			Object[] state = {this, v, joinPoint};
			dispatcher.aroundClick(new EditOrDeleteClosure(state).linkClosureAndJoinPoint(69648));
	        NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
    }


	public void setListener(OnEditOrDeleteListener listener) {
		this.listener = listener;
	}

	// rethrows checked exceptions from the advice without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets the caught Throwable leave unchanged.
		throw (T) thrown;
	}

	public interface OnEditOrDeleteListener{
		void onEdit();
		void onDelete();
	}

}
