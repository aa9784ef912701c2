/*
 * Builds the profile screen's content panel. Once the layout is inflated, it looks up its child
 * rows, registers itself as their single click listener, and routes each tap by view id to orders,
 * coupons, coins, member card, parking, help, feedback, customer service or settings. Entries that
 * need an account check the login state at tap time and send a logged-out user to login instead.
 * Several entries post a "profile_fragment_refresh" event before doing so. The host pushes data in
 * from outside: it fills the count labels through the getters, supplies the card link through
 * setmFFanTongUrl, and toggles the settings and secret badges.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.event.EventCenter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2o.business.setting.activity.FeelbackTypeSelectActivity;
import com.galvalio.o2o.business.setting.activity.UserAssistantActivity;
import com.galvalio.o2o.business.setting.model.AssistantTypeAndFAQRemoteModel;
import com.galvalio.o2o.business.setting.request.FaqPageRequest;
import com.galvalio.o2o.ffcommon.utils.PhoneUtils;
import com.galvalio.o2o.h5.OnlineServiceH5Activity;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.aq.SettingService;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryService;
import com.galvalio.o2ocommon.ffservice.xiaofeisecret.SecretService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.upgradesdk.UpgradeManager;
import com.mirero.upgradesdk.model.UpgradeModel;

/**
 * 个人内容View
 */
@NBSInstrumented
public class ProfileContentView extends LinearLayout implements View.OnClickListener, ViewProvider {

    /**
     * 未支付订单布局
     */
    private LinearLayout llOrderUnpay;
    /**
     * 已支付订单布局
     */
    private LinearLayout llOrderPaid;
    /**
     * 已取消、已退款订单布局
     */
    private LinearLayout llOrderCancel;
    
    /**
     * 我的优惠券
     */
    private LinearLayout llCoupon;

    /**
     * 全部订单布局
     */
    private FrameLayout flOrderAll;
    /**
     * 停车业务布局
     */
    private LinearLayout llPark;
    /**
     * 意见反馈布局
     */
    private LinearLayout llFeedBack;
    /**
     * 帮助中心布局
     */
    private LinearLayout llHelpCenter;
    /**
     * 在线客服布局
     */
    private LinearLayout llOnlineStaff;
    /**
     * 客服电话布局
     */
    private LinearLayout llOnlineCall;
    /**
     * 推荐有奖布局
     */
    private LinearLayout llRecommendPrize;
    /**
     * 我的飞点布局
     */
    private LinearLayout llCoin;
    /**
     * 会员卡布局
     */
    private LinearLayout llMemberCard;
    /**
     * 未支付订单个数text
     */
    private TextView tvUnPayOrderCount;
    /**
     * 飞点个数text
     */
    private TextView tvCoinCount;
    /**
     * 优惠券个数text
     */
    private TextView tvCouponCount;
    /**
     * 会员卡text
     */
    private TextView tvMemberCardCount;

    /**
     * Settings button. setSettingExtraIcon swaps its image when UpgradeManager reports a non-zero
     * upgrade type.
     */
    private ImageView ivSettingNew;

    /**
     * Row for the secret service. Whether it is visible is decided once in initViews, from whether
     * SecretService.getInstance() is non-null.
     */
    private LinearLayout llSecretMy;

    /**
     * Red dot shown or hidden by setMySecretIsNewState.
     */
    private ImageView ivSecretRedDot;

    private LinearLayout llLaboratory;
    
    /**
     * Row whose tap records a statistic and then routes to ffanTongUrl.
     */
    private LinearLayout llMyFFanTong;

    /**
     * Starts empty, so a tap before setmFFanTongUrl is called only records the statistic.
     * TextUtils.isEmpty also treats a later null as empty.
     */
    private String ffanTongUrl = "";

    /**
     * Stored as given and read only when the row is tapped, so the host may set or replace it at
     * any time.
     */
    public void setmFFanTongUrl(String mFFanTongUrl) {
        this.ffanTongUrl = mFFanTongUrl;
    }

    /**
     * These getters let the host fill in the counts. They return null until onFinishInflate has
     * run.
     */
    public TextView getTvUnPayOrderCount() {
        return tvUnPayOrderCount;
    }

    public TextView getTvCoinCount() {
        return tvCoinCount;
    }

    public TextView getTvCouponCount() {
        return tvCouponCount;
    }

    public TextView getTvMemberCardCount() {
        return tvMemberCardCount;
    }

