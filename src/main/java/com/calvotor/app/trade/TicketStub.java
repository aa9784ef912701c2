/*
 * Runs a multi-step ticket checkout inside one activity, swapping fragments (order loading, stub
 * summary, product list, discount list, pay choice, debit card pay) by passing step indices to
 * switchPrimaryFragment. All order and price state lives in mTradeProcessManager. Fragments read
 * that state and this activity's public fields, and are told to redraw through onProductReady and
 * onDiscountReady. A new order flows as createOrder, then queryDefaultProductInfo, then
 * updateProducts, then autoApplyDiscount, and finally queryDiscountActivity or
 * autoApplyDiscountMethod. Every payment route ends in queryPayOrderDetail, which polls the order
 * until a pickup code appears and then opens PaySuccess or PayFailure.
 */
package com.calvotor.app.trade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.CinemaProduct;
import com.mirero.app.cinema.dao.CinemaProductOrderDetail;
import com.mirero.app.cinema.dao.FavorActivity;
import com.mirero.app.cinema.dao.OrderDetail;
import com.mirero.app.cinema.dao.Show;
import com.mirero.app.cinema.model.MemberModel;
import com.mirero.app.cinema.model.util.FavorUtil;
import com.mirero.app.cinema.model.util.LockStatusUtil;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.model.util.SeatLockStatusUtil;
import com.mirero.app.cinema.net.InfoAPIFilmShow;
import com.mirero.app.cinema.net.TradeAPIQueryQuickBuyInfo;
import com.mirero.app.cinema.trade.TradeProcessManager;
import com.mirero.app.cinema.trade.discount.DiscountActivityMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethodType;
import com.mirero.app.cinema.trade.wallet.Wallet;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.pay.alipay.AliPay;
import com.mirero.pay.wxpay.WxPay;
import com.mirero.pay.wxpay.WxPayParams;
import com.mirero.sdk.event.EventBus;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;
import com.calvotor.app.BindDiscount;
import com.calvotor.app.SectionSeatSelect;
import com.calvotor.app.assist.PaymentBrowser;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.trade.fragment.CinemaProductList;
import com.calvotor.app.trade.fragment.DiscountList;
import com.calvotor.app.trade.fragment.OrderLoadingFragment;
import com.calvotor.app.trade.fragment.PayDebitCardFragment;
import com.calvotor.app.trade.fragment.PayFragment;
import com.calvotor.app.trade.fragment.TicketStubFragment;
import com.calvotor.app.util.AmountUtils;
import com.calvotor.app.util.StringUtils;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.ChooseDialog;
import com.calvotor.app.widget.TipDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extends FragmentGroupActivity, which supplies mCurrentPrimaryFragment and switchPrimaryFragment.
 * The three getPrimaryFragment overrides tell it, for each step index, which fragment class to
 * build, what arguments to pass and which container to use. Most asynchronous callbacks first
 * return early when isFinishing() is true, so nothing touches the UI after the activity starts
 * closing. They then act only if the current fragment has the expected type.
 */
public class TicketStub extends FragmentGroupActivity {

    /**
     * Used as the `what` argument of showTipDialog: with the value 1 the OK button finishes the
     * activity, while 0 only closes the dialog.
     */
    public static final int DIALOG_TIP_FINISH_ACTIVITY = 0x1;
    /**
     * Appended after the discount-price sentence only when a coupon or voucher message holds both
     * succeeded and failed items, just before the newline that starts the failure list.
     */
    private static final String FULL = "。";
    /**
     * Extra keys written by the buildIntent factories and read back in getBundleData; which of
     * them is present depends on the source-page value.
     */
    public static final String INTENT_EXTRA_SOURCE_PAGE = "sourcePage";
    public static final String INTENT_EXTRA_FLIM_ID = "filmId";
    public static final String INTENT_EXTRA_SHOW_ID = "showId";
    public static final String INTENT_EXTRA_SEAT_LIST = "seatList";
    public static final String INTENT_EXTRA_ORDER_ID = "orderId";
    public static final String INTENT_EXTRA_CINEMA_NAME = "cinemaName";

    /**
     * Source-page values. The seat-list factory writes SEAT, the film-id factory writes HOME and
     * buildIntentByOrderId writes MY_TICKET. getBundleData falls back to SEAT when the extra is
     * missing and finishes the activity on any other value.
     */
    public static final int INTENT_SOURCE_SEAT_PAGE = 0x1;
    public static final int INTENT_SOURCE_HOME_PAGE = 0x2;
    public static final int INTENT_SOURCE_MY_TICKET_PAGE = 0x3;

    /**
     * Step indices handed to switchPrimaryFragment; getPrimaryFragmentClass maps each of the six
     * to a fragment class and returns null for any other number.
     */
    private static final int PRODUCT_LIST_STEP_INDEX = 0x1;
    private static final int FAVOR_LIST_STEP_INDEX = 0x2;
    private static final int ORDER_PAY_STEP_INDEX = 0x3;
    private static final int ORDER_LOADING_STEP_INDEX = 0x4;
    private static final int TICKET_STUB_STEP_INDEX = 0x5;
    private static final int WANDA_CARD_PAY_STEP_INDEX = 0x6;

    public boolean mIsFirstProductSelected;
    /**
     * Set to true once the default-product step is over (success, failure, or the updateProducts
     * call that follows), and set directly when an existing order is resumed.
     */
    public boolean mIsQueryProductSuccess;
    /**
     * Becomes true when a discount activity is applied or autoApplyDiscountMethod runs.
     * updateProducts callbacks call autoApplyDiscount only while this is still false, so the
     * automatic discount pass starts once.
     */
    public boolean mIsQueryDiscountSuccess;

    /**
     * Created lazily by one of the createOrder overloads. Almost every other method dereferences
     * it, so they are meant to run only after an order has been created or resumed.
     */
    public TradeProcessManager mTradeProcessManager;
    /**
     * Filled from the intent on the seat path, from the quick-buy response on the home path, or by
     * unboxing the resumed order's seat string. It is handed to PaySuccess at the end.
     */
    public ArrayList<OrderSeatBoxingUtils.OrderSeat> mSeatList;
    /**
     * Holds the show id and cinema id. toSelectSeat compares show ids against it to find the
     * current show's position.
     */
    public Show mShow;
    public MemberModel mMemberModel;
    /**
     * Starts as the logged-in user's mobile, or null with no user. It is replaced by the resumed
     * order's mobile or by toPayFragment, and is sent with free and debit card payments and to
     * PaySuccess.
     */
    public String mUserMobile;
    public int mSourcePage;
    public OrderDetail mOrderDetail;
    public String mQuickBuyFlimId;
    public String mCinemaId;
    public String mIntentOrderId;
    public boolean mIsShowCancelBtn;
    public boolean mIsTicketStubFragmentExecutionAnim = true;
    public boolean mIsPayFragmaentExecutionAnim = true;
    /**
     * The single progress dialog shared by every request. Callers usually dismiss it before
     * showing it again, and the helper methods null-check it.
     */
    private ProgressiveDialog mProgressiveDialog;

    private LocalBroadcastManager mBroadcastManager = null;
    private WalletChangeBroadCastReciver wallBroadReciver;
    /**
     * Set by onActivityResult when debit card binding returns 1. onResume consumes it and opens
     * the debit card pay step, which runs after the result has been delivered and the activity is
     * active again.
     */
    private boolean mIsSwitchFragmentByBindDiscount;
    /**
     * 查询出票码最大查询次数
     */
    public static final int QUERY_TICKET_CODE_MAX_NUMBER = 0x6;

    public TicketStub() {
        mIsShowCancelBtn = false;
        mIsSwitchFragmentByBindDiscount = false;
    }

