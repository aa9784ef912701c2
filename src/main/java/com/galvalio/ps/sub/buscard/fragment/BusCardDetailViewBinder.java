package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.common.view.NoScrollGridView;
import com.galvalio.ps.R;
import com.galvalio.ps.common.widget.PsBusCardAmountAndCouponLl;

/**
 * Finds the views of the card detail page and stores them in the fragment's fields. The coupon
 * holder is built later by the fragment from couponGrid and amountCouponLayout.
 */
class BusCardDetailViewBinder {

    void bindViews(BusCardDetailFragment fragment, View root) {
        fragment.cardImage = (ImageView) root.findViewById(R.id.iv_card_logo);
        fragment.cardNameText = (TextView) root.findViewById(R.id.tv_bus_card_name);
        fragment.cardNoText = (TextView) root.findViewById(R.id.tv_bus_card_no);
        fragment.balanceText = (TextView) root.findViewById(R.id.tv_card_balance);
        fragment.rechargeLayout = (LinearLayout) root.findViewById(R.id.ll_recharge);
        fragment.unavailableText = (TextView) root.findViewById(R.id.tv_recharge_unavailable);
        fragment.couponGrid = (NoScrollGridView) root.findViewById(R.id.gv_amount);
        fragment.amountCouponLayout = (PsBusCardAmountAndCouponLl) root.findViewById(R.id.ll_amount_and_coupon_content);
        fragment.rechargeButton = (Button) root.findViewById(R.id.btn_recharge);
    }
}
