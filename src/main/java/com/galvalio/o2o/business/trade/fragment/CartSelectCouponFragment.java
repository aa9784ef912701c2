/*
 * Lets the user tick coupons from a parcelable list passed in the arguments and sends the choice
 * back to the calling activity. onInflated binds the views, then onStartLoading reads the model
 * and fills the list. Each tap flips both the row's checkbox and the coupon's own selected flag,
 * so the flags on the coupon objects hold the selection. onConfirm gathers the flagged coupons.
 * When the model forbids combining coupons (flag 0) and more than one is picked, a limit toast
 * keeps the screen open. Otherwise the model and the picked list are returned with RESULT_OK and
 * the activity finishes.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartCoupon;
import com.galvalio.o2o.business.trade.model.CartCouponDataModel;
import com.galvalio.o2o.business.trade.mvc.adapter.CartCouponAdapter;
import com.galvalio.o2o.business.trade.mvc.view.CartSelectCouponItemView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class CartSelectCouponFragment extends AsyncLoadFragment {

    private ListView couponListView;
    private CartCouponDataModel couponDataModel;
    private CartCouponAdapter couponAdapter;
    private List<CartCoupon> coupons;
    private View couponMsgContainer;
    private TextView couponMsgView, couponEmptyTip;

    /**
     * Reused on every confirm. It is cleared first so earlier picks are not counted twice.
     */
    private ArrayList<CartCoupon> selectedCoupons = new ArrayList<CartCoupon>();

    @Override
    protected void onStartLoading() {
        loadArguments();
        initList();
    }

    private void loadArguments() {
        // If the parcel is missing, both the model and coupons become null, which updateView
        // treats as an empty list.
        couponDataModel = getArguments().getParcelable("extra_coupon_list");
        coupons = couponDataModel == null ? null : couponDataModel.getCoupons();
    }

    private void initList() {
        couponAdapter = new CartCouponAdapter();
        couponAdapter.setData(coupons);
        couponListView.setAdapter(couponAdapter);
        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Rows must be CartSelectCouponItemView instances for this cast to hold.
                CartSelectCouponItemView itemView = (CartSelectCouponItemView) v;
                itemView.getCheckbox().toggle();
                CartCoupon item = couponAdapter.getItem(position);
                if (item.isSelected()) {
                    item.setSelected(false);
                } else {
                    item.setSelected(true);
                }
            }
        });
        updateView();
    }

    private void updateView() {
        if (couponDataModel == null || CollectionUtils.isEmpty(coupons)) {
            hideCouponMsg();
            showEmptyTip();
        } else {

            // 1 allows several coupons and hides the banner, 0 shows the server's message about
            // the limit, and any other value leaves the banner as the layout set it.
            switch (couponDataModel.getMultiCoupons()) {
                case 1:
                    hideCouponMsg();
                    break;
                case 0:
                    couponMsgView.setText(couponDataModel.getCouponsMsg());
                    showCouponMsg();
                    break;
                default:
                    break;
            }
        }
    }

    private void showEmptyTip() {
        couponListView.setVisibility(View.GONE);
        couponEmptyTip.setVisibility(View.VISIBLE);
    }

    private void hideCouponMsg() {
        couponMsgContainer.setVisibility(View.GONE);
    }

    private void showCouponMsg() {
        couponMsgContainer.setVisibility(View.VISIBLE);
    }

    private void submitSelection() {
        selectedCoupons.clear();
        if (coupons != null) {
            for (CartCoupon coupon : coupons) {
                if (coupon != null && coupon.isSelected())
                    selectedCoupons.add(coupon);
            }
        }
        // Example: with flag 0, two ticked coupons show the toast and nothing is returned, while
        // zero or one ticked coupon goes through. With flag 1 any count goes through.
        if (couponDataModel != null && couponDataModel.getMultiCoupons() == 0 && selectedCoupons.size() > 1) {
            ToastUtils2.showRes(R.string.coupon_limit_tip);
        } else {
            Intent data = new Intent();
            data.putExtra("extra_coupon_list", couponDataModel);
            data.putParcelableArrayListExtra("extra_selected_coupon_list", selectedCoupons);
            // The full model is sent back along with the picked coupons.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        couponListView = (ListView) contentView.findViewById(R.id.ll_coupon);
        couponMsgContainer = contentView.findViewById(R.id.coupon_msg_container);
        couponMsgView = (TextView) contentView.findViewById(R.id.coupon_msg);
        couponEmptyTip = (TextView) contentView.findViewById(R.id.coupon_empty_tip);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.trade_select_coupon2;
    }

    /**
     * The host calls this to confirm; all checks and the result happen in submitSelection.
     */
    public void onConfirm() {
        submitSelection();
    }

}
