/*
 * Builds the profile page's grid of entries from an inflated layout and sends each tap to the
 * matching feature. onFinishInflate looks up the child views and registers this view as click
 * listener on most of them. onClick then switches on the tapped view's id: many cases post a
 * refresh event, check login, and then either open the feature and record a statistic or open a
 * login screen. The count labels are handed out through getters for a caller to fill. Setters
 * called from outside toggle the upgrade badge, the red dot and the two promotional slots.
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
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2o.business.profile.model.ExpandMenuModel;
import com.galvalio.o2o.business.setting.activity.FeelbackTypeSelectActivity;
import com.galvalio.o2o.business.setting.activity.UserAssistantActivity;
import com.galvalio.o2o.business.setting.model.AssistantTypeAndFAQRemoteModel;
import com.galvalio.o2o.business.setting.request.FaqPageRequest;
import com.galvalio.o2o.business.shopping.activity.MyFoodActivity;
import com.galvalio.o2o.ffcommon.utils.PhoneUtils;
import com.galvalio.o2o.h5.OnlineServiceH5Activity;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryService;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.o2ocommon.ffservice.xiaofeisecret.SecretService;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.upgradesdk.UpgradeManager;
import com.mirero.upgradesdk.model.UpgradeModel;
import com.mirero.mvc.ViewProvider;

/**
 * getView returns the instance itself, so the inflated layout is also what the ViewProvider hands
 * out. Every child lookup runs in onFinishInflate, so none of the view fields is set before
 * inflation finishes.
 */
@NBSInstrumented
public class ProfileContentViewV2 extends LinearLayout implements View.OnClickListener, ViewProvider {

    /**
     * Order shortcuts, the coupon entry and the parking entry; initViews makes this view the click
     * listener of each.
     */
    private LinearLayout orderUnpayLayout, orderPaidLayout, orderCancelLayout, couponLayout, parkLayout;
    private FrameLayout orderAllLayout;
    private LinearLayout memberLayout;
    private LinearLayout myPromotionsLayout;
    private LinearLayout cartLayout;
    private LinearLayout settingLayout;
    private LinearLayout feedBackLayout;
    private LinearLayout helpCenterLayout;
    private LinearLayout onlineStaffLayout;
    private LinearLayout onlineCallLayout;
    private LinearLayout myFfanTongLayout;
    /**
     * Starts empty, so a click on the Galvalio-tong entry only records the statistic until
     * setmFFanTongUrl supplies a non-empty URL.
     */
    private String ffanTongUrl = "";

    private TextView unpayOrderCountView;
    private TextView memberCountView;
    private TextView couponCountView;
    private TextView memberCardCountView;

    private ImageView settingNewIcon;

    private LinearLayout testFoodLayout;
    //宣传位
    private LinearLayout activity1Layout;
    /**
     * activity1Layout holds the ll_recommend_prize view and activity2Layout holds the
     * ll_profile_testfood view. Both start hidden and become visible only when setExpandMemuModel
     * binds an item to them.
     */
    private LinearLayout activity2Layout;
    /**
     * A tap on the recommend slot (activity1Layout) routes to activity2Url, which bindActivityTwo
     * fills. bindActivityOne fills activity1Url.
     */
    String activity1Url, activity2Url;
    /**
     * Holds the last model passed to setExpandMemuModel whose item list was not empty; an empty
     * list leaves the earlier model in place.
     */
    private ExpandMenuModel expandMenuModel;
    private LinearLayout mySecretLayout;
    /**
     * Shown or hidden only through setMySecretIsNewState.
     */
    private ImageView mySecretRedDot;
    private LinearLayout laboratoryLayout;

    public ProfileContentViewV2(Context context) {
        super(context);
    }

    public ProfileContentViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileContentViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty url means the tong entry opens nothing, because onClick checks
     * TextUtils.isEmpty before routing.
     */
    public void setmFFanTongUrl(String url) {
        this.ffanTongUrl = url;
    }

    /**
     * These count labels are null until onFinishInflate has run; a caller sets their text.
     */
    public TextView getTvUnPayOrderCount() {
        return unpayOrderCountView;
    }

    public TextView getTvCoinCount() {
        return memberCountView;
    }

    public TextView getTvCouponCount() {
        return couponCountView;
    }

