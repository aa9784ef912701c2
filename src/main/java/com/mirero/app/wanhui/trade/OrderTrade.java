/*
 * Runs a purchase flow in one activity that swaps three fragments in a single stub: order
 * creation, pay mode choice and the success page. The static builders check and pack the intent
 * extras, and onCreate reads them back into fields that the fragments' arguments and the public
 * getters expose. createOrder sends a cash or points order to the server; a cash order moves on to
 * the pay mode step, while a points exchange goes straight to the result page. The chosen pay mode
 * fetches Alipay data, WeChat Pay parameters or a WAP pay URL and starts that payment. A result
 * code of 9999, from an EventBus Integer or from the browser's activity result, is stored as a
 * pending switch to the result page that onResume applies.
 */
package com.mirero.app.wanhui.trade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.app.member.LoginModel;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.apps.AppBrowser4Payment;
import com.mirero.app.wanhui.assist.UserVerify;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.net.TradeAPICreateOrder;
import com.mirero.app.wanhui.net.TradeAPICreateOrderUseIntegral;
import com.mirero.app.wanhui.net.TradeAPIGetPayData;
import com.mirero.app.wanhui.net.TradeAPIGetWapPayUrl;
import com.mirero.app.wanhui.net.TradeAPIGetWxPayData;
import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.app.wanhui.profile.TicketPackage;
import com.mirero.app.wanhui.trade.fragment.OrderCreate;
import com.mirero.app.wanhui.trade.fragment.OrderPayMode;
import com.mirero.app.wanhui.trade.fragment.OrderPaySuccess;
import com.mirero.pay.alipay.AliPay;
import com.mirero.pay.wxpay.WxPay;
import com.mirero.pay.wxpay.WxPayParams;
import com.mirero.sdk.event.EventBus;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

/**
 * Holds the order state for the whole flow; the hosted fragments are chosen by fragment id, and
 * the public methods (createOrder, payModeChoose, goBack, the getters) are the activity's entry
 * points for driving the steps.
 */
public class OrderTrade extends FragmentGroupActivity implements View.OnClickListener {

    /**
     * Order source kinds, stored under INTENT_ORDER_SOURCE_TAG and sent to the create and pay-data
     * APIs; getIntentForCreateOrder rejects any other value.
     */
    public static final int INTENT_EXTRA_TYPE_COUPON = 1;
    public static final int INTENT_EXTRA_TYPE_DEAL = 2;
    public static final int INTENT_EXTRA_TYPE_PRODUCT = 3;

    /**
     * A cash order needs a pay mode step after creation, while a points exchange has none and
     * jumps to the result page.
     */
    public static final int ORDER_TYPE_MONEY_BUY = 1;
    public static final int ORDER_TYPE_POINT_EXCHANGE = 2;

    /**
     * Codes for the page that opened the flow; this class only stores the value and returns it
     * from getSourceFrom, with -1 when the extra is absent.
     */
    public static final int INTENT_EXTRA_SOURCE_TYPE_FROM_UNKNOWN_PAGE = -1;
    public static final int INTENT_EXTRA_SOURCE_TYPE_FROM_COUPON_DETAIL = 1;
    public static final int INTENT_EXTRA_SOURCE_TYPE_FROM_COUPON_ORDER_DETAIL = 2;
    public static final int INTENT_EXTRA_SOURCE_TYPE_FROM_COUPON_ORDER_LIST = 3;
    public static final int INTENT_EXTRA_SOURCE_TYPE_FROM_DEAL_DETAIL = 4;
    public static final int INTENT_EXTRA_SOURCE_TYPE_FROM_DEAL_ORDER_DETAIL = 5;
    public static final int INTENT_EXTRA_SOURCE_TYPE_FROM_DEAL_ORDER_LIST = 6;
    public static final int INTENT_EXTRA_SOURCE_TYPE_FROM_PRODUCT_ORDER_LIST = 7;

    /**
     * Matched in onActivityResult to read the outcome of the WAP payment browser.
     */
    public static final int REQUEST_CODE_PAY = 999;

