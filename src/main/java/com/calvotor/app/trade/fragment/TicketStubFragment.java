/*
 * Drives the order-confirmation screen hosted by the TicketStub activity. It reads the order
 * detail, seat list and TradeProcessManager from that activity to fill the views, the discount
 * summary, the grouped snack products, the price labels and the pay button text, and it hands
 * clicks back to the activity's navigation, payment and cancel methods. A java.util.Timer posts
 * one message per second to mHandler. Each message redraws the remaining-time label and, on the
 * first tick when flagged, drops the content in with an animation. onResume starts the countdown
 * and refreshes every section, and onPause stops it. onCreate must run first because later
 * callbacks read the activity references it stores.
 */
package com.calvotor.app.trade.fragment;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.dao.CinemaProductOrderDetail;
import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.dao.FavorActivity;
import com.mirero.app.cinema.dao.OrderDetail;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.trade.TradeProcessManager;
import com.mirero.app.cinema.trade.discount.DiscountActivityMethod;
import com.mirero.app.cinema.trade.discount.DiscountCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountCouponMethod;
import com.mirero.app.cinema.trade.discount.DiscountDebitCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethodType;
import com.mirero.app.cinema.trade.discount.DiscountVoucherMethod;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.utils.PhoneUtils;
import com.mirero.uicomp.widget.iconview.IconTextView;
import com.calvotor.app.assist.QuickBuyShowSeatDialogActivity;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.trade.TicketStub;
import com.calvotor.app.util.AmountUtils;
import com.calvotor.app.util.StringUtils;
import com.calvotor.app.util.TimeUtil;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.ChooseDialog;
import com.calvotor.app.widget.ProductItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 确认订单界面Fragment
 */
public class TicketStubFragment extends Fragment implements View.OnClickListener {

    /**
     * Key in the default SharedPreferences. startAnim reads it with a default of true, and the
     * guide button writes false, so the discount guide stops appearing once the user has tapped
     * that button.
     */
    public final static String IS_SHOW_DISCOUNT_GUIDE = "is_show_discount_guide";

    /**
     * The only message code that mHandler acts on; CountDownTask sends it once per timer period.
     */
    private static final int MSG_COUNTDOWN_FLAG = 1;

    /**
     * Timer period in milliseconds. startCountDown schedules with a zero initial delay, so the
     * first tick is posted right away and later ticks follow every 1000 ms.
     */
    private static final int COUNTDOWN_DELAY = 1000;

    // 放票打印动画时长
    private static final int SPIT_TICKET_ANIM_DURATION = 1500;

    /**
     * Host activity, cast from getActivity() in onCreate. Attaching this fragment to any other
     * activity type fails there with a ClassCastException.
     */
    private TicketStub mActivity;

    // 影院名称
    private TextView mTvCinemaName;
    // 影厅名称
    private TextView mTvHallName;

    /**
     * Shows the show start time, formatted as "MM月dd日 HH:mm" in OnDataReady.
     */
    private TextView mTvTime;
    // 电影名称
    private TextView mTvFilmName;
    // 影片类型
    private TextView mTvFilmType;
    //享受
    private TextView mTvDiscountDescribe;

    /**
     * Shown in place of the hall name when the order's hall type is 1; see setHallName.
     */
    private ImageView mIvHallVipIcon;
    // 座位
    private TextView mTvSeat;
    // 票单价
    private TextView mTvPrice;
    // 服务费
    private TextView mTvServicePrice;
    // 优惠
    private TextView mTvDiscount;
    // 手机号
    private EditText mEtMobile;
    // 订单金额
    private TextView mTvOrderMoney;
    // 支付按钮
    private Button mBtnPay;
    // 取消订单
    private Button mCancelOrderBtn;
    // 顶部标题
    private IconTextView mItvTitle;
    // 套餐零食加载
    private LinearLayout mRlPackageLoadingLayout;
    // 优惠列表加载
    private LinearLayout mRlDiscountLoadingLayout;
    // 优惠列表内容布局
    private RelativeLayout mRlDiscountContentLayout;
    // 优惠金额
    private TextView mTvDiscountMoney;
    // 手机号删除图标
    private ImageView mIvIconMobileDelete;
    // 订单倒计时
    private TextView mTvOrderCountdown;

    // Layout
    private LinearLayout mLlContent;

    // 座位箭头
    private ImageView mIvIconSeat;
    //推荐座位
    private ImageView mIvRecommend;

    // 座位布局
    private RelativeLayout mRlSeatLayout;

    // 订单计时器
    private Timer mTimer;
    /**
     * Task scheduled on mTimer. startCountDown cancels the previous task before creating a new
     * one, and stopCountDown nulls both fields.
     */
    private TimerTask mTimerTask;

    /**
     * Cached in onCreate so the discount text builders can look up strings without calling
     * getResources() on every item.
     */
    private Resources mResources;

    // 优惠提醒
    private FrameLayout mLlDiscountGuide;
    /**
     * Clicking this clears the guide preference, hides the guide overlay and then clicks
     * mBtnUpdateDiscount to open the discount list.
     */
    private Button mBtnDiscountGuide;

    // 优惠编辑
    private Button mBtnUpdateDiscount;