    public TextView getTvMemberCardCount() {
        return memberCardCountView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Each cast assumes the id holds exactly that widget type. A missing id gives null, and
        // the setOnClickListener call that follows then throws.
        orderUnpayLayout = (LinearLayout) findViewById(R.id.ll_order_unpay);
        orderPaidLayout = (LinearLayout) findViewById(R.id.ll_order_paid);
        orderCancelLayout = (LinearLayout) findViewById(R.id.ll_order_cancel);
        couponLayout = (LinearLayout) findViewById(R.id.ll_coupon);
        orderAllLayout = (FrameLayout) findViewById(R.id.fl_order_all);
        parkLayout = (LinearLayout) findViewById(R.id.ll_park);
        feedBackLayout = (LinearLayout) findViewById(R.id.ll_feed_back);
        helpCenterLayout = (LinearLayout) findViewById(R.id.ll_help_center);
        onlineStaffLayout = (LinearLayout) findViewById(R.id.ll_online_staff);
        onlineCallLayout = (LinearLayout) findViewById(R.id.ll_online_call);
        activity1Layout = (LinearLayout) findViewById(R.id.ll_recommend_prize);
        // Stays hidden until bindActivityTwo receives an item whose type is not 1.
        activity1Layout.setVisibility(GONE);
        memberLayout = (LinearLayout) findViewById(R.id.ll_coin);
        myPromotionsLayout = (LinearLayout) findViewById(R.id.ll_member_card);
        settingNewIcon = (ImageView) findViewById(R.id.iv_setting_new);
        myFfanTongLayout = (LinearLayout) findViewById(R.id.ll_my_ffan_tong);
        // 试吃入口
        activity2Layout = (LinearLayout) this.findViewById(R.id.ll_profile_testfood);
        // Stays hidden until bindActivityOne receives an item of type 1.
        activity2Layout.setVisibility(View.GONE);
        //设置
        settingLayout = (LinearLayout) this.findViewById(R.id.ll_profile_setting);
        settingLayout.setOnClickListener(this);
        myFfanTongLayout.setOnClickListener(this);
        activity2Layout.setOnClickListener(this);
        orderUnpayLayout.setOnClickListener(this);
        orderPaidLayout.setOnClickListener(this);
        orderCancelLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        orderAllLayout.setOnClickListener(this);
        parkLayout.setOnClickListener(this);
        feedBackLayout.setOnClickListener(this);
        onlineStaffLayout.setOnClickListener(this);
        onlineCallLayout.setOnClickListener(this);
        helpCenterLayout.setOnClickListener(this);
        activity1Layout.setOnClickListener(this);
        memberLayout.setOnClickListener(this);
        myPromotionsLayout.setOnClickListener(this);

        //我的私厨
        mySecretLayout = (LinearLayout) findViewById(R.id.secret_my);
        mySecretRedDot = (ImageView) findViewById(R.id.secret_red_dot);

        //LAB
        laboratoryLayout = (LinearLayout) findViewById(R.id.ll_laboratory);
        laboratoryLayout.setOnClickListener(this);

        // The private kitchen entry is shown only when SecretService has an instance; onClick
        // checks this again before opening it.
        if (null != SecretService.getInstance()) {
            mySecretLayout.setVisibility(View.VISIBLE);
        } else {
            mySecretLayout.setVisibility(View.GONE);
        }
        mySecretLayout.setOnClickListener(this);

        unpayOrderCountView = (TextView) findViewById(R.id.tv_unpay_order_count);
        memberCountView = (TextView) findViewById(R.id.tv_coin);
        couponCountView = (TextView) findViewById(R.id.tv_coupon);
        memberCardCountView = (TextView) findViewById(R.id.tv_member_card);

        cartLayout = (LinearLayout) findViewById(R.id.ll_profile_cart);
        // The cart has its own listener, so onClick has no case for ll_profile_cart.
        cartLayout.setOnClickListener(new ProfileCartClickListener(this));


    }

    /**
     * Click body as the around-click closure runs it: the same handling as onClick.
     */
    static final void dispatchClick(ProfileContentViewV2 owner, View view, org.aspectj.lang.JoinPoint joinPoint) {
        owner.onClick(view);
    }

