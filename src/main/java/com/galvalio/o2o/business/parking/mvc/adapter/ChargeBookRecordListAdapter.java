/*
 * Fills each String-typed row of layout_park_charge_book_record_list_item with three
 * LeftAndRightCard rows: charge pile position, book time and record state. BaseListAdapter
 * inflates and caches the views and calls bindItemView for each position.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

/**
 * 预约充电记录列表适配器
 */

public class ChargeBookRecordListAdapter extends BaseListAdapter<String> {

    public ChargeBookRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View inflateItemView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        // attachToRoot is false because the ListView adds the row itself. Passing parent still
        // lets the layout params from the XML apply.
        return inflater.inflate(
                R.layout.layout_park_charge_book_record_list_item, parent, false);
    }

    /**
     * Each card's left text comes from string resources and its right text is a fixed literal. The
     * values set here depend on neither the position nor the item string.
     */
    @Override
    protected void bindItemView(int position, String caseBean, ViewHolder viewHolder, ViewGroup parent) {
        //TODO 临时数据，需要替换
        viewHolder.getLeftAndRightCard(R.id.charge_book_position).setTvLeft(ResourceUtils.getString(R.string.parking_charge_pile_position));
        // The second getLeftAndRightCard call for the same id is served from the ViewHolder cache.
        viewHolder.getLeftAndRightCard(R.id.charge_book_position).setTvRight("示例商场 B1-G040");

        viewHolder.getLeftAndRightCard(R.id.charge_book_time).setTvLeft(ResourceUtils.getString(R.string.parking_charge_book_time));
        viewHolder.getLeftAndRightCard(R.id.charge_book_time).setTvRight("2017-01-23 14:23");

        viewHolder.getLeftAndRightCard(R.id.charge_book_state).setTvLeft(ResourceUtils.getString(R.string.parking_charge_book_record_state));
        viewHolder.getLeftAndRightCard(R.id.charge_book_state).setTvRight("预约完成");
    }
}