    /**
     * Opens the product list only when no discount method and no activity are applied; otherwise
     * the activity shows a tip dialog.
     */
    private Button mBtnAddProduct;
    /**
     * Rebuilt by onProductReady with one ProductItemView per distinct product id.
     */
    private LinearLayout mLlPackageStubLayout;
    // 套餐点赠零食列表
    private ProgressBar mPbPackageLoading;
    /**
     * Switched to the "no package" text by showProductLoadView once the product query has
     * succeeded with an empty result.
     */
    private TextView mTvPackageLoadingTitle;
    /**
     * Same object as mActivity.mTradeProcessManager, captured in onCreate. Only the countdown
     * reads it through this field; other methods read it through mActivity.
     */
    private TradeProcessManager mTradeProcessManager;
    // 取消优惠
    private ImageButton mIbtnDiscountDelete;
    // 座位提示
    private TextView mTvSeatHint;
    /**
     * True while the drop-in animation is still pending. It is seeded from the activity flag,
     * cleared on the next tick, and set back to true by startAnim when the content has no height
     * yet.
     */
    private boolean mIsExecutionAnim;
    /**
     * Made visible by OnDataReady once the order fields are filled.
     */
    private ScrollView mSvContent;
    //上一次选择的优惠方式
    private List<String> mLastSelectedDiscountKeyList;

    /**
     * Seat label format with two placeholders, row name then column name, loaded in onCreate and
     * applied to each seat in OnDataReady.
     */
    public String mNRowNColumnFormat;

    /**
     * Default SharedPreferences of the activity. They hold only the discount-guide flag read and
     * written here.
     */
    private SharedPreferences mSP = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment.
     * Messages sent from the Timer thread are therefore handled on that thread, so view updates
     * are not made from the Timer thread.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNTDOWN_FLAG:
                    // The animation is tried from the tick rather than from onCreateView because
                    // mLlContent has a height only after layout. If the height is still 0,
                    // startAnim sets the flag again and the next tick retries.
                    if (mIsExecutionAnim) {
                        mIsExecutionAnim = false;
                        startAnim();
                    }
                    // getExpiredIn is clamped so a negative remainder shows as zero. For example,
                    // a value of -1500 becomes 0, which shows the expiry dialog and a zero
                    // countdown.
                    long currentTimeMillis = mTradeProcessManager.getExpiredIn();
                    long expiredIn = currentTimeMillis < 0 ? 0 : currentTimeMillis;

                    // When the remaining time reaches zero, the expiry tip is shown with type 1
                    // and the timer is stopped, so later ticks do not reopen the dialog. The label
                    // below is still updated on this tick.
                    if (expiredIn == 0) {
                        mActivity.showTipDialog(getResources().getString(R.string.cinema_ticket_stub_order_invalid), 1);
                        stopCountDown();
                    }

                    // Wraps the formatted time in a red font tag. It is inserted into the
                    // countdown string resource, and the whole string is parsed by Html.fromHtml.
                    String countdownText = "<font color='red'>" + TimeUtil.getFormatTime(expiredIn, "mm分ss秒") + "</font>";

