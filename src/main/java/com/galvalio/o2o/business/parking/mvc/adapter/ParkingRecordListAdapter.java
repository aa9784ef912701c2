/*
 * Shows parking history rows: plaza name, entry time, parking duration, amount paid and plate.
 * Entry time and duration arrive in seconds and are multiplied by 1000 into milliseconds before
 * formatting.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.common.ParkingTextUtils;
import com.galvalio.o2o.business.parking.model.ParkingRecordListModel;
import com.mirero.base.utils.ResourceUtils;

public class ParkingRecordListAdapter extends BaseListAdapter2<ParkingRecordListModel.DataBean> {
    public ParkingRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, int position, ViewGroup parent) {// 创建每个item View
         return inflater.inflate(R.layout.layout_park_record_list_item_view,parent, false);
    }

    @Override
    protected void bindView(int position, ParkingRecordListModel.DataBean item, BaseListAdapter.ViewHolder holder, ViewGroup parent) {// 绑定数据
        holder.getTextView(R.id.plaza_name).setText(item.getPlazaName());
        // The 1000L literal makes the product a long, so a seconds value such as 1,700,000,000
        // becomes 1,700,000,000,000 ms without int overflow.
        holder.getTextView(R.id.enter_time).setText(formatDate(item.getInTime()*1000L));
        holder.getTextView(R.id.park_duration).setText(formatDuration(item.getParkingTime()));
        // The amount is shown as-is, prefixed by the currency symbol string resource.
        holder.getTextView(R.id.park_money).setText(ResourceUtils.getString(R.string.parking_record_list_money_symbol) + item.getMoney());
        holder.getTextView(R.id.license_name).setText(item.getCarLicense());
    }

    private String formatDate(long time){
        DateFormat format = new  DateFormat();
        // The pattern comes from the date_format_yyyymmdd string resource and is applied to the
        // millisecond timestamp in the device's default time zone.
        String day = format.format(ResourceUtils.getString(
                R.string.date_format_yyyymmdd), time).toString();
        return day;
    }

    private String formatDuration(long duration){
        // Seconds to milliseconds, for example 90 becomes 90,000 before ParkingTextUtils formats
        // it.
        return ParkingTextUtils.formatParkingDuration(duration * 1000l);
    }

}
