/*
 * Drives the upgrade prompt: it picks the dialog, posts show, progress and dismissal onto the UI
 * thread, and shows or hides a loading overlay on the current activity. It registers itself as the
 * dialog's callback, so confirm and cancel taps pass through here to the outer callback and are
 * reported to the stat reporter along with whether the check was automatic or manual. The
 * dismissing flag lets a programmatic dismiss close the dialog without counting as a user cancel.
 */
package com.mirero.upgradesdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.mirero.base.utils.ThreadUtils;
import com.mirero.upgradesdk.R;
import com.mirero.upgradesdk.UpgradeHandlerThread;
import com.mirero.upgradesdk.UpgradeManager;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.mirero.upgradesdk.model.UpgradeModel;
import com.mirero.upgradesdk.provider.UpgradeProvider;

/**
 * UpgradeDialogController
 */
public class UpgradeDialogController implements UpgradeDialog.UpgradeDialogCallback {

	private UpgradeHandlerThread provider;
	private UpgradeDialog.UpgradeDialogCallback callback;
	
	private UpgradeDialog dialog;
	private GalvalioLoadingView loadingView;
	private boolean forced;
	/**
	 * True only while dismiss runs the dialog's cancelDialog on the UI thread.
	 */
	private boolean dismissing;
	
	public UpgradeDialogController(UpgradeHandlerThread provider, UpgradeDialog.UpgradeDialogCallback callback) {
		this.provider = provider;
		this.callback = callback;
	}
	
	// 升级提示对话框
	private UpgradeDialog ensureDialog(final UpgradeModel model) {
		if (model == null || model.getData() == null)
			return null;
		// An existing dialog is reused; otherwise UpgradeManager's dialog view is preferred over a
		// new DefaultUpgradeDialog.
		if (null == dialog) {
			UpgradeManager upgradeManager = UpgradeManager.getInstance();
			if (upgradeManager != null && upgradeManager.getDialogView() != null) {
				dialog = upgradeManager.getDialogView();
			} else {
				dialog = new DefaultUpgradeDialog();
			}
		}
		// Set on every call so dialog taps always come back to this controller, including for a
		// dialog supplied by UpgradeManager.
		dialog.setCallback(this);
		return dialog;
	}
	
	// 更新并显示
	private void updateDialogModel(UpgradeModel model) {
		if (null == model) {
			return;
		}
		if (null != dialog) {
			dialog.setUpgradeModel(model);
		}
	}
		
	/**
	 * 显示升级对话框
	 */
	private int statType = 0;
	public void show(UpgradeModel model, boolean isForced, boolean isAutoChecked) {
		forced = isForced;
		// statType becomes 0 for automatic checks and 1 for manual ones, and is later passed to
		// afterUpgrade.
		statType = isAutoChecked ? 0 : 1;
		// Dialog setup happens on the calling thread and only show is posted to the UI thread. A
		// null model or null model data creates no dialog, and show is skipped while the field is
		// still null.
		ensureDialog(model);
		updateDialogModel(model);
		if (dialog != null) {
			ThreadUtils.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					dialog.show();
				}
			});
		}
	}
	
	/**
	 * 关闭升级对话框
	 */
	public void dismiss() {
		ThreadUtils.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					if (dialog == null)
						return;
					if (dialog.isShowing2()) {
						// The dialog's cancelDialog calls back into cancelDialog here, which sees
						// the flag and returns false, so a programmatic close neither reaches the
						// outer callback nor reports a cancel.
						dismissing = true;
						try {
							dialog.cancelDialog();
						} finally {
							dismissing = false;
						}
					}
				} finally {
					// Cleared even if cancelling throws, so the next show obtains a dialog again.
					dialog = null;
				}
			}
		});
	}
	
	/**
	 * 下载进度
	 * 
	 * @param currentLength
	 * @param totalLength
	 */
	public void onDownloadProgress(final boolean background, final long currentLength, final long totalLength) {
		if (dialog != null && dialog.isShowing2()) { // 对话框显示中
			// Negative progress and zero or unknown totals are ignored, which also avoids dividing
			// by zero. For example, 512 of 2048 bytes gives 25.0, and the result is clamped to
			// 0..100.
			if (currentLength < 0 || totalLength <= 0) {
				return;
			}
			float percent = currentLength * 100f / totalLength;
			if (percent < 0) {
				percent = 0;
			}
			if (percent > 100) {
				percent = 100;
			}
			final float p = percent;
			ThreadUtils.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					setProgress(p);
				}
			});
		}
	}
	
	public void onDownloadStart() {
	}
		
	/**
	 * 显示等待对话框
	 */
	public void showLoading(boolean hidden) {
		if (hidden) {
			return;
		}
		final Context context = UpgradeManager.getInstance().getContext();
		// The overlay is attached to the activity's decor view, so a non-activity context shows
		// nothing.
		if (context != null && context instanceof Activity) {
			ThreadUtils.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					try {
						// 没有可用的等待视图时重新创建
						if (loadingView == null || loadingView.getParent() != null) {
							ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
							loadingView = GalvalioLoadingView.attachTo(rootView);
						}
						loadingView.setCancelable(false);
						loadingView.show(context.getResources().getString(R.string.upgrade_loading_title));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	/**
	 * 关闭等待对话框
	 */
	public void hideLoading() {
		ThreadUtils.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Hides only a view that is currently shown; with none, nothing happens.
				if (loadingView != null && loadingView.isShown()) {
					loadingView.hide();
				}
			}
		});
	}

	@Override
	public boolean onConfirm() {
		if (callback != null) {
			boolean state = callback.onConfirm();
			UpgradeProvider config = UpgradeManager.getInstance().getConfig();
			if (config != null && config.getStatReporter() != null) {
				// Reports result 1 for a confirm; with no stat reporter nothing is reported.
				config.getStatReporter().afterUpgrade(statType, 1);
			}
			return state;
		}
		// Without an outer callback the tap is neither handled nor reported.
		return false;
	}

	@Override
	public boolean cancelDialog() {
		if (dismissing) {
			return false;
		}
		if (callback != null) {
			boolean state = callback.cancelDialog();
			UpgradeProvider config = UpgradeManager.getInstance().getConfig();
			if (config != null && config.getStatReporter() != null) {
				// Reports result 0 for a user cancel.
				config.getStatReporter().afterUpgrade(statType, 0);
			}
			return state;
		}
		return false;
	}
	
	/**
	 * 设置下载进度
	 * 
	 * @param progress
	 */
	public void setProgress(float progress) {
		// Forwards only when a dialog exists; onDownloadProgress calls this on the UI thread.
		if (dialog != null) {
			dialog.setProgress(progress);
		}
	}
}