    /**
     * Both INTENT_PRODUCT_ID_TAG and INTENT_ORDER_ID_TAG carry the builder's productId argument;
     * the step decides which key is written and which field it is read into.
     */
    public static final String INTENT_PRODUCT_ID_TAG = "productId";
    public static final String INTENT_PRODUCT_NAME_TAG = "productName";
    public static final String INTENT_PRODUCT_SUMMARY_TAG = "productSummary";
    public static final String INTENT_PRODUCT_UNIT_PRICE_TAG = "productUnitPrice";
    public static final String INTENT_PRODUCT_COUNT = "productCount";
    public static final String INTENT_PRODUCT_TOTAL_PRICE_TAG = "productTotalPrice";
    public static final String INTENT_ORDER_ID_TAG = "orderId";
    public static final String INTENT_ORDER_SOURCE_FROM_TAG = "sourceFrom";
    public static final String INTENT_STEP_TAG = "step";
    public static final String INTENT_ORDER_TYPE_TAG = "orderType";
    public static final String INTENT_ORDER_SOURCE_TAG = "orderSource";
    public static final String INTENT_ORDER_BUYABLE_COUNT = "buyableCount";

    /* 订单最大可购买数 默认10 */
    public static final int ORDER_DEFAULT_MAX_BUYABLE_COUNT = 10;

    /* 操作步骤 */
    public static final int STEP_ORDER_CREATE = 1;
    /**
     * The step chooses the first fragment, which id extra is read, and whether back from the pay
     * mode page finishes the activity or returns to order creation.
     */
    public static final int STEP_CHOOSE_PAY_MODE = 2;

    /* 选择支付方式 */
    public static final int PAY_TEN_WAP_INDEX = R.id.rb_tenpay_wap;
    /**
     * These are radio button view ids, so payModeChoose can switch directly on the checked id; the
     * switch needs all four to be distinct.
     */
    public static final int PAY_ALI_WAP_INDEX = R.id.rb_alipay_wap;
    public static final int PAY_ALI_APP_INDEX = R.id.rb_alipay_app;
    public static final int PAY_WX_APP_INDEX = R.id.rb_wxpay_app;

    // 订单类型 1 现金购买 2 积分兑换
    private int mOrderType;
    // 订单来源 1 优惠券 2 商品
    private int mOrderSourceType;
    // 当前操作步骤: 创建订单 选择支付方式
    private int mStepType;
    // 商品ID 或 订单ID
    private String mProductId;
    /**
     * Set from the intent at the pay step, or from the server response after createOrder; every
     * pay method returns early while it is empty.
     */
    private String mOrderId;
    private String mProductName;
    private String mProductSummary;
    /**
     * Prices are whole ints; createOrder recomputes the total as unit price times count whenever
     * the count changes.
     */
    private int mProductUnitPrice;
    private int mProductCount;
    private int mProductTotalPrice;
    private int mSourceFrom;
    /**
     * Upper limit on the quantity; defaults to ORDER_DEFAULT_MAX_BUYABLE_COUNT when the intent
     * lacks it.
     */
    private int mBuyableCount;
    // 当前页面
    public static final int ORDER_TRADE_NOCHANGE = -1;
    /**
     * Fragment ids mapped to classes in getPrimaryFragmentClass; -1 (NOCHANGE) means no switch is
     * pending.
     */
    public static final int ORDER_TRADE_ORDER_CREATE = 0;
    public static final int ORDER_TRADE_CHOOSE_PAY = 1;
    public static final int ORDER_TRADE_RESULT = 2;
    /**
     * A pending fragment switch set by payment callbacks and applied and reset in onResume, so the
     * result page appears once the activity is back in front.
     */
    private int mSwitchToFragment = -1;

    // 当前请求句柄
    private RequestHandle mRequestHandle;

    /**
     * Built lazily on first use and reused; its two buttons are handled in onClick.
     */
    private Dialog mUnVerifyDialog;

    // 进度弹框
    private ProgressiveDialog mProgressiveDialog;
    private AlertDialog mCancelOrderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies R.id.fragment_stub, which getPrimaryFragmentStubId returns for every
        // fragment.
        setContentView(R.layout.fragment_stub);

        // Created before anything else can call showProgressDialog; the show and hide helpers
        // tolerate null after onDestroy clears it.
        mProgressiveDialog = new ProgressiveDialog(this);

        // Can throw IllegalArgumentException for a count of zero or less, which ends onCreate
        // before the EventBus registration below.
        initIntentData();

