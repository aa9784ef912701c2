/*
 * Runs a bottom dialog with one wheel listing the entry names of a CodeDetailDto, and sends the
 * entry at the chosen position to KuaiyihuaPickerHelper.onItemPicked along with the mode type.
 * setModeType and setCodeDetail are expected before show. The wheel, dialog, title and items live
 * in inherited PickerHandler fields, which show fills and the done button reads.
 */
package com.galvalio.pay.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.pay.R;
import com.galvalio.pay.helper.KuaiyihuaPickerHelper;
import com.galvalio.pay.model.KuaiyihuaInfoConfigResultModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

public class SinglePickerHandler extends PickerHandler {

	public enum SingleModeType {
		MERRY,EDUACATION,COMPANYLEVEL,RELATIONSHIP
	}

	/**
	 * show switches on this value, so it must be set first; it is also passed back unchanged with
	 * the pick.
	 */
	private SingleModeType modeType;

	/**
	 * The wheel names and the CfgInfo returned on done both come from its code list by the same
	 * position, so it must not change while the dialog is open.
	 */
	public KuaiyihuaInfoConfigResultModel.CodeDetailDto codeDetail;

	public void setModeType(SingleModeType modeType) {
		this.modeType = modeType;
	}

	public SinglePickerHandler(Context context) {
		super(context);
	}

	public void setCodeDetail(KuaiyihuaInfoConfigResultModel.CodeDetailDto codeDetail) {
		this.codeDetail = codeDetail;
	}

	@Override
	public void show() {
		// The dialog is built only when the inherited dialog field is null after dismiss();
		// otherwise show does nothing further.
		dismiss();

		if (dialog == null) {
			dialog = new Dialog(context, R.style.SquaredShareMenuStyle);
			dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

			View rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_picker, null);
			rootView.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
			rootView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels,ViewGroup.LayoutParams.WRAP_CONTENT));
			wheel = (WheelView) rootView.findViewById(R.id.wheel_common);

			switch (modeType) {
				case MERRY:
				case EDUACATION:
				case COMPANYLEVEL:
				case RELATIONSHIP:{
					items = getItemNames();
					break;
				}
			}

			// Null items, from a missing codeDetail or code list, leave the dialog built but not
			// shown and no listeners bound.
			if (items != null) {
				int padding = (int)(20 * context.getResources().getDisplayMetrics().density);
				setupWheel(wheel, title, padding, items, 5, 0);
				bindListeners(rootView);

				dialog.setContentView(rootView);
				dialog.show();
			}

		}
	}

	private void bindListeners(View root) {
		root.findViewById(R.id.action_done).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				// Dismisses before reading the wheel, then checks the position against items, so
				// an out-of-range position reports nothing.
				dismiss();
				int selected = wheel.getCurrentItem();
				if (selected >= 0 && selected < items.length) {
					// The branches differ only in the mode type they pass; with codes A, B and C
					// and the wheel on 1, B's CfgInfo is reported.
					switch (modeType) {
					case MERRY: {
						KuaiyihuaInfoConfigResultModel.CfgInfo cfgInfo = getCfgInfo(selected);
						KuaiyihuaPickerHelper.onItemPicked(SingleModeType.MERRY,cfgInfo);
						break;
					}
					case EDUACATION: {
						KuaiyihuaInfoConfigResultModel.CfgInfo cfgInfo = getCfgInfo(selected);
						KuaiyihuaPickerHelper.onItemPicked(SingleModeType.EDUACATION,cfgInfo);
						break;
					}
					case COMPANYLEVEL: {
						KuaiyihuaInfoConfigResultModel.CfgInfo cfgInfo = getCfgInfo(selected);
						KuaiyihuaPickerHelper.onItemPicked(SingleModeType.COMPANYLEVEL,cfgInfo);
						break;
					}
					case RELATIONSHIP:{
						KuaiyihuaInfoConfigResultModel.CfgInfo cfgInfo = getCfgInfo(selected);
						KuaiyihuaPickerHelper.onItemPicked(SingleModeType.RELATIONSHIP,cfgInfo);
						break;
					}
					}
				}
			}
		});
		// Both cancelling paths close the picker without reporting a pick.
		root.findViewById(R.id.action_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				dismiss();
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dismiss();
			}
		});
	}

	/**
	 * Also sets the inherited title to the style name, which show passes to setupWheel. Names keep
	 * the order of the code list, which getCfgInfo relies on when it looks an entry up by
	 * position.
	 */
	private String[] getItemNames() {
		List<String> count = new ArrayList<>();
		String[] arrays = null;
		if (codeDetail != null) {
			title = codeDetail.getStyleName();
			if (codeDetail.getListCode() != null) {
				for (KuaiyihuaInfoConfigResultModel.CfgInfo cfgInfo : codeDetail.getListCode()) {
					count.add(cfgInfo.getCfgName());
				}
				arrays = count.toArray(new String[count.size()]);
			}
		}
		return arrays;
	}

	private KuaiyihuaInfoConfigResultModel.CfgInfo getCfgInfo(int selected) {
		return codeDetail.getListCode().get(selected);
	}

}
