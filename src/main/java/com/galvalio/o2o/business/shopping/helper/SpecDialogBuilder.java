/*
 * Gathers settings for a spec-choosing dialog and pushes them into a GoodsSpecChooseController
 * bound to a GoodsSpecChooseView. createDialog requires data; it creates the controller and the
 * dialog once each and reuses them, then calls apply. apply binds controller and data, shows the
 * layout with the flag bits and sizes the window. The setters only store values; specId reaches
 * the controller as source text and specName as footer text.
 */
package com.galvalio.o2o.business.shopping.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsSpecChooseController;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsSpecChooseFooterBaseController;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsSpecChooseView;
import com.galvalio.o2ocommon.R;

public class SpecDialogBuilder {

	private Data data;
	private String specName;
	private String specId;
	private GoodsSpecChooseController controller;
	private GoodsSpecChooseView dialog;
	private int selectedIndex = 0;
	private GoodsSpecChooseFooterBaseController.OrderValidator callback;
	// 显示方式标志位，默认开启 0x4 和 0x2
	private int flags = 0x6;
	private boolean cancelable;

	public GoodsSpecChooseView apply() {
		if (controller != null && dialog != null) {
			dialog.setController(controller);
			if (data != null) {
				dialog.setData(data);
			}
			controller.showLayout(dialog, flags);
		}
		// These run on every apply that has a controller, so builder changes take effect on the
		// next call. cancelable is
		// handed to setEnabled.
		if (controller != null) {
			controller.setSourceText(specId);
			controller.setEnabled(cancelable);
			controller.setFooterText(specName);
			controller.setInitialNum(selectedIndex);
			controller.setFooterCallback(callback);
		}
		if (dialog != null) {
			applyWindowLayout(dialog.getContext());
		}
		return dialog;
	}

	public GoodsSpecChooseView createDialog(Context context, Data data) {
		this.data = data;
		// Overwrites any stored data, so passing null makes the call return null even when a
		// dialog already exists.
		return createDialog(context);
	}

	public GoodsSpecChooseView createDialog(Context context) {
		if (data != null) {
			if (controller == null)
				controller = new GoodsSpecChooseController();
			if (dialog == null) {
				// The context is needed only to create the first dialog; once one exists it is
				// reused and this context is ignored.
				if (context == null) {
					return null;
				}
				dialog = new GoodsSpecChooseView(context, R.style.SpecChooseDialogTheme);
			}
			return apply();
		}
		return null;
	}

	private void applyWindowLayout(Context context) {
		if (dialog != null) {
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.gravity = Gravity.BOTTOM;
			// The window sits at the bottom, spans the full screen width and takes 60% of the
			// screen height; a 1920-pixel-tall screen gives 1152.
			params.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
			params.width = context.getResources().getDisplayMetrics().widthPixels;
			dialog.getWindow().setAttributes(params);
		}
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	/**
	 * 设置源Id
	 * 
	 */
	public void setSpecId(String specId) {
		this.specId = specId;
	}

	/**
	 * 设置Footer文字
	 * 
	 */
	public void setSpecName(String specName) {
		this.specName = specName;
	}

	/**
	 * 设置初始索引
	 * 
	 * @param index
	 *            初始索引
	 */
	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	/**
	 * 设置或清除标志位 0x4
	 */
	public void setFlagBit4(boolean v) {
		if (v) {
			// Each flag setter touches only its own bit: starting from the default 0x6,
			// setFlagBit4(false) leaves 0x2, and setFlagBit1(true) then gives 0x3.
			this.flags = this.flags | 0x4;
		} else {
			this.flags = this.flags & ~0x4;
		}
	}

	/**
	 * 设置或清除标志位 0x2
	 */
	public void setFlagBit2(boolean v) {
		if (v) {
			this.flags = this.flags | 0x2;
		} else {
			this.flags = this.flags & ~0x2;
		}
	}

	/**
	 * 设置或清除标志位 0x1
	 */
	public void setFlagBit1(boolean v) {
		if (v) {
			this.flags = this.flags | 0x1;
		} else {
			this.flags = this.flags & ~0x1;
		}
	}

	/**
	 * Footer回调
	 * 
	 */
	public void setCallback(GoodsSpecChooseFooterBaseController.OrderValidator callback) {
		this.callback = callback;
	}
}