        // Registers onEvent(Integer) for payment outcomes; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Copies the launch extras into fields; missing extras fall back to a coupon source, a cash
     * order, the create step, zero prices, an unknown source page and a buyable count of 10.
     */
    private void initIntentData() {
        Intent intent = getIntent();

        mOrderSourceType = intent.getIntExtra(INTENT_ORDER_SOURCE_TAG,
                INTENT_EXTRA_TYPE_COUPON);
        mOrderType = intent.getIntExtra(INTENT_ORDER_TYPE_TAG,
                ORDER_TYPE_MONEY_BUY);
        mStepType = intent.getIntExtra(INTENT_STEP_TAG, STEP_ORDER_CREATE);
        // Only one id field is filled. At the create step mOrderId stays null until the server
        // returns it; at the pay step mProductId stays null, so createOrder returns at once.
        if (mStepType == STEP_ORDER_CREATE) {
            mProductId = intent.getStringExtra(INTENT_PRODUCT_ID_TAG);
        } else if (mStepType == STEP_CHOOSE_PAY_MODE) {
            mOrderId = intent.getStringExtra(INTENT_ORDER_ID_TAG);
        }

        mProductName = intent.getStringExtra(INTENT_PRODUCT_NAME_TAG);
        mProductSummary = intent.getStringExtra(INTENT_PRODUCT_SUMMARY_TAG);
        mProductUnitPrice = intent.getIntExtra(INTENT_PRODUCT_UNIT_PRICE_TAG,
                0);
        mProductCount = intent.getIntExtra(INTENT_PRODUCT_COUNT, 0);
        // The builders always pass a count of 1 or more; a missing extra reads as 0 and is
        // rejected here.
        if (mProductCount <= 0) {
            throw new IllegalArgumentException();
        }

        mProductTotalPrice = intent.getIntExtra(INTENT_PRODUCT_TOTAL_PRICE_TAG,
                0);
        mSourceFrom = intent.getIntExtra(INTENT_ORDER_SOURCE_FROM_TAG,
                INTENT_EXTRA_SOURCE_TYPE_FROM_UNKNOWN_PAGE);
        mBuyableCount = intent.getIntExtra(INTENT_ORDER_BUYABLE_COUNT,
                ORDER_DEFAULT_MAX_BUYABLE_COUNT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies a switch recorded while payment ran in another activity, then clears it so a
        // later resume doesn't repeat it.
        if (mSwitchToFragment != ORDER_TRADE_NOCHANGE) {
            switchPrimaryFragment(mSwitchToFragment);
            mSwitchToFragment = ORDER_TRADE_NOCHANGE;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering first stops payment events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

        if (mProgressiveDialog != null) {
            mProgressiveDialog.dismiss();
            mProgressiveDialog = null;
        }

        if (mCancelOrderDialog != null) {
            mCancelOrderDialog.dismiss();
            mCancelOrderDialog = null;
        }

        // The verify dialog is dismissed and dropped so the next showUnVerifyDialog would rebuild
        // it.
        dismissUnVerifyDialog();
        mUnVerifyDialog = null;
    }

    @Override
    protected void initPrimaryFragment() {
        // Any step other than the two known ones leaves the stub empty.
        if (mStepType == STEP_ORDER_CREATE) {
            switchPrimaryFragment(ORDER_TRADE_ORDER_CREATE);
        } else if (mStepType == STEP_CHOOSE_PAY_MODE) {
            switchPrimaryFragment(ORDER_TRADE_CHOOSE_PAY);
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        // Any id outside the three known fragments throws instead of returning null.
        Class<? extends Fragment> clazz = null;
        switch (fragmentId) {
        case ORDER_TRADE_ORDER_CREATE:
            clazz = OrderCreate.class;
            break;
        case ORDER_TRADE_CHOOSE_PAY:
            clazz = OrderPayMode.class;
            break;
        case ORDER_TRADE_RESULT:
            clazz = OrderPaySuccess.class;
            break;
        default:
            throw new IllegalArgumentException();
        }

        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        Bundle args = null;

        // The create fragment gets the order type and the pay fragment gets the source type; the
        // result fragment gets null arguments.
        if (ORDER_TRADE_ORDER_CREATE == fragmentId) {
            args = new Bundle();
            args.putInt(INTENT_ORDER_TYPE_TAG, mOrderType);

        } else if (ORDER_TRADE_CHOOSE_PAY == fragmentId) {
            args = new Bundle();
            args.putInt(INTENT_ORDER_SOURCE_TAG, mOrderSourceType);
        }

        return args;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        // All three fragments share the one stub, so each switch replaces what it holds.
        return R.id.fragment_stub;
    }

    private void dismissUnVerifyDialog() {
        // Only dismisses a dialog that is showing, so calling it with no dialog or a hidden one
        // does nothing.
        if (mUnVerifyDialog != null && mUnVerifyDialog.isShowing()) {
            mUnVerifyDialog.dismiss();
        }
    }

    private void showUnVerifyDialog() {
        // Showing a dialog on a finishing activity would attach a window to a dying context, so
        // the request is dropped.
        if (isFinishing()) {
            return;
        }

        // Built once; both buttons call back into this activity's onClick, which tells them apart
        // by view id.
        if (mUnVerifyDialog == null) {
            mUnVerifyDialog = new Dialog(this, R.style.TransparentDialogStyle);
            View layout = getLayoutInflater().inflate(
                    R.layout.dialog_transparent, null);

            View negativeBtn = layout
                    .findViewById(R.id.btn_action_negative);
            negativeBtn.setOnClickListener(this);

            View positiveBtn = layout
                    .findViewById(R.id.btn_action_positive);
            positiveBtn.setOnClickListener(this);

            ((TextView) layout.findViewById(R.id.tv_dialog_title))
                    .setText(R.string.dialog_verify_phone);
            ((TextView) layout.findViewById(R.id.tv_dialog_message))
                    .setText(R.string.dialog_verify_phone_message);

            mUnVerifyDialog.setContentView(layout);
            // Touching outside does not close the dialog, so it is closed through its buttons.
            mUnVerifyDialog.setCanceledOnTouchOutside(false);
        }

        // Guards against showing the same dialog twice when status 8000 comes back more than once.
        if (!mUnVerifyDialog.isShowing()) {
            mUnVerifyDialog.show();
        }
    }

    /**
     * Creates the order on the server with the quantity the user chose. It does nothing at the pay
     * step, where mProductId is empty, and throws for an unknown order type.
     */
    public void createOrder(int buyCount) {
        if (TextUtils.isEmpty(mProductId)) {
            return;
        }

        mProductCount = buyCount;
        // Recomputed so the getters match the new quantity; for example a unit price of 1500 and a
        // count of 3 give a total of 4500.
        mProductTotalPrice = mProductUnitPrice * mProductCount;

        // 正在创建订单...
        if (mOrderType == ORDER_TYPE_POINT_EXCHANGE) {
            setProgressDialogMessage(R.string.exchanging);
        } else {
            setProgressDialogMessage(R.string.creating_orderid);
        }

        showProgressDialog();

        WanhuiServerAPI api = null;

        // Cash and points orders use different create APIs, both built from the source type,
        // product id and count.
        if (mOrderType == ORDER_TYPE_MONEY_BUY) {
            api = new TradeAPICreateOrder(mOrderSourceType,
                    getProductId(), getProductCount());
        } else if (mOrderType == ORDER_TYPE_POINT_EXCHANGE) {
            api = new TradeAPICreateOrderUseIntegral(
                    mOrderSourceType, getProductId(),
                    getProductCount());
        } else {
            throw new IllegalArgumentException();
        }

        if (null != api) {
            WandaHttpResponseHandler handler = new WandaHttpResponseHandler(api,
                    new BasicResponse.APIFinishCallback() {

                        @Override
                        public void OnRemoteApiFinish(BasicResponse response) {
                            hideProgressDialog();

                            // Status 0 is success, 8000 means the user's phone must be verified
                            // first, and any other status shows the server's message.
                            if (0 == response.status) {
                                if (mOrderType == ORDER_TYPE_MONEY_BUY) {
                                    // A cash order continues to pay mode choice and keeps the new
                                    // order id for the pay-data requests.
                                    TradeAPICreateOrder.TradeAPICreateOrderResponse tradeResponse = (TradeAPICreateOrder.TradeAPICreateOrderResponse) response;
                                    // 现金购买订单
                                    switchPrimaryFragment(ORDER_TRADE_CHOOSE_PAY);
                                    mOrderId = tradeResponse.mOrderId;

                                } else if (mOrderType == ORDER_TYPE_POINT_EXCHANGE) {
                                    TradeAPICreateOrderUseIntegral.TradeAPICreateOrderUseIntegralResponse tradeResponse = (TradeAPICreateOrderUseIntegral.TradeAPICreateOrderUseIntegralResponse) response;
                                    // 积分兑换订单
                                    mOrderId = tradeResponse.mOrderId;
                                    // A points exchange needs no payment, so it goes straight to
                                    // the result page.
                                    switchPrimaryFragment(ORDER_TRADE_RESULT);
                                }

                            } else if (response.status == 8000) {
                                showUnVerifyDialog();

                            } else {
                                showToast(response.msg);
                            }
                        }
                    });

            // The handle is kept so onBackPressed can cancel the request while the progress dialog
            // shows.
            mRequestHandle = WandaRestClient.execute(api);
        }
    }

    /**
     * Sends the checked radio id to its payment path; both WAP choices share getPayUrl and differ
     * only by the channel string.
     */
    public void payModeChoose(int checkId) {
        switch (checkId) {
        case PAY_ALI_APP_INDEX:
            getPayDataString();
            break;

        case PAY_TEN_WAP_INDEX:
            getPayUrl("ten");
            break;

        case PAY_ALI_WAP_INDEX:
            getPayUrl("ali");
            break;

        case PAY_WX_APP_INDEX:
            getWxPayDataString();
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Asks the server for the Alipay app payment string for the current order and hands it to
     * gotoPayByData on success.
     */
    private void getPayDataString() {
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }

        showProgressDialog();

        TradeAPIGetPayData api = new TradeAPIGetPayData(
                mOrderId, mOrderSourceType);

        WandaHttpResponseHandler handler = new WandaHttpResponseHandler(api,
                new BasicResponse.APIFinishCallback() {

                    @Override
                    public void OnRemoteApiFinish(BasicResponse response) {
                        hideProgressDialog();

                        if (0 == response.status) {
                            TradeAPIGetPayData.TradeAPIGetDataStringResponse tradeResponse = (TradeAPIGetPayData.TradeAPIGetDataStringResponse) response;
                            // Success goes straight to the Alipay activity with the returned data
                            // string.
                            gotoPayByData(tradeResponse.mDataString);

                        } else {
                            showToast(response.msg);
                        }
                    }
                });

        mRequestHandle = WandaRestClient.execute(api);
    }

    /**
     * Fetches the WeChat Pay parameters for the current order and starts the payment from them.
     */
    private void getWxPayDataString() {
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }

        showProgressDialog();

        TradeAPIGetWxPayData api = new TradeAPIGetWxPayData(mOrderId);

        WandaHttpResponseHandler handler = new WandaHttpResponseHandler(api,
                new BasicResponse.APIFinishCallback() {

                    @Override
                    public void OnRemoteApiFinish(BasicResponse response) {
                        hideProgressDialog();

                        if (0 == response.status) {
                            TradeAPIGetWxPayData.TradeAPIGetWxPayDataResponse tradeResponse = (TradeAPIGetWxPayData.TradeAPIGetWxPayDataResponse) response;
                            // The response fields are passed in the order the WxPayParams
                            // constructor takes them.
                            WxPayParams params = new WxPayParams(
                                    tradeResponse.mAppId,
                                    tradeResponse.mNoncestr,
                                    tradeResponse.mPackage, tradeResponse.mSign,
                                    tradeResponse.mPartnerId,
                                    tradeResponse.mPrepayId,
                                    tradeResponse.mTimestamp);
                            // The two string ids are passed along with the parameters for the
                            // cases where WeChat is not installed or cannot pay.
                            new WxPay(getApplicationContext()).pay(params,
                                    R.string.wechat_not_install,
                                    R.string.wx_pay_unsupport);

                        } else {
                            showToast(response.msg);
                        }
                    }
                });

        mRequestHandle = WandaRestClient.execute(api);
    }

    /**
     * Gets a WAP payment URL for the order on the given channel ("ten" or "ali") and opens it in
     * the payment browser.
     */
    private void getPayUrl(String payChannel) {
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }

        showProgressDialog();

        TradeAPIGetWapPayUrl api = new TradeAPIGetWapPayUrl(
                mOrderId, payChannel);
        WandaHttpResponseHandler handler = new WandaHttpResponseHandler(api,
                new BasicResponse.APIFinishCallback() {

                    @Override
                    public void OnRemoteApiFinish(BasicResponse response) {
                        hideProgressDialog();

                        if (0 == response.status) {
                            TradeAPIGetWapPayUrl.TradeAPIGetWapPayUrlResponse tradeResponse = (TradeAPIGetWapPayUrl.TradeAPIGetWapPayUrlResponse) response;
                            gotoPayByUrl(tradeResponse.mUrl);

                        } else {
                            showToast(response.msg);
                        }
                    }
                });

        mRequestHandle = WandaRestClient.execute(api);
    }

    /**
     * AliPay is started without a request code, so its outcome does not arrive through
     * onActivityResult; the callback hid the dialog before this message change.
     */
    private void gotoPayByData(String payData) {
        setProgressDialogMessage(R.string.paying);

        Intent intent = new Intent(this, AliPay.class);
        intent.putExtra("key_mode", 1);
        intent.putExtra("order_info", payData);
        startActivity(intent);
    }

    /**
     * Started for a result so onActivityResult can read the pay outcome under REQUEST_CODE_PAY.
     */
    private void gotoPayByUrl(String payUrl) {
        setProgressDialogMessage(R.string.paying);

        Intent intent = AppBrowser4Payment.buildIntent(
                getApplicationContext(), payUrl, null, null);
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    /**
     * Opens the ticket package tab for the source type; a product source opens nothing.
     */
    public void gotoMyCoupon() {
        if (mOrderSourceType == INTENT_EXTRA_TYPE_COUPON) {
            startActivity(TicketPackage.buildIntent(this,
                    R.id.rb_tab_coupon));
        } else if (mOrderSourceType == INTENT_EXTRA_TYPE_DEAL) {
            startActivity(TicketPackage.buildIntent(this,
                    R.id.rb_tab_deal));
        }
    }

    /**
     * Goes back to the home tab that matches the source; the coupon and deal cases build their
     * intents in different ways, and a product source does nothing.
     */
    public void gotoHomeCoupon() {
        if (mOrderSourceType == INTENT_EXTRA_TYPE_COUPON) {
            Intent intent = Home.buildIntent(this);
            intent.putExtra("tabIndex", R.id.rb_tab_coupon);
            startActivity(intent);
        } else if (mOrderSourceType == INTENT_EXTRA_TYPE_DEAL) {
            Intent intent = Home.buildIntentForFood(this, R.id.rb_tab_deal);
            startActivity(intent);
        }
    }

    /**
     * Uses the application context so the toast can still show while this activity is finishing.
     */
    private void showToast(String msg) {
        Toast.makeText(
                MainApp.getInst().getApplicationContext(),
                msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives integer payment codes from the EventBus. runOnUiThread keeps the dialog and field
     * changes on the UI thread whatever thread posted the event. A code of 9999 counts as success
     * and only sets the pending switch, which onResume applies; every other code goes to
     * showPayError.
     */
    public void onEvent(final Integer event) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                hideProgressDialog();

                switch (event) {
                // 支付成功
                case 9999:
                    mSwitchToFragment = ORDER_TRADE_RESULT;
                    break;

                default:
                    showPayError(event);
                    break;
                }
            }
        });
    }

    /**
     * For the WAP browser, resultCode 9999 is success and hides the dialog before queuing the
     * result page; any other code goes to showPayError.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

        case REQUEST_CODE_PAY:
            if (resultCode == 9999) {
                hideProgressDialog();
                mSwitchToFragment = ORDER_TRADE_RESULT;

            } else {
                showPayError(resultCode);
            }
            break;

        }

        // Passed on afterwards so the superclass still sees every result, including other request
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPayError(int resultCode) {
    }

    /**
     * Switches to the result page at once unless the activity is finishing, in which case the
     * switch is stored for onResume.
     */
    public void showPaySuccess() {
        if (!isFinishing()) {
            switchPrimaryFragment(ORDER_TRADE_RESULT);
        } else {
            mSwitchToFragment = ORDER_TRADE_RESULT;
        }
    }

    public ProgressiveDialog getProgressiveDialog() {
        return mProgressiveDialog;
    }

    public void setProgressiveDialog(ProgressiveDialog progressiveDialog) {
        mProgressiveDialog = progressiveDialog;
    }

    /**
     * While the progress dialog shows, back only closes it and cancels a request that is still
     * running; the page stays.
     */
    @Override
    public void onBackPressed() {
        if (mProgressiveDialog.isShowing()) {
            hideProgressDialog();

            if (mRequestHandle != null && !mRequestHandle.isCancelled()
                    && !mRequestHandle.isFinished()) {
                mRequestHandle.cancel(true);
            }

            return;
        }

        goBack();
    }

    /**
     * Maps back to the current fragment. Creation finishes, pay mode finishes when the flow
     * started at that step and otherwise returns to creation, and the success page finishes with
     * RESULT_OK for the caller.
     */
    public void goBack() {
        if (mCurrentPrimaryFragment instanceof OrderCreate) {
            finish();

        } else if (mCurrentPrimaryFragment instanceof OrderPayMode) {
            if (mStepType == STEP_CHOOSE_PAY_MODE) {
                finish();
            } else if (mStepType == STEP_ORDER_CREATE) {
                switchPrimaryFragment(ORDER_TRADE_ORDER_CREATE);
            }

        } else if (mCurrentPrimaryFragment instanceof OrderPaySuccess) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public void showProgressDialog() {
        if (mProgressiveDialog != null) {
            mProgressiveDialog.show();
        }
    }

    public void setProgressDialogMessage(int resId) {
        if (mProgressiveDialog != null) {
            mProgressiveDialog.setMessage(resId);
        }
    }

    public void hideProgressDialog() {
        if (mProgressiveDialog != null) {
            mProgressiveDialog.dismiss();
        }
    }

    /**
     * Requests a phone verification code for the logged-in user's number; on success, with a hint
     * of 0, it opens UserVerify, otherwise it toasts the message.
     */
    public void getAuthCode() {
        setProgressDialogMessage(R.string.register_getting_authcode);
        showProgressDialog();

        mRequestHandle = Global.getInst().mLoginModel.getAuthCode(Global.getInst().mUserModel.getUser().getPhone(),
                3, new LoginModel.OnLoginAPIEventListener() {

                    @Override
                    public void OnAPIInProgress(int progress) {
                    }

                    @Override
                    public void OnAPIFinish(int hint, String msg) {
                        hideProgressDialog();

                        // A reply after the activity started finishing is ignored, apart from
                        // hiding the dialog.
                        if (isFinishing()) {
                            return;
                        }

                        if (hint == 0) {
                            startActivity(UserVerify.buildIntent(OrderTrade.this));

                        } else {
                            Toast.makeText(getApplicationContext(), msg,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Read-only views of the fields set in initIntentData or updated by createOrder.
     */
    public int getOrderSourceType() {
        return mOrderSourceType;
    }

    public String getProductId() {
        return mProductId;
    }

    public int getProductCount() {
        return mProductCount;
    }

    public int getOrderType() {
        return mOrderType;
    }

    public int getSourceFrom() {
        return mSourceFrom;
    }

    public int getBuyableCount() {
        return mBuyableCount;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getProductSummary() {
        return mProductSummary;
    }

    public int getProductUnitPrice() {
        return mProductUnitPrice;
    }

    /**
     * Reflects the value recomputed in createOrder once an order has been sent, otherwise the
     * intent's value.
     */
    public int getProductTotalPrice() {
        return mProductTotalPrice;
    }

    public String getOrderId() {
        return mOrderId;
    }

    /**
     * A deal is always a cash purchase starting at creation with a count of 1, so the total equals
     * the unit price.
     */
    public static Intent buildIntentForDeal(Context context, String dealId,
            String name, String summary, int unitPrice, int sourceFrom) {

        return getIntentForCreateOrder(context, INTENT_EXTRA_TYPE_DEAL,
                ORDER_TYPE_MONEY_BUY, STEP_ORDER_CREATE, dealId, name,
                summary, unitPrice, 1, unitPrice, sourceFrom);
    }

    /**
     * A coupon may be a cash or points order; the caller's buyableCount is passed through and
     * replaced with 10 if negative.
     */
    public static Intent buildIntentForCoupon(Context context,
            int couponOrderType, String couponId, String name, String summary,
            int unitPrice, int sourceFrom, int buyableCount) {

        return getIntentForCreateOrder(context, INTENT_EXTRA_TYPE_COUPON,
                couponOrderType, STEP_ORDER_CREATE, couponId, name, summary,
                unitPrice, 1, unitPrice, sourceFrom, buyableCount);
    }

    // 用于订单支付
    public static Intent buildIntentForPay(Context context,
            int orderSourceType, String orderId, String name, int buyCount,
            int totalPrice, int sourceFrom) {
        // Integer division gives the unit price; for example a total of 1000 over a count of 3
        // gives 333, and a count of 0 throws ArithmeticException.
        int unitPrice = totalPrice / buyCount;
        return getIntentForCreateOrder(context, orderSourceType,
                ORDER_TYPE_MONEY_BUY, STEP_CHOOSE_PAY_MODE, orderId, name, "",
                unitPrice, buyCount, totalPrice, sourceFrom);
    }

    /**
     * Same as the full overload, with the default buyable count of 10.
     */
    private static Intent getIntentForCreateOrder(
            Context context, int extraType, int type, int step,
            String productId, String name, String summary, int unitPrice,
            int buyAccount, int totalPrice, int sourceFrom) {

        return getIntentForCreateOrder(context, extraType, type, step,
                productId, name, summary, unitPrice, buyAccount, totalPrice,
                sourceFrom, ORDER_DEFAULT_MAX_BUYABLE_COUNT);
    }

    /**
     * Checks each argument and throws IllegalArgumentException for an unknown source type, order
     * type or step, an empty id, or a negative price, count or total.
     */
    private static Intent getIntentForCreateOrder(
            Context context, int extraType, int type, int step,
            String productId, String name, String summary, int unitPrice,
            int buyAccount, int totalPrice, int sourceFrom, int buyableCount) {

        Intent intent = new Intent(context, OrderTrade.class);

        if (extraType == INTENT_EXTRA_TYPE_COUPON
                || extraType == INTENT_EXTRA_TYPE_DEAL
                || extraType == INTENT_EXTRA_TYPE_PRODUCT) {
            intent.putExtra(INTENT_ORDER_SOURCE_TAG, extraType);
        } else {
            throw new IllegalArgumentException();
        }

        if (type == ORDER_TYPE_MONEY_BUY || type == ORDER_TYPE_POINT_EXCHANGE) {
            intent.putExtra(INTENT_ORDER_TYPE_TAG, type);
        } else {
            throw new IllegalArgumentException();
        }

        // The id is required at both steps, since it becomes the product id or the order id.
        if (TextUtils.isEmpty(productId)) {
            throw new IllegalArgumentException();
        }

        // The step decides the key: product id when creating, order id when paying.
        if (step == STEP_ORDER_CREATE) {
            intent.putExtra(INTENT_PRODUCT_ID_TAG, productId);
        } else if (step == STEP_CHOOSE_PAY_MODE) {
            intent.putExtra(INTENT_ORDER_ID_TAG, productId);
        } else {
            throw new IllegalArgumentException();
        }

        intent.putExtra(INTENT_STEP_TAG, step);
        intent.putExtra(INTENT_PRODUCT_NAME_TAG, name);
        intent.putExtra(INTENT_PRODUCT_SUMMARY_TAG, summary);

        if (unitPrice >= 0) {
            intent.putExtra(INTENT_PRODUCT_UNIT_PRICE_TAG, unitPrice);
        } else {
            throw new IllegalArgumentException();
        }

        if (buyAccount >= 0) {
            intent.putExtra(INTENT_PRODUCT_COUNT, buyAccount);
        } else {
            throw new IllegalArgumentException();
        }

        // A negative buyable count is replaced with the default of 10 rather than rejected.
        if (totalPrice >= 0) {
            if (buyableCount < 0) {
                buyableCount = ORDER_DEFAULT_MAX_BUYABLE_COUNT;
            }
            intent.putExtra(INTENT_PRODUCT_TOTAL_PRICE_TAG, totalPrice);
            intent.putExtra(INTENT_ORDER_SOURCE_FROM_TAG, sourceFrom);
            intent.putExtra(INTENT_ORDER_BUYABLE_COUNT, buyableCount);
        } else {
            throw new IllegalArgumentException();
        }

        return intent;
    }

    /**
     * Handles the verify dialog's buttons: cancel only closes it, while confirm requests the auth
     * code and then closes it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_action_negative == id) {
            dismissUnVerifyDialog();

        } else if (R.id.btn_action_positive == id) {
            // The request starts before the dialog closes; its own progress dialog then covers the
            // wait.
            getAuthCode();
            dismissUnVerifyDialog();
        }
    }

}
