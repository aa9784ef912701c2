/*
 * Drives a cart checkout confirmation screen: it reads the CartData passed in the arguments, lists
 * its store-grouped goods with a coupon and price footer, and has the server price the order
 * before the user submits it. Each pricing request and each submission first runs collectProducts,
 * which rebuilds orderProductInfos from goodsList, the chosen coupons and the split checkbox. On
 * the first successful pricing, the usable-coupon list is also fetched. Submission then either
 * opens payment, shows a waiting view with retry on status 503, or opens an error dialog. That
 * dialog's buttons call back into onLeftButton, onRightButton or onCloseButton, which can drop
 * failed products, clear coupons and price the order again.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.activity.GoodsConfirmOrderActivity;
import com.galvalio.o2o.business.trade.checkout.TradeDialogHelper;
import com.galvalio.o2o.business.trade.model.CartAccountProductInfo;
import com.galvalio.o2o.business.trade.model.CartConfirmOrderProductInfo;
import com.galvalio.o2o.business.trade.model.CartCoupon;
import com.galvalio.o2o.business.trade.model.CartCouponDataModel;
import com.galvalio.o2o.business.trade.model.CartCouponListModel;
import com.galvalio.o2o.business.trade.model.CartCreateOrderModel;
import com.galvalio.o2o.business.trade.model.CartData;
import com.galvalio.o2o.business.trade.model.CartOrderCalModel;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2o.business.trade.model.CartProductInfo;
import com.galvalio.o2o.business.trade.model.CartProductNew;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.mvc.adapter.ConfirmOrderAdapter;
import com.galvalio.o2o.business.trade.request.CartCouponListRequest;
import com.galvalio.o2o.business.trade.request.CreateCartOrderRequest;
import com.galvalio.o2o.business.trade.request.OrderCalculateRequest;
import com.galvalio.o2o.business.trade.utils.BlurScreenshotUtils;
import com.galvalio.o2o.business.trade.utils.MovieSalePkUtils;
import com.galvalio.o2o.business.trade.utils.PriceFormatUtils;
import com.galvalio.o2o.business.trade.view.CouponSelectedView;
import com.galvalio.o2o.business.trade.view.OrderWaittingView;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import org.aspectj.lang.JoinPoint;

/**
 * The host must be GoodsConfirmOrderActivity, because showLoading and hideLoading cast
 * getActivity() to it. Implementing DialogActionListener lets the error dialog shown by
 * openStatusPage route its buttons back here.
 */
