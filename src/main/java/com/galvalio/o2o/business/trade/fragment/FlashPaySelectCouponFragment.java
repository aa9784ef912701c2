/*
 * Lets the user tick flash-pay coupons from a list passed in, and returns the choice to the
 * calling activity. onInflated binds the views; onStartLoading then reads the parcelable
 * "extra_coupon_list" argument and builds the list, and setupList needs listView already bound. An
 * item click flips both the row checkbox and the model's selected flag. confirmSelection gathers
 * the selected coupons and either rejects more than one with a toast, or sets RESULT_OK with the
 * original list and the selection and finishes the activity.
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
import com.galvalio.o2o.business.trade.model.FlashPayCouponListDataModel;
import com.galvalio.o2o.business.trade.model.FlashPayCouponModel;
import com.galvalio.o2o.business.trade.mvc.adapter.FlashPaySelectCouponAdapter;
import com.galvalio.o2o.business.trade.mvc.view.FlashPaySelectCouponItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪惠选券页面
 */
public class FlashPaySelectCouponFragment extends AsyncLoadFragment {
    private ListView listView;
    private TextView msgText;
    private TextView emptyTipText;
    private View msgContainer;
    private FlashPaySelectCouponAdapter adapter;
    private FlashPayCouponListDataModel couponListData;
    private List<FlashPayCouponModel> coupons;
    /**
     * Holds the picks gathered by the latest confirmation.
     */
    private ArrayList<FlashPayCouponModel> selectedCoupons = new ArrayList<FlashPayCouponModel>();

    @Override
    protected void onStartLoading() {
        loadArguments();
        setupList();
    }

    /**
     * 加载arguments中的参数
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        // A missing parcelable gives null data and null coupons, which updateViewState shows as
        // the empty tip.
        couponListData = (FlashPayCouponListDataModel) bundle.getParcelable("extra_coupon_list");
        coupons = couponListData == null ? null : couponListData.getCoupons();
    }

    /**
     * 初始化列表
     */
    private void setupList() {
        adapter = new FlashPaySelectCouponAdapter();
        adapter.setData(coupons);
        listView.setAdapter(adapter);

        // 各项优惠券点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                final FlashPaySelectCouponItemView coupon = (FlashPaySelectCouponItemView) view;
                // Toggles the row checkbox and inverts the model's flag in the same click, so the
                // view and the data submitted later agree.
                coupon.getCheckbox().toggle();
                FlashPayCouponModel data = adapter.getItem(position);
                if (data.isSelected()) {
                    data.setSelected(false);
                } else {
                    data.setSelected(true);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        updateViewState();
    }

    /**
     * 根据优惠券是否可用修改界面
     */
    private void updateViewState() {
        // No list data, or no coupons, hides the message and shows only the empty tip in place of
        // the list.
        if (couponListData == null || CollectionUtils.isEmpty(coupons)) {
            // 完全没有可用优惠券时，直接显示全屏空提示
            hideMsg();
            showEmptyTip();
            return;
        } else {
            // maxOnePayCount is fixed at 0, so whenever coupons exist the single-coupon message is
            // shown.
            int maxOnePayCount = 0;
            switch (maxOnePayCount) {
            case 0:
                // 最大支付数量为1的优惠券时
                msgText.setText("仅限使用一张优惠券");
                showMsg();
                break;
            case 1:
                hideMsg();
                break;
            default:
                break;
            }
        }
    }

    /**
     * 显示空提示
     */
    private void showEmptyTip() {
        listView.setVisibility(View.GONE);
        emptyTipText.setVisibility(View.VISIBLE);
    }

    private void hideMsg() {
        msgContainer.setVisibility(View.GONE);
    }

    private void showMsg() {
        msgContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 用户点击确定
     */
    public void confirmSelection() {
        submitSelection();
    }

    /**
     * 提交选择的优惠券
     */
    private void submitSelection() {
        // Cleared first, so repeated confirmations don't carry earlier picks.
        selectedCoupons.clear();
        if (coupons != null) {
            for (FlashPayCouponModel coupon : coupons) {
                if (coupon != null && coupon.isSelected()) {
                    selectedCoupons.add(coupon);
                }
            }
        }

        // More than one selected coupon shows the limit toast and keeps the page open; zero or one
        // returns RESULT_OK, so an empty selection is a valid result.
        if (couponListData != null && selectedCoupons.size() > 1) {
            ToastUtils2.showToast(R.string.coupon_limit_tip);
        } else {
            Intent intent = new Intent();
            // The original list goes back under the same key as the input argument, alongside the
            // selection.
            intent.putExtra("extra_coupon_list", couponListData);
            intent.putParcelableArrayListExtra("extra_selected_coupon_list", selectedCoupons);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        listView = (ListView) contentView.findViewById(R.id.ll_coupon);
        msgContainer = contentView.findViewById(R.id.coupon_msg_container);
        msgText = (TextView) contentView.findViewById(R.id.coupon_msg);
        emptyTipText = (TextView) contentView.findViewById(R.id.coupon_empty_tip);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.trade_select_coupon2;
    }
}
