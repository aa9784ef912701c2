/*
 * Shows license plates as simple rows. Each plate is formatted with formatManageLicensePlate, and
 * its label gets a red background when the item is selected and a blue one otherwise.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.common.ParkingTextUtils;
import com.galvalio.o2o.business.parking.model.ParkingLicenseListModel.DataBean;

public class ParkingLicenseListAdapter extends BaseListAdapter2<DataBean> {
	public ParkingLicenseListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View createItemView(LayoutInflater inflater, int position, ViewGroup parent) {// 创建每个item View
		return inflater.inflate(R.layout.layout_park_license_list_item_view, parent, false);
	}

	@Override
	protected void bindView(int position, DataBean item, BaseListAdapter.ViewHolder holder, ViewGroup parent) {// 绑定数据
		String shortPlate = ParkingTextUtils.formatManageLicensePlate(context, item.getCarLicense());
		boolean isSelect = item.isSelect();
		// The red background also requires a non-null context. Both branches set a background so
		// that a recycled row never keeps the previous row's colour.
		if (isSelect && null != context) {// 设置文字背景
			holder.getTextView(R.id.park_license_tv).setBackgroundResource(R.drawable.park_item_bg_red);
		} else {
			holder.getTextView(R.id.park_license_tv).setBackgroundResource(R.drawable.park_item_bg_blu);
		}
		holder.getTextView(R.id.park_license_tv).setText(shortPlate);

	}
}