@NBSInstrumented
public class GoodsConfirmOrderFragment extends BaseFragment implements OnClickListener,
        TradeDialogHelper.DialogActionListener {
    private ListView goodsListView;
    private ConfirmOrderAdapter goodsAdapter;
    /**
     * Store groups from the cart. collectProducts reads it on every pricing and submission,
     * matchFailedProducts searches it, and removeFailedProducts removes entries from it.
     */
    private List<CartProductData> goodsList;
    View confirmButton;
    private TextView realPayPriceView;
    private CouponSelectedView couponSelectedView;
    /**
     * Last usable coupons received from coupon selection, used for the count label in
     * onActivityResult.
     */
    List<CartCoupon> couponList;
    /**
     * Coupons the user picked. getCouponNosJson turns them into the coupon parameter of both the
     * pricing and the create-order requests.
     */
    ArrayList<CartCoupon> selectedCoupons;
    CartCouponDataModel couponDataModel;
    private OrderWaittingView waittingView;
    /**
     * Starts as the cart total and is replaced by the server's real pay amount after each
     * successful pricing. It is then sent as the order amount for the coupon list and as the total
     * when the order is created.
     */
    private String totalPrice;
    private String totalBeforePrice;
    private List<CartProduct> selectedProducts = new ArrayList<CartProduct>();
    /**
     * Rebuilt from scratch by every collectProducts call. goToPayment reads it to build the
     * payment product list.
     */
    private List<CartConfirmOrderProductInfo> orderProductInfos;
    private List<CartProduct> failedProducts;
    /**
     * Order-level separate pickup flag, 0 or 1, sent with both requests. It is only written inside
     * collectProducts, for products that qualify for splitting. The CheckBox local in onInflated
     * shadows this name.
     */
    private int splitFlag = 0;
    private CartData cartData;

    private boolean splitChecked;
    private boolean hasSplitGoods = false;
    private HashSet<String> checkedSkuIds;
    private HashSet<String> checkedStoreIds;
    /**
     * While true, collectProducts records store and sku ids. createOrder turns it on only around
     * its own collect, so later repricing does not add ids.
     */
    private boolean collectingProducts = true;
    AlertDialog splitDialog;
    private View splitContent;
    /**
     * Both values are read from the first store group only. When buyNow is "1", promotionId is
     * applied to every product in collectProducts.
     */
    private String buyNow;
    private String promotionId;
    /**
     * Per-product pricing from the last successful calculation. requestCouponList builds its
     * product list from it, and it is only called after this field has been assigned.
     */
    private List<CartOrderCalModel.DiscountProductData> discountProducts;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Nothing is set up unless the arguments hold a CartData under "goods_info" with at least
        // one goods group, so the views and listeners stay null otherwise.
        cartData = (CartData) arguments.get("goods_info");
        if (cartData != null) {
            goodsList = cartData.getGoods();
            if(goodsList != null && !goodsList.isEmpty()){
                // A failure reading the first group is printed and leaves buyNow and promotionId
                // null.
                try {
                    buyNow = goodsList.get(0).getBuyNow();
                    promotionId = goodsList.get(0).getPromotionId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                goodsListView = (ListView) rootView.findViewById(R.id.lv_confirm_goods_list);

                realPayPriceView = (TextView) rootView.findViewById(R.id.tv_real_pay_price);
                confirmButton = rootView.findViewById(R.id.tv_confirm_in_real_pay);
                confirmButton.setOnClickListener(this);

                goodsAdapter = new ConfirmOrderAdapter(rootView.getContext());
                goodsAdapter.setItems(goodsList);

                // The footer is added before setAdapter, which older ListView versions require for
                // footers to appear.
                couponSelectedView = CouponSelectedView.inflate(getContext());
                couponSelectedView.getCanUseCoupons().setOnClickListener(couponClickListener);
                goodsListView.addFooterView(couponSelectedView);
                goodsListView.setAdapter(goodsAdapter);
                totalPrice = cartData.getTotalPrice();
                totalBeforePrice = cartData.getTotalBeforPrice();
                // This runs before the first collectProducts, so both id sets are still null here
                // and joinSetValues passes empty strings.
                MovieSalePkUtils.onConfirmPageOpened(joinSetValues(checkedStoreIds), joinSetValues(checkedSkuIds));
                CheckBox splitFlag = (CheckBox) couponSelectedView.findViewById(R.id.flag_split);
                splitContent = couponSelectedView.findViewById(R.id.split_content);
                View dialogView = ViewInflater.inflate(getContext(), R.layout.trade_spilt_dialog);
                // Shows the cart total immediately. The pricing response below then overwrites it
                // with the real pay amount.
                updateRealPayPrice();
                String couponNos = getCouponNosJson();
                // No coupons are selected yet, so couponNos is null. Passing true makes a
                // successful pricing also fetch the usable-coupon list.
                requestOrderCalc(couponNos,true);

                // The split explanation dialog and its tip and button listeners are only wired
                // when the layout inflates.
                if (dialogView != null) {
                    knowButton = dialogView.findViewById(R.id.i_know);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    dialogBuilder.setView(dialogView);
                    splitDialog = dialogBuilder.create();
                    couponSelectedView.findViewById(R.id.split_tips).setOnClickListener(new GoodsConfirmOrderFragment$1(GoodsConfirmOrderFragment.this));
                    knowButton.setOnClickListener(new GoodsConfirmOrderFragment$2(GoodsConfirmOrderFragment.this));
                }

                splitFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // collectProducts reads splitChecked to set the pickup flags. Repricing
                        // passes false, so the coupon list is not fetched again.
                        splitChecked = isChecked;
                        requestOrderCalc(getCouponNosJson(), false);
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10000 that carries data is handled. Both extras
        // replace the current selection, and couponList keeps its old value when the coupon model
        // extra is missing.
        if (resultCode == Activity.RESULT_OK && requestCode == 10000 && data != null) {
            couponDataModel = data.getParcelableExtra("extra_coupon_list");
            selectedCoupons = data.getParcelableArrayListExtra("extra_selected_coupon_list");
            if (couponDataModel != null) {
                couponList = couponDataModel.getCoupons();
            }
            updateCouponUsedText();
            updateCouponNum(couponList);
            goodsListView.setSelection(goodsListView.getBottom());
            // Reprices with the new coupon numbers without refetching the coupon list.
            requestOrderCalc(getCouponNosJson(), false);
        }
    }

    /**
     * 获取优惠券list 的json字符串
     */
    private String getCouponNosJson() {
        // Returns null when nothing is selected, so requests then carry a null coupon parameter.
        // For example, coupons numbered A and B give ["A","B"].
        String json = null;
        if (!CollectionUtils.isEmpty(selectedCoupons)) {
            JSONArray array = new JSONArray();
            for (CartCoupon coupon : selectedCoupons) {
                array.put(coupon.getCouponNo());
            }
            json = array.toString();
        }
        return json;
    }

    private void updateCouponUsedText() {
        // For example, two selected coupons with original prices 5.0 and 10.0 give a count of 2
        // and a sum of 15.0 in the coupon_use_info text. A null entry still counts toward the
        // number but adds 0.
        if (!CollectionUtils.isEmpty(selectedCoupons)) {
            int couponNum = selectedCoupons.size();
            double totalPrice = 0.0;
            for (CartCoupon coupon : selectedCoupons) {
                totalPrice += coupon != null ? coupon.getOrigPrice() : 0.0;
            }
            couponSelectedView.getCurrentCouponUsed()
                    .setText(getString(R.string.coupon_use_info, couponNum, totalPrice));
        } else {
            couponSelectedView.getCurrentCouponUsed()
                    .setText(getString(R.string.trade_create_order_coupon_not_using));
        }
    }

    /**
     * 获取当前用户可用的优惠券
     */
    private void requestCouponList() {
        // One product entry is built per discount product from the last pricing, each with the
        // fixed type 7023. It is serialized to JSON only when non-empty.
        List<CartProductInfo> productInfos = new ArrayList<CartProductInfo>();
        for (CartOrderCalModel.DiscountProductData discountProductData : discountProducts) {
            CartProductInfo info = new CartProductInfo();
            info.setItemCount(discountProductData.getNum());
            info.setProductType(7023);
            info.setSalePrice(discountProductData.getUnitPrice());

            info.setStoreId(discountProductData.getStoreId());
            info.setProductId(discountProductData.getSkuId());
            info.setTotalRealAmt(discountProductData.getTotalRealAmt());
            productInfos.add(info);
        }
        CartCouponListRequest request = new CartCouponListRequest();
        if (!CollectionUtils.isEmpty(productInfos)) {
            request.setProductInfos(GsonProvider.getGson().toJson(productInfos));
        }
        // totalPrice holds the real pay amount from the last pricing at this point.
        request.setOrderAmt(totalPrice);
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object object) {
                hideLoading();
                CartCouponListModel model = (CartCouponListModel) object;
                if (model != null) {
                    if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                        couponDataModel = model.getData();
                        CartCouponDataModel modelData = model.getData();
                        // This local shadows the couponList field, so the field is not updated
                        // here. Only couponDataModel and the count label change.
                        List<CartCoupon> couponList = modelData.getCoupons();
                        updateCouponNum(couponList);
                    } else {
                        ToastUtils2.showError(model.getMessage());
                    }

                }

            }

        });
        request.build().execute();
    }

    private void updateCouponNum(List<CartCoupon> couponList) {
        // A null or empty list shows the no-coupon text, and otherwise the list size fills
        // can_use_coupon_num.
        if (CollectionUtils.isEmpty(couponList) || couponList.size() == 0) {
            couponSelectedView.getCouponNum().setText(getString(R.string.no_coupon_use));
        } else {
            couponSelectedView.getCouponNum()
                    .setText(getString(R.string.can_use_coupon_num, couponList.size()));
        }
    }

    /**
     * @param needRequestCoupon 是否需要在获取订单信息之后获取优惠券列表。在初始化的时候为true，在更改优惠券和拆分商品的时候为false。
     */
    private void requestOrderCalc(String couponNoJsonStr, final boolean needRequestCoupon) {
        // Products are re-collected so the request reflects the current goods list and split
        // checkbox. When nothing is collected, the method returns before showing the loading view.
        collectProducts();
        if (orderProductInfos == null || orderProductInfos.isEmpty())
            return;
        showLoading();
        OrderCalculateRequest request = new OrderCalculateRequest();
        request.setCoupons(couponNoJsonStr);
        request.setTradeCode(7023);
        request.setProductInfos(orderProductInfos).setBuyNow(buyNow)
                .setPromotionIds(promotionId).setSeparatePickupFlag(splitFlag).setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object object) {
                CartOrderCalModel model = (CartOrderCalModel) object;
                handleCalcResult(model);
            }

            private void handleCalcResult(CartOrderCalModel model) {
                hideLoading();
                if (model == null)
                    return;

                // On success, the real pay amount and discount products are stored before the UI
                // update. The coupon fetch uses discountProducts and totalPrice, so it must come
                // after.
                if (ResponseUtils.isSuccess(model.getStatus())) {
                    totalPrice = model.getData().getRealPayAmt();
                    discountProducts = model.getData().getDiscountProducts();
                    updateOrderAmounts(model.getData());
                    updateRealPayPrice();
                    if (needRequestCoupon) {
                        requestCouponList();
                    }
                } else {
                    // Status 4002 maps to error type 6 when the data error type is 102, and 5016
                    // or 5602 map to 7 when it is 103. Both fall back to 0 otherwise. Any other
                    // status only shows the message.
                    int errorType = 0;
                    switch (model.getStatus()) {
                        case 4002:
                            if (model.getData().getErrorType() == 102) {
                                errorType = 6;
                            }
                            openStatusPage(errorType);
                            break;
                        case 5016:
                        case 5602:
                            if (model.getData().getErrorType() == 103) {
                                errorType = 7;
                            }
                            openStatusPage(errorType);
                            break;
                        default:
                            showToast(model.getMessage());
                            break;
                    }
                }
            }
        }).build().execute();
    }

    /**
     * 收集订单商品信息
     */
    private void collectProducts() {
        // Both output lists are rebuilt on each call. Null groups, groups without products and
        // null products are skipped.
        orderProductInfos = new ArrayList<CartConfirmOrderProductInfo>();
        selectedProducts.clear();
        for (CartProductData dataOut : goodsList) {
            if (dataOut == null)
                continue;
            List<CartProduct> productsOut = dataOut.getProducts();
            if (productsOut == null || productsOut.isEmpty()) {
                continue;
            }
            for (CartProduct product : productsOut) {
                if (product == null)
                    continue;
                //收集选中的商品
                selectedProducts.add(product);

                CartConfirmOrderProductInfo productInfo = new CartConfirmOrderProductInfo();
                productInfo.count = product.getNum();
                productInfo.productId = product.getSkuId();

                CartAccountProductInfo accountProductInfo = new CartAccountProductInfo();
                accountProductInfo.ruleId = product.getPromotionRuleId();
                accountProductInfo.pic = product.getSkuPic();
                accountProductInfo.price = product.getSkuPrice();
                // An unparseable count is left at 0, so that product never qualifies for
                // splitting.
                int tempSelectedNumber = 0;
                try {
                    tempSelectedNumber = Integer.parseInt(product.getNum());
                } catch (Exception e) {
                }
                // A product qualifies when its own splitFlag is 0 and its quantity is above 1. For
                // example, num "3" with splitFlag 0 qualifies, and ticking the checkbox then sets
                // the pickup flags and the order flag to 1. The order flag ends with the value set
                // by the last qualifying product.
                if (product.splitFlag == 0 && tempSelectedNumber > 1) {
                    hasSplitGoods = true;
                    if (splitChecked) {
                        accountProductInfo.separatePickupFlag = 1;
                        productInfo.separatePickupFlag = 1;
                        splitFlag = 1;
                    } else {
                        accountProductInfo.separatePickupFlag = 0;
                        accountProductInfo.separatePickupFlag = 0;
                        splitFlag = 0;
                    }
                }
                accountProductInfo.storeId = product.getStoreId();
                accountProductInfo.parentId = product.getParentId();
                accountProductInfo.attribute = product.getSkuAttrStr();
                accountProductInfo.title = product.getSkuName();
                accountProductInfo.tradeCode = 7023;
                accountProductInfo.storeName = dataOut.getStoreName();
                productInfo.productInfo = accountProductInfo;
                productInfo.buyNow = dataOut.getBuyNow();
                // In buy-now mode, every product takes the fragment's promotion id, or "0" when it
                // is empty. Otherwise each product uses its own promotion id, or "0" when it has
                // none.
                if ("1".equals(buyNow)) {
                    productInfo.promotionId = TextUtils.isEmpty(promotionId) ? "0" : promotionId;
                }else{
                    productInfo.promotionId = product.getPromotion() != null ? product.getPromotion().getPromotionId() : "0";
                }
                recordCheckedProduct(product);
                orderProductInfos.add(productInfo);
            }
        }
        // The split row is shown when some product has qualified for splitting.
        if (hasSplitGoods) {
            splitContent.setVisibility(View.VISIBLE);
        } else {
            splitContent.setVisibility(View.GONE);
        }
    }

    private void updateRealPayPrice() {
        // An empty price leaves the previous text in place.
        if (realPayPriceView != null && !TextUtils.isEmpty(totalPrice)) {
            realPayPriceView.setText(PriceFormatUtils.formatPrice(R.string.trade_create_order_price_format, totalPrice));
        }
    }

    private void updateOrderAmounts(CartOrderCalModel.CartOrderCalData calData) {
        // Guards against a pricing response that arrives after the fragment is detached.
        if (!isAdded() || calData == null)
            return;
        couponSelectedView.updatePriceInfo(calData.getOrderAmt(), calData.getUsePromotionDiscount(),
                calData.getUseCouponDiscount());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.goods_confirm_list_layout;
    }

    // Click body as run by GoodsConfirmOrderFragmentClickClosure.
    static final void handleConfirmClick(GoodsConfirmOrderFragment fragment, View v, JoinPoint joinPoint) {
        fragment.onClick(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_confirm_in_real_pay:
            // The screen is captured and blurred with radius 25 only when no blurred bitmap is
            // cached yet.
            if (BlurScreenshotUtils.blurredBitmap == null) {
                BlurScreenshotUtils.captureActivityScreenshot(getActivity());
                BlurScreenshotUtils.blurScreenshot(getActivity(), 25);
            }
            // Disabling the button blocks a second submission. It is re-enabled when there is no
            // network or when order creation fails.
            if (confirmButton.isEnabled()) {
                confirmButton.setEnabled(false);
                submitOrder();
            }
            break;
        default:
            break;
        }
    }

    private void submitOrder() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_check_error);
            confirmButton.setEnabled(true);
        } else {
            showLoading();
            createOrder();
        }
    }

    private void createOrder() {
        // The id sets are cleared and refilled by a recording collect, then reported as the
        // submitted ids. Recording is switched off again so later repricing leaves them unchanged.
        collectingProducts = true;
        checkedSkuIds.clear();
        checkedStoreIds.clear();
        collectProducts();
        MovieSalePkUtils.onOrderSubmitted(joinSetValues(checkedStoreIds), joinSetValues(checkedSkuIds));
        collectingProducts = false;

        CreateCartOrderRequest request = new CreateCartOrderRequest();
        request.setCoupons(getCouponNosJson());
        if (orderProductInfos == null || orderProductInfos.isEmpty())
            return;
        // The buyNow value is sent as the remark, and the product list and split flag come from
        // the collect above.
        request.setTotalPrice(totalPrice).setPhoneNo(WandaAccountManager.getInstance().getUserPhone())
                .setProductInfos(orderProductInfos).setSeparatePickupFlag(splitFlag)
                .setTradeCode(7023).setRemark(buyNow).setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object object) {
                handleCreateResult((CartCreateOrderModel) object);
            }

            private void handleCreateResult(CartCreateOrderModel model) {
                hideLoading();
                if (model == null)
                    return;
                // On success, any waiting view is hidden before leaving for payment.
                if (ResponseUtils.isSuccess(model.getStatus())) {
                    if (waittingView != null) {
                        waittingView.hideWaitting();
                    }
                    goToPayment(model);
                } else {
                    confirmButton.setEnabled(true);
                    // Status 503 is compared as a string. It creates the waiting view on first
                    // use, and the view is shown only when the server's wait time is non-zero.
                    if ("503".equals(String.valueOf(model.getStatus()))) {
                        if (waittingView == null) {
                            waittingView = createWaittingView();
                        }

                        waittingView.setWaittingTime(model.getWaitTime());
                        if (waittingView.getWaittingTime() != 0) {
                            waittingView.showWaitting();
                        }
                    } else {
                        if (waittingView != null) {
                            waittingView.hideWaitting();
                        }
                        handleCreateOrderStatus(model);
                    }
                }
            }
        }).build().execute();
    }

    private synchronized OrderWaittingView createWaittingView() {
        // Retry calls createOrder directly, without the network check or button disabling that
        // submitOrder performs. Cancel does nothing.
        OrderWaittingView view = OrderWaittingView.attachToActivity(getActivity());
        view.setWaittingClickListener(new OrderWaittingView.WaittingListener() {
            @Override
            public void onTryAgain() {
                createOrder();
            }

            @Override
            public void onCancel() {

            }
        });
        return view;
    }

    private void handleCreateOrderStatus(CartCreateOrderModel model) {
        int status = model.getStatus();
        // The list is reused across attempts, so results from a previous failure are cleared
        // first.
        if (failedProducts == null) {
            failedProducts = new ArrayList<CartProduct>();
        } else {
            failedProducts.clear();
        }

        // Error type defaults to 4. For statuses 60001, 60002 and 60003 it stays 4 only when every
        // selected product failed, and becomes 2 otherwise. For example, with 3 selected products
        // and 1 locked, 1 differs from 3, giving 2.
        int errorType = 4;
        switch (status) {
            case 4002:
                if (model.getData().getErrorType() == 102) {
                    errorType = 6;
                } else {
                    errorType = 0;
                }
                break;
            case 5602:
            case 5016:
                if (model.getData().getErrorType() == 103) {
                    errorType = 7;
                } else {
                    errorType = 0;
                }
                break;
            case 51125:
                // Flash-sale failures always use error type 3.
                failedProducts = matchFailedProducts(model.getData().getFlashFailItems());
                errorType = 3;
                break;
            case 60002:
                failedProducts = matchFailedProducts(model.getData().getDownFailItems());
                if (failedProducts.size() != selectedProducts.size())  {
                    errorType = 2;
                }
                break;
            case 60001:
                failedProducts = matchFailedProducts(model.getData().getLockFailItems());
                if (failedProducts.size() != selectedProducts.size()) {
                    errorType = 2;
                }
                break;
            case 60003:
                List<CartProduct> downFailItems = model.getData().getDownFailItems();
                List<CartProduct> lockFailItems = model.getData().getLockFailItems();
                // The down and lock failures are appended into the cleared list, while the other
                // cases replace the list reference.
                failedProducts.addAll(matchFailedProducts(downFailItems));
                failedProducts.addAll(matchFailedProducts(lockFailItems));
                if (failedProducts.size() != selectedProducts.size()) {
                    errorType = 2;
                }
                break;
            default:
                // Unknown statuses show only the message and open no dialog.
                showToast(model.getMessage());
                return;
        }
        openStatusPage(errorType);
    }

    private void showToast(String msg) {
        if(!TextUtils.isEmpty(msg)){
            ToastUtils2.show(msg);
        }
    }

    private void openStatusPage(int errorType) {
        // The shared helper gets this fragment as its listener, so the dialog buttons return to
        // onLeftButton, onRightButton and onCloseButton.
        TradeDialogHelper.getInstance().setListener(this)
                .showErrorDialog(errorType, getActivity(), failedProducts);
    }

    private List<CartProduct> matchFailedProducts(List<CartProduct> failedProducts) {
        // Maps server failure items to the local CartProduct objects by store id and then sku id.
        // This lets removeFailedProducts remove them from the local lists. Null or empty input
        // returns an empty list.
        List<CartProduct> products = new ArrayList<CartProduct>();
        if (failedProducts == null || failedProducts.isEmpty())
            return products;

        for (CartProduct failedProduct : failedProducts) {
            if (failedProduct == null)
                continue;
            for (CartProductData dataOut : goodsList) {
                if (dataOut == null)
                    continue;
                if (failedProduct.getStoreId().equals(dataOut.getStoreId())) {
                    List<CartProduct> productsOut = dataOut.getProducts();
                    if (productsOut == null || productsOut.isEmpty())
                        continue;
                    for (CartProduct product : productsOut) {
                        if (product == null)
                            continue;
                        if (failedProduct.getSkuId().equals(product.getSkuId())) {
                            products.add(product);
                        }
                    }
                }
            }
        }
        return products;
    }

    /**
     * 跳转到支付页面
     */
    private void goToPayment(CartCreateOrderModel model) {
        // The order info built here carries fixed codes, the user's phone and the "cart" source.
        CreateOrderInfo info = new CreateOrderInfo(7023, 2010, 6, 1,
                WandaAccountManager.getInstance().getUserPhone(), "cart");

        ArrayList<CreateOrderProductInfo> createProducts = new ArrayList<CreateOrderProductInfo>();
        for (CartConfirmOrderProductInfo product : orderProductInfos) {
            // Each count and price must be a numeric string, because the parse calls throw
            // otherwise.
            createProducts.add(new CreateOrderProductInfo(product.productId, product.productInfo.title,
                    Integer.parseInt(product.count), Double.parseDouble(product.productInfo.price),
                    product.productInfo.storeId, product.productInfo.storeName, product.productInfo.pic));
        }

        info.setRealPayAmount(Double.parseDouble(model.getData().getRealPay()));
        info.setProducts(createProducts);
        info.setOrderId(model.getData().getOrderNo());
        info.setPayOrderId(model.getData().getPayOrderNo());
        info.setCashierType(cartData.getCashType());

        if(model.getData() != null){
            // A real pay amount of exactly 0 skips payment and opens the success page. The
            // activity is finished in both cases.
            if(Double.valueOf(model.getData().getRealPay()) == 0.0){
                TradeService.getInstance().getTrade().openPaySuccessPage(getContext(), info);
            }else{
                TradeService.getInstance().getTrade().openPaymentPage(getActivity(), info);
            }
        }

        getActivity().finish();
    }

    /**
     * 移除下单失败的商品
     */
    private void removeFailedProducts() {
        // For each failed product, the store groups with the same store id are scanned and the
        // product is removed from each sku entry's products. A store group is dropped when an
        // entry's list becomes empty.
        if (failedProducts == null || failedProducts.isEmpty())
            return;

        for (int i = 0; i < failedProducts.size(); i++) {
            CartProduct failedProduct = failedProducts.get(i);
            if (failedProduct == null) continue;
            Iterator<CartProductData> goodsIterator = goodsList.iterator();
            while (goodsIterator.hasNext()) {
                CartProductData goods = goodsIterator.next();
                if (goods != null && goods.getStoreId().equals(failedProduct.getStoreId())) {
                    List<CartProductNew> cartProducts = goods.getSkulist();
                    for (CartProductNew cartProductItem : cartProducts) {
                        List<CartProduct> products = cartProductItem.getProducts();
                        if (!CollectionUtils.isEmpty(products)) {
                            products.remove(failedProducts.get(i));
                            if (products.isEmpty()) {
                                goodsIterator.remove();
                            }
                        }
                    }
                }
            }
        }

        // Refreshes the list with the pruned goods.
        if (goodsAdapter != null) {
            goodsAdapter.setItems(goodsList);
        }
    }

    @Override
    public void onLeftButton() {
        finishWithCancel();
    }

    @Override
    public void onRightButton() {
        // Drops the failed products and clears the coupon choice. It then reprices with true so
        // the coupon list is fetched again for the remaining goods.
        removeFailedProducts();
        if (!CollectionUtils.isEmpty(selectedCoupons)) {
            selectedCoupons.clear();
        }
        updateCouponUsedText();
        requestOrderCalc(getCouponNosJson(), true);
    }

    @Override
    public void onCloseButton(int status) {
        switch (status) {
            // Error type 7 comes from statuses 5016 or 5602 with data error 103. It clears the
            // coupons and reprices instead of closing the screen.
            case 7:
                if (!CollectionUtils.isEmpty(selectedCoupons)) {
                    selectedCoupons.clear();
                }
                updateCouponUsedText();
                requestOrderCalc(getCouponNosJson(), true);
                break;
            default:
                finishWithCancel();
                break;
        }

    }

    private void finishWithCancel() {
        // Leaving through the dialog returns RESULT_CANCELED to the caller.
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    private void showLoading() {
        // Guards against loading calls that arrive after the fragment is detached.
        if (isAdded() && getActivity() != null) {
            ((GoodsConfirmOrderActivity) getActivity()).showLoadingView();
        }
    }

    private void hideLoading() {
        if (isAdded() && getActivity() != null) {
            ((GoodsConfirmOrderActivity) getActivity()).dissmissLoadingView();
        }
    }

    View knowButton;

    public OnClickListener couponClickListener = new GoodsConfirmOrderFragment$4(GoodsConfirmOrderFragment.this);

    /**
     * 收集选中商品的门店id和商品id
     */
    private void recordCheckedProduct(CartProduct productOut) {
        // The sets are created lazily, and since they are sets, repeated store or sku ids are
        // stored once.
        if (collectingProducts) {
            if (checkedStoreIds == null) {
                checkedStoreIds = new HashSet<String>();
            }
            if (checkedSkuIds == null) {
                checkedSkuIds = new HashSet<String>();
            }
            checkedStoreIds.add(productOut.getStoreId());
            checkedSkuIds.add(productOut.getSkuId());
        }
    }

    /**
     * 将set 中的id字符串拼接到一起，用逗号分隔
     */
    private String joinSetValues(HashSet<String> idSet) {
        // A null set gives "". Otherwise the ids are joined with commas, so {"a","b"} gives "a,b"
        // or "b,a", in the HashSet's unspecified iteration order.
        if (idSet == null) {
            return "";
        }
        Iterator<String> idIterator = idSet.iterator();
        StringBuilder builder = new StringBuilder();
        while (idIterator.hasNext()) {
            builder.append(idIterator.next());
            if (idIterator.hasNext()) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public boolean handleBack() {
        // Returns true only when it hid a visible waiting view, and otherwise leaves the back
        // press to the caller.
        boolean dealed = false;
        if (waittingView != null && waittingView.isShowing()) {
            waittingView.hideWaitting();
            dealed = true;
        }
        return dealed;
    }
}