    @Override
    public void onClick(final View v) {
        // Cases match the ids wired up in initViews; any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.ll_coin: //成长有礼
                // The refresh event, with an empty Object payload, is posted before navigation;
                // the card pack, coupon and order cases post it the same way.
                EventBus.getInstance().post("profile_fragment_refresh", new Object());

                // The coin centre opens whether or not the user is logged in; only the statistic
                // depends on isLoggedIn.
                CoinService.getInstance().getApi().openCoinCenter(getContext());
                if (isLoggedIn()) {
                    ProfileStatistics.trackCoinZoneClick();
                }
                break;
            case R.id.ll_member_card:  //我的卡包
                EventBus.getInstance().post("profile_fragment_refresh", new Object());

                CouponServiceFactory.getModule().getService().openCardPack(getContext());
                if (isLoggedIn()) {
                    ProfileStatistics.trackCardPackClick();
                }
                break;
            case R.id.ll_coupon: //优惠券
                EventBus.getInstance().post("profile_fragment_refresh", new Object());

                // A logged-out tap opens LoginActivity instead of the coupon list and records no
                // statistic.
                if (WandaAccountManager.getInstance().isLogin()) {
                    CouponService.getInstance().getApi().openCoupons(v.getContext());
                    ProfileStatistics.trackCouponClick();
                } else {
                    LoginActivity.launch(v.getContext());
                }
                break;
            case R.id.ll_order_unpay: //未付款
                EventBus.getInstance().post("profile_fragment_refresh", new Object());

                if (WandaAccountManager.getInstance().isLogin()) {
                    // Opens the order list with the unpaid show status and the unpaid order-status
                    // code.
                    OrderModule.getModule().getService().openOrdersByStatus(getContext(), OrderUtils.ShowStatus.SHOW_UNPAID, OrderUtils.OrderStatus.ORDERSTATUS_UNPAY.getOrderStatus());
                    ProfileStatistics.trackUnpaidOrdersClick();
                } else {
                    LoginActivity.launch(getContext());
                }
                break;
            case R.id.ll_order_paid: //已付款
                EventBus.getInstance().post("profile_fragment_refresh", new Object());

                if (WandaAccountManager.getInstance().isLogin()) {
                    OrderModule.getModule().getService().openPaidOrders(getContext());
                    ProfileStatistics.trackPaidOrdersClick();
                } else {
                    LoginActivity.launch(getContext());
                }
                break;
            case R.id.ll_order_cancel: //退款/售后
                EventBus.getInstance().post("profile_fragment_refresh", new Object());

                if (WandaAccountManager.getInstance().isLogin()) {
                    OrderModule.getModule().getService().openRefundOrders(getContext());
                    ProfileStatistics.trackSalesReturnClick();
                } else {
                    // Unlike the other order cases, the logged-out path here goes through the
                    // account navigator's openLogin instead of LoginActivity.launch.
                    ServiceLocator.getService().getNavigator().openLogin(getContext());
                }
                break;
            case R.id.fl_order_all: //全部订单
                EventBus.getInstance().post("profile_fragment_refresh", new Object());

                if (WandaAccountManager.getInstance().isLogin()) {
                    OrderModule.getModule().getService().openAllOrders(getContext(), true);
                    ProfileStatistics.trackAllOrdersClick();
                } else {
                    LoginActivity.launch(getContext());
                }
                break;
            case R.id.ll_park: //停车缴费
                CarServiceHolder.getModule().getService().openParking(getContext());
                if (isLoggedIn()) {
                    ProfileStatistics.trackParkingPaymentClick();
                }
                break;
            case R.id.ll_recommend_prize:
                // Routes to activity2Url, which bindActivityTwo set when it made this slot
                // visible.
                ProfileStatistics.trackRecommendClick();
                FFanRouter.route(getContext(), activity2Url);

                break;

            case R.id.ll_my_ffan_tong:
                // The statistic is recorded even when ffanTongUrl is empty and nothing opens.
                ProfileStatistics.trackFfanCardClick();
                if (!TextUtils.isEmpty(ffanTongUrl)) {
                    FFanRouter.route(v.getContext(), ffanTongUrl);
                }
                break;

            case R.id.ll_laboratory:
                LaboratoryService.getLaboratoryService().getPopup().openLaboratory(getContext());
                ProfileStatistics.trackLabClick();
                break;
            case R.id.ll_help_center:
                UserAssistantActivity.launch(getContext());
                ProfileStatistics.trackFeedbackClick();
                break;
            case R.id.ll_feed_back:
                // Choosing a feedback type needs a login; otherwise the navigator's login screen
                // opens.
                if (WandaAccountManager.getInstance().isLogin()) {
                    FeelbackTypeSelectActivity.launch(getContext());
                } else {
                    ServiceLocator.getService().getNavigator().openLogin(getContext());
                }
                break;
            case R.id.secret_my:
                // SecretService.getInstance() is checked again at click time, so a null instance
                // turns the tap into a no-op.
                if (null != SecretService.getInstance()) {
                    SecretService.getInstance().getSecret().openSecret(getContext());
                }
                break;
            case R.id.ll_online_staff://在线客服
                // Nothing opens directly here; the FAQ request's callback chooses between the
                // online service page, login and an error toast.
                getAssistantTypeAndFAQ();
                break;
            case R.id.ll_online_call://客服电话
                // The number to dial comes from string resources, and the application context is
                // passed to PhoneUtils.
                PhoneUtils.callPhone(AppContextHolder.getContext(), getResources().getString(R.string.customer_service_number));
                break;
            case R.id.ll_profile_testfood:
                // Opens the trial food list with the arguments 1 and a tag string, then records a
                // separate click event.
                MyFoodActivity.launch(this.getContext(), 1, "APP_TRIAL_TRIALCENTER_MYTRIALAPPLY");
                StatHelper.trackEvent("APP_CATE_FREEFOOD_LIST_MINE_CLICK");
                break;
            case R.id.ll_profile_setting://设置
                // Routes to a settings URI built by RouterUriBuilder, then notifies the home
                // router; only the statistic depends on login.
                FFanRouter.route(v.getContext(), new RouterUriBuilder("settings").build());
                HomeService.getHomeService().getRouter().onSettingsClicked();
                if (isLoggedIn()) {
                    ProfileStatistics.trackSettingsClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求客服主页的数据
     */
    private void getAssistantTypeAndFAQ() {
        // The callback is attached before build().execute(), so the response reaches
        // handleAssistantResponse.
        FaqPageRequest request = new FaqPageRequest();
        request.setCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object obj) {
                // The result is cast to AssistantTypeAndFAQRemoteModel; any other type would throw
                // ClassCastException here.
                handleAssistantResponse((AssistantTypeAndFAQRemoteModel) obj);
            }

            public void handleAssistantResponse(AssistantTypeAndFAQRemoteModel model) {
                // Success needs a non-null model, a status that ResponseUtils accepts and non-null
                // data; anything else shows the retry toast.
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                    String data = model.getData().getOnlineCSLink();
                    if (WandaAccountManager.getInstance().isLogin()) {
                        String uid = WandaAccountManager.getInstance().getUserPhone();
                        // Login is checked only after the response arrives. The parameters are
                        // appended right after the returned link with no separator, and UID
                        // carries the account's phone number: link L and phone P give L followed
                        // by "skillQueue=cNormal&client=android&UID=P".
                        OnlineServiceH5Activity.start(getContext(), data + "skillQueue=cNormal&client=android&UID=" + uid, false);
                    } else {
                        ServiceLocator.getService().getNavigator().openLogin(getContext());
                    }
                } else {
                    ToastUtils2.show("请求失败，请重试");
                }
            }
        });
        request.build().execute();
    }

    private boolean isLoggedIn() {
        return WandaAccountManager.getInstance().isLogin();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * An upgrade type of 0 leaves the icon as it is, and any other value sets the new-version
     * drawable. Nothing here sets it back, so a later 0 keeps an earlier badge.
     */
    public void setSettingExtraIcon(UpgradeModel upgradeModel) {
        int upgradeType = UpgradeManager.getUpgradeType(upgradeModel);
        if (upgradeType != 0) {
            settingNewIcon.setImageResource(R.drawable.setting_icon_new);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden dot also gives up its space in the layout.
     */
    public void setMySecretIsNewState(boolean isNew) {
        if (isNew) {
            mySecretRedDot.setVisibility(View.VISIBLE);
        } else {
            mySecretRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * Walks every item: type 1 goes to bindActivityOne (the testfood slot) and any other type goes
     * to bindActivityTwo (the recommend slot). If several items map to one slot, the last one
     * wins. The model itself must not be null, since getData is called on it first.
     */
    public void setExpandMemuModel(ExpandMenuModel expandMemuModel) {
        if (!CollectionUtils.isEmpty(expandMemuModel.getData())) {
            expandMenuModel = expandMemuModel;
            for (ExpandMenuModel.DataBean dataBean : expandMemuModel.getData()) {
                if (dataBean.getType() == 1) {
                    bindActivityOne(dataBean);
                } else {
                    bindActivityTwo(dataBean);
                }
            }
        }
    }

    /**
     * Fills activity1Layout, the recommend slot, and stores the URL its click routes to. The large
     * image loads only when non-empty, so otherwise an earlier image stays.
     */
    private void bindActivityTwo(ExpandMenuModel.DataBean dataBean) {
        if (dataBean != null) {
            activity1Layout.setVisibility(View.VISIBLE);
            activity2Url = dataBean.getUrl();
            GalvalioImageView activity2Icon = (GalvalioImageView) activity1Layout.findViewById(R.id.activity2_icon);
            activity2Icon.loadImage(dataBean.getIcon());
            if (!TextUtils.isEmpty(dataBean.getImage())) {
                ((GalvalioImageView) activity1Layout.findViewById(R.id.activity2_img)).loadImage(dataBean.getImage());
            }
            ((TextView) activity1Layout.findViewById(R.id.activity2_title)).setText(dataBean.getName());
        }
    }

    /**
     * Fills activity2Layout, the testfood slot, with icon and title and stores the item's URL in
     * activity1Url.
     */
    private void bindActivityOne(ExpandMenuModel.DataBean dataBean) {
        if (dataBean != null) {
            activity2Layout.setVisibility(View.VISIBLE);

            GalvalioImageView activity1Icon = (GalvalioImageView) activity2Layout.findViewById(R.id.activity1_icon);

            activity1Icon.loadImage(dataBean.getIcon());

            ((TextView) activity2Layout.findViewById(R.id.activity1_title)).setText(dataBean.getName());
            this.activity1Url = dataBean.getUrl();
        }
    }
}
