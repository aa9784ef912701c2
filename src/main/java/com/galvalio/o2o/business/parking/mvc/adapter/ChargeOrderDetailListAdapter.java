/*
 * Fills each String-typed row of layout_park_charge_order_detail_list_item with nine
 * LeftAndRightCard rows. They cover position, start and end time, degree, service fee, charge fee,
 * total, prepaid amount and order state. BaseListAdapter inflates each row once and reuses it.
 * bindItemView sets every card on each bind, so recycled rows carry nothing over.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

/**
 * 订单详情列表 适配器
 */

public class ChargeOrderDetailListAdapter extends BaseListAdapter<String> {

    public ChargeOrderDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View inflateItemView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        // attachToRoot is false because the ListView attaches the row. parent lets the XML layout
        // params resolve.
        return inflater.inflate(
                R.layout.layout_park_charge_order_detail_list_item, parent, false);
    }

    /**
     * Each card gets a resource label on the left and a fixed literal on the right. No value here
     * is read from the item or computed.
     */
    @Override
    protected void bindItemView(int position, String caseBean, ViewHolder viewHolder, ViewGroup parent) {
        //TODO 临时数据，需要替换
        viewHolder.getLeftAndRightCard(R.id.charge_position).setTvLeft(ResourceUtils.getString(R.string.parking_charge_pile_position));
        // Repeated getLeftAndRightCard calls for one id cost a cache lookup after the first call.
        // Each id must exist in the layout, or the setter call throws NullPointerException.
        viewHolder.getLeftAndRightCard(R.id.charge_position).setTvRight("示例商场 B1-G040");

        viewHolder.getLeftAndRightCard(R.id.charge_start_time).setTvLeft(ResourceUtils.getString(R.string.parking_charge_start_time));
        viewHolder.getLeftAndRightCard(R.id.charge_start_time).setTvRight("2017-01-23 14:23");

        viewHolder.getLeftAndRightCard(R.id.charge_end_time).setTvLeft(ResourceUtils.getString(R.string.parking_charge_end_time));
        viewHolder.getLeftAndRightCard(R.id.charge_end_time).setTvRight("2017-01-23 16:23");

        viewHolder.getLeftAndRightCard(R.id.charge_degree).setTvLeft(ResourceUtils.getString(R.string.parking_charge_degree));
        viewHolder.getLeftAndRightCard(R.id.charge_degree).setTvRight("40度");

        viewHolder.getLeftAndRightCard(R.id.charge_service_fee).setTvLeft(ResourceUtils.getString(R.string.parking_charge_service_fee));
        viewHolder.getLeftAndRightCard(R.id.charge_service_fee).setTvRight("3元");

        viewHolder.getLeftAndRightCard(R.id.charge_fee).setTvLeft(ResourceUtils.getString(R.string.parking_charge_fee));
        // The total literal below is 23, which is service fee 3 plus charge fee 20. Nothing
        // computes it, so changing one literal does not update the others.
        viewHolder.getLeftAndRightCard(R.id.charge_fee).setTvRight("20元");

        viewHolder.getLeftAndRightCard(R.id.charge_total_fee).setTvLeft(ResourceUtils.getString(R.string.parking_charge_total_fee));
        viewHolder.getLeftAndRightCard(R.id.charge_total_fee).setTvRight("23元");

        viewHolder.getLeftAndRightCard(R.id.charge_prepaid_fee).setTvLeft(ResourceUtils.getString(R.string.parking_charge_prepaid_fee));
        // The prepaid literal, 100, is independent of the total and is not compared with it.
        viewHolder.getLeftAndRightCard(R.id.charge_prepaid_fee).setTvRight("100元");

        viewHolder.getLeftAndRightCard(R.id.charge_state).setTvLeft(ResourceUtils.getString(R.string.parking_charge_order_state));
        viewHolder.getLeftAndRightCard(R.id.charge_state).setTvRight("完成");
    }


}
