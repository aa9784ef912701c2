/*
 * Default upgrade prompt showing the change log, a confirm button, a cancel button and a progress
 * area filled by setProgress. The model may arrive before or after the views exist, so both
 * setUpgradeModel and initViews call updateViews, which does nothing until both are present.
 * Button texts depend on whether the upgrade is forced, as judged by UpgradeManager's checker, and
 * whether the package URL is already downloaded. Button taps go to the callback held by the base
 * class.
 */
package com.mirero.upgradesdk.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.upgradesdk.R;
import com.mirero.upgradesdk.UpgradeManager;
import com.mirero.upgradesdk.model.UpgradeModel;
import com.mirero.upgradesdk.strategy.UpgradeStrategy;

import java.text.DecimalFormat;

/**
 * DefaultUpgradeDialog
 */
@NBSInstrumented
public class DefaultUpgradeDialog extends AbstractFragmentUpgradeDialog implements View.OnClickListener,
		UpgradeDialog.UpgradeDialogCallback {
	
	private TextView titleView;
	private TextView messageView;
	private View progressArea;
	private ProgressBar progressBar;
	private TextView percentageView;
	private TextView cancelButton;
	private TextView confirmButton;
	
	private UpgradeModel model;

	
	@Override
	public void show() {
		// Shows only when UpgradeManager has a fragment manager; otherwise the call is silently
		// dropped.
		FragmentManager manager = UpgradeManager.getInstance().getFragmentManager();
		if (manager != null) {
			showInManager(manager);
		}
	}
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.dialog_upgrade_dialog;
	}
	
	@Override
	protected void initViews(Bundle savedInstanceState, View view) {
		titleView = (TextView) view.findViewById(R.id.upgrade_title);
		messageView = (TextView) view.findViewById(R.id.upgrade_content);
		progressArea = view.findViewById(R.id.progress_area);
		progressBar = (ProgressBar) view.findViewById(R.id.download_progress);
		percentageView = (TextView) view.findViewById(R.id.percentage);
		cancelButton = (TextView) view.findViewById(R.id.upgrade_cancel);
		confirmButton = (TextView) view.findViewById(R.id.upgrade_confirm);
		
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		// Fills the texts if a model was set before the fragment created its views.
		updateViews();
	}

	@Override
	protected String getFragmentTag() {
		return "DefaultUpgradeDialog";
	}

	@Override
	protected boolean shouldDismissOnBack() {
		return true;
	}

	@Override
	protected boolean isCanceledOnTouchOutside() {
		return false;
	}
	
	@Override
	public boolean isShowing2() {
		// Reports presence by tag in the activity's fragment manager, not whether the window is
		// visible.
		return isFragmentAdded();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		if (id == R.id.upgrade_confirm) {
			confirmUpgrade();
		} else if (id == R.id.upgrade_cancel) {
			cancelUpgrade();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	@Override
	public void setProgress(float progress) {
		// A null progressBar means initViews has not run yet, so updates before that are dropped.
		// Progress is in 0..100: 37.5 sets the bar to 37 and the text to 37.5%.
		if (progressBar != null) {
			progressArea.setVisibility(View.VISIBLE);
			progressBar.setProgress((int) progress);
			DecimalFormat format = new DecimalFormat("0.0%");
			percentageView.setText(format.format(progress / 100f));
		}
	}
	
	private void confirmUpgrade() {
		if (callback != null) {
			callback.onConfirm();
			// Disabled only after a callback took the tap, so repeated taps cannot start the
			// upgrade twice; without a callback the button stays enabled.
			confirmButton.setEnabled(false);
		}
	}
	
	private void cancelUpgrade() {
		if (callback != null) {
			callback.cancelDialog();
		}
		// Dismisses whether or not a callback exists.
		dismiss();
	}
	
	@Override
	public void setUpgradeModel(UpgradeModel model) {
		// Stored in this class's own model field, which is the one updateViews reads.
		this.model = model;
		updateViews();
	}
	
	// 更新View
	private void updateViews() {
		if (model == null || titleView == null) { // View还未初始化
			return;
		}
		UpgradeModel.UpgradeData data = model.getData();
		boolean isForceCmd = isForceUpgrade(model);
		// A missing data block is checked with an empty URL instead of null.
		boolean isDownloaded = DownloadManagerHolder.getInstance().isDownloaded(data == null ? "" : data.getUrl());
		int cancelDialogText = R.string.upgrade_optional_cancel;
		if (isForceCmd) {
			cancelDialogText = R.string.upgrade_force_cancel;
		}
		int confirmTextId;
		if (isDownloaded) {
			confirmTextId = R.string.upgrade_free_flow_confirm;
		} else {
			confirmTextId = R.string.upgrade_confirm;
		}
		String content = "";
		if (data == null) {
			content = "";
		} else {
			content = data.getChangeLog();
		}
		// Both a null and an empty change log fall back to the built-in prompt text.
		if (TextUtils.isEmpty(content)) {
			content = "有新版本啦，请升级!";
		}
		
		titleView.setText(R.string.upgrade_title);
		messageView.setText(content);
		confirmButton.setText(confirmTextId);
		cancelButton.setText(cancelDialogText);
	}
	
	// 是否强制跟新
	private boolean isForceUpgrade(UpgradeModel model) {
		boolean isForceUpgrade = false;
		// 是否强制升级
		if (null != model) {
			// With no checker registered, the upgrade counts as optional.
			UpgradeStrategy checker = UpgradeManager.getInstance().getChecker();
			if (null != checker) {
				isForceUpgrade = checker.isForceUpgrade(model);
			}
		}
		return isForceUpgrade;
	}
}
