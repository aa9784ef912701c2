package com.mirero.upgradesdk.dialog;

import com.mirero.upgradesdk.model.UpgradeModel;

/**
 * UpgradeDialog
 */
public interface UpgradeDialog {
	
	/**
	 * 设置升级模型
	 * 
	 * @param model
	 */
	void setUpgradeModel(UpgradeModel model);
	
	
	/**
	 * 设置下载进度, 有些升级framework需要显示下载进度
	 * 
	 * @param progress
	 */
	void setProgress(float progress);
	
	/**
	 * 设置升级回调
	 * 
	 * @param callback
	 */
	void setCallback(UpgradeDialogCallback callback);
	
		
	/**
	 * 显示对话框
	 */
	void show();
	
	/**
	 * 是否显示中
	 */
	boolean isShowing2();
	
	/**
	 * 关闭对话框
	 */
	boolean cancelDialog();
	
	/**
	 * 升级对话框回调接口
	 */
	interface UpgradeDialogCallback {
				
		/**
		 * 升级
		 */
		boolean onConfirm();
		
		/**
		 * 稍候升级
		 */
		boolean cancelDialog();
	}
	
}
