/*
 * Shows one product with a quantity selector and, for order type 2, a point balance, then builds
 * an order from the chosen count and hands it to the trade service. onInflated reads the arguments
 * into fields, which seed a CreateOrderInfo and the selector's spec; the confirm view's listener
 * calls submitOrder. submitOrder checks login, network and, for type 2, the point balance, then
 * clones the order info, sets the amounts to count × unit price and adds one product before
 * starting order creation with request code 0. onActivityResult finishes with RESULT_OK when that
 * request succeeds, and shows a new phone number from request 1003.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountListener;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.trade.entity.CouponProductInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.view.CommonSelectSpecConfirmView;
import com.galvalio.o2o.business.trade.view.CommonSelectSpecPhoneInputView;
import com.galvalio.o2o.business.trade.view.CommonSelectSpecPointBalanceView;
import com.galvalio.o2o.business.trade.view.CommonSelectSpecSelectView;
import com.galvalio.o2o.ffcommon.utils.PhoneUtils;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

/**
 * Description 选择商品数量后创建订单的页面
 */
public class TradeCommonSelectSpecFragment extends AsyncLoadFragment  {
    
    /**
     * 订单信息
     */
    private CreateOrderInfo orderInfo;
    
    /**
     * 交易类型
     */
    private int tradeCode;
    
    /**
     * 产品ID
     */
    private String productId;
    
    /**
     * 产品名称
     */
    private String productName;
    
    /**
     * 产品图片
     */
    private String productImage;
    
    /**
     * 最小数量
     */
    private int minCount;
    
    /**
     * 最大数量
     */
    private int maxCount;
    
    /**
     * 单位价格
     */
    private double unitPrice;
    
    /**
     * 订单类别
     */
    private int orderType;
    
    /**
     * 是否支持发送短信
     */
    private boolean supportSendSms;
    
    /**
     * 订单来源
     */
    private int orderSource;

    /**
     * Phone panel, shown only when the SMS flag is set; onActivityResult writes the number
     * returned by request 1003 into it.
     */
    CommonSelectSpecPhoneInputView phoneInputView;

    private CommonSelectSpecSelectView selectView;

    private CommonSelectSpecPointBalanceView pointBalanceView;

    private CommonSelectSpecConfirmView confirmView;

    private final int initialValue = 0;