    /**
     * None of the constructors look up children, so every field stays null until inflation
     * finishes. The view only works when built from a layout that contains all the ids used in
     * initViews.
     */
    public ProfileContentView(Context context) {
        super(context);
    }

    public ProfileContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs after the layout's children are attached, which is the earliest
        // point at which findViewById can find them.
        initViews();
    }

    /**
     * Every clickable row and tv_member_card is dereferenced right after lookup. A layout missing
     * any of those ids fails here with a NullPointerException rather than later on a tap.
     */
    private void initViews() {
        llOrderUnpay = (LinearLayout) findViewById(R.id.ll_order_unpay);
        llOrderPaid = (LinearLayout) findViewById(R.id.ll_order_paid);
        llOrderCancel = (LinearLayout) findViewById(R.id.ll_order_cancel);
        llCoupon = (LinearLayout) findViewById(R.id.ll_coupon);

        flOrderAll = (FrameLayout) findViewById(R.id.fl_order_all);
        llPark = (LinearLayout) findViewById(R.id.ll_park);
        llFeedBack = (LinearLayout) findViewById(R.id.ll_feed_back);
        llHelpCenter = (LinearLayout) findViewById(R.id.ll_help_center);
        llOnlineStaff = (LinearLayout) findViewById(R.id.ll_online_staff);
        llOnlineCall = (LinearLayout) findViewById(R.id.ll_online_call);
        llRecommendPrize = (LinearLayout) findViewById(R.id.ll_recommend_prize);
        llCoin = (LinearLayout) findViewById(R.id.ll_coin);
        llMemberCard = (LinearLayout) findViewById(R.id.ll_member_card);
        ivSettingNew = (ImageView) findViewById(R.id.iv_setting_new);
        llSecretMy = (LinearLayout) findViewById(R.id.secret_my);
        ivSecretRedDot = (ImageView) findViewById(R.id.secret_red_dot);
        llLaboratory = (LinearLayout) findViewById(R.id.ll_laboratory);
        llMyFFanTong = (LinearLayout) findViewById(R.id.ll_my_ffan_tong);
        llMyFFanTong.setOnClickListener(this);
        
        llOrderUnpay.setOnClickListener(this);
        llOrderPaid.setOnClickListener(this);
        llOrderCancel.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
        flOrderAll.setOnClickListener(this);
        llPark.setOnClickListener(this);
        llFeedBack.setOnClickListener(this);
        llOnlineStaff.setOnClickListener(this);
        llOnlineCall.setOnClickListener(this);
        llHelpCenter.setOnClickListener(this);
        llRecommendPrize.setOnClickListener(this);
        llCoin.setOnClickListener(this);
        llMemberCard.setOnClickListener(this);
        llSecretMy.setOnClickListener(this);
        llLaboratory.setOnClickListener(this);
        ivSettingNew.setOnClickListener(this);


        // Visibility is set only at inflation, so a SecretService that appears or disappears later
        // is not reflected here. onClick checks the instance again for that reason.
        if (SecretService.getInstance() != null) {
            llSecretMy.setVisibility(VISIBLE);
        } else {
            llSecretMy.setVisibility(GONE);
        }

        tvUnPayOrderCount = (TextView) findViewById(R.id.tv_unpay_order_count);
        tvCoinCount = (TextView) findViewById(R.id.tv_coin);
        tvCouponCount = (TextView) findViewById(R.id.tv_coupon);
        tvMemberCardCount = (TextView) findViewById(R.id.tv_member_card);
        // The member card label is set to a fixed "1" when logged in and "0" otherwise, only once
        // here. The host can overwrite it later through getTvMemberCardCount.
        if (WandaAccountManager.getInstance().isLogin()) {
            tvMemberCardCount.setText("1");
        } else {
            tvMemberCardCount.setText("0");
        }
    }
    
    /**
     * Click body as the around-click closure runs it: the same handling as onClick.
     */
    static final void handleClick(ProfileContentView owner, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Being static, it takes the receiving view as owner and simply delegates, so click
        // behaviour is defined in onClick alone.
        owner.onClick(view);
    }

    @Override
    public void onClick(View view) {
        // Taps are dispatched by view id, and any id not listed falls through to default and is
        // ignored.
        switch (view.getId()) {
            // Every order and coupon case posts the refresh event before the login check. The
            // event therefore fires even when a logged-out user is sent to login instead of the
            // list.
            case R.id.ll_order_unpay:
                // 未支付订单
                EventCenter.getInstance().post("profile_fragment_refresh", new Object());
                if (WandaAccountManager.getInstance().isLogin()) {
                    // The unpaid list gets both a display filter and the numeric status from
                    // ORDERSTATUS_UNPAY.
                    OrderUtils.ShowStatus showStatusUnPay = OrderUtils.ShowStatus.SHOW_UNPAID;
                    OrderUtils.OrderStatus statusUnPay = OrderUtils.OrderStatus.ORDERSTATUS_UNPAY;
                    OrderModule.getInstance().getOrderProvider().openOrderList(getContext(), showStatusUnPay, statusUnPay.getOrderStatus());
                    ProfileStatistics.trackUnpaidOrdersClick();
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.ll_order_paid:
                // 已支付订单
                EventCenter.getInstance().post("profile_fragment_refresh", new Object());
                if (WandaAccountManager.getInstance().isLogin()) {
                    OrderModule.getInstance().getOrderProvider().openPaidOrders(getContext());
                    ProfileStatistics.trackPaidOrdersClick();
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.ll_order_cancel:
                // 已取消，已退款订单
                EventCenter.getInstance().post("profile_fragment_refresh", new Object());
                if (WandaAccountManager.getInstance().isLogin()) {
                    OrderModule.getInstance().getOrderProvider().openRefundOrders(getContext());
                    ProfileStatistics.trackSalesReturnClick();
                } else {
                    // This case, like feedback, logs in through the account provider's startLogin
                    // rather than LoginActivity.start.
                    ServiceLocator.getService().getAccountProvider().startLogin(getContext());
                }
                break;

            case R.id.fl_order_all:
                // 全部订单
                EventCenter.getInstance().post("profile_fragment_refresh", new Object());
                if (WandaAccountManager.getInstance().isLogin()) {
                    OrderModule.getInstance().getOrderProvider().openAllOrders(getContext(), true);
                    ProfileStatistics.trackAllOrdersClick();
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.ll_coupon:
                // 跳转到我的优惠券
                EventCenter.getInstance().post("profile_fragment_refresh", new Object());
                if (WandaAccountManager.getInstance().isLogin()) {
                    CouponService.getInstance().getCouponProvider().openCouponList(view.getContext());
                    ProfileStatistics.trackCouponClick();
                } else {
                    LoginActivity.start(view.getContext());
                }
                break;
            case R.id.ll_coin:
                // 跳转飞点
                EventCenter.getInstance().post("profile_fragment_refresh", new Object());
                // The coin page opens whether or not the user is logged in. Only the statistic
                // depends on login, and the same holds for the member card and parking entries.
                CoinService.getInstance().getCoinProvider().openCoinPage(getContext());
                if (isLoggedIn()) {
                    ProfileStatistics.trackCoinZoneClick();
                }
                break;
            case R.id.ll_member_card:
                // 会员卡
                EventCenter.getInstance().post("profile_fragment_refresh", new Object());
                    CouponServiceFactory.getModule().getMemberCardProvider().openMemberCard(getContext());
                    if (WandaAccountManager.getInstance().isLogin()) {
                        ProfileStatistics.trackCardPackClick();
                    }
                break;
            case R.id.ll_my_ffan_tong:
                ProfileStatistics.trackFfanCardClick();
                // With no URL set, the tap ends after recording the statistic.
                if (!TextUtils.isEmpty(ffanTongUrl)) {
                    FFanRouter.route(view.getContext(), ffanTongUrl);
                }
                break;
            case R.id.ll_park:
                // 停车业务
                CarServiceHolder.getModule().getParkingProvider().openParking(getContext());
                if (isLoggedIn()) {
                    ProfileStatistics.trackParkingPaymentClick();
                }
                break;
            case R.id.ll_recommend_prize:
                // H5页面，推荐有奖
                ProfileStatistics.trackRecommendClick();
                // The promotion page URL is the H5 base URL from ApiVersionProvider followed by a
                // fixed path. The tap is tracked first and the page opens without any login check.
                H5Service.getH5Service().with(getContext())
                .url(ApiVersionProvider.getH5BaseUrl() + "/newactivity/170515_c2c_promotion_index.html").open();
                break;
            case R.id.ll_laboratory:
                LaboratoryService.getLaboratoryService().getLaboratoryProvider().openLaboratory(getContext());
                ProfileStatistics.trackLabClick();
                break;
            case R.id.ll_help_center:
                // 跳转到帮助中心
                UserAssistantActivity.launch(getContext());
                ProfileStatistics.trackFeedbackClick();
                break;
            case R.id.ll_feed_back:
                // 意见反馈
                if (WandaAccountManager.getInstance().isLogin()) {
                    FeelbackTypeSelectActivity.start(getContext());
                } else {
                    ServiceLocator.getService().getAccountProvider().startLogin(getContext());
                }
                break;
            case R.id.secret_my:
                // The instance is checked again because the row's visibility was decided only at
                // inflation.
                if (SecretService.getInstance() != null) {
                    SecretService.getInstance().getSecretProvider().openSecret(getContext());
                }
                break;
            case R.id.ll_online_staff:
                // 在线客服
                getAssistantTypeAndFAQ();
                break;
            case R.id.ll_online_call:
                // 拨打电话
                PhoneUtils.callPhone(AppContextHolder.getContext(), getResources().getString(R.string.customer_service_number));
                break;
            case R.id.iv_setting_new:
                // 设置: what the "settings" link (RouterHandlers.openSettings) opens
                SettingService.getInstance().getProvider().openSettings(getContext());
                if (isLoggedIn()) {
                    ProfileStatistics.trackSettingsClick();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Each tap builds and sends a new request, so repeated taps send repeated requests. Login is
     * checked only once the response arrives, so a logged-out user waits for the network before
     * being sent to login.
     */
    private void getAssistantTypeAndFAQ() {
        FaqPageRequest faqRequest = new FaqPageRequest();
        faqRequest.setCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object response) {
                // The cast expects an AssistantTypeAndFAQRemoteModel. A null response passes the
                // cast and is handled below, while any other type would throw ClassCastException.
                handleAssistantResponse((AssistantTypeAndFAQRemoteModel) response);
            }

            public void handleAssistantResponse(AssistantTypeAndFAQRemoteModel response) {
                // A null response, a non-success status and missing data all end in the same retry
                // toast, and no page opens.
                if (response == null || !ResponseUtils.isSuccess(response.getStatus()) || (response.getData() == null)) {
                    ToastUtils2.show("请求失败，请重试");
                } else {
                    String url = response.getData().getOnlineCSLink();
                    if (WandaAccountManager.getInstance().isLogin()) {
                        String userPhoneNumber = WandaAccountManager.getInstance().getUserPhone();
                        // Adds the skillQueue, client and UID parameters to the returned link text
                        // as is, with UID set to the account's phone number. The false flag is
                        // passed straight through to OnlineServiceH5Activity.
                        OnlineServiceH5Activity.start(ProfileContentView.this.getContext(), url + "skillQueue=cNormal&client=android&UID=" + userPhoneNumber
                            , false);
                    } else {
                        // ProfileContentView.this is needed because plain getContext() is not
                        // reachable from inside the anonymous callback.
                        ServiceLocator.getService().getAccountProvider().startLogin(ProfileContentView.this.getContext());
                    }

                }
            }
        });
        // No result is returned here; the outcome is handled entirely by the callback set above.
        faqRequest.build().execute();
    }



    /**
     * 是否登录
     */
    private boolean isLoggedIn() {
        // Gives the same answer as the inline WandaAccountManager checks used elsewhere in
        // onClick.
        return WandaAccountManager.getInstance().isLogin();
    }

    @Override
    public View getView() {
        // Lets ViewProvider callers use this panel itself as the view.
        return this;
    }

    /**
     * Any non-zero upgrade type swaps in the new-settings icon. Type 0 leaves the current image,
     * so an icon already swapped is never reverted here. Call it only after inflation, since
     * ivSettingNew is null before then.
     */
    public void setSettingExtraIcon(UpgradeModel model){
        int type = UpgradeManager.getUpgradeType(model);

        if(type != 0){
            ivSettingNew.setImageResource(R.drawable.setting_icon_new);
        }
    }

    /**
     * Shows the red dot when true and hides it when false. Like the other setters, it needs the
     * view to be inflated first.
     */
    public void setMySecretIsNewState(boolean needShowNewState) {
        if (needShowNewState)
            ivSecretRedDot.setVisibility(VISIBLE);
        else
            ivSecretRedDot.setVisibility(GONE);
    }
}
