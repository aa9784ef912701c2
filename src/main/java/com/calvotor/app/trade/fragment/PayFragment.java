/*
 * Shows the payment page for a cinema ticket order and sends the chosen payment method to the host
 * activity. All order, seat, price and pay-mode data is read from the hosting TicketStub and its
 * TradeProcessManager, so the fragment only works inside that activity. onCreateView fills the
 * order summary and product rows, then shows the pay-mode rows, fetching them first if none are
 * cached. While resumed, a Timer posts a message to mHandler every second to refresh the
 * countdown. The first of those ticks can also play a slide-in of the ticket panel.
 */
package com.calvotor.app.trade.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.CinemaProductOrderDetail;
import com.mirero.app.cinema.dao.OrderDetail;
import com.mirero.app.cinema.trade.TradeProcessManager;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.widget.iconview.IconTextView;
import com.calvotor.app.trade.TicketStub;
import com.calvotor.app.util.AmountUtils;
import com.calvotor.app.util.TimeUtil;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.ChooseDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class PayFragment extends Fragment implements View.OnClickListener {

    private static final int COUNTDOWN_DELAY = 1000;
    private static final int MSG_COUNTDOWN_FLAG = 1;
    private static final int SPIT_TICKET_ANIM_DURATION = 1500;

    /**
     * Both are created in startCountDown and cancelled and cleared in stopCountDown, so ticks run
     * only between onResume and onPause.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private TradeProcessManager mTradeProcessManager;
    private String countdownFormat;

    private TicketStub mActivity;
    
    private IconTextView mItvTitle;

    private TextView mTvCinemaName, mTvOrderId, mTvOrderTime, mTvCountdownTime, mTvTotalMoney, mTvFavorMoney, mTvCurrentOrderMoney;
    private TextView mTvAlipayApp, mTvAlipayWap, mTvPayWanDa, mTvPayWeiXin;
    private ImageView mIvAppAlipaySplitLine, mIvAppAlipayWebSplitLine, mIvWeixinAppSplitLine;
    private LinearLayout mLlOrderProductLayout;


    private RelativeLayout mRlTicketContent;

    /**
     * Local copy of the activity's flag; it is cleared on the first countdown tick and set again
     * only if the panel had no height yet.
     */
    private boolean mIsExecutionAnim;
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any host other than TicketStub throws ClassCastException here; every later read of
        // mActivity depends on this cast.
        mActivity = (TicketStub) getActivity();

        mTradeProcessManager = mActivity.mTradeProcessManager;
        countdownFormat = getResources().getString(R.string.cinema_ticket_stub_count_down);
        // Copied once here, so whether the slide-in plays is decided when the fragment is created.
        mIsExecutionAnim = mActivity.mIsPayFragmaentExecutionAnim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cinema_fragment_order_pay, null);
        mTvCinemaName = (TextView) v.findViewById(R.id.tv_cinema_name);
        mTvOrderId = (TextView) v.findViewById(R.id.tv_orderId);
        mTvOrderTime = (TextView) v.findViewById(R.id.tv_order_time);

        mLlOrderProductLayout = (LinearLayout) v.findViewById(R.id.ll_order_product_layout);

        mTvCountdownTime = (TextView) v.findViewById(R.id.tv_countdown_time);
        mTvTotalMoney = (TextView) v.findViewById(R.id.tv_total_money);
        mTvFavorMoney = (TextView) v.findViewById(R.id.tv_discount_money);
        mTvCurrentOrderMoney = (TextView) v.findViewById(R.id.tv_current_order_money);

        ImageButton leftBtn = (ImageButton) v.findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);

        mItvTitle = (IconTextView) v.findViewById(R.id.title_bar_title);
        mItvTitle.setText(R.string.cinema_pay_title);

        mTvAlipayApp = (TextView) v.findViewById(R.id.tv_alipay_app);
        mTvAlipayApp.setOnClickListener(this);
        mTvAlipayWap = (TextView) v.findViewById(R.id.tv_alipay_wap);
        mTvAlipayWap.setOnClickListener(this);
        mTvPayWanDa = (TextView) v.findViewById(R.id.tv_pay_wanda);
        mTvPayWanDa.setOnClickListener(this);
        mTvPayWeiXin = (TextView) v.findViewById(R.id.tv_pay_weixin);
        mTvPayWeiXin.setOnClickListener(this);

        mRlTicketContent = (RelativeLayout) v.findViewById(R.id.rl_ticket_content);

        mIvAppAlipaySplitLine = (ImageView) v.findViewById(R.id.iv_app_alipay_split_line);
        mIvAppAlipayWebSplitLine = (ImageView) v.findViewById(R.id.iv_app_alipay_web_split_line);
        mIvWeixinAppSplitLine = (ImageView) v.findViewById(R.id.iv_weixin_app_split_line);

        // The panel stays invisible until startAnim slides it in; otherwise it would show in place
        // and then jump when the animation starts.
        if(mIsExecutionAnim) {
            mRlTicketContent.setVisibility(View.INVISIBLE);
        }else {
            mRlTicketContent.setVisibility(View.VISIBLE);
        }

        // Runs after all views are bound, because loadData and showPayMode write straight into
        // these fields.
        loadData();
        return v;
    }

    private void loadData() {
        OrderDetail mOrderDetail = mActivity.mOrderDetail;

        mTvCinemaName.setText(mOrderDetail.getCinemaName());
        mTvOrderId.setText(getString(R.string.cinema_order_pay_number, mOrderDetail.getOrderId()));
        mTvOrderTime.setText(TimeUtil.getFormatTime(mOrderDetail.getCreateTime(), "yyyy-MM-dd"));

        String format = getString(R.string.cinema_order_pay_toaal_money);

        // The total is shown from mTotalPrice, the payable amount from mDiscountPrice, and the
        // favor line from their difference. For example, 5000 and 4200 give a favor amount of 800,
        // before formatting by AmountUtils.
        mTvTotalMoney.setText(AmountUtils.formFenToYuan(format, mActivity.mTradeProcessManager.mTotalPrice));
        String favorFormat = getString(R.string.cinema_order_pay_discount_money);

        mTvFavorMoney.setText(AmountUtils.formFenToYuan(favorFormat, mActivity.mTradeProcessManager.mTotalPrice - mActivity.mTradeProcessManager.mDiscountPrice));

        String currentFormat = getString(R.string.cinema_order_pay_money);

        mTvCurrentOrderMoney.setText(Html.fromHtml(AmountUtils.formFenToYuan(currentFormat, mActivity.mTradeProcessManager.mDiscountPrice, "RED")));

        // The first row uses fixed header strings, so it labels the name, number and price columns
        // of the rows below it.
        setOrderProduct(getString(R.string.cinema_pay_viewitem_name), getString(R.string.cinema_pay_viewitem_number), getString(R.string.cinema_pay_viewitem_price));

        // The unit price is the ticket total divided by the seat count in integer math, so the
        // seat list must not be empty. For example, 9000 over 3 seats shows 3000 per ticket, and
        // any remainder is dropped.
        setOrderProduct(mOrderDetail.getFilmName(), getString(R.string.cinema_order_pay_ticket_unit, mActivity.mSeatList.size()),
        		getString(R.string.cinema_rmb_money, AmountUtils.toYuan(mOrderDetail.getTicketDisPrice() / mActivity.mSeatList.size())));

        // The service row is added only when a service price exists, using the same per-seat split
        // as the ticket row.
        if(mOrderDetail.getServicePrice() != 0) {
        	setOrderProduct(getString(R.string.cinema_pay_viewitem_service_name), getString(R.string.cinema_ticket_service_price_number, mActivity.mSeatList.size()),
            		getString(R.string.cinema_rmb_money, AmountUtils.toYuan(mOrderDetail.getServicePrice() / mActivity.mSeatList.size())));
        }

        // Products are grouped by name because the map holds one entry per product id.
        Map<String, CinemaProductOrderDetail> productMap = mActivity.mTradeProcessManager.mProductOrderMap;

        // For example, entries named A, A and B become two rows: A with count 2 and B with count
        // 1.
        if(productMap != null && productMap.size() > 0) {
            Map<String, Integer> nameMap = new HashMap<String, Integer>();
            Map<String, Integer> priceMap = new HashMap<String, Integer>();

            Set<String> snIds = productMap.keySet();

            for(String snid : snIds) {
            	CinemaProductOrderDetail orderProduct = productMap.get(snid);

                // Only the first entry seen for a name sets its price, so entries with the same
                // name but different prices show only one of them.
                if(!priceMap.containsKey(orderProduct.getProductName())) {
                    priceMap.put(orderProduct.getProductName(), orderProduct.getDisPrice());
                }

                if(nameMap.containsKey(orderProduct.getProductName())) {
                    nameMap.put(orderProduct.getProductName(), nameMap.get(orderProduct.getProductName()) + 1);
                }else {
                    nameMap.put(orderProduct.getProductName(), 1);
                }
            }

            Set<String> keys = nameMap.keySet();

            // The row order follows HashMap iteration, so it can differ from the order of the
            // products in the order.
            for(String key : keys) {
                int num = nameMap.get(key);
                int price = priceMap.get(key);

                setOrderProduct(key, getString(R.string.cinema_order_pay_product_unit, num), getString(R.string.cinema_rmb_money, AmountUtils.toYuan(price)));
            }
        }

        queryPayMode();
    }

    private void queryPayMode() {
        if(mActivity == null || mActivity.isFinishing()) {
            return;
        }

        // This is true only when there is no cached list. Only then is the progress dialog shown
        // and a network query made; otherwise the cached modes are used directly.
        final boolean needHideProgress = mActivity.mTradeProcessManager.mPayModeList == null || mActivity.mTradeProcessManager.mPayModeList.isEmpty();

        if(needHideProgress) {
            mActivity.showProgressDialog();

            mActivity.mTradeProcessManager.queryPayMode(new TradeProcessManager.QueryPayModeListener() {

                @Override
                public void onFail(int status, final String msg) {
                    // The callback can arrive after the fragment has left its activity, and
                    // touching views then would fail.
                    if(getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    if(needHideProgress) {
                        mActivity.hideProgressDialog();
                    }

                    // The retry button in this dialog calls queryPayMode again, so a failed query
                    // can be repeated without leaving the page.
                    showPayModeFailDislog(msg);
                }

                @Override
                public void onSuccess(List<Integer> paymodeList) {
                    if(getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    // Rows are shown before the progress dialog is hidden, so the user never sees
                    // the page without its pay options.
                    showPayMode(paymodeList);

                    if(needHideProgress) {
                        mActivity.hideProgressDialog();
                    }
                }
            });
        }else {
            showPayMode(mActivity.mTradeProcessManager.mPayModeList);
        }
    }

    private void showPayModeFailDislog(final String msg) {
        new ChooseDialog.Builder(getActivity())
        .setContent(msg)
        .setTitle(R.string.dialog_title_tip)
        .setPositiveBtn(R.string.cinema_again, new BaseDialog.BaseDialogClickListener.OnActiconListener() {

            @Override
            public void onClick(String obj, String which) {
                queryPayMode();
            }
        })
        .setNegativeBtn(R.string.dialog_cancel, null)
        .build()
        .show();
    }

    /**
     * Every row and split line is hidden first, so calling this again cannot leave rows from an
     * earlier list visible. A null list leaves all rows hidden.
     */
    private void showPayMode(List<Integer> paymodeList) {
        mTvAlipayApp.setVisibility(View.GONE);
        mIvAppAlipaySplitLine.setVisibility(View.GONE);

        mTvAlipayWap.setVisibility(View.GONE);
        mIvAppAlipayWebSplitLine.setVisibility(View.GONE);

        mTvPayWanDa.setVisibility(View.GONE);
        mIvWeixinAppSplitLine.setVisibility(View.GONE);

        mTvPayWeiXin.setVisibility(View.GONE);

        if(paymodeList != null) {
            // Each recognized code reveals one row and, for some, a split line. Codes other than
            // the four checked here are ignored, and duplicates only re-show the same row.
            for (Integer payMode : paymodeList) {
                if(payMode == 2) {
                    mTvPayWanDa.setVisibility(View.VISIBLE);
                    mIvAppAlipaySplitLine.setVisibility(View.VISIBLE);
                }else if(payMode == 4) {
                    mTvAlipayApp.setVisibility(View.VISIBLE);
                    mIvAppAlipayWebSplitLine.setVisibility(View.VISIBLE);
                }else if(payMode == 7) {
                    mTvAlipayWap.setVisibility(View.VISIBLE);
                    mIvWeixinAppSplitLine.setVisibility(View.VISIBLE);
                }else if(payMode == 12) {
                    mTvPayWeiXin.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 设置购票订单的商品信息或者其他商品信息
     * @param name 商品名字
     * @param number 商品数量
     * @param price  商品单价
     */
    private void setOrderProduct(String name, String number, String price) {
        // Each call inflates a fresh row and appends it, so rows appear in call order and calling
        // loadData twice would duplicate them.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.cinema_viewitem_order_product, null);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_product_item_name);
        tv_name.setText(name);

        TextView tv_number = (TextView) view.findViewById(R.id.tv_product_item_number);
        tv_number.setText(number);

        TextView tv_price = (TextView) view.findViewById(R.id.tv_product_item_price);
        tv_price.setText(price);

        mLlOrderProductLayout.addView(view);
    }
    
    @Override
    public void onPause() {
        // The countdown stops before the fragment is paused, so no tick updates views while it is
        // not in the foreground.
        stopCountDown();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The countdown restarts on every resume, and its first tick fires at once because the
        // timer delay is 0.
        startCountDown();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
        super.onResume();
    };
    
    /**
     * Timer ticks arrive on the timer's own thread. Routing them through this Handler moves the
     * view updates onto the looper of the thread that created the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	if(mActivity == null || mActivity.isFinishing()) {
                 return;
            }
            switch (msg.what) {
            case MSG_COUNTDOWN_FLAG:
            	// The remaining time comes from the trade manager on every tick rather than from a
            	// local counter. A negative value is clamped to 0, so the text never shows
            	// negative time.
            	long remainTime = mTradeProcessManager.getExpiredIn();
            	if (remainTime < 0) {
                    remainTime = 0;
                }
                // The slide-in is triggered from the first tick because by then the panel has
                // usually been laid out. startAnim needs a measured height.
                if(mIsExecutionAnim) {
                    mIsExecutionAnim = false;
                    startAnim();
                }
            	
                // At 0 the countdown is stopped before the expiry dialog is shown, so later ticks
                // do not show the dialog again. The text is still updated once more to show zero.
                if (remainTime == 0) {
                    stopCountDown();
                    mActivity.showTipDialog(getResources().getString(R.string.cinema_ticket_stub_order_invalid), 1);
                }
                String time = TimeUtil.getFormatTime(remainTime, "mm\u5206ss\u79d2");
                // The formatted time is wrapped in a red font tag, inserted into the countdown
                // template, and rendered through Html.fromHtml.
                mTvCountdownTime.setText(Html.fromHtml(String.format(countdownFormat,"<font color=RED>"+time+"</font>")));
                break;
            default:
                break;
            }
        }
    };
    
    /**
     * Only the old task is cancelled here; a new Timer and task are always created, with the first
     * run at 0 ms and then every COUNTDOWN_DELAY ms.
     */
    private void startCountDown() {
        if(mTimer != null && mTimerTask != null){
            mTimerTask.cancel();
        }
        mTimer = new Timer();
        mTimerTask = new CountDownTask();
        mTimer.schedule(mTimerTask, 0, COUNTDOWN_DELAY);
    }
    
    private void stopCountDown(){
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
     * The only job of run is to post MSG_COUNTDOWN_FLAG, because run executes off the main thread
     * and must not touch views.
     */
    class CountDownTask extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(MSG_COUNTDOWN_FLAG);
        }
    }


    @Override
    public void onClick(View v) {
        // Each pay row passes a fixed code to TicketStub.pay. These codes are separate from the
        // values matched in showPayMode.
        int id = v.getId();
        if (id == R.id.title_bar_left_btn) {
            ((TicketStub)getActivity()).toTicketStubFragment();
        } else if (id == R.id.tv_alipay_app) {
            MobclickAgent.onEvent(getActivity(), "pay_ali");
            ((TicketStub)getActivity()).pay(2);
        } else if (id == R.id.tv_alipay_wap) {
            MobclickAgent.onEvent(getActivity(), "pay_ali_web");
            ((TicketStub)getActivity()).pay(1);
        } else if (id == R.id.tv_pay_wanda) {
            MobclickAgent.onEvent(getActivity(), "pay_debit_card");
            ((TicketStub)getActivity()).pay(3);
        } else if (id == R.id.tv_pay_weixin) {
            ((TicketStub)getActivity()).pay(4);
        }
    }

    private void startAnim() {
    	int height = mRlTicketContent.getHeight();

        // A height of 0 means the panel has not been laid out. The local flag is then set again,
        // so the next countdown tick retries the animation.
        if(height > 0) {
            // Clearing the activity's flag means a fragment created later by the same activity
            // skips the slide-in.
            mActivity.mIsPayFragmaentExecutionAnim = false;
            // The panel starts one full height above its place and moves down to its layout
            // position over 1500 ms, speeding up as it goes.
            TranslateAnimation anim = new TranslateAnimation(0, 0, -height, 0);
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

                }
            });
            mRlTicketContent.startAnimation(anim);
            // Making the panel visible here reveals it as the animation begins, since it was kept
            // invisible in onCreateView.
            mRlTicketContent.setVisibility(View.VISIBLE);
        }else {
            mIsExecutionAnim = true;
        }
    }
}
