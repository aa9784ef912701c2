/*
 * Lets the user pick coupons for an order and returns the recalculated price to the calling
 * screen. onStartLoading reads the order, coupon type, point amount and both coupon lists from the
 * arguments, then fills the input and list views that onInflated found. Entering a code runs a
 * calculate request with that code; afterwards the list is reloaded for the first product.
 * confirmSelection reads the checked coupons from the list, runs the calculate request with them
 * and the points, and on success puts the coupon lists and the result into an intent, then
 * finishes.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.GetCouponListModel;
import com.galvalio.o2o.business.trade.request.CalculateOrderRequest;
import com.galvalio.o2o.business.trade.request.GetCouponListRequest;
import com.galvalio.o2o.business.trade.utils.OrderCouponConverter;
import com.galvalio.o2o.business.trade.view.SelectCouponInputView;
import com.galvalio.o2o.business.trade.view.SelectCouponListView;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class TradeSelectCouponFragment extends AsyncLoadFragment {

    private List<OrderRelatedCoupon> couponList;        //从上一级页面传过来的优惠券列表
    private List<OrderRelatedCoupon> selectedCoupons;   //从上一级页面传过来的选中的优惠券
    private int couponType;     //优惠券类型
    private double usePoint;    //使用的积分数量
    private CreateOrderInfo orderInfo;  //提交订单所需的参数
    private SelectCouponInputView inputView;    //输入兑换码View
    private SelectCouponListView couponListView;    //优惠券列表View

    @Override
    protected void onStartLoading() {
        // This assumes getArguments() is non-null; otherwise it throws NullPointerException. An
        // absent coupon type falls back to 1001 and absent points fall back to 0.0.
        orderInfo = getArguments().getParcelable("extra_order");
        couponType = getArguments().getInt("extra_coupon_type", 1001);
        usePoint = getArguments().getDouble("extra_use_point", 0.0d);
        // The lists arrive as strings and are decoded by unBoxingCouponList. boxingCouponList
        // encodes them again when the result is sent back.
        couponList = OrderRelatedCoupon.unBoxingCouponList(getArguments().getString("extra_coupon_list"));
        selectedCoupons = OrderRelatedCoupon.unBoxingCouponList(getArguments().getString("extra_selected_coupon_list"));
        // inputView and couponListView must already be set by onInflated, or these calls throw
        // NullPointerException.
        inputView.setCouponType(couponType);
        inputView.setListener(new SelectCouponInputView.CouponInputListener() {
            @Override
            public void onCodeSubmitted(String code) {
                verifyCoupon(code);
            }
        });
        couponListView.setCoupons(couponList, selectedCoupons);
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        // The empty TextView shows the no_data string. It is given to the coupon list view so the
        // view has something to show when it has no coupons.
        inputView = (SelectCouponInputView) mContentView.findViewById(R.id.input);
        couponListView = (SelectCouponListView) mContentView.findViewById(R.id.ll_coupon);
        TextView emptyView = new TextView(getActivity());
        emptyView.setText(R.string.no_data);
        couponListView.setEmptyView(emptyView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.trade_select_coupon;
    }

    /**
     * 计算勾选的优惠券并将结果传递到上一级页面
     */
    public void confirmSelection() {
        calculateSelectedCoupons();
    }

    /**
     * 校验兑换码
     */
    private void verifyCoupon(String code) {
        // A null or empty code does nothing at all, so the loading view never shows.
        if (!TextUtils.isEmpty(code)) {
            showLoadingView();
            List<String> couponIds = new ArrayList<>();
            // The code is sent as the only coupon id, so the server verifies it by pricing the
            // order with it.
            couponIds.add(code);
            CalculateOrderRequest request = new CalculateOrderRequest();
            DataCallback<CalculateOrderResultModel> callback = new DataCallback<CalculateOrderResultModel>() {
                @Override
                public void onDataCallback(CalculateOrderResultModel object) {
                    handleVerifyResult(object);
                }

                private void handleVerifyResult(CalculateOrderResultModel model) {
                    // If the fragment has been detached before the response, the response is
                    // dropped without touching any views.
                    if (getActivity() != null) {
                        dismissLoadingView();
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                // On success the list is reloaded for the first product only. If
                                // there are no products, no reload happens.
                                List<CreateOrderProductInfo> products = orderInfo.getProducts();
                                if (products.size() > 0) {
                                    queryCouponList(products.get(0).getProductId());
                                }
                                ToastUtils2.show(R.string
                                                .order_select_available_verify_success
                                );
                                // The same reload runs when verification fails, and then the
                                // server message is shown under the input.
                                inputView.showError(true, "");
                            } else {
                                List<CreateOrderProductInfo> products = orderInfo.getProducts();
                                if (products.size() > 0) {
                                    queryCouponList(products.get(0).getProductId());
                                }
                                inputView.showError(false, model.getMessage());
                            }
                        } else {
                            // A null model is treated as a network failure and shows the default
                            // error text.
                            inputView.showError(false, ResourceUtils.getString(R.string.network_default_error));
                        }
                    }
                }
            };
            request.setOrderInfo(orderInfo)
                    .setCouponIds(couponIds)
                    .setDataCallback(callback);
            request.build()
                    .execute();
        }
    }

    /**
     * 查询可用优惠券列表
     */
    private void queryCouponList(String productId) {
        if (getActivity() != null) {
            // With no network, a toast appears and the method returns. Callers have already
            // dismissed the loading view, so nothing stays spinning.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils2.show(R.string.errcode_network_unavailable);
                return;
            }
            // When no user is logged in, no request is sent and the list keeps its current
            // coupons.
            if (WandaAccountManager.getInstance().isLogin()) {
                String memberCode = WandaAccountManager.getInstance().getUserId();
                List<CreateOrderProductInfo> products = orderInfo.getProducts();
                String storeId = "";
                // storeId stays "" when the order has no products.
                if (products != null && !products.isEmpty()) {
                    storeId = products.get(0).getStoreId();
                }
                List<GetCouponListRequest.CouponParam> orderProducts = new ArrayList<>();
                // Only the given product is sent, with a fixed 3000 as the second argument.
                GetCouponListRequest.CouponParam couponParam = new GetCouponListRequest.CouponParam(productId,
                        3000);
                orderProducts.add(couponParam);
                GetCouponListRequest request = new GetCouponListRequest();
                DataCallback<GetCouponListModel> callback = new DataCallback<GetCouponListModel>() {
                    @Override
                    public void onDataCallback(GetCouponListModel object) {
                        handleCouponListResult(object);
                    }

                    private void handleCouponListResult(GetCouponListModel model) {
                        dismissLoadingView();
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                // Only the view gets the new coupons, converted using couponType,
                                // and the current selection is kept. The couponList field keeps
                                // the list from the arguments, and that field is what gets
                                // returned on confirm.
                                couponListView.setCoupons(OrderCouponConverter.toOrderRelatedCoupons(model, couponType), selectedCoupons);
                                inputView.hideTip();
                            } else {
                                ToastUtils2.showMessage(model.getMessage());
                            }
                        } else {
                            ToastUtils2.showMessage(R.string.network_default_error);
                        }
                    }
                };
                request.setMemberId(memberCode)
                        .setOrderAmount(orderInfo.getOrderAmount())
                        .setProducts(orderProducts)
                        .setStoreId(storeId)
                        .setProductType(orderInfo.getTradeCode())
                        .setDataCallback(callback);
                request.build()
                        .execute();
            }
        }
    }

    /**
     * 计算用户选择的优惠券结果
     */
    private void calculateSelectedCoupons() {
        // When no user is logged in, confirming does nothing and the page stays open.
        if (WandaAccountManager.getInstance().isLogin()) {
            showLoadingView();
            // The field is overwritten before the request, so it holds the current checks even if
            // the request later fails.
            selectedCoupons = couponListView.getSelectedCoupons();
            List<String> couponIds = new ArrayList<>();
            if (selectedCoupons != null && !selectedCoupons.isEmpty()) {
                // For example, checked coupons with ids A and B give couponIds [A, B]. With none
                // checked, an empty list is still sent along with the points.
                for (OrderRelatedCoupon coupon : selectedCoupons) {
                    couponIds.add(coupon.getCouponId());
                }
            }
            double businessPoint = usePoint;
            CalculateOrderRequest request = new CalculateOrderRequest();
            DataCallback<CalculateOrderResultModel> callback = new DataCallback<CalculateOrderResultModel>() {
                @Override
                public void onDataCallback(CalculateOrderResultModel object) {
                    handleCalculateResult(object);
                }

                private void handleCalculateResult(CalculateOrderResultModel model) {
                    // If the fragment was detached while the request ran, the response is ignored.
                    if (getActivity() != null) {
                        dismissLoadingView();
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                final CalculateOrderResultModel.CalculateOrderResultInnerModel innerModel = model
                                        .getInnerModel();
                                // If innerModel is null, only the loading view is dismissed and
                                // the page stays open.
                                if (innerModel != null) {
                                    CalculateOrderResult result = new CalculateOrderResult(innerModel);
                                    if (result != null) {
                                        Intent intent = new Intent();
                                        // All three extras are encoded strings that the caller
                                        // must decode with the matching unBoxing or boxing
                                        // helpers.
                                        intent.putExtra("extra_coupon_list",
                                                OrderRelatedCoupon.boxingCouponList(couponList));
                                        intent.putExtra("extra_selected_coupon_list",
                                                OrderRelatedCoupon.boxingCouponList(selectedCoupons));
                                        intent.putExtra("extra_calculate_result", CalculateOrderResult
                                                .boxing(result));
                                        getActivity().setResult(Activity.RESULT_OK, intent);
                                        getActivity().finish();
                                    }
                                }
                            } else {
                                // The server message is shown and the page stays open, so the user
                                // can change the selection and confirm again.
                                ToastUtils2.showMessage(model.getMessage());
                            }
                        }
                    }
                }
            };
            request.setOrderInfo(orderInfo)
                    .setCouponIds(couponIds)
                    .setPointAmount(businessPoint)
                    .setDataCallback(callback);
            request.build()
                    .execute();
        }
    }
}
