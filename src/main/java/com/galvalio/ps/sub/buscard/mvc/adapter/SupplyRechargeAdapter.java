/*
 * Shows recharge records as recycler rows. onCreateItemViewHolder inflates the list-item layout
 * and wraps it in a RechargeViewHolder, which looks up its four child views once and then fills
 * them from a ShanghaiSupplyRechargeModel.Data on each bind. viewType is ignored, so all rows
 * share one layout.
 */
package com.galvalio.ps.sub.buscard.mvc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.ps.R;
import com.galvalio.ps.common.util.ShapeCreator;
import com.galvalio.ps.sub.buscard.model.ShanghaiSupplyRechargeModel;
import com.mirero.base.utils.ResourceUtils;

public class SupplyRechargeAdapter extends BaseRecyclerAdapter {
    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RechargeViewHolder createHolder(ViewGroup parent,int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params but leaves
        // attaching it to the recycler.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bus_card_supply_recharge_list_item, parent, false);
        return new RechargeViewHolder(v);
    }

    public class RechargeViewHolder extends BaseViewHolder<ShanghaiSupplyRechargeModel.Data> {

        ImageView icon;
        TextView amount;
        TextView orderNo;
        TextView time;

        public RechargeViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.image);
            amount = (TextView) itemView.findViewById(R.id.amount);
            orderNo = (TextView) itemView.findViewById(R.id.orderNo);
            time = (TextView) itemView.findViewById(R.id.time);
            // The rounded blue background does not depend on the row's data, so it is set once per
            // holder rather than on every bind.
            amount.setBackground(ShapeCreator.roundedDrawable(itemView.getResources().getColor(R.color.blue), 3f));
        }

        @Override
        protected void onBind(ShanghaiSupplyRechargeModel.Data data, int position) {
            icon.setImageResource(R.drawable.supply_recharge_icon);
            // The order number and the amount go through formatted string resources, so their
            // surrounding text comes from resources; the time is shown exactly as the model gives
            // it.
            orderNo.setText(ResourceUtils.getFormattedString(R.string.bus_card_order_no, data.getNfcosOrderNo()));
            time.setText(data.getTransTime());
            amount.setText(ResourceUtils.getFormattedString(R.string.bus_card_supply_amount,data.getTransAmont()));

        }

    }
}
