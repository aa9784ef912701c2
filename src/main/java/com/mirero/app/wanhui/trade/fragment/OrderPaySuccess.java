/*
 * Shows the result screen after an order is paid for or exchanged. On creation it writes
 * CreateTime 0 into the locally stored order tables that match where the order came from. The
 * title, summary, tip and two button labels are picked from the activity's order source type and
 * order type. The two buttons lead through the activity to the user's coupons or to the coupon
 * home. Any combination outside the handled ones throws IllegalArgumentException while the view is
 * built.
 */
package com.mirero.app.wanhui.trade.fragment;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.detail.CouponOrderDetailModel;
import com.mirero.app.wanhui.model.detail.DealOrderDetailModel;
import com.mirero.app.wanhui.model.list.CouponOrderModel;
import com.mirero.app.wanhui.model.list.DealOrderModel;
import com.mirero.app.wanhui.model.list.ProductOrderListModel;
import com.mirero.app.wanhui.trade.OrderTrade;
import com.mirero.sdk.model.AbstractModel;

public class OrderPaySuccess extends Fragment implements View.OnClickListener {
    public static final int TYPE_COUPON_PAY_SUCCESS = 2;
    public static final int TYPE_COUPON_EXCHANGE_SUCCESS = 3;
    public static final int TYPE_DEAL_PAY_SUCCESS = 4;
    private OrderTrade mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Must be assigned before clearCache, which reads the order type and source from it.
        mActivity = (OrderTrade) getActivity();
        clearCache();
        View view = inflater.inflate(R.layout.trade_order_success, null);
        initView(view);
        return view;
    }

    private void clearCache() {
        // Only money orders (type 1) touch the stored tables; exchanges leave them unchanged.
        if (mActivity.getOrderType() == 1) {
            Class<? extends AbstractModel> cls = null;
            int sourceFrom = mActivity.getSourceFrom();
            // sourceFrom picks the tables: 2 updates the coupon order list and detail, 3 the
            // coupon order list, 5 the deal order list and detail, 6 the deal order list, and 7
            // the product order list; any other value updates nothing.
            if (2 == sourceFrom) {
                cls = CouponOrderDetailModel.class;
                // 优惠券订单
                ContentValues values = new ContentValues();
                // The list table is updated right here, while the detail table goes through the
                // shared update after the chain.
                values.put("CreateTime", 0);
                // Passing no selection or arguments means the update is not narrowed to particular
                // rows of that table.
                getActivity().getContentResolver().update(
                    DataProvider.getLocalUri(CouponOrderModel.class, false),
                    values, null, null);
            } else if (3 == sourceFrom) {
                cls = CouponOrderModel.class;
            } else if (5 == sourceFrom) {
                cls = DealOrderDetailModel.class;
                // 团购订单
                ContentValues values = new ContentValues();
                values.put("CreateTime", 0);
                getActivity().getContentResolver().update(
                    DataProvider.getLocalUri(DealOrderModel.class, false),
                    values, null, null);
            } else if (6 == sourceFrom) {
                cls = DealOrderModel.class;
            } else if (7 == sourceFrom) {
                cls = ProductOrderListModel.class;
            }
            // cls stays null for source values outside the chain, so no update is issued for them.
            if (cls != null) {
                ContentValues values = new ContentValues();
                values.put("CreateTime", 0);
                mActivity.getContentResolver().update(
                    DataProvider.getLocalUri(cls, false), values, null, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    private void initView(View view) {
        ImageButton btnLeft = (ImageButton) view
                .findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView tip = (TextView) view.findViewById(R.id.tv_tip);
        Button actionBtn1 = (Button) view.findViewById(R.id.btn_action1);
        Button actionBtn2 = (Button) view.findViewById(R.id.btn_action2);
        actionBtn1.setOnClickListener(this);
        actionBtn2.setOnClickListener(this);

        int orderType = mActivity.getOrderType();
        // Source type 2 is handled whatever the order type is; source types 1 and 3 need order
        // type 1 or 2.
        int orderSourceType = mActivity.getOrderSourceType();

        // A zero id means no text. Only summary2 for product orders stays zero, which is why their
        // tip is never set.
        int titleStr = 0;
        int summary1 = 0;
        int summary2 = 0;
        int btnStr1 = 0;
        int btnStr2 = 0;

        // Example: source 1 with order type 2 gives the exchange-success title and coupon exchange
        // texts, while source 3 with order type 1 gives the product text under the pay-success
        // title.
        if (orderSourceType == 2) {
            summary1 = R.string.deal_pay_success;
            summary2 = R.string.deal_pay_success_tip;
            btnStr1 = R.string.coupon_download_check_my_deal;
            btnStr2 = R.string.coupon_download_forward_food_deal;
            titleStr = R.string.pay_success;
        } else if (orderSourceType == 1) {
            if (orderType == 1) {
                summary1 = R.string.coupon_pay_success;
                summary2 = R.string.coupon_pay_success_tip;
                btnStr1 = R.string.coupon_download_check_my_ticket_package;
                btnStr2 = R.string.coupon_download_forward_home_coupon;
                titleStr = R.string.pay_success;
            } else if (orderType == 2) {
                summary1 = R.string.coupon_exchange_success;
                summary2 = R.string.coupon_exchange_success_tip;
                btnStr1 = R.string.coupon_download_check_my_ticket_package;
                btnStr2 = R.string.coupon_download_forward_home_coupon;
                titleStr = R.string.exchange_success;
            } else {
                throw new IllegalArgumentException();
            }
        } else if (orderSourceType == 3) {
            if (orderType == 1) {
                summary1 = R.string.product_pay_success;
                summary2 = 0;
                btnStr1 = R.string.coupon_download_check_my_ticket_package;
                btnStr2 = R.string.coupon_download_forward_home_coupon;
                titleStr = R.string.pay_success;
            } else if (orderType == 2) {
                summary1 = R.string.product_pay_success;
                summary2 = 0;
                btnStr1 = R.string.coupon_download_check_my_ticket_package;
                btnStr2 = R.string.coupon_download_forward_home_coupon;
                titleStr = R.string.exchange_success;
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            throw new IllegalArgumentException();
        }

        ((TextView) view.findViewById(R.id.title_bar_title)).setText(titleStr);
        setTextViewText(title, summary1);
        setButtonText(actionBtn1, btnStr1);
        setButtonText(actionBtn2, btnStr2);
        // 非产品类订单，实物类订单不需要提示副本title
        if (orderSourceType == 3) {
            // Product orders hide both buttons after labelling them and skip the tip, because
            // summary2 is 0 and setText with resource id 0 would fail the resource lookup.
            actionBtn1.setVisibility(View.INVISIBLE);
            actionBtn2.setVisibility(View.INVISIBLE);
        } else {
            setTextViewText(tip, summary2);
        }
    }

    private void setTextViewText(final TextView textView,
            final int textResourceId) {
        // The helper also makes the view visible, so the layout can start these views hidden.
        textView.setText(textResourceId);
        textView.setVisibility(View.VISIBLE);
    }

    private void setButtonText(final Button button, final int textResourceId) {
        button.setText(textResourceId);
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();

        if (R.id.title_bar_left_btn == id) {
            ((OrderTrade) getActivity()).goBack();
        } else if (id == R.id.btn_action1) {
            // Both buttons reach the same activity targets for every source type, so the deal
            // labels shown for source 2 lead here too.
            mActivity.gotoMyCoupon();
        } else if (id == R.id.btn_action2) {
            mActivity.gotoHomeCoupon();
        }
    }
}
