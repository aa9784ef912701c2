/*
 * Connects the fragment dialog base to the UpgradeDialog contract: it stores the model and
 * callback set by the controller and keeps the dialog open across pauses.
 */
package com.mirero.upgradesdk.dialog;

import com.mirero.upgradesdk.model.UpgradeModel;

/**
 * AbstractFragmentUpgradeDialog
 */
public abstract class AbstractFragmentUpgradeDialog extends
		AbsDialogFragment implements UpgradeDialog {
	
	protected UpgradeModel upgradeModel;
	protected UpgradeDialogCallback callback;
	
	public boolean onConfirm() {
		return callback == null ? false : callback.onConfirm();
	}

	@Override
	public boolean cancelDialog() {
		// Closes first, then returns the callback's answer, or false with no callback.
		dismiss();
		return callback == null ? false : callback.cancelDialog();
	}
	
	@Override
	public boolean shouldDismissOnPause() {
		return false;
	}
	
	@Override
	public void setUpgradeModel(UpgradeModel model) {
		this.upgradeModel = model;
	}

	@Override
	public void setCallback(UpgradeDialogCallback callback) {
		this.callback = callback;
	}
	
}