                    mTvOrderCountdown.setText(Html.fromHtml(getString(R.string.cinema_ticket_stub_count_down, countdownText)));
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Pulls the shared order state from the host activity before any view exists. initView depends
     * on mActivity, for example for mSourcePage, and onCreateView runs after this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSP = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mResources = getResources();
        mNRowNColumnFormat = mResources.getString(R.string.cinema_seat_n_row_n_column);
        mActivity = ((TicketStub) getActivity());
        mTradeProcessManager = mActivity.mTradeProcessManager;
        // Local copy of the activity's animation flag. startAnim clears the activity's copy only
        // when the animation actually starts, so a recreated fragment does not replay it.
        mIsExecutionAnim = mActivity.mIsTicketStubFragmentExecutionAnim;
    }

    /**
     * Inflates without attaching (false), since the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cinema_fragment_ticket_stub, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Looks up every view, wires click listeners to this fragment, and adapts the screen to
     * mActivity.mSourcePage. Page 2 shows the seat hint, the seat arrow and the recommend icon and
     * makes the seat row clickable. Page 3 turns the right title button into a cancel-order
     * button.
     */
    private void initView(View rootView) {
        mSvContent = (ScrollView) rootView.findViewById(R.id.sv_content);
        mLlContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
        mTvHallName = (TextView) rootView.findViewById(R.id.tv_hall_name);
        mTvTime = (TextView) rootView.findViewById(R.id.tv_time);
        mTvFilmName = (TextView) rootView.findViewById(R.id.tv_film_name);
        mTvFilmType = (TextView) rootView.findViewById(R.id.tv_film_type);
        mTvSeat = (TextView) rootView.findViewById(R.id.tv_seat);
        mTvPrice = (TextView) rootView.findViewById(R.id.tv_price);
        mTvServicePrice = (TextView) rootView.findViewById(R.id.tv_service_price);
        mTvDiscount = (TextView) rootView.findViewById(R.id.tv_discount);
        mEtMobile = (EditText) rootView.findViewById(R.id.et_mobile);
        mTvOrderMoney = (TextView) rootView.findViewById(R.id.tv_order_money);
        mBtnPay = (Button) rootView.findViewById(R.id.btn_pay);
        mBtnPay.setOnClickListener(this);

        mTvCinemaName = (TextView) rootView.findViewById(R.id.tv_cinema_name);
        // Initial cinema name from the global remote model. OnDataReady later replaces it with the
        // name on the order detail.
        mTvCinemaName.setText(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getName());

        mRlSeatLayout = (RelativeLayout) rootView.findViewById(R.id.rl_seat_layout);

        ImageButton leftBtn = (ImageButton) rootView.findViewById(R.id.title_bar_left_btn);
        leftBtn.setOnClickListener(this);
        leftBtn.setVisibility(View.VISIBLE);

        int sourcePage = mActivity.mSourcePage;

        if (sourcePage == 2) {
            // mTvSeatHint is looked up only for source page 2 and is not read anywhere else in
            // this class.
            mTvSeatHint = (TextView) rootView.findViewById(R.id.tv_seat_hint);
            mTvSeatHint.setVisibility(View.VISIBLE);
        } else if (sourcePage == 3) {
            // The right title button is wired only here, so showCancelDialog is reachable only
            // when the source page is 3.
            mCancelOrderBtn = (Button) rootView.findViewById(R.id.title_bar_right_btn);
            mCancelOrderBtn.setText(R.string.cinema_ticket_stub_cancel_order_dialog_cancel);
            mCancelOrderBtn.setVisibility(View.VISIBLE);
            mCancelOrderBtn.setOnClickListener(this);
        }

        mItvTitle = (IconTextView) rootView.findViewById(R.id.title_bar_title);
        mItvTitle.setText(R.string.cinema_ticket_stub_page_title);

        mRlPackageLoadingLayout = (LinearLayout) rootView.findViewById(R.id.rl_package_loading_layout);
        mRlPackageLoadingLayout.setOnClickListener(this);
        mRlDiscountLoadingLayout = (LinearLayout) rootView.findViewById(R.id.rl_discount_loading_layout);
        mRlDiscountContentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_discount_content_layout);
        mTvDiscountMoney = (TextView) rootView.findViewById(R.id.tv_discount_money);

        mIvIconMobileDelete = (ImageView) rootView.findViewById(R.id.iv_icon_mobile_delete);
        mIvIconMobileDelete.setOnClickListener(this);

        mTvOrderCountdown = (TextView) rootView.findViewById(R.id.tv_order_countdown);

        mIvIconSeat = (ImageView) rootView.findViewById(R.id.iv_icon_seat);

        mIvRecommend = (ImageView) rootView.findViewById(R.id.iv_recommend);

        // 出票动画执行前先隐藏内容
        if (mIsExecutionAnim) {
            // The content and the countdown start invisible. startAnim makes the content visible
            // when the animation starts, and the countdown becomes visible when the animation
            // ends.
            mLlContent.setVisibility(View.INVISIBLE);
            mTvOrderCountdown.setVisibility(View.INVISIBLE);
        }

        // On other source pages the seat arrow stays INVISIBLE so it keeps its space, while the
        // recommend icon is GONE and the seat row gets no click listener.
        if (mActivity.mSourcePage == 2) {
            mIvIconSeat.setVisibility(View.VISIBLE);
            mRlSeatLayout.setOnClickListener(this);
            mIvRecommend.setVisibility(View.VISIBLE);
        } else {
            mIvIconSeat.setVisibility(View.INVISIBLE);
            mIvRecommend.setVisibility(View.GONE);
        }

        mLlDiscountGuide = (FrameLayout) rootView.findViewById(R.id.ll_discount_guide);
        mLlDiscountGuide.setOnClickListener(this);
        mBtnDiscountGuide = (Button) rootView.findViewById(R.id.btn_discount_guide);
        mBtnDiscountGuide.setOnClickListener(this);

        mBtnUpdateDiscount = (Button) rootView.findViewById(R.id.btn_update_discount);
        mBtnUpdateDiscount.setOnClickListener(this);

        mBtnAddProduct = (Button) rootView.findViewById(R.id.btn_add_product);
        mBtnAddProduct.setOnClickListener(this);

        mLlPackageStubLayout = (LinearLayout) rootView.findViewById(R.id.ll_package_stub_layout);
        mPbPackageLoading = (ProgressBar) rootView.findViewById(R.id.pb_package_loading);
        mTvPackageLoadingTitle = (TextView) rootView.findViewById(R.id.tv_package_loading_title);

        mIbtnDiscountDelete = (ImageButton) rootView.findViewById(R.id.ibtn_discount_delete);
        mIbtnDiscountDelete.setOnClickListener(this);

        mTvDiscountDescribe = (TextView) rootView.findViewById(R.id.tv_discount_describe);

        mIvHallVipIcon = (ImageView) rootView.findViewById(R.id.iv_hall_vip_icon);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Stops the timer so no new ticks are posted while the fragment is paused; onResume creates a
     * fresh timer.
     */
    @Override
    public void onPause() {
        stopCountDown();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }

    /**
     * Starts the countdown before refreshing the data. The first tick is posted from the Timer
     * thread and handled later by mHandler's Looper, after the views have been filled here.
     */
    @Override
    public void onResume() {
        startCountDown();
        OnDataReady();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
        super.onResume();
    }

    /**
     * Fills the fixed order fields from mActivity.mOrderDetail and mSeatList. It refreshes the
     * discount and product sections only if their queries have already succeeded, and it ends by
     * recomputing the price labels. It does nothing if mActivity is null.
     */
    public void OnDataReady() {
        if (mActivity != null) {
            OrderDetail orderDetail = mActivity.mOrderDetail;
            mTvCinemaName.setText(orderDetail.getCinemaName());
            mTvTime.setText(TimeUtil.getFormatTime(orderDetail.getStartTime(), "MM月dd日 HH:mm"));
            mTvFilmName.setText(orderDetail.getFilmName());
            mTvFilmType.setText(orderDetail.getDimen());
            mTvDiscount.setText(R.string.cinema_ticket_not_discount);
            // The mobile field is filled from the activity's user mobile, not from the order
            // detail.
            mEtMobile.setText(mActivity.mUserMobile);
            // The cursor is placed at the end of the text actually set above, the activity's user
            // mobile.
            if (orderDetail.getMobile() != null) {
                // Moves the cursor to the end of the mobile text so that typing appends to it.
                mEtMobile.setSelection(mEtMobile.getText().length());
            }
            // Builds the seat text with two seats per line. For three seats the output is "S1 ,
            // S2\nS3": i=0 appends " , ", i=1 appends a newline, and i=2 breaks before any
            // separator. An empty list gives an empty string.
            List<OrderSeatBoxingUtils.OrderSeat> seatList = ((TicketStub) getActivity()).mSeatList;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < seatList.size(); i++) {
                OrderSeatBoxingUtils.OrderSeat seat = seatList.get(i);
                sb.append(String.format(mNRowNColumnFormat, seat.rowname, seat.colname));
                if (i + 1 == seatList.size()) break;
                if ((i + 1) % 2 == 0) {
                    sb.append("\n");
                } else {
                    sb.append(" , ");
                }
            }
            // Ticket and service prices are handled in fen and converted to yuan through the
            // cinema_rmb_money format.
            String yuan = getResources().getString(R.string.cinema_rmb_money);
            mTvPrice.setText(AmountUtils.formFenToYuan(yuan, orderDetail.getTicketPrice()));
            mTvServicePrice.setText(AmountUtils.formFenToYuan(yuan, orderDetail.getServicePrice()));
            mTvSeat.setText(sb.toString());


            mSvContent.setVisibility(View.VISIBLE);
            setHallName(orderDetail);

            // When a query has not succeeded yet, its section keeps the loading layout from the
            // inflated view.
            if (mActivity.mIsQueryDiscountSuccess) {
                onDiscountReady();
            }

            if (mActivity.mIsQueryProductSuccess) {
                onProductReady();
            }

            onOrderPriceData();
        }
    }

    /**
     * Hall type 1 hides the hall name and shows the VIP icon. Any other type hides the icon and
     * sets the hall name text.
     */
    private void setHallName(OrderDetail orderDetail) {
        if (orderDetail.getHallType() == 1) {
            mTvHallName.setVisibility(View.GONE);
            mIvHallVipIcon.setVisibility(View.VISIBLE);
        } else {
            mIvHallVipIcon.setVisibility(View.GONE);
            mTvHallName.setText(orderDetail.getHallName());
        }

    }

    /**
     * 订单价格
     */
    public void onOrderPriceData() {

        // mTvDiscountMoney shows mTotalPrice minus mDiscountPrice, and the order total shows
        // mDiscountPrice itself. For example, a total of 8000 fen with mDiscountPrice 6000 shows
        // 2000 fen converted to yuan as the saving, and AmountUtils.toYuan(6000) as the order
        // money.
        String yuan = getResources().getString(R.string.cinema_ticket_stub_money_string);

        mTvDiscountMoney.setText(AmountUtils.formFenToYuan(yuan, (mActivity.mTradeProcessManager.mTotalPrice
                - mActivity.mTradeProcessManager.mDiscountPrice)));
        mTvOrderMoney.setText(Integer.toString(AmountUtils.toYuan(mActivity.mTradeProcessManager.mDiscountPrice)));

        // Only the first applied discount method is checked. A debit-card method there makes the
        // button read "pay free" even when mDiscountPrice is not zero.
        boolean isPayFree = false;
        List<DiscountMethod> discountList = mActivity.mTradeProcessManager.mCurrAppliedDiscountMethodList;
        if (discountList != null && discountList.size() > 0) {
            DiscountMethod discountMethod = discountList.get(0);
            DiscountMethodType type = discountMethod.getType();
            if (type == DiscountMethodType.DEBIT_CARD) {
                isPayFree = true;
            }
        }

        if (mActivity.mTradeProcessManager.mDiscountPrice == 0 || isPayFree) {
            mBtnPay.setText(R.string.cinema_pay_free);
        } else {
            mBtnPay.setText(R.string.cinema_pay);
        }

        // When an activity is applied and exactly one pay mode is allowed, the button text is
        // replaced with that mode's label. Mode 12 gives WeChat and mode 4 gives Alipay, and any
        // other mode keeps the text chosen above. This replacement also covers the "pay free"
        // text.
        if (mActivity.mTradeProcessManager.mCurrAppliedActivity != null && mActivity.mTradeProcessManager.mPayModeList != null && !mActivity.mTradeProcessManager.mPayModeList.isEmpty()) {
            if (mActivity.mTradeProcessManager.mPayModeList.size() <= 1) {
                int payMode = mActivity.mTradeProcessManager.mPayModeList.get(0);
                switch (payMode) {
                    // 微信支付
                    case 12:
                        mBtnPay.setText(R.string.cinema_pay_wechat);
                        break;
                    // 支付宝
                    case 4:
                        mBtnPay.setText(R.string.cinema_pay_alipay);
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Groups the product order map, which is keyed by sn id, by product id and sums the amounts.
     * For example, two entries for product P with amounts 1 and 2 become one row with amount 3.
     * Rows come from a HashMap, so their order is not fixed. A null or empty map switches to the
     * empty state instead.
     */
    public void onProductReady() {
        if (mActivity != null) {
            Map<String, CinemaProductOrderDetail> productOrderMap = mActivity.mTradeProcessManager.mProductOrderMap;
            if (productOrderMap == null || productOrderMap.isEmpty()) {
                showProductLoadView();
            } else {
                hidePoductLoadView();
                Set<String> keySet = productOrderMap.keySet();
                Map<String, ProductItemView.ProductItem> filterMap = new HashMap<String, ProductItemView.ProductItem>();
                for (String snid : keySet) {
                    CinemaProductOrderDetail dto = productOrderMap.get(snid);
                    if (filterMap.containsKey(dto.getProductId())) {
                        ProductItemView.ProductItem pi = filterMap.get(dto.getProductId());
                        pi.mAmount += dto.getAmount();
                        filterMap.put(dto.getProductId(), pi);
                    } else {
                        ProductItemView.ProductItem pi = new ProductItemView.ProductItem(dto.getProductId(), dto.getProductName(), dto.getPrice(),
                                dto.getAmount());
                        filterMap.put(dto.getProductId(), pi);
                    }
                }
                // Clears old rows first, because this method runs again after each product or
                // discount update and would otherwise duplicate them.
                mLlPackageStubLayout.removeAllViews();
                Set<String> productIds = filterMap.keySet();
                for (String productId : productIds) {
                    ProductItemView productItemView = new ProductItemView(mActivity);
                    productItemView.setProductItem(filterMap.get(productId));
                    // Each row's delete callback passes its product id to removeProduct, which
                    // removes every entry sharing that id.
                    productItemView.setOnClickDeleteListener(new ProductItemView.OnClickDeleteListener() {

                        @Override
                        public void onClick(String productId) {
                            removeProduct(productId);
                        }

                    });
                    mLlPackageStubLayout.addView(productItemView);
                }
            }

            onOrderPriceData();
        }
    }

    /**
     * Shows the "no package" placeholder only once the product query has succeeded. Before that,
     * the loading spinner is left unchanged.
     */
    private void showProductLoadView() {
        if (mActivity.mIsQueryProductSuccess) {
            mPbPackageLoading.setVisibility(View.GONE);
            mTvPackageLoadingTitle.setText(R.string.cinema_ticket_not_package);
            mLlPackageStubLayout.removeAllViews();
            mRlPackageLoadingLayout.setVisibility(View.VISIBLE);
            mLlPackageStubLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the placeholder for the product list; called when at least one product entry exists.
     */
    private void hidePoductLoadView() {
        mRlPackageLoadingLayout.setVisibility(View.GONE);
        mLlPackageStubLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 优惠
     */
    public void onDiscountReady() {
        // Shows one of three states. If discount methods are applied, it shows one line per
        // method. Otherwise, if an activity is applied, it shows the activity title and its
        // promotion. If neither applies, it shows "no discount" in the muted color. The delete
        // button is VISIBLE in the first two states and INVISIBLE in the last. The method then
        // refreshes the price labels.
        if (mActivity != null) {
            List<DiscountMethod> discountList = mActivity.mTradeProcessManager.mCurrAppliedDiscountMethodList;
            DiscountActivityMethod activityMethod = mActivity.mTradeProcessManager.mCurrAppliedActivity;
            if (discountList != null && discountList.size() > 0) {
                // Recreated only when methods are applied and filled with each method's unique key
                // in list order. In the other two states it keeps its previous value.
                mLastSelectedDiscountKeyList = new ArrayList<String>();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < discountList.size(); i++) {
                    DiscountMethod discountMethod = discountList.get(i);

                    mLastSelectedDiscountKeyList.add(discountMethod.getUniqueKey());

                    DiscountMethodType type = discountMethod.getType();
                    // Each recognised type adds a newline before its text unless it is the first
                    // item. Types outside these five add no text.
                    if (type == DiscountMethodType.POINT) {
                        if (i != 0) {
                            sb.append("\n");
                        }
                        sb.append(mResources.getString(R.string.cinema_discount_pront));
                    } else if (type == DiscountMethodType.DEBIT_CARD) {
                        // Debit and discount card methods carry a Card, whose card number is shown
                        // in parentheses after the type label.
                        Card card = (Card) ((DiscountDebitCardMethod) discountMethod).getInfo();
                        if (i != 0) {
                            sb.append("\n");
                        }
                        //借记卡支付
                        sb.append(mResources.getString(R.string.cinema_discount_debit_card));
                        sb.append("(");
                        sb.append(card.getCardNumber());
                        sb.append(")");
                    } else if (type == DiscountMethodType.DISCOUNT_CARD) {
                        Card card = (Card) ((DiscountCardMethod) discountMethod).getInfo();
                        if (i != 0) {
                            sb.append("\n");
                        }
                        sb.append(mResources.getString(R.string.cinema_discount_discount_card));
                        sb.append("(");
                        sb.append(card.getCardNumber());
                        sb.append(")");
                    } else if (type == DiscountMethodType.VOUCHER) {
                        // Voucher and coupon methods carry a Coupon, and the coupon code is shown
                        // in parentheses.
                        Coupon coupon = (Coupon) ((DiscountVoucherMethod) discountMethod).getInfo();
                        if (i != 0) {
                            sb.append("\n");
                        }
                        sb.append(mResources.getString(R.string.cinema_discount_voucher));
                        sb.append("(");
                        sb.append(coupon.getCouponCode());
                        sb.append(")");
                    } else if (type == DiscountMethodType.COUPON) {
                        Coupon coupon = (Coupon) ((DiscountCouponMethod) discountMethod).getInfo();
                        if (i != 0) {
                            sb.append("\n");
                        }
                        sb.append(mResources.getString(R.string.cinema_discount_coupon));
                        sb.append("(");
                        sb.append(coupon.getCouponCode());
                        sb.append(")");
                    }
                }

                mTvDiscount.setText(sb.toString());
                mTvDiscount.setTextColor(getResources().getColor(R.color.cinema_color2));
                mIbtnDiscountDelete.setVisibility(View.VISIBLE);
                mTvDiscountDescribe.setVisibility(View.GONE);
            } else if (activityMethod != null) {
                // The activity's promotion line is made visible only when the promotion text is
                // non-empty.
                FavorActivity activity = (FavorActivity) activityMethod.getInfo();
                mTvDiscount.setText(activity.getTitile());
                mTvDiscount.setTextColor(getResources().getColor(R.color.cinema_color2));
                if (!TextUtils.isEmpty(activity.getPromotion())) {
                    mTvDiscountDescribe.setVisibility(View.VISIBLE);
                    mTvDiscountDescribe.setText(activity.getPromotion());
                }
                mIbtnDiscountDelete.setVisibility(View.VISIBLE);
            } else {
                mTvDiscount.setText(R.string.cinema_ticket_not_discount);
                mTvDiscount.setTextColor(getResources().getColor(R.color.cinema_color4));
                mIbtnDiscountDelete.setVisibility(View.INVISIBLE);
                mTvDiscountDescribe.setVisibility(View.GONE);
            }

            // Switches from the loading layout to the content layout only after the discount query
            // has succeeded.
            if (mActivity.mIsQueryDiscountSuccess) {
                mRlDiscountLoadingLayout.setVisibility(View.GONE);
                mRlDiscountContentLayout.setVisibility(View.VISIBLE);
            }

            onOrderPriceData();
        }
    }


    /**
     * Dispatches every click wired in initView by view id. Navigation, payment, seat preview,
     * order cancelling and discount removal are delegated to the host activity.
     */
    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.btn_pay) {// 支付
            // Hides the soft keyboard before the mobile field is checked and any toast or dialog
            // appears.
            PhoneUtils.hideSoftInputMode(getActivity(), mBtnPay);
            final String mobile = mEtMobile.getText().toString();
            // The mobile must be non-empty and must match 1, one digit, then nine digits, which is
            // 11 digits in all. "12345678901" passes, while a 10-digit string fails with the
            // pattern-error toast.
            if (TextUtils.isEmpty(mobile)) {
                Toast.makeText(getActivity(), R.string.cinema_ticket_stub_not_mobile, Toast.LENGTH_SHORT).show();
            } else if (!StringUtils.pattern("^(1[0-9])\\d{9}$", mobile)) {
                Toast.makeText(getActivity(), R.string.cinema_login_phone_pattern_is_error, Toast.LENGTH_SHORT).show();
            } else {

                // Routing depends only on the first applied method. A debit card asks for
                // confirmation and then pays by card. Points go through the point dialog. Anything
                // else, or no method at all, opens the pay fragment.
                List<DiscountMethod> discountList = mActivity.mTradeProcessManager.mCurrAppliedDiscountMethodList;
                if (discountList != null && discountList.size() > 0) {
                    DiscountMethod discountMethod = discountList.get(0);
                    if (discountMethod.getType() == DiscountMethodType.DEBIT_CARD) {
                        Card card = (Card) discountMethod.getInfo();
                        showDebitPayDialog(card.getCardNumber(), card.getPassword());
                    } else if (discountMethod.getType() == DiscountMethodType.POINT) {
                        showPointPayDialog(mobile);
                    } else {
                        mActivity.toPayFragment(mobile);
                    }
                } else {
                    mActivity.toPayFragment(mobile);
                }
            }
        } else if (viewId == R.id.btn_add_product || viewId == R.id.rl_package_loading_layout) {
            // && binds tighter than ||, so the tip dialog appears when the list is non-empty or
            // when an activity is applied. Products can be edited only when no discount of either
            // kind is active.
            List<DiscountMethod> discountList = mActivity.mTradeProcessManager.mCurrAppliedDiscountMethodList;
            DiscountActivityMethod activityMethod = mActivity.mTradeProcessManager.mCurrAppliedActivity;
            if (discountList != null && !discountList.isEmpty() || activityMethod != null) {
                mActivity.showTipDialog(getResources().getString(R.string.cinema_ticket_stub_dialog_cancel_discount), 0);
            } else {
                MobclickAgent.onEvent(getActivity(), "order_enter_product_list");
                mActivity.toProductListFragment();
            }
        } else if (viewId == R.id.btn_update_discount) {
            mActivity.toDiscountListFragment();
            MobclickAgent.onEvent(getActivity(), "order_enter_discount_list");
        } else if (viewId == R.id.title_bar_left_btn) {
            getActivity().finish();
        } else if (viewId == R.id.iv_icon_mobile_delete) {
            mEtMobile.setText("");
        } else if (viewId == R.id.rl_seat_layout) {
            // Started through the host activity with request code 998, so the result is delivered
            // to the activity rather than to this fragment.
            getActivity().startActivityForResult(QuickBuyShowSeatDialogActivity.buildIntent(mActivity, 
            		mActivity.mOrderDetail.getShowId(), mActivity.mSeatList), 998);
            getActivity().overridePendingTransition(R.anim.cinema_menu_in, R.anim.cinema_menu_out);
            MobclickAgent.onEvent(getActivity(), "order_preview_seat");
        } else if (viewId == R.id.title_bar_right_btn) {
            showCancelDialog();
        } else if (viewId == R.id.btn_discount_guide) {
            // Writes false with commit() before hiding the guide, so later animations in startAnim
            // see the flag and skip the guide. performClick then opens the discount list and logs
            // that event.
            mSP.edit().putBoolean(IS_SHOW_DISCOUNT_GUIDE, false).commit();
            mLlDiscountGuide.setVisibility(View.GONE);
            mBtnUpdateDiscount.performClick();
        } else if (viewId == R.id.ibtn_discount_delete) {
            // With nothing applied the user gets a "no discount" toast. Otherwise the activity
            // removes all methods and the activity.
            List<DiscountMethod> discountList = mActivity.mTradeProcessManager.mCurrAppliedDiscountMethodList;
            DiscountActivityMethod mcurrentmethod = mActivity.mTradeProcessManager.mCurrAppliedActivity;
            if ((discountList == null || discountList.isEmpty())
                    && mcurrentmethod == null) {
                Toast.makeText(getActivity(), R.string.cinema_ticket_not_discount, Toast.LENGTH_SHORT).show();
            } else {
                //取消优惠列表
                mActivity.removeAllDiscountMethods();
            }
        }
    }

    /**
     * 显示电付对话框
     *
     * @param cardNumber
     * @param cardPassword
     */
    private void showDebitPayDialog(final String cardNumber,
                                    final String cardPassword) {
        // Asks for confirmation before a debit-card payment. The positive button passes the card
        // number and password from the first applied Card to gotoDebitPay, and the negative
        // listener does nothing here.
        new ChooseDialog.Builder(getActivity())
                .setContent(R.string.cinema_debit_pay_dialog)
                .setTitle(R.string.dialog_title_tip)
                .setPositiveBtn(R.string.dialog_ok,
                        new BaseDialog.BaseDialogClickListener.OnActiconListener() {

                            @Override
                            public void onClick(String positiveBtns,
                                                String negativeBtns) {
                                mActivity.gotoDebitPay(cardNumber, cardPassword);
                            }

                        })
                .setNegativeBtn(R.string.dialog_cancel,
                        new BaseDialog.BaseDialogClickListener.OnCancelListener() {

                            @Override
                            public void onClick() {
                            }
                        }).build().show();

    }

    private void showPointPayDialog(final String mobile) {
        // When the default discount is not applied, the point check is skipped and the pay
        // fragment opens at once.
        if (!mActivity.mTradeProcessManager.mIsApplyDefaultDiscount) {
            mActivity.toPayFragment(mobile);
        } else {
            int point = mActivity.mTradeProcessManager.mOrderPoint;
            // Zero points on the order leads to the dialog for getting more points instead of the
            // pay confirmation.
            if (point == 0) {
                getPointDialog();
            } else {
                String content = getResources().getString(
                        R.string.cinema_point_dialog_content);
                // The order's point count is inserted into the confirmation text. The positive
                // button then opens the pay fragment with the mobile checked in onClick.
                content = String.format(content, point);
                new ChooseDialog.Builder(getActivity())
                        .setContent(content)
                        .setTitle(R.string.dialog_title_tip)
                        .setPositiveBtn(
                                R.string.dialog_ok,
                                new BaseDialog.BaseDialogClickListener.OnActiconListener() {

                                    @Override
                                    public void onClick(String positiveBtns,
                                                        String negativeBtns) {
                                        mActivity.toPayFragment(mobile);
                                    }

                                })
                        .setNegativeBtn(
                                R.string.dialog_cancel,
                                new BaseDialog.BaseDialogClickListener.OnCancelListener() {

                                    @Override
                                    public void onClick() {
                                    }
                                }).build().show();
            }
        }
    }

    // 获取更多积分
    private void getPointDialog() {
        // Offers to fetch points again. The positive button calls getOrderPoint on the host
        // activity, and payment does not continue from this dialog.
        new ChooseDialog.Builder(getActivity())
                .setContent(R.string.cinema_discount_list_get_point_dialog)
                .setTitle(R.string.dialog_title_tip)
                .setPositiveBtn(R.string.dialog_ok,
                        new BaseDialog.BaseDialogClickListener.OnActiconListener() {

                            @Override
                            public void onClick(String positiveBtns,
                                                String negativeBtns) {
                                // 重新获取更多积分
                                ((TicketStub) getActivity()).getOrderPoint();
                            }

                        })
                .setNegativeBtn(R.string.dialog_cancel,
                        new BaseDialog.BaseDialogClickListener.OnCancelListener() {

                            @Override
                            public void onClick() {
                            }
                        }).build().show();
    }

    private void showCancelDialog() {
        // Confirms cancelling the order. Only the positive button calls mActivity.cancelOrder.
        new ChooseDialog.Builder(getActivity())
                .setContent(R.string.cinema_cancel_dialog_msg)
                .setTitle(R.string.dialog_title_tip)
                .setPositiveBtn(R.string.dialog_ok,
                        new BaseDialog.BaseDialogClickListener.OnActiconListener() {

                            @Override
                            public void onClick(String positiveBtns,
                                                String negativeBtns) {
                                mActivity.cancelOrder();
                            }

                        })
                .setNegativeBtn(R.string.dialog_cancel,
                        new BaseDialog.BaseDialogClickListener.OnCancelListener() {

                            @Override
                            public void onClick() {
                            }
                        }).build().show();
    }

    /**
     * Replaces any running task with a new Timer and CountDownTask that fire at once and then
     * every COUNTDOWN_DELAY ms. onResume calls it each time the fragment resumes.
     */
    private void startCountDown() {
        if (mTimer != null && mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimer = new Timer();
        mTimerTask = new CountDownTask();
        mTimer.schedule(mTimerTask, 0, COUNTDOWN_DELAY);
    }

    /**
     * Cancels and clears both the task and the timer. Calling it twice does nothing the second
     * time, which matters because both the expiry tick and onPause call it.
     */
    private void stopCountDown() {

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Runs on the Timer's own thread and only posts MSG_COUNTDOWN_FLAG, so all view work happens
     * in mHandler.
     */
    class CountDownTask extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(MSG_COUNTDOWN_FLAG);
        }
    }

    /**
     * 移除产品
     */
    private void removeProduct(String productId) {
        // Allowed only when no discount method or activity is applied. It sends every current sn
        // id as the old list, together with the remaining products grouped by id and their summed
        // amounts. For example, {s1:P×1, s2:Q×2, s3:Q×1} with P removed gives old [s1,s2,s3], ids
        // [Q] and amounts [3].
        if (!TextUtils.isEmpty(productId)) {
            List<DiscountMethod> discountList = mActivity.mTradeProcessManager.mCurrAppliedDiscountMethodList;
            DiscountActivityMethod mcurrentmethod = mActivity.mTradeProcessManager.mCurrAppliedActivity;
            if ((discountList == null || discountList.isEmpty())
                    && mcurrentmethod == null) {
                Map<String, CinemaProductOrderDetail> productMap = mActivity.mTradeProcessManager.mProductOrderMap;
                List<String> oldSnIds = new ArrayList<String>();
                Map<String, Integer> newProductIdsMap = new HashMap<String, Integer>();
                if (productMap != null && productMap.size() > 0) {
                    Set<String> keys = productMap.keySet();
                    for (String key : keys) {
                        CinemaProductOrderDetail detail = productMap.get(key);
                        if (!detail.getProductId().equals(productId)) {
                            if (newProductIdsMap.containsKey(detail.getProductId())) {
                                int amout = (newProductIdsMap.get(detail.getProductId()));
                                newProductIdsMap.put(detail.getProductId(), detail.getAmount() + amout);
                            } else {
                                newProductIdsMap.put(detail.getProductId(), detail.getAmount());
                            }
                        }
                        // Every sn id is added, including those of the kept products, because
                        // their amounts are passed again in the new lists.
                        oldSnIds.add(key);
                    }
                }
                Set<String> pids = newProductIdsMap.keySet();
                List<String> newProductIds = new ArrayList<String>();
                List<Integer> newAmout = new ArrayList<Integer>();
                // Both lists are filled in one pass over the same key set, so index i of newAmout
                // is the amount for index i of newProductIds.
                for (String key : pids) {
                    newProductIds.add(key);
                    newAmout.add(newProductIdsMap.get(key));
                }
                mActivity.updateProducts(oldSnIds, newProductIds, newAmout, true);
            } else {
                mActivity.showTipDialog(getResources().getString(R.string.cinema_ticket_stub_dialog_cancel_discount), 0);
            }

        }
    }

    /**
     * 开始向下出票动画
     */
    private void startAnim() {

        // Needs a laid-out mLlContent. A height of 0 sets mIsExecutionAnim again so the next
        // countdown tick retries.
        int h = mLlContent.getHeight();
        if (h > 0) {
            mActivity.mIsTicketStubFragmentExecutionAnim = false;
            // Slides the content down from its own height above its place to its final place over
            // 1500 ms, speeding up as it goes. A height of 600 starts it 600 px higher.
            TranslateAnimation anim = new TranslateAnimation(0, 0, -h, 0);
            anim.setDuration(SPIT_TICKET_ANIM_DURATION);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The countdown label appears only after the drop-in ends. The discount guide
                    // is shown too, unless its preference has been set to false.
                    mTvOrderCountdown.setVisibility(View.VISIBLE);
                    boolean mIsShowDiscountGuide = mSP.getBoolean(IS_SHOW_DISCOUNT_GUIDE, true);
                    if (mIsShowDiscountGuide) {
                        mLlDiscountGuide.setVisibility(View.VISIBLE);
                    }
                }
            });
            mLlContent.startAnimation(anim);
            // Making the view visible right after starting the animation avoids a frame where the
            // content shows in its final place before moving.
            mLlContent.setVisibility(View.VISIBLE);
        } else {
            mIsExecutionAnim = true;
        }
    }
}