    @Override
    protected void onStartLoading() {
        // Only order type 2 loads the member, because only that type uses points; a null member
        // shows an error toast and closes the page, otherwise only the loading view is dismissed.
        if (orderInfo.getOrderType() == 2) {

            showLoadingView();
            GalvalioAccountManager2 galvalioAccountManager2 = GalvalioAccountManager2.getInstance();
            galvalioAccountManager2.addListener(new AccountListener() {

                @Override
                public void onMemberLoaded(GalvalioMemberModel model) {
                    dismissLoadingView();

                    if (model == null) {
                        ToastUtils2.showToast(R.string.network_default_error);
                        getActivity().finish();
                        return;
                    }
                }
            });
            // The listener is registered before loadMember, so the result cannot arrive before
            // anyone is listening.
            galvalioAccountManager2.loadMember();
        }
    }


    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {

        readArguments(getArguments());

        orderInfo = new CreateOrderInfo(tradeCode, orderSource, 0, orderType, "");

        // When no mobile is set yet and a user is logged in, the account phone is used.
        if(TextUtils.isEmpty(orderInfo.getMobile()) && WandaAccountManager.getInstance().isLogin()) {
            orderInfo.setMobile(WandaAccountManager.getInstance().getUserPhone());
        }

        //视图绑定
        TextView name = (TextView) view.findViewById(R.id.tv_name);
        name.setText(productName);
        phoneInputView = (CommonSelectSpecPhoneInputView) view.findViewById(R.id.llSendSMSPanel);
        if (supportSendSms) {
            phoneInputView.setVisibility(View.VISIBLE);
            phoneInputView.showOrderInfo(orderInfo);
            phoneInputView.setOnClickListener(new TradeCommonSelectSpecFragment$2(this));
            // The panel shows the number masked by PhoneUtils, while orderInfo keeps the full
            // number.
            phoneInputView.setPhone(PhoneUtils.maskPhone(orderInfo.getMobile()));
        } else {
            phoneInputView.setVisibility(View.GONE);
        }
        selectView = (CommonSelectSpecSelectView) view.findViewById(R.id.select_select);
        CommonSelectSpecSelectView.SelectSpec.SelectSpecBuilder builder = new CommonSelectSpecSelectView.SelectSpec.SelectSpecBuilder();
        // The selector gets the count limits, orderType as pay type, tradeCode as index and the
        // unit price.
        builder.setMaxCount(maxCount).setMinCount(minCount).setPayType(orderType).setIndex(tradeCode).setPrice(unitPrice);
        selectView.setSelectSpec(builder.build());
        confirmView = (CommonSelectSpecConfirmView) view.findViewById(R.id.ll_bottom);
        confirmView.setListener(new CommonSelectSpecConfirmView.ConfirmListener() {
            @Override
            public void onConfirm() {
                submitOrder();
            }
        });
        confirmView.setButtonLabel(orderType);
        pointBalanceView = (CommonSelectSpecPointBalanceView) view.findViewById(R.id.available_point);
        // loadAvailablePoint already calls updatePoint, so pointBalanceView must be assigned on
        // the line above; it returns -1 without an activity, and 0 after closing the page when
        // there is no member.
        pointBalanceView.setPoint(loadAvailablePoint());
        // The balance panel is only kept visible for order type 2.
        if (orderInfo.getOrderType() != 2) {
            pointBalanceView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_common_select_spec;
    }

    // 加载飞点余额并更新到页面
    private double loadAvailablePoint() {
        if (getActivity() == null) {
            return -1;
        }
        GalvalioAccountManager2 galvalioAccountManager = GalvalioAccountManager2.getInstance();
        if (galvalioAccountManager.getMember() == null) {
            ToastUtils2.showToast(R.string.network_default_error);
            getActivity().finish();
            return 0;
        }

        // The member's available points are pushed to the selector and panel and also returned.
        Double point = galvalioAccountManager.getMember().getAvlPoint();
        updatePoint(point);
        return point;
    }

    /**
     * @desc 点击确认按钮，创建订单
     */
    private void submitOrder() {
        int count = selectView.getCount();
        // 验证登录
        boolean loginSuccess;
        loginSuccess = WandaAccountManager.getInstance().isLogin();
        // When no user is logged in, confirming does nothing.
        if (loginSuccess) {
            Double point = loadAvailablePoint();

            // 无网络
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils2.showToast(R.string.errcode_network_unavailable);
                return;
            }
            // 飞点不足
            if (2 == orderInfo.getOrderType() && point < count * unitPrice) {
                ToastUtils2.showToast(R.string.point_too_less_cannot_pay);
                return;
            }

            // The product is added to the clone, not to orderInfo; both get the same amounts of
            // count × unit price.
            CreateOrderInfo orderInfoClone = orderInfo.clone();
            orderInfoClone.setOrderAmount(count * unitPrice);
            orderInfoClone.setRealPayAmount(count * unitPrice);
            orderInfo.setOrderAmount(count * unitPrice);
            orderInfo.setRealPayAmount(count * unitPrice);
            CreateOrderProductInfo product = new CouponProductInfo(productId, productName, count, unitPrice, orderInfo.getMobile(), "", "");
            product.setProductImage(productImage);
            orderInfoClone.addProduct(product);
            // Request code 0 matches the order-created branch of onActivityResult.
            TradeService.getInstance().getTrade().startCreateOrder(TradeCommonSelectSpecFragment.this, orderInfoClone, 0);
        }

    }


    private void readArguments(Bundle bundle) {
        // Absent keys fall back to trade code 7010, source 2010, min and max count 1, order type 1
        // and no SMS; the bundle must not be null.
        tradeCode = bundle.getInt("extra_trade_code", 7010);
        orderSource = bundle.getInt("extra_order_source", 2010);
        productId = bundle.getString("extra_product_id");
        productName = bundle.getString("extra_product_name");
        minCount = bundle.getInt("extra_min_count", 1);
        maxCount = bundle.getInt("extra_max_count", 1);
        // The default 0.01f is a float widened to double, so it is not exactly 0.01.
        unitPrice = bundle.getDouble("extra_unit_price", 0.01f);
        orderType = bundle.getInt("extra_order_type", 1);
        supportSendSms = bundle.getBoolean("support_send_sms", false);
        productImage = bundle.getString("extra_product_image");
    }
    
    /**
     * 更新飞点余额信息
     */
    private void updatePoint(double point) {
        // Skips updates once the activity is gone or the user is logged out.
        if (isActivityGone() || !WandaAccountManager.getInstance().isLogin()) {
            return;
        }
        selectView.setAvailablePoint(point);        
        pointBalanceView.setPoint(point);
    }

    /**
     * activity是否已经关闭
     * 
     * @return true: 已经关闭， false:未关闭
     */
    private boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 输入手机号码后回调
        if (1003 == requestCode && Activity.RESULT_OK == resultCode && null != data) {
            String mobile = data.getStringExtra("extra_mobile");
            phoneInputView.setPhone(mobile);

        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // 订单创建成功后回调
            if(getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
        
    }
}