    /**
     * 自动清楚优惠券最大重试次数
     */
    public static final int REMOVE_ALL_DISCOUNT_CYCLE_MAX_NUM = 0x3;
    /**
     * 绑卡返回码
     */
    public static final int BIND_DEBIT_CARD_REQUEST_CODE = 0x3E5;
    /**
     * 支付包跳转返回码
     */
    public static final int REQUEST_CODE_PAY_BY_ALIPAY_WAP = 0x3E7;
    /**
     * 选座返回码
     */
    public static final int REQUEST_SEAT_DIALOG = 0x3E6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);

        // Intent data is read first so that mShow, mSeatList, mQuickBuyFlimId or mIntentOrderId
        // are set before any fragment can start an order call. An unknown source page finishes the
        // activity here.
        getBundleData();

        // With no logged-in user, mUserMobile stays null until a resumed order or toPayFragment
        // supplies a mobile.
        if (CinemaGlobal.getInst().mUserModel.getUser() != null) {
            mUserMobile = CinemaGlobal.getInst().mUserModel.getUser().getMobile();
        }
        mMemberModel = CinemaGlobal.getInst().mMemberModel;

        mProgressiveDialog = new ProgressiveDialog(this);
        mProgressiveDialog.setMessage(com.mirero.pay.R.string.loading);
        // Registration lets onEvent(Integer) receive payment events. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        /**
         * 钱包变化广播注册
         */
        mBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Listens locally for two actions: wallet changes, which refresh list fragments, and a
        // payment-success action, which starts order polling with pay type 4. The receiver is
        // removed in onDestroy.
        wallBroadReciver = new WalletChangeBroadCastReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mirero.app.cinema.WALLET_CHANGE");
        filter.addAction("com.mirero.app.wanhui.WXPAY_SUCCESS");
        mBroadcastManager.registerReceiver(wallBroadReciver, filter);
    }

    @Override
    protected void onResume() {
        // The flag is cleared before switching, so the debit card step opens only once per
        // successful binding result.
        if (mIsSwitchFragmentByBindDiscount) {
            mIsSwitchFragmentByBindDiscount = false;
            switchPrimaryFragment(WANDA_CARD_PAY_STEP_INDEX);
        }
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initPrimaryFragment() {
        // The loading step is always the first fragment shown, whatever the source page.
        switchPrimaryFragment(ORDER_LOADING_STEP_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        // Returns null for an index outside the six defined steps.
        Class<? extends Fragment> clazz = null;
        switch (fragmentId) {
            case PRODUCT_LIST_STEP_INDEX:
                clazz = CinemaProductList.class;
                break;
            case FAVOR_LIST_STEP_INDEX:
                clazz = DiscountList.class;
                break;
            case ORDER_PAY_STEP_INDEX:
                clazz = PayFragment.class;
                break;
            case ORDER_LOADING_STEP_INDEX:
                clazz = OrderLoadingFragment.class;
                break;
            case TICKET_STUB_STEP_INDEX:
                clazz = TicketStubFragment.class;
                break;
            case WANDA_CARD_PAY_STEP_INDEX:
                clazz = PayDebitCardFragment.class;
                break;
            default:
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        // Every step gets an empty Bundle; fragments take their data from this activity's public
        // fields and from mTradeProcessManager instead.
        return new Bundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        // All steps replace each other in the same container view.
        return R.id.fragment_stub;
    }

    /**
     * Creates a new order from mShow, mSeatList and mUserMobile. The manager is built only on the
     * first call, so a retry reuses it. On success it stores the order, shows the stub step and
     * starts the default-product query, which leads on to the automatic discount pass.
     */
    public void createOrder() {
        if (mTradeProcessManager == null) {
            mTradeProcessManager = new TradeProcessManager(mShow, mSeatList, mUserMobile,
                    CinemaGlobal.getInst().mWallet);
        }
        if (NetworkUtils.isNetworkAvaliable(this)) {
            mTradeProcessManager
                    .createOrder(new TradeProcessManager.CreateOrderStatusListener() {
                        @Override
                        public void onSuccess() {
                            // The callback can arrive after the user has left; returning early
                            // avoids switching fragments on a finishing activity.
                            if (isFinishing()) {
                                return;
                            }
                            mOrderDetail = mTradeProcessManager.getOrder();
                            switchPrimaryFragment(TICKET_STUB_STEP_INDEX);
                            queryDefaultProductInfo();

                        }

                        @Override
                        public void onFail(int status, String msg, String orderId) {
                            if (isFinishing()) {
                                return;
                            }
                            // With no order id, nothing needs undoing and the loading page shows
                            // the message. With an id, that order is cancelled, and
                            // cancelOrder(String) calls createOrder again on success.
                            if (TextUtils.isEmpty(orderId)) {
                                if (mCurrentPrimaryFragment instanceof OrderLoadingFragment) {
                                    OrderLoadingFragment fragment = (OrderLoadingFragment) mCurrentPrimaryFragment;
                                    fragment.showCreateOrderFailUI(msg);
                                }
                            } else {
                                cancelOrder(orderId);
                            }
                        }
                    });
        } else {
            // Without a network, no request is sent; the loading page shows its failure state and
            // a toast explains why.
            if (mCurrentPrimaryFragment instanceof OrderLoadingFragment) {
                OrderLoadingFragment fragment = (OrderLoadingFragment) mCurrentPrimaryFragment;
                fragment.showCreateOrderFailUI();
            }
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 按订单号恢复已有订单，钱包未加载成功时先刷新钱包。
     */
    public void createOrder(final String orderId) {
        // Until the wallet reports LOAD_SUCCESS, the wallet is refreshed with the member's points
        // (0 without a member). A successful refresh re-enters this method, which then takes the
        // resume branch once the status is LOAD_SUCCESS.
        if (Wallet.WalletStatus.LOAD_SUCCESS != CinemaGlobal.getInst().mWallet.getWalletStatus()) {
            int point = 0;
            if (CinemaGlobal.getInst().mMemberModel.getMember() != null) {
                point = CinemaGlobal.getInst().mMemberModel.getMember().mPoint;
            }
            CinemaGlobal.getInst().mWallet.refresh(point, new Wallet.RefreshListener() {
                @Override
                public void onRefreshSuccessListener() {
                    if (isFinishing()) {
                        return;
                    }
                    createOrder(orderId);
                }

                @Override
                public void onRefreshFailListener(int status, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    if (mCurrentPrimaryFragment instanceof OrderLoadingFragment) {
                        OrderLoadingFragment fragment = (OrderLoadingFragment) mCurrentPrimaryFragment;
                        fragment.showCreateOrderFailUI(msg);
                    }
                    Toast.makeText(TicketStub.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Resuming needs only the wallet: show, seats and mobile are rebuilt afterwards from
            // the order the manager returns.
            String cinemaId = CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getCinemaId();
            if (mTradeProcessManager == null) {
                mTradeProcessManager = new TradeProcessManager(CinemaGlobal.getInst().mWallet);
            }
            mTradeProcessManager.resumeOrder(cinemaId, orderId, new TradeProcessManager.CreateOrderStatusListener() {
                @Override
                public void onSuccess() {
                    if (isFinishing()) {
                        return;
                    }
                    mOrderDetail = mTradeProcessManager.getOrder();
                    mUserMobile = mOrderDetail.getMobile();
                    // mShow gets only the order's show id and the current cinema id, which is what
                    // toSelectSeat and later steps read.
                    mShow = new Show();
                    mShow.setShowId(mOrderDetail.getShowId());
                    mShow.setCinemaId(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getCinemaId());
                    String seatList = mOrderDetail.getSeatList();
                    // The order stores its seats as one string, which
                    // OrderSeatBoxingUtils.unBoxing turns back into the seat list used by
                    // PaySuccess.
                    List<OrderSeatBoxingUtils.OrderSeat> list = OrderSeatBoxingUtils.unBoxing(seatList);
                    mSeatList = (ArrayList<OrderSeatBoxingUtils.OrderSeat>) list;
                    // Both flags are set and queryDefaultProductInfo is not called, so a resumed
                    // order skips the default-product and automatic-discount passes.
                    mIsQueryProductSuccess = true;
                    mIsQueryDiscountSuccess = true;
                    switchPrimaryFragment(TICKET_STUB_STEP_INDEX);
                }

                @Override
                public void onFail(int status, String msg, String orderId) {
                    if (isFinishing()) {
                        return;
                    }
                    if (mCurrentPrimaryFragment instanceof OrderLoadingFragment) {
                        OrderLoadingFragment fragment = (OrderLoadingFragment) mCurrentPrimaryFragment;
                        fragment.showCreateOrderFailUI(msg);
                    }
                    Toast.makeText(TicketStub.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 创建订单失败但已生成订单号时，取消该订单后重新创建
     */
    private void cancelOrder(String orderId) {

        // Success retries creation through createOrder(). Failure, or a missing network, leaves
        // the loading page showing the failure message and stops.
        if (NetworkUtils.isNetworkAvaliable(this)) {
            mTradeProcessManager.cancelOrder(orderId, new TradeProcessManager.CancelOrderStatusListener() {

                @Override
                public void onSuccess() {
                    if (isFinishing()) {
                        return;
                    }
                    createOrder();
                }

                @Override
                public void onFail(int status, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    if (mCurrentPrimaryFragment instanceof OrderLoadingFragment) {
                        OrderLoadingFragment fragment = (OrderLoadingFragment) mCurrentPrimaryFragment;
                        fragment.showCreateOrderFailUI(msg);
                    }

                }
            });
        } else {
            if (mCurrentPrimaryFragment instanceof OrderLoadingFragment) {
                OrderLoadingFragment fragment = (OrderLoadingFragment) mCurrentPrimaryFragment;
                fragment.showCreateOrderFailUI(getResources().getString(R.string.errcode_network_unavailable));
            }
        }
    }

    public void cancelOrder() {
        // A dialog that is already open is dismissed before a new one is shown. Without a network
        // the loading page is updated and the dialog opened here is dismissed.
        if (mProgressiveDialog.isShowing()) {
            hideProgressDialog();
        }
        showProgressDialog();
        if (NetworkUtils.isNetworkAvaliable(this)) {
            // Requires mOrderDetail, so this is meant to be used after an order exists.
            mTradeProcessManager.cancelOrder(mOrderDetail.getOrderId(),
                    new TradeProcessManager.CancelOrderStatusListener() {

                        @Override
                        public void onSuccess() {
                            if (isFinishing()) {
                                return;
                            }
                            // Sends the refund broadcast through the application context, so any
                            // local receiver elsewhere in the app hears it. The dialog is then
                            // hidden and the activity closed.
                            LocalBroadcastManager.getInstance(MainApp.getInst().getApplicationContext())
                                    .sendBroadcast(new Intent("com.calvotor.app.REFUND"));
                            hideProgressDialog();
                            finish();
                        }

                        @Override
                        public void onFail(int status, String msg) {
                            if (isFinishing()) {
                                return;
                            }
                            hideProgressDialog();
                            Toast.makeText(TicketStub.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            if (mCurrentPrimaryFragment instanceof OrderLoadingFragment) {
                OrderLoadingFragment fragment = (OrderLoadingFragment) mCurrentPrimaryFragment;
                fragment.showCreateOrderFailUI(getResources().getString(R.string.errcode_network_unavailable));
            }
            hideProgressDialog();
        }
    }

    /**
     * Asks the manager for discount activities. The first one with getIsCheck() == 1 is applied,
     * with automatic fallback and no progress dialog. A null list, no checked entry, or a failed
     * query falls through to autoApplyDiscountMethod. For example, with [a(0), b(1), c(1)] only b
     * is applied.
     */
    public void queryDiscountActivity() {
        mTradeProcessManager.queryDiscountActivity(new TradeProcessManager.QueryDiscountActivityListener() {

            @Override
            public void onFail(int status, String msg) {
                if (isFinishing()) {
                    return;
                }
                autoApplyDiscountMethod();
            }

            @Override
            public void onSuccess(List<DiscountActivityMethod> activityList) {
                if (isFinishing()) {
                    return;
                }
                if (activityList != null) {
                    for (DiscountActivityMethod method : activityList) {
                        if (method.getIsCheck() == 1) {
                            useDiscountActivity(method, true, false, 0);
                            return;
                        }
                    }
                    autoApplyDiscountMethod();
                } else {
                    autoApplyDiscountMethod();
                }
            }

        });
    }

    /**
     * 按唯一键应用对应的优惠活动
     */
    public void useDiscountActivity(final String id) {
        // Linear search of the manager's activity list by unique key. The first match is applied
        // with the progress dialog and without fallback. No match, or a null list, does nothing.
        List<DiscountActivityMethod> list = mTradeProcessManager.mDiscountActivityList;
        if (list != null) {
            for (DiscountActivityMethod discountActivityMethod : list) {
                if (discountActivityMethod.getUniqueKey().equals(id)) {
                    useDiscountActivity(discountActivityMethod, false, true, 0);
                    break;
                }
            }
        }
    }

    /**
     * isFailAutoApplyOtherDiscount selects the automatic route (failure falls back to
     * autoApplyDiscountMethod). isShowProgress marks a user action that drives the dialog and the
     * network toast. cycleIndex counts remove-all rounds. For example, with one coupon applied,
     * call 0 removes everything and re-enters with 1. That call finds nothing applied and sends
     * the activity request.
     */
    public void useDiscountActivity(final DiscountActivityMethod activityMethod, final boolean isFailAutoApplyOtherDiscount,
                                    final boolean isShowProgress, final int cycleIndex) {
        if (NetworkUtils.isNetworkAvaliable(this)) {
            if (isShowProgress) {
                showProgressDialog();
            }
            // 若已有应用的优惠，先全部清除后再重试
            if ((mTradeProcessManager.mCurrAppliedDiscountMethodList != null && !mTradeProcessManager.mCurrAppliedDiscountMethodList
                    .isEmpty()) || mTradeProcessManager.mCurrAppliedActivity != null) {

                // Rounds are counted at 0, 1 and 2. A fourth entry with discounts still present
                // stops here instead of removing again.
                if (cycleIndex == REMOVE_ALL_DISCOUNT_CYCLE_MAX_NUM) {
                    if (isShowProgress) {
                        hideProgressDialog();
                    }
                    Toast.makeText(this, R.string.errcode_network_json_exception, Toast.LENGTH_SHORT).show();
                    return;
                }

                mTradeProcessManager.removeAllDiscountMethods(new TradeProcessManager.RemoveAllDiscountListener() {

                    @Override
                    public void onRemoveAllDiscountSuccess(int latestprice) {
                        // Recursion instead of a direct apply makes the next round check again
                        // that nothing is still applied before the activity request is sent.
                        useDiscountActivity(activityMethod, isFailAutoApplyOtherDiscount, isShowProgress, cycleIndex + 0x1);
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        if (isFinishing()) {
                            return;
                        }

                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                });
                // The apply request must wait for removal to finish, so this branch ends here and
                // the recursive call continues the work.
                return;
            }

            mTradeProcessManager.useDiscountActivity(activityMethod,
                    new TradeProcessManager.UseDiscountActivityListener() {

                        @Override
                        public void onFail(int status, String msg) {
                            if (isFinishing()) {
                                return;
                            }
                            if (isShowProgress) {
                                hideProgressDialog();
                            }
                            // On the automatic route a failed activity falls back to normal
                            // discount methods. On a manual request the stub fragment redraws, or,
                            // on another screen, the message is toasted.
                            if (isFailAutoApplyOtherDiscount) {
                                autoApplyDiscountMethod();
                            } else {
                                if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                                    TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                                    mStubFragment.onDiscountReady();
                                } else {
                                    Toast.makeText(TicketStub.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onSuccess(int latestprice) {
                            if (isFinishing()) {
                                return;
                            }
                            if (isShowProgress) {
                                hideProgressDialog();
                            }
                            // A successful activity counts as the discount pass being done, so
                            // later product callbacks will not start autoApplyDiscount again.
                            mIsQueryDiscountSuccess = true;
                            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                                mStubFragment.onDiscountReady();
                            } else if (mCurrentPrimaryFragment instanceof DiscountList) {
                                // The dialog shows the difference mTotalPrice - mDiscountPrice
                                // after AmountUtils.toYuan. For example, with mTotalPrice 8000 and
                                // mDiscountPrice 5000, toYuan(3000) is formatted into the message.
                                // Choosing "no" in that dialog removes the discount again.
                                int price = AmountUtils.toYuan(mTradeProcessManager.mTotalPrice
                                        - mTradeProcessManager.mDiscountPrice);
                                showDiscountApplySuccessDialog(getString(R.string.cinema_ticket_stub_dialog_apply_favor_activity_success,
                                        price));
                            }
                        }

                    });
        } else {
            // Offline, the automatic route still calls autoApplyDiscountMethod, which shows its
            // own network toast and redraws the stub. A manual request only gets a toast when it
            // asked for progress.
            if (isFailAutoApplyOtherDiscount) {
                autoApplyDiscountMethod();
            } else {
                if (isShowProgress) {
                    Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void autoApplyDiscount() {
        // Activities are queried directly only if the wallet is loaded and holds at least one
        // discount. Otherwise, including a loaded but empty wallet, the wallet is refreshed first.
        // A failed refresh only shows a toast and does not notify the stub fragment.
        if (Wallet.WalletStatus.LOAD_SUCCESS == CinemaGlobal.getInst().mWallet.getWalletStatus()
                && !CinemaGlobal.getInst().mWallet.getAllDiscount().isEmpty()) {
            queryDiscountActivity();
        } else {

            int point = 0;
            if (CinemaGlobal.getInst().mMemberModel.getMember() != null) {
                point = CinemaGlobal.getInst().mMemberModel.getMember().mPoint;
            }
            CinemaGlobal.getInst().mWallet.refresh(point, new Wallet.RefreshListener() {
                @Override
                public void onRefreshSuccessListener() {
                    if (isFinishing()) {
                        return;
                    }
                    queryDiscountActivity();
                }

                @Override
                public void onRefreshFailListener(int status, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Marks the discount pass as done before asking the manager to pick and apply a method with
     * the member's points (0 without a member). Success and failure both end with the stub
     * fragment redrawing.
     */
    public void autoApplyDiscountMethod() {
        if (NetworkUtils.isNetworkAvaliable(this)) {
            mIsQueryDiscountSuccess = true;
            int point = 0;
            if (CinemaGlobal.getInst().mMemberModel.getMember() != null) {
                point = CinemaGlobal.getInst().mMemberModel.getMember().mPoint;
            }
            mTradeProcessManager.autoApplyDiscountMethod(point, new TradeProcessManager.ApplyDiscountMethodListener() {

                @Override
                public void onDiscountMethodAppliedSuccess(DiscountMethod method, int latestPrice) {
                    if (isFinishing()) {
                        return;
                    }
                    if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                        TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                        mStubFragment.onDiscountReady();
                    }
                }

                @Override
                public void onFail(int status, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                        TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                        mStubFragment.onDiscountReady();
                    }
                }

            });
        } else {
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                mStubFragment.onDiscountReady();
            }
        }

    }

    public void manualApplyDiscount(final List<String> keyList) {

        // A null or empty key list does nothing, and no dialog is shown.
        if (keyList == null || keyList.isEmpty()) {
            return;
        }

        // An already-visible dialog is dismissed before being shown again, so the later single
        // hideProgressDialog call closes it.
        if (mProgressiveDialog.isShowing()) {
            hideProgressDialog();
        }
        showProgressDialog();

        // 若已有应用的优惠，先全部清除后再重试

        if ((mTradeProcessManager.mCurrAppliedDiscountMethodList != null && !mTradeProcessManager.mCurrAppliedDiscountMethodList.isEmpty())
                || mTradeProcessManager.mCurrAppliedActivity != null) {
            mTradeProcessManager.removeAllDiscountMethods(new TradeProcessManager.RemoveAllDiscountListener() {

                @Override
                public void onRemoveAllDiscountSuccess(int latestprice) {
                    manualApplyDiscount(keyList);
                }

                @Override
                public void onFail(int status, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }

            });
            return;
        }

        // Only the first key's wallet discount decides the route, and it must exist because its
        // type is read directly. Coupons and vouchers take the whole list; any other type applies
        // only that first key. For example, with ["k1", "k2"] where k1 is a card, only k1 is
        // applied.
        DiscountMethod method = CinemaGlobal.getInst().mWallet.getDiscount(keyList.get(0x0));
        if (method.getType() == DiscountMethodType.COUPON) {
            manualApplyDiscountCoupon(keyList);
        } else if (method.getType() == DiscountMethodType.VOUCHER) {
            manualApplyDiscountVoucher(keyList);
        } else {
            manualApplyDiscountOther(keyList.get(0x0));
        }

    }

    /**
     * Applies a single non-coupon, non-voucher discount by key. On the stub step the fragment just
     * redraws. Elsewhere a confirmation dialog is shown, which returns to the stub step on "yes"
     * and removes all discounts on "no".
     */
    public void manualApplyDiscountOther(String key) {
        if (NetworkUtils.isNetworkAvaliable(this)) {
            mTradeProcessManager.manualApplyDiscountMethod(key, new TradeProcessManager.ApplyDiscountMethodListener() {

                @Override
                public void onDiscountMethodAppliedSuccess(DiscountMethod method, int latestPrice) {
                    if (isFinishing()) {
                        return;
                    }
                    hideProgressDialog();
                    if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                        TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                        mStubFragment.onDiscountReady();
                    } else if (method != null) {
                        int price = AmountUtils.toYuan(mTradeProcessManager.mTotalPrice
                                - mTradeProcessManager.mDiscountPrice);
                        String dialogMsgFormat;
                        if (method.getType() == DiscountMethodType.DEBIT_CARD) {
                            dialogMsgFormat = getString(R.string.cinema_ticket_stub_apply_debit_card_success,
                                    price);
                        } else if (method.getType() == DiscountMethodType.DISCOUNT_CARD) {
                            dialogMsgFormat = getString(R.string.cinema_ticket_stub_apply_discount_card_success,
                                    price);
                        } else {
                            dialogMsgFormat = getString(R.string.cinema_ticket_stub_apply_discount_success);
                        }

                        showDiscountApplySuccessDialog(dialogMsgFormat);
                    }
                }

                @Override
                public void onFail(int status, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    hideProgressDialog();
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                        TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                        mStubFragment.onDiscountReady();
                    }
                }
            });
        } else {
            hideProgressDialog();
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                mStubFragment.onDiscountReady();
            }
        }
    }

    /**
     * Applies several coupons in one request. The per-coupon lock results are split into a success
     * list and a failure list, each built as comma-separated text, and the stub fragment redraws
     * at the end.
     */
    public void manualApplyDiscountCoupon(final List<String> keyList) {
        if (NetworkUtils.isNetworkAvaliable(this)) {
            mTradeProcessManager.manualApplyCoupouMethod(keyList, new TradeProcessManager.ApplyCouponListener() {
                @Override
                public void onApplyCouponSuccessListener(int latestPrice,
                                                         List<LockStatusUtil.LockStatus> lockStatusList) {
                    if (isFinishing()) {
                        return;
                    }
                    StringBuffer applySuccessCoupon = null;
                    StringBuffer applyFailCoupon = null;
                    int discountPrice = AmountUtils.toYuan(mTradeProcessManager.mTotalPrice
                            - mTradeProcessManager.mDiscountPrice);
                    // A lock value of 1 counts as success. Each coupon id is passed through
                    // StringUtils.replaceCardNumber before display. For example, A locked and B
                    // refused with reason R gives the success text "A'" and the failure text
                    // "B',<fail title>,R".
                    for (LockStatusUtil.LockStatus lockStatus : lockStatusList) {
                        if (lockStatus.getLocked() == 0x1) {
                            if (applySuccessCoupon == null) {
                                applySuccessCoupon = new StringBuffer();
                            } else {
                                applySuccessCoupon.append(",");
                            }
                            applySuccessCoupon.append(StringUtils.replaceCardNumber(lockStatus.getCouponId(), 0x6));

                        } else {
                            if (applyFailCoupon == null) {
                                applyFailCoupon = new StringBuffer();
                            } else {
                                applyFailCoupon.append(",");
                            }
                            applyFailCoupon.append(StringUtils.replaceCardNumber(lockStatus.getCouponId(), 0x6));
                            applyFailCoupon.append(",");
                            applyFailCoupon.append(getString(R.string.cinema_discount_apply_fail_title));
                            applyFailCoupon.append(",");
                            applyFailCoupon.append(lockStatus.getReasonmsg());
                        }

                    }

                    hideProgressDialog();
                    // With both successes and failures, the result is two lines: the success
                    // sentence with the price and FULL, then the failures, then the "is applied"
                    // note, all in the yes/no confirmation dialog.
                    if (applySuccessCoupon != null && applyFailCoupon != null) {
                        StringBuffer msg = new StringBuffer();
                        msg.append(applySuccessCoupon.toString());
                        msg.append(",");
                        msg.append(getString(R.string.cinema_discount_apply_success_title));
                        msg.append(",");
                        msg.append(getString(R.string.cinema_discount_apply_discount_price, discountPrice));
                        msg.append(FULL);
                        msg.append("\n");
                        msg.append(applyFailCoupon.toString());
                        msg.append("\n");
                        msg.append(getString(R.string.cinema_discount_is_apply));

                        showDiscountApplySuccessDialog(msg.toString());
                    } else if (applySuccessCoupon != null && applyFailCoupon == null) {
                        StringBuffer msg = new StringBuffer();
                        msg.append(applySuccessCoupon.toString());
                        msg.append(",");
                        msg.append(getString(R.string.cinema_discount_apply_success_title));
                        msg.append(",");
                        msg.append(getString(R.string.cinema_discount_apply_discount_price, discountPrice));
                        msg.append(",");
                        msg.append(getString(R.string.cinema_discount_is_apply));
                        showDiscountApplySuccessDialog(msg.toString());
                    } else {

                        // The last branch shows the failure text in a tip dialog with `what` 0, so
                        // OK only closes it and no discount is removed.
                        StringBuffer msg = new StringBuffer();
                        msg.append(applyFailCoupon.toString());
                        showTipDialog(msg.toString(), 0x0);
                    }
                    if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                        TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                        mStubFragment.onDiscountReady();
                    }
                }

                @Override
                public void onFail(int status, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                        TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                        mStubFragment.onDiscountReady();
                    }
                    hideProgressDialog();
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            hideProgressDialog();
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                mStubFragment.onDiscountReady();
            }
        }

    }

    /**
     * Same flow as the coupon path for vouchers, except the manager also reports which seats
     * locked. The message is built only from voucher results, in the same three shapes: both, only
     * successes, or only failures.
     */
    public void manualApplyDiscountVoucher(final List<String> keyList) {
        if (NetworkUtils.isNetworkAvaliable(this)) {
            mTradeProcessManager.manualApplyVoucherMethod(keyList, new TradeProcessManager.ApplyVoucherListener() {
                @Override
                public void onAppVoucherSuccessListener(int mLatestPrice,
                                                        List<SeatLockStatusUtil.SeatLockStatus> mSeatStatusList,
                                                        List<LockStatusUtil.LockStatus> mVoucherStatusList) {
                    if (isFinishing()) {
                        return;
                    }
                    StringBuffer applySuccessVoucher = null;
                    StringBuffer applyFailVoucher = null;
                    StringBuffer applySuccessSeat = null;
                    int discountPrice = AmountUtils.toYuan(mTradeProcessManager.mTotalPrice
                            - mTradeProcessManager.mDiscountPrice);
                    // 拼接锁定成功的座位列表
                    for (SeatLockStatusUtil.SeatLockStatus seatLockStatus : mSeatStatusList) {
                        if (seatLockStatus.getLock() == 0x1) {
                            if (applySuccessSeat == null) {
                                applySuccessSeat = new StringBuffer();
                            } else {
                                applySuccessSeat.append(",");
                            }
                            OrderSeatBoxingUtils.OrderSeat seat = seatLockStatus.getOrderSeat();
                            applySuccessSeat.append(getString(R.string.cinema_seat_n_row_n_column, seat.rowname,
                                    seat.colname));
                        }
                    }

                    // A lock value of 1 counts as success. Refused vouchers carry their masked id,
                    // the fail title and the server's reason text, joined by commas.
                    for (LockStatusUtil.LockStatus lockStatus : mVoucherStatusList) {
                        if (lockStatus.getLocked() == 0x1) {
                            if (applySuccessVoucher == null) {
                                applySuccessVoucher = new StringBuffer();
                            } else {
                                applySuccessVoucher.append(",");
                            }
                            applySuccessVoucher.append(StringUtils.replaceCardNumber(lockStatus.getCouponId(), 0x6));

                        } else {
                            if (applyFailVoucher == null) {
                                applyFailVoucher = new StringBuffer();
                            } else {
                                applyFailVoucher.append(",");
                            }
                            applyFailVoucher.append(StringUtils.replaceCardNumber(lockStatus.getCouponId(), 0x6));
                            applyFailVoucher.append(",");
                            applyFailVoucher.append(getString(R.string.cinema_discount_apply_fail_title));
                            applyFailVoucher.append(",");
                            applyFailVoucher.append(lockStatus.getReasonmsg());
                        }

                    }

                    hideProgressDialog();
                    if (applySuccessVoucher != null && applyFailVoucher != null) {
                        StringBuffer msg = new StringBuffer();
                        msg.append(applySuccessVoucher.toString());
                        msg.append(",");
                        msg.append(getString(R.string.cinema_discount_apply_success_title));
                        msg.append(",");
                        msg.append(getString(R.string.cinema_discount_apply_discount_price, discountPrice));
                        msg.append(FULL);
                        msg.append("\n");
                        msg.append(applyFailVoucher.toString());
                        msg.append("\n");
                        msg.append(getString(R.string.cinema_discount_is_apply));

                        showDiscountApplySuccessDialog(msg.toString());
                    } else if (applySuccessVoucher != null && applyFailVoucher == null) {
                        StringBuffer msg = new StringBuffer();
                        msg.append(applySuccessVoucher.toString());
                        msg.append(",");
                        msg.append(getString(R.string.cinema_discount_apply_success_title));
                        msg.append(",");
                        msg.append(getString(R.string.cinema_discount_apply_discount_price, discountPrice));
                        msg.append(",");
                        msg.append(getString(R.string.cinema_discount_is_apply));
                        showDiscountApplySuccessDialog(msg.toString());
                    } else {

                        StringBuffer msg = new StringBuffer();
                        msg.append(applyFailVoucher.toString());
                        showTipDialog(msg.toString(), 0x0);
                    }
                    if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                        TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                        mStubFragment.onDiscountReady();
                    }
                }

                @Override
                public void onFail(int status, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    hideProgressDialog();
                    if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                        TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                        mStubFragment.onDiscountReady();
                    }
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            hideProgressDialog();
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                mStubFragment.onDiscountReady();
            }
        }
    }

    /**
     * Clears every applied discount and activity. The confirmation dialog's "no" button calls
     * this, so a declined discount is undone. On success the stub fragment redraws or the discount
     * list reloads its data.
     */
    public void removeAllDiscountMethods() {
        if (NetworkUtils.isNetworkAvaliable(this)) {
            if (mProgressiveDialog.isShowing()) {
                hideProgressDialog();
            }
            showProgressDialog();

            mTradeProcessManager.removeAllDiscountMethods(new TradeProcessManager.RemoveAllDiscountListener() {

                @Override
                public void onRemoveAllDiscountSuccess(int latestprice) {
                    if (isFinishing()) {
                        return;
                    }
                    hideProgressDialog();

                    if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                        TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                        mStubFragment.onDiscountReady();
                    } else if (mCurrentPrimaryFragment instanceof DiscountList) {
                        DiscountList fragment = (DiscountList) mCurrentPrimaryFragment;
                        fragment.refreshData();
                    }
                }

                @Override
                public void onFail(int status, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    hideProgressDialog();
                    if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                        TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                        mStubFragment.onDiscountReady();
                    }
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            // Offline, the stub fragment still redraws so it can leave any waiting state, and a
            // toast explains why.
            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                mStubFragment.onDiscountReady();
            }
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server which products come with the new order by default. If there are none or the
     * answer is unusable, the activity moves straight to discounts. Otherwise the products are
     * added first and the discount pass starts from the updateProducts callbacks.
     */
    public void queryDefaultProductInfo() {
        if (NetworkUtils.isNetworkAvaliable(this)) {
            mTradeProcessManager.queryDefaultProduct(mOrderDetail.getOrderId(),
                    new TradeProcessManager.QueryDefaultProductListener() {
                        @Override
                        public void onQueryProductSuccess(List<CinemaProduct> cinemaProductList,
                                                          List<Integer> amcount,
                                                          int isChecked) {
                            if (isFinishing()) {
                                return;
                            }
                            // Products are auto-added only if both lists are non-null, non-empty
                            // and of equal length and isChecked is 1. For example, two products
                            // with amcount [1] differ in size and are skipped.
                            if (cinemaProductList == null || amcount == null || cinemaProductList.size() == 0
                                    || cinemaProductList.size() != amcount.size() || isChecked != 1) {
                                autoApplyDiscount();

                                mIsQueryProductSuccess = true;
                                if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                                    TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                                    mStubFragment.onProductReady();
                                }

                            } else {
                                ArrayList<String> mIdList = new ArrayList<String>();
                                for (CinemaProduct p : cinemaProductList) {
                                    mIdList.add(p.getProductId());
                                }
                                // The call passes null old ids, the default product ids with their
                                // counts, and no dialog, so the add happens quietly.
                                // mIsQueryDiscountSuccess is still false, which makes onAddSuccess
                                // or onFail start autoApplyDiscount.
                                updateProducts(null, mIdList, amcount, false);
                            }
                        }

                        @Override
                        public void onFail(int status, String msg) {
                            if (isFinishing()) {
                                return;
                            }
                            autoApplyDiscount();

                            mIsQueryProductSuccess = true;
                            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                                mStubFragment.onProductReady();
                            }
                        }
                    });
        } else {
            // Offline, only a toast is shown; neither the product nor the discount pass runs.
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces oldProductIds with newProductIds and their counts through the manager. The callback
     * that fires (update, add, remove or fail) decides whether the stub redraws, the stub step is
     * opened, or the automatic discount pass starts.
     */
    public void updateProducts(List<String> oldProductIds, List<String> newProductIds,
                               List<Integer> newProductNumberList, final boolean isShowDialog) {
        if (NetworkUtils.isNetworkAvaliable(this)) {
            if (mProgressiveDialog.isShowing()) {
                hideProgressDialog();
            }
            if (isShowDialog) {
                showProgressDialog();
            }
            // The product step is marked done before the request, so fragments treat products as
            // settled even while this update is running.
            mIsQueryProductSuccess = true;
            // A false return from the manager is handled below like an immediate finish: the
            // dialog is hidden and the stub step redraws or is opened.
            boolean boo = mTradeProcessManager.updateProducts(oldProductIds, newProductIds,
                    newProductNumberList, new TradeProcessManager.UpdateCinemaProductListener() {

                        @Override
                        public void onUpdateSuccess(List<String> productIdList, List<Integer> productCountList,
                                                    List<CinemaProductOrderDetail> productOrderList) {
                            if (isFinishing()) {
                                return;
                            }
                            hideProgressDialog();
                            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                                mStubFragment.onProductReady();
                            } else {
                                switchPrimaryFragment(TICKET_STUB_STEP_INDEX);
                            }

                        }

                        @Override
                        public void onAddSuccess(List<String> productIdList, List<Integer> productCountList,
                                                 List<CinemaProductOrderDetail> productOrderList) {
                            if (isFinishing()) {
                                return;
                            }
                            // Only the add and fail callbacks start the automatic discount pass,
                            // and only while it has not already run.
                            if (!mIsQueryDiscountSuccess) {
                                autoApplyDiscount();
                            }
                            hideProgressDialog();
                            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                                mStubFragment.onProductReady();
                            } else {
                                switchPrimaryFragment(TICKET_STUB_STEP_INDEX);
                            }

                        }

                        @Override
                        public void onFail(int status, String msg) {
                            if (isFinishing()) {
                                return;
                            }
                            hideProgressDialog();
                            if (!mIsQueryDiscountSuccess) {
                                autoApplyDiscount();
                            }
                            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                                mStubFragment.onProductReady();
                            }

                            // An empty server message is replaced by a generic update-failed text
                            // so the toast is never blank.
                            if (TextUtils.isEmpty(msg)) {
                                msg = getString(R.string.cinema_cinema_product_update_fail);
                            }
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onRemoveSuccess() {
                            if (isFinishing()) {
                                return;
                            }
                            hideProgressDialog();
                            if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                                TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                                mStubFragment.onProductReady();
                            } else {
                                // When removal finishes on another screen, the user gets a success
                                // toast instead of a fragment switch.
                                Toast.makeText(getApplicationContext(),
                                        R.string.cinema_ticket_stub_dialog_update_product_success, Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
            if (!boo) {
                hideProgressDialog();
                if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                    TicketStubFragment mStubFragment = (TicketStubFragment) mCurrentPrimaryFragment;
                    mStubFragment.onProductReady();
                } else {
                    switchPrimaryFragment(TICKET_STUB_STEP_INDEX);
                }
            }
        } else {
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Type 1 opens the web payment page and type 2 the app payment. Type 3 uses a debit card if
     * the wallet has one, otherwise it starts binding for a result. Type 4 starts the WeChat
     * route. Any other value is ignored.
     */
    public void pay(int type) {
        switch (type) {
            case 1:
                gotoAlipayWap();
                break;
            case 2:
                gotoAlipayApp();
                break;
            case 3:
                List<DiscountMethod> discountList = CinemaGlobal.getInst().mWallet
                        .getAllDiscount(DiscountMethodType.DEBIT_CARD);
                // With no debit card bound, binding runs for a result. A result of 1 sets a flag
                // that onResume turns into the debit card step.
                if (discountList != null && !discountList.isEmpty()) {
                    switchPrimaryFragment(WANDA_CARD_PAY_STEP_INDEX);
                } else {
                    startActivityForResult(BindDiscount.buildIntent(TicketStub.this, 0),
                            BIND_DEBIT_CARD_REQUEST_CODE);
                }

                break;
            case 4:
                gotoWeChatPay();
                break;
            default:
                break;
        }
    }

    private void gotoWeChatPay() {
        if (NetworkUtils.isNetworkAvaliable(this)) {
            showProgressDialog();
            // The outcome of WxPay is not handled here. The receiver's WXPAY_SUCCESS branch starts
            // order polling with pay type 4.
            mTradeProcessManager.queryWeChatAppData(2, new TradeProcessManager.QueryWeChatDataListener() {

                @Override
                public void onFail(int status, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    hideProgressDialog();
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String appId, String nonceStr, String packageStr, String sign, String partnerId,
                                      String prepayId, String timesTamp) {
                    if (isFinishing()) {
                        return;
                    }
                    hideProgressDialog();
                    WxPayParams params = new WxPayParams(appId, nonceStr, packageStr, sign, partnerId, prepayId,
                            timesTamp);

                    // The same not-installed string resource is passed for both message arguments.
                    new WxPay(getApplicationContext()).pay(params, R.string.wechat_not_install,
                            R.string.wechat_not_install);
                }
            });
        } else {
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 万达钱包支付
     */
    public void gotoDebitPay(final String cardNumber, final String password) {
        // No network check is made here; failures come back through onFail and open the failure
        // page with type 1.
        if (mProgressiveDialog.isShowing()) {
            hideProgressDialog();
        }

        showProgressDialog();

        mTradeProcessManager.payWanDaDebitCard(cardNumber, password, mUserMobile,
                new TradeProcessManager.PayWanDaDebitCardListener() {
                    @Override
                    public void onFail(int status, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        hideProgressDialog();
                        toPayFailure(0x1, msg);
                    }

                    @Override
                    public void onSuccess(String pickupTicketCode) {
                        if (isFinishing()) {
                            return;
                        }

                        hideProgressDialog();
                        // The pickup code from the payment reply is not used. The order is polled
                        // instead, with ORDER_PAY_STEP_INDEX as the pay type passed on to
                        // PaySuccess.
                        queryPayOrderDetail(ORDER_PAY_STEP_INDEX, mUserMobile, 0x0);

                    }
                });
    }

    /**
     * Fetches a payment URL and opens it in PaymentBrowser for a result. onActivityResult starts
     * polling only when that result is 9999.
     */
    public void gotoAlipayWap() {
        if (mProgressiveDialog.isShowing()) {
            hideProgressDialog();
        }

        showProgressDialog();
        mTradeProcessManager.queryAlipayWapUrl(new TradeProcessManager.QueryAlipayWapUrlListener() {
            @Override
            public void onQueryAlipayWapUrlSuccess(String url) {
                if (isFinishing()) {
                    return;
                }
                hideProgressDialog();
                Intent intent = PaymentBrowser.buildIntent(getApplicationContext(), url, null, null);
                startActivityForResult(intent, REQUEST_CODE_PAY_BY_ALIPAY_WAP);
            }

            @Override
            public void onFail(int status, String msg) {
                if (isFinishing()) {
                    return;
                }
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the order string and starts the AliPay activity with key_mode 1. Because
     * startActivity is used, no result returns here; onEvent with 9999 polls with pay type 2, the
     * same value pay() uses for this method.
     */
    public void gotoAlipayApp() {
        if (mProgressiveDialog.isShowing()) {
            hideProgressDialog();
        }
        showProgressDialog();
        mTradeProcessManager.queryAlipayAppData(new TradeProcessManager.QueryAlipayAppDataListener() {
            @Override
            public void onQueryAlipayAppDataSuccess(String alipayurl) {
                if (isFinishing()) {
                    return;
                }

                hideProgressDialog();
                Intent intent = new Intent(TicketStub.this, AliPay.class);
                intent.putExtra("key_mode", 0x1);
                intent.putExtra("order_info", alipayurl);
                startActivity(intent);
            }

            @Override
            public void onFail(int status, String msg) {
                if (isFinishing()) {
                    return;
                }
                hideProgressDialog();
                Toast.makeText(TicketStub.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Settles an order with nothing to pay; toPayFragment calls this when mDiscountPrice is 0.
     * Success polls the order like any other payment, and failure shows a toast and then the
     * failure page with type 1.
     */
    public void payFree() {
        if (mProgressiveDialog.isShowing()) {
            hideProgressDialog();
        }
        showProgressDialog();
        mTradeProcessManager.payFree(mUserMobile, new TradeProcessManager.PayFreeListener() {
            @Override
            public void onPayFreeSuccess(String pickupticketcode) {
                if (isFinishing()) {
                    return;
                }
                hideProgressDialog();
                queryPayOrderDetail(ORDER_PAY_STEP_INDEX, mUserMobile, 0x0);
            }

            @Override
            public void onFail(int status, String msg) {
                if (isFinishing()) {
                    return;
                }
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                toPayFailure(0x1, msg);
            }
        });
    }

    /**
     * Polls the order until it has a pickup ticket code, then opens the success page. Each failed
     * query, or a reply without a code, schedules the next try 5000 ms later with queryNumber + 1.
     * For example, a code that first appears on query 2 arrives after about 10 s of delays.
     */
    public void queryPayOrderDetail(final int payType, final String mobile, final int queryNumber) {
        if (NetworkUtils.isNetworkAvaliable(this)) {
            // Only the first attempt shows the dialog. Retries keep it open until success or
            // failure closes it.
            if (queryNumber == 0x0) {
                if (mProgressiveDialog.isShowing()) {
                    hideProgressDialog();
                }
                showProgressDialog();
            }

            // With six queries (0 to 5) already done, about 30 s of delay have passed and the
            // payment is reported as failure type 2 with no message.
            if (queryNumber >= QUERY_TICKET_CODE_MAX_NUMBER) {
                hideProgressDialog();
                toPayFailure(0x2, null);
            } else {
                mTradeProcessManager.queryOrder(mOrderDetail.getOrderId(), new TradeProcessManager.QueryOrderListener() {

                    @Override
                    public void onFail(int status, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                queryPayOrderDetail(payType, mobile, queryNumber + 1);
                            }

                        }, 5000L);
                    }

                    @Override
                    public void onQueryOrderSuccess(OrderDetail orderDetail,
                                                    List<CinemaProductOrderDetail> productOrderList,
                                                    List<FavorUtil.OrderFavorInfo> orderFavorList, List<FavorActivity> favorActivityList) {
                        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getPickupTicketCode())) {
                            hideProgressDialog();
                            toPaySuccess(payType, orderDetail);
                        } else {
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    queryPayOrderDetail(payType, mobile, queryNumber + 1);
                                }

                            }, 5000L);
                        }

                    }

                });
            }
        } else {
            // A missing network on any attempt ends polling at once with failure type 2.
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            toPayFailure(0x2, null);

        }
    }

    /**
     * 获取快速购票所需的参数
     */
    public void queryQuickTicket() {
        // The quick-buy request uses the film id from the intent and the current cinema. The
        // response handler is attached before WandaRestClient.execute sends the request.
        TradeAPIQueryQuickBuyInfo mBuyInfo = new TradeAPIQueryQuickBuyInfo(mQuickBuyFlimId,
                CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getCinemaId());
        new WandaHttpResponseHandler(mBuyInfo, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (response.status == 0) {
                    TradeAPIQueryQuickBuyInfo.TradeAPIQueryQuickBuyInfoResponse r = (TradeAPIQueryQuickBuyInfo.TradeAPIQueryQuickBuyInfoResponse) response;
                    mShow = r.mShow;
                    mSeatList = (ArrayList<OrderSeatBoxingUtils.OrderSeat>) r.mSeatList;

                    // Both the show and the seat list are needed to build an order. If either is
                    // missing, the loading page shows the quick-buy failure text instead of
                    // calling createOrder.
                    if (mShow == null || mSeatList == null) {
                        if (mCurrentPrimaryFragment instanceof OrderLoadingFragment) {
                            OrderLoadingFragment fragment = (OrderLoadingFragment) mCurrentPrimaryFragment;
                            fragment.showCreateOrderFailUI(getResources().getString(
                                    R.string.cinema_ticket_stub_quick_fail));
                        }
                    } else {
                        createOrder();
                    }
                } else {
                    if (mCurrentPrimaryFragment instanceof OrderLoadingFragment) {
                        OrderLoadingFragment fragment = (OrderLoadingFragment) mCurrentPrimaryFragment;
                        fragment.showCreateOrderFailUI(response.msg);
                    }
                }
            }
        });
        WandaRestClient.execute(mBuyInfo);
    }

    /**
     * Asks the manager to claim points for the order. The discount list reloads on success, and on
     * the stub step a long toast confirms the claim.
     */
    public void getOrderPoint() {
        if (mProgressiveDialog.isShowing()) {
            hideProgressDialog();
        }

        showProgressDialog();
        mTradeProcessManager.getOrderPoint(new TradeProcessManager.OrderPointListener() {

            @Override
            public void onFail(int status, String msg) {
                if (isFinishing()) {
                    return;
                }
                hideProgressDialog();
                Toast.makeText(TicketStub.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int point) {
                if (isFinishing()) {
                    return;
                }
                hideProgressDialog();

                if (mCurrentPrimaryFragment instanceof DiscountList) {
                    DiscountList fragment = (DiscountList) mCurrentPrimaryFragment;
                    fragment.refreshData();
                } else if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
                    Toast.makeText(TicketStub.this, R.string.cinema_ticket_stub_get_order_point_success,
                            Toast.LENGTH_LONG).show();
                }
            }

        });
    }

    /**
     * Intent for the seat-selection path: the show id plus the chosen seats as a parcelable list.
     */
    public static Intent buildIntent(Context context, String showId, ArrayList<OrderSeatBoxingUtils.OrderSeat> seatList) {
        Intent intent = new Intent(context, TicketStub.class);
        intent.putExtra(INTENT_EXTRA_SOURCE_PAGE, INTENT_SOURCE_SEAT_PAGE);
        intent.putExtra(INTENT_EXTRA_SHOW_ID, showId);
        intent.putParcelableArrayListExtra(INTENT_EXTRA_SEAT_LIST, seatList);
        return intent;
    }

    /**
     * Intent for the quick-buy path: only a film id, which queryQuickTicket later resolves into a
     * show and seats.
     */
    public static Intent buildIntent(Context context, String filmId) {
        Intent intent = new Intent(context, TicketStub.class);
        intent.putExtra(INTENT_EXTRA_SOURCE_PAGE, INTENT_SOURCE_HOME_PAGE);
        intent.putExtra(INTENT_EXTRA_FLIM_ID, filmId);
        return intent;
    }

    /**
     * Intent for resuming an existing order by id through createOrder(String).
     */
    public static Intent buildIntentByOrderId(Context context, String orderId) {
        Intent intent = new Intent(context, TicketStub.class);
        intent.putExtra(INTENT_EXTRA_SOURCE_PAGE, INTENT_SOURCE_MY_TICKET_PAGE);
        intent.putExtra(INTENT_EXTRA_ORDER_ID, orderId);
        return intent;
    }

    /**
     * Reads the source page and the extras that go with it. Only the seat path builds mShow and
     * mSeatList here; the other paths fill them in later from server replies.
     */
    public void getBundleData() {
        Intent intent = getIntent();
        mIsShowCancelBtn = false;
        mSourcePage = intent.getIntExtra(INTENT_EXTRA_SOURCE_PAGE, INTENT_SOURCE_SEAT_PAGE);
        if (mSourcePage == INTENT_SOURCE_SEAT_PAGE) {
            mShow = new Show();
            mShow.setShowId(intent.getStringExtra(INTENT_EXTRA_SHOW_ID));
            mShow.setCinemaId(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getCinemaId());
            // The cinema id is taken from the current cinema rather than the intent, so the show
            // must belong to the cinema selected at launch.
            mSeatList = intent.getParcelableArrayListExtra(INTENT_EXTRA_SEAT_LIST);
        } else if (mSourcePage == INTENT_SOURCE_HOME_PAGE) {
            mQuickBuyFlimId = intent.getStringExtra(INTENT_EXTRA_FLIM_ID);
        } else if (mSourcePage == INTENT_SOURCE_MY_TICKET_PAGE) {
            mIntentOrderId = intent.getStringExtra(INTENT_EXTRA_ORDER_ID);
        } else {
            finish();
        }
    }

    /**
     * Stores the confirmed mobile and decides how to pay. mobile must not be null, since equals is
     * called on it, and a change from the previous mobile is logged as an analytics event.
     */
    public void toPayFragment(String mobile) {
        if (!mobile.equals(mUserMobile)) {
            MobclickAgent.onEvent(this, "order_change_mobile");
        }
        mUserMobile = mobile;
        mTradeProcessManager.setMobile(mUserMobile);

        DiscountActivityMethod method = mTradeProcessManager.mCurrAppliedActivity;
        // A zero mDiscountPrice skips payment choice and settles for free. Otherwise, with a
        // discount activity applied and exactly one allowed pay mode, mode 12 goes straight to
        // WeChat and mode 4 straight to app payment. For example, [4] calls gotoAlipayApp, while
        // [4, 12] or an empty list opens the pay step.
        if (mTradeProcessManager.mDiscountPrice == 0) {
            payFree();
        } else if (method != null) {
            if (mTradeProcessManager.mPayModeList == null || mTradeProcessManager.mPayModeList.isEmpty()
                    || mTradeProcessManager.mPayModeList.size() > 1) {
                switchPrimaryFragment(ORDER_PAY_STEP_INDEX);
            } else {

                int payMode = mTradeProcessManager.mPayModeList.get(0);
                switch (payMode) {
                    case 12:
                        gotoWeChatPay();
                        break;
                    case 4:
                        gotoAlipayApp();
                        break;
                    default:
                        switchPrimaryFragment(ORDER_PAY_STEP_INDEX);
                        break;
                }
            }
        } else {
            switchPrimaryFragment(ORDER_PAY_STEP_INDEX);
        }
    }

    public void toProductListFragment() {
        switchPrimaryFragment(PRODUCT_LIST_STEP_INDEX);
    }

    public void toDiscountListFragment() {
        switchPrimaryFragment(FAVOR_LIST_STEP_INDEX);
    }

    public void toTicketStubFragment() {
        switchPrimaryFragment(TICKET_STUB_STEP_INDEX);
    }

    /**
     * 跳转到绑卡界面
     */
    public void toBindDiscount(int type) {
        // Unlike pay(3), binding here starts without a request code, so its result does not open
        // the debit card step.
        startActivity(BindDiscount.buildIntent(TicketStub.this, type));
    }

    /**
     * 支付成功后跳转到支付成功页
     */
    public void toPaySuccess(int payType, OrderDetail orderDetail) {
        // A null order is rejected with IllegalArgumentException before any of its fields are
        // read.
        if (orderDetail == null) {
            throw new IllegalArgumentException();
        }

        // The success page gets the order's show, hall, time, film, pickup code and prices, plus
        // the current mobile, the seat list and the manager's product order data. This activity
        // then finishes.
        PaySuccess.PaySuccesParam param = new PaySuccess.PaySuccesParam(orderDetail.getShowId(), mUserMobile,
                orderDetail.getHallName(),
                orderDetail.getStartTime(), orderDetail.getFilmName(),
                orderDetail.getDimen(), orderDetail.getPickupTicketCode(),
                orderDetail.getTicketDisPrice(), orderDetail.getServicePrice(),
                orderDetail.getHallType());
        startActivity(PaySuccess.buildIntent(this, payType, param, mSeatList,
                mTradeProcessManager.getProductOrderParam()));
        finish();

    }

    /**
     * failType 1 follows a failed payment call; type 2 follows polling that ran out of tries or
     * lost the network. This activity finishes either way.
     */
    public void toPayFailure(int failType, String msg) {
        startActivity(PayFailure.buildIntent(this, failType, msg));
        finish();

    }

    public void toSelectSeat(boolean isCancelOrder) {
        if (mProgressiveDialog.isShowing()) {
            hideProgressDialog();
        }
        showProgressDialog();

        // When cancellation is requested, the current order is cancelled first and a successful
        // cancel re-enters with false to load shows.
        if (isCancelOrder) {
            mTradeProcessManager.cancelOrder(mOrderDetail.getOrderId(), new TradeProcessManager.CancelOrderStatusListener() {

                @Override
                public void onSuccess() {
                    toSelectSeat(false);
                }

                @Override
                public void onFail(int status, String msg) {
                    Toast.makeText(TicketStub.this, msg, Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // Asks for shows of mShow's film at the current cinema, passing the order's start time
            // divided by 1000 and the arguments 0 and 20.
            InfoAPIFilmShow api = new InfoAPIFilmShow(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema()
                    .getCinemaId(), mShow.getFilmId(), mOrderDetail.getStartTime() / 1000L, 0, 20);
            new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    if (isFinishing()) {
                        return;
                    }
                    if (response.status == 0) {
                        if (mProgressiveDialog.isShowing()) {
                            hideProgressDialog();
                        }
                        InfoAPIFilmShow.InfoAPIFilmShowResponse r = (InfoAPIFilmShow.InfoAPIFilmShowResponse) response;
                        ArrayList<SectionSeatSelect.ShowParam> spList = new ArrayList<SectionSeatSelect.ShowParam>();
                        int showCurrentPos = 0;
                        if (r.mList != null) {
                            for (int i = 0; i < r.mList.size(); i++) {
                                Show show = r.mList.get(i);
                                // Only shows that have not started yet are offered; showCurrentPos
                                // is the position of the current show in spList.
                                if (show.getStartTime() >= new Date().getTime()) {
                                    if (show.getShowId().equals(mShow.getShowId())) {
                                        // showCurrentPos takes the list size before the add, so it
                                        // is the new entry's index. For example, shows [past,
                                        // X(current), Y] give spList [X, Y] with position 0.
                                        showCurrentPos = spList.size();
                                    }
                                    SectionSeatSelect.ShowParam sp = new SectionSeatSelect.ShowParam(show.getShowId(),
                                            show.getStartTime(),
                                            show.getEndTime(), show.getFilmId(), show.getHallName(),
                                            show.getHallType(), show.getShowPrice(), show.getShowOnlinePrice(),
                                            show.getServicePrice(), show.getShowLanguage(), show.getShowDimen(),
                                            show.getHallCapacity(), show.getAvailableSeatCount(),
                                            show.getAvailableChannel());
                                    spList.add(sp);
                                }
                            }
                            // Seat selection opens, and this activity closes, only if at least one
                            // future show remains. Otherwise the dialog is already hidden and the
                            // user stays here.
                            if (spList.size() > 0) {
                                startActivity(SectionSeatSelect.buildIntent(TicketStub.this, spList, showCurrentPos));
                                finish();
                            }
                        }

                    } else {
                        if (mProgressiveDialog.isShowing()) {
                            hideProgressDialog();
                        }
                        Toast.makeText(TicketStub.this, response.msg, Toast.LENGTH_LONG).show();
                    }
                }
            });
            WandaRestClient.execute(api);
        }

    }

    @Override
    protected void onDestroy() {
        // Tears down in reverse of setup: the wallet receiver, the manager's countdown, the
        // EventBus registration, then the dialog, all before super.onDestroy.
        if (wallBroadReciver != null && mBroadcastManager != null) {
            mBroadcastManager.unregisterReceiver(wallBroadReciver);
        }
        if (mTradeProcessManager != null)
            mTradeProcessManager.stopCountDown();
        EventBus.getDefault().unregister(this);
        hideProgressDialog();
        super.onDestroy();
    }

    public void onEvent(final Integer event) {
        // The work is posted with runOnUiThread, so fragment and dialog calls run on the main
        // thread whatever thread delivered the event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    // 9999 starts order polling with pay type 2; every other value only shows a
                    // long payment-failed toast.
                    case 9999:
                        queryPayOrderDetail(2, mUserMobile, 0x0);
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), R.string.cinema_order_pay_fail, Toast.LENGTH_LONG)
                                .show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Binding result 1 defers the debit card step to onResume. Seat-dialog result 1 cancels
        // the order and reopens seat selection. A payment page result of 9999 starts polling with
        // pay type 1, and any other payment page result shows a failure toast.
        // super.onActivityResult is called after the switch.
        switch (requestCode) {
            case BIND_DEBIT_CARD_REQUEST_CODE:
                if (resultCode == 1) {
                    mIsSwitchFragmentByBindDiscount = true;
                }
                break;
            case REQUEST_SEAT_DIALOG:
                if (resultCode == 1) {
                    toSelectSeat(true);
                }
                break;
            case REQUEST_CODE_PAY_BY_ALIPAY_WAP:
                if (resultCode == 9999) {
                    queryPayOrderDetail(0x1, mUserMobile, 0x0);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.cinema_order_pay_fail, Toast.LENGTH_LONG).show();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showProgressDialog() {
        // Both helpers null-check the dialog, so they do nothing if it has not been created.
        if (mProgressiveDialog != null) {
            mProgressiveDialog.show();
        }
    }

    public void setProgressDialogMessage(int messageResid) {
        if (mProgressiveDialog != null) {
            mProgressiveDialog.setMessage(messageResid);
        }
    }

    public void hideProgressDialog() {
        if (mProgressiveDialog != null) {
            mProgressiveDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity from the loading and stub steps. From the debit card step it
        // reruns toPayFragment, which may pay for free or start a payment directly. Every other
        // step returns to the stub.
        if (mCurrentPrimaryFragment instanceof OrderLoadingFragment) {
            finish();
        } else if (mCurrentPrimaryFragment instanceof TicketStubFragment) {
            finish();
        } else if (mCurrentPrimaryFragment instanceof PayDebitCardFragment) {
            toPayFragment(mUserMobile);
        } else {
            toTicketStubFragment();
        }
    }

    /**
     * Inner receiver registered in onCreate. Wallet changes reload the discount list or debit card
     * fragment if one is showing, and the payment-success action starts polling with pay type 4.
     */
    public class WalletChangeBroadCastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.mirero.app.cinema.WALLET_CHANGE")) {
                if (mCurrentPrimaryFragment instanceof DiscountList) {
                    DiscountList frament = (DiscountList) mCurrentPrimaryFragment;
                    frament.refreshData();
                } else if (mCurrentPrimaryFragment instanceof PayDebitCardFragment) {
                    PayDebitCardFragment frament = (PayDebitCardFragment) mCurrentPrimaryFragment;
                    frament.refreshData();
                }
            } else if (intent.getAction().equals("com.mirero.app.wanhui.WXPAY_SUCCESS")) {
                queryPayOrderDetail(4, mUserMobile, 0x0);
            }
        }
    }

    /**
     * Shows a single-button tip. `what` equal to DIALOG_TIP_FINISH_ACTIVITY (1) closes the
     * activity on OK, while any other value only dismisses the dialog.
     */
    public void showTipDialog(String msg, final int what) {
        new TipDialog.Builder(this).setContent(msg).setTitle(R.string.dialog_title_tip)
                .setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {
                    @Override
                    public void onClick(String accountNum, String passWord) {
                        if (what == 0x1) {
                            finish();
                        }
                    }
                }).build().show();
    }

    /**
     * Confirms an applied discount with left-aligned text for multi-line results. "Yes" returns to
     * the stub step and keeps the discount, and "no" calls removeAllDiscountMethods, which drops
     * every applied discount, not just the latest one.
     */
    public void showDiscountApplySuccessDialog(String msg) {
        new ChooseDialog.Builder(this).setContent(msg).setContentGravity(Gravity.LEFT).setTitle(R.string.dialog_title_tip)
                .setPositiveBtn(R.string.dialog_yes, new BaseDialog.BaseDialogClickListener.OnActiconListener() {
                    @Override
                    public void onClick(String sentence, String which) {
                        switchPrimaryFragment(TICKET_STUB_STEP_INDEX);
                    }
                }).setNegativeBtn(R.string.dialog_no, new BaseDialog.BaseDialogClickListener.OnCancelListener() {
                    @Override
                    public void onClick() {
                        removeAllDiscountMethods();
                    }
                }).build().show();

    }
}
