/*
 * Fills each String-typed row of layout_park_charge_detail_list_item with three LeftAndRightCard
 * rows: charge pile position, charge start time and charge state. BaseListAdapter handles
 * inflation, view caching and the call to bindItemView.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

/**
 * 充电记录详情 adapter
 */

public class ChargeDetailListAdapter extends BaseListAdapter<String> {

    public ChargeDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View inflateItemView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        // attachToRoot is false because the ListView attaches the row. parent is passed only so
        // that the XML layout params are resolved.
        return inflater.inflate(
                R.layout.layout_park_charge_detail_list_item, parent, false);
    }

    /**
     * Left labels come from string resources and right texts are fixed literals. Every row shows
     * the same values whatever its position or item.
     */
    @Override
    protected void bindItemView(int position, String caseBean, ViewHolder viewHolder, ViewGroup parent) {
        //TODO 临时数据，需要替换
        viewHolder.getLeftAndRightCard(R.id.charge_book_position).setTvLeft(ResourceUtils.getString(R.string.parking_charge_pile_position));
        // The charge_book_position id is shared with the book-record layout, so both item layouts
        // must declare it.
        viewHolder.getLeftAndRightCard(R.id.charge_book_position).setTvRight("示例商场 B1-G040");

        viewHolder.getLeftAndRightCard(R.id.charge_start_time).setTvLeft(ResourceUtils.getString(R.string.parking_charge_start_time));
        viewHolder.getLeftAndRightCard(R.id.charge_start_time).setTvRight("2017-01-23 14:23");

        viewHolder.getLeftAndRightCard(R.id.charge_state).setTvLeft(ResourceUtils.getString(R.string.parking_charge_state));
        viewHolder.getLeftAndRightCard(R.id.charge_state).setTvRight("预约完成");
    }


}
