/*
 * Feeds the plaza icon grid in a RecyclerView, with one cell for each entry of the model's
 * supported-button list. Each cell shows a remote icon, with a local fallback chosen by button
 * type, and a label. A tap goes to MyListener, which builds an AspectJ join point and sends an
 * OnClickClosure through EventDispatcher; the closure calls back into onIconClick on this adapter.
 * onIconClick switches on the button type, fires a tracking event (for some types the event
 * depends on detailMode) and opens the matching screen or service. Where an account is needed,
 * logged-out users are sent to login instead.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.arseekmonsters.ArSeekMonstersError;
import com.galvalio.o2o.business.plaza.activity.PlazaFindStoreActivity;
import com.galvalio.o2o.business.plaza.model.PlazaDetailButtonModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailIconInfoModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.trade.utils.FlashPayStatTracker;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.an.SalesService;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.galvalio.o2ocommon.ffservice.food.FoodService;
import com.galvalio.o2ocommon.ffservice.launcher.LauncherService;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.monster.MonsterService;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.o2ocommon.ffservice.wifi.WifiService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.map.ui.map.MapActivity;
import com.mirero.galvalio.map.ui.map.MapWebActivity;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 广场首页Icon区域
 */
public class PlazaDetailIconV1Adapter extends RecyclerView.Adapter {
    
    /**
     * Fallback drawables indexed by button type, so their order must match the type numbers that
     * onIconClick handles (0 is find store, 11 is the AR monster hunt). A type outside 0..11 gets
     * 0 as its fallback resource.
     */
    private int[] iconResIds = new int[] {
        R.drawable.plaza_detail_icon_shop,          //找门店
        R.drawable.plaza_detail_icon_wifi,          //WIFI 
        R.drawable.plaza_detail_icon_coupons,       //优惠券
        R.drawable.plaza_detail_icon_shake,         //摇一摇
        R.drawable.plaza_detail_icon_queue,         //点菜
        R.drawable.plaza_detail_icon_map,           //电子地图 
        R.drawable.plaza_detail_icon_park,          //停车场
        R.drawable.plaza_detail_icon_pay,           //钱包
        R.drawable.plaza_detail_icon_vip,           //VIP
        R.drawable.plaza_detail_icon_sign,          //签到
        R.drawable.plaza_detail_icon_ar,            //AR
        R.drawable.plaza_detail_icon_arsm,          //AR猎怪
    };
    
    /**
     * Holds the whole button list; item count and binding both read it, and every click listener
     * gets this same instance as its model.
     */
    private PlazaDetailIconInfoModel iconInfo;
    /**
     * Picks between the detail-page and the alternate tracking events in onIconClick for types 0,
     * 1, 2, 3 and 5; it stays false until setDetailMode is called.
     */
    private boolean detailMode;
    /**
     * Used to inflate every cell; click handling uses the clicked view's own context instead.
     */
    private Context context;
    
    public PlazaDetailIconV1Adapter(Context context, PlazaDetailIconInfoModel iconInfo) {
        this.context = context;
        this.iconInfo = iconInfo;
    }
    
    /**
     * Listeners read detailMode only when a click happens, so a change here applies to later taps
     * without rebinding.
     */
    public void setDetailMode(boolean isDetailMode) {
        this.detailMode = isDetailMode;
    }
    
    /**
     * Inflates the cell layout from the adapter's context and keeps the image and label views in
     * the holder, so binding does no view lookups.
     */
    public IconViewHolder createIconViewHolder (ViewGroup parent, int viewType) {
        View rootView = ViewInflater.inflate(context, R.layout.plaza_icon_v1_container);
        IconViewHolder iconViewHolder = new IconViewHolder(rootView);
        iconViewHolder.iconView = (GalvalioImageView) rootView.findViewById(R.id.iv_image);
        iconViewHolder.labelView = (TextView) rootView.findViewById(R.id.tv_text);
        return iconViewHolder;
    }
    
    /**
     * Fills one cell from the button at position. The method returns early when the model or its
     * list is missing, and a null entry leaves the holder as it was.
     */
    public void bindIconViewHolder(IconViewHolder iconViewHolder, int position) {
        if (iconInfo == null || CollectionUtils.isEmpty(iconInfo.getSupportBtns())) {
            return;
        }
        // position stays in range because getItemCount reports the size of this same list.
        PlazaDetailButtonModel button = iconInfo.getSupportBtns().get(position);
        if (button == null) {
            return;
        }
        // Example: type 3 falls back to the shake drawable, while type 12 or -1 passes 0 as the
        // fallback.
        iconViewHolder.iconView.loadImage(button.getIcon(), button.getType() >= 0 && button.getType() < iconResIds.length ? iconResIds[button.getType()] : 0);
        iconViewHolder.labelView.setText(button.getName());
        // A new listener is made on each bind and captures the current type, so a recycled holder
        // acts on the button it was last bound to.
        iconViewHolder.iconView.setOnClickListener(new MyListener(button.getType(), iconInfo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIconViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindIconViewHolder((IconViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Uses the same null-or-empty test as bindIconViewHolder, so binding never runs while the
        // list is missing.
        return iconInfo != null &&
                !CollectionUtils.isEmpty(iconInfo.getSupportBtns()) ? iconInfo.getSupportBtns().size() : 0;
    }
    
    /**
     * Click listener for one icon. onClick makes a join point, wraps this listener, the view and
     * the join point in an OnClickClosure and hands it to EventDispatcher. The dispatch ends in
     * dispatchClick, and the NBS trace enter and exit calls bracket it.
     */
    @NBSInstrumented
    class MyListener implements View.OnClickListener {
        /**
         * Built once in the static block; each click creates its join point from this static part.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        private int buttonType;
        private PlazaDetailIconInfoModel model;

        static {
            initJoinPoint();
        }

        // 点击事件的切点静态信息
        private static void initJoinPoint() {
            // Describes onClick(View v) returning void as a method-execution join point of this
            // listener class.
            Factory factory = new Factory("PlazaDetailIconV1Adapter.java", MyListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.adapter.PlazaDetailIconV1Adapter$MyListener",
                    "android.view.View", "v", "", "void"), 343);
        }

        /**
         * The type and model are fixed when the listener is created during binding and are later
         * passed to onIconClick unchanged.
         */
        public MyListener(int buttonType, PlazaDetailIconInfoModel model) {
            this.buttonType = buttonType;
            this.model = model;
        }

        /**
         * Does the real click handling by calling onIconClick on the owning adapter with the
         * captured type and model; the joinPoint argument is not read.
         */
        static final void dispatchClick(MyListener listener, View view, JoinPoint joinPoint) {
            listener.getOuterAdapter().onIconClick(listener.buttonType, listener.model, view);
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // A new join point is made for each click, with this listener as both this and
                // target and the view as the argument.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                Object[] closureArgs = {this, v, joinPoint};
                // 点击逻辑经切面转发，最终由 dispatchClick 执行
                dispatcher.dispatch(new OnClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
                // If dispatch throws, this exit call is skipped, because the catch block rethrows
                // at once.
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                // rethrow throws the caught Throwable itself, checked or not, without wrapping it;
                // it never returns, so the outer throw is never reached.
                throw rethrow(throwable);
            }
        }

        /**
         * The unchecked cast to the inferred type T lets a checked exception leave onClick, which
         * declares none.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Lets the closure reach the enclosing adapter instance through a listener reference.
         */
        private PlazaDetailIconV1Adapter getOuterAdapter() {
            return PlazaDetailIconV1Adapter.this;
        }
    } 
    
    /**
     * The context comes from the clicked view, not from the adapter field. Types 10 and 11 need
     * MonsterService: when it is missing they show an error toast and stop. A type outside 0..11
     * matches no case and does nothing.
     */
    private void onIconClick(int buttonType, PlazaDetailIconInfoModel model, View view) {
        Context context = view.getContext();
        switch (buttonType) {
            case 0:
                if (detailMode) {
                    PlazaDetailTracker.trackFindStore();
                } else {
                    PlazaDetailTracker.trackSmarketFind();
                }
                openFindStore(context);
                break;
            case 1:
                if (detailMode) {
                    PlazaDetailTracker.trackWifi();
                } else {
                    PlazaDetailTracker.trackSmarketWifi();
                }
                openWifi(context);
                break;
            case 2:
                if (detailMode) {
                    PlazaDetailTracker.trackCouponButton();
                } else {
                    PlazaDetailTracker.trackSmarketCoupon();
                }
                openPlazaSwitch(context, model);
                break;
            case 3:
                if (detailMode) {
                    PlazaDetailTracker.trackShake();
                } else {
                    PlazaDetailTracker.trackSmarketShake();
                }
                openShake(context);
                break;
            case 4:
                // Queue, parking, pay, VIP and sign track the same event whatever detailMode is.
                PlazaDetailTracker.trackLine();
                openQueue(context, model);
                break;
            case 5:
                if (detailMode) {
                    PlazaDetailTracker.trackIndoorMap();
                } else {
                    PlazaDetailTracker.trackSmarketIndoorMap();
                }
                openMap(context);
                break;
            case 6:
                PlazaDetailTracker.trackParking();
                openParking(context);
                break;
            case 7:
                PlazaDetailTracker.trackPay();
                openPayList(context);
                break;
            case 8:
                PlazaDetailTracker.trackMember();
                openMemberCard(context, model);
                break;
            case 9:
                PlazaDetailTracker.trackSign();
                openH5Page(context, model);
                break;
            case 10:
                MonsterService monsterService = MonsterService.getInstance();
                if(monsterService == null) {
                    ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
                    return;
                }

                // The AR router is reset before each launch, for both AR types.
                monsterService.getArRouter().reset();
                openArGame(context);
                break;
            case 11:
                MonsterService service = MonsterService.getInstance();
                if(service == null) {
                    ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
                    return;
                }
                service.getArRouter().reset();
                openArSeekMonsters(context, model);
                // Tracking runs after the open call, including when that call only sends the user
                // to login.
                PlazaDetailTracker.trackAr(); 
                break;
        }
    }
    
    private void openArGame(Context context) {
        LauncherService launcherService = LauncherService.getInstance();
        launcherService.getApi().start(context);
    }
    
    private void openArSeekMonsters(Context context,PlazaDetailIconInfoModel model) {
        // Logged-out users are sent to login instead; the scan opens for this plaza.
        if (WandaAccountManager.getInstance().isLogin()) {
            // The service is looked up again here; if it is missing, the error toast is shown and
            // the scan is not opened.
            MonsterService service = MonsterService.getInstance();
            if(null == service) {
                ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
                return;
            }
            service.getArRouter().openScan(context, model.getPlazaId());
        } else {
            LoginActivity.launch(context);
        }
    }

    private void openPayList(Context context) {
        // The pay-list click is logged with PlazaManager's current city and plaza ids, not with
        // the model, before the trade screen launches.
        FlashPayStatTracker.trackPayListClick(PlazaManager.getInstance().getCurrentCityId(), PlazaManager
                .getInstance().getCurrentPlazaId());
        TradeService.getInstance().getProvider().launch(context, SearchArea.PLAZA, ResourceUtils.getString(R.string.frash_pay_list_title));
    }

    private void openPlazaSwitch(Context context, PlazaDetailIconInfoModel model) {
        // The coupon list opens for the model's plaza, with a fixed source tag.
        CampaignService.getInstance().getProvider().openCouponList(context, model.getPlazaId(), "MALL_PLAZADETAIL_SW");        
    }

    private void openShake(Context context) {
        // Shake needs API 18 (JELLY_BEAN_MR2) or higher; older devices only get a toast.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // City and plaza ids are stored on the EventLogIds singleton first; then the legacy
            // stat is sent and the sales screen launched.
            EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
            EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
            StatHelper.trackLegacy(AppContextHolder.getContext(), "PLAZA_DETAIL_SHAKE");
            SalesService.getInstance().getProvider().launch(context);
        } else {
            ToastUtils2.show(R.string.shake_no_support);
        }
    }

    private void openQueue(Context context, PlazaDetailIconInfoModel model) {
        // The queue opens for the model's plaza id, while the map and find-store screens use
        // PlazaManager's current plaza.
        FoodService.getInstance().getProvider().launchQueue(context, model.getPlazaId());
    }

    private void openParking(Context context) {
        CarServiceHolder.getModule().getProvider().launchParking(context);
    }

    private void openH5Page(Context context, PlazaDetailIconInfoModel model) {
        // The sign event is tracked before the login check, so logged-out taps are recorded too;
        // onIconClick has already fired trackSign for the same tap.
        PlazaDetailTracker.trackSignEvent();
        if (WandaAccountManager.getInstance().isLogin()) {
            // The page URL is the default H5 page built on the model's base URL.
            H5Service.getH5Service().with(context).setUrl(H5Pages.DEFAULT_URL.getUrl(model.getBaseUrl())).start();
        } else {
            LoginActivity.launch(context);
        }
    }

    /**
     * Logged-in users with a registered card (flag 1) open the native card only when bizId parses
     * to 10001; any other registered card opens the H5 member page with funcId 1. An unregistered
     * card opens that page with funcId 0, and logged-out users go to login.
     */
    private void openMemberCard(Context context, PlazaDetailIconInfoModel model) {
        if (WandaAccountManager.getInstance().isLogin()) {
            if (1 == model.getMemberCardIsReg()) {
                // A bizId that is not a decimal int makes Integer.valueOf throw
                // NumberFormatException.
                if (10001 == Integer.valueOf(model.getBizId())) {
                    CouponServiceFactory.getModule().getProvider().openCard(context, model.getBizId());
                } else {
                    H5Service.getH5Service().with(context).setAuthRequired(true).setUrl(formatMemberDetails(model.getBizId(), 1, null)).start();
                }
            } else {
                H5Service.getH5Service().with(context).setAuthRequired(true).setUrl(formatMemberDetails(model.getBizId(), 0, null)).start();
            }
        } else {
            LoginActivity.launch(context);
        }
    }

    private void openWifi(Context context) {
        WifiService.getInstance().getWifi().openWifi(context);
    }

    /**
     * Native app mode starts MapActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities above an
     * existing map instance in the task are cleared; any other mode opens MapWebActivity. Both get
     * their city and plaza ids from PlazaManager, not from the model.
     */
    private void openMap(Context context) {
        // 电子地图
        if (AppContextHolder.getAppMode() == AppContextHolder.MODE_NATIVE) {
            Intent intent = new Intent(context, MapActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("cityId", PlazaManager.getInstance().getCurrentCityId());
            intent.putExtra("plazaId", PlazaManager.getInstance().getCurrentPlazaId());
            context.startActivity(intent);
        } else {
            MapWebActivity.launch(context, PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId());
        }
    }

    /**
     * Sends a legacy stat, then opens the store search for PlazaManager's current plaza id and
     * name with a fixed source tag.
     */
    private void openFindStore(Context context) {
        // 找门店
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PLAZA_DETAIL_FIND_STORE");
        PlazaFindStoreActivity.launch(context, PlazaManager.getInstance().getCurrentPlazaId(), PlazaManager
                .getInstance().getCurrentPlazaName(), "MALL_PLAZADETAIL_ENTER");
    }
    
    /**
     * Fills the format_details_member string resource with app version, platform user id, login
     * token, the given id, funcId, phone and the help value, in that order. Both callers pass a
     * null helpUrl, so the last argument is "0".
     */
    private String formatMemberDetails(String categoryId, int funcId, String helpUrl) {
        String userId = WandaAccountManager.getInstance().getPlatformUserId();
        String token = WandaAccountManager.getInstance().getPlatformLoginToken();
        String phone = WandaAccountManager.getInstance().getUserPhone();
        String appVersion = String.valueOf(ApiVersionProvider.getVersion());

        // A null helpUrl becomes the text "0" so the format always gets a value.
        String helpUrlParam = helpUrl != null ? helpUrl : "0";
        return AppContextHolder.getContext().getString(R.string.format_details_member, appVersion, userId,
                token, categoryId, funcId, phone, helpUrlParam);
    }

    /**
     * Holds the two child views that createIconViewHolder looks up once.
     */
    public static class IconViewHolder extends RecyclerView.ViewHolder {

        GalvalioImageView iconView;
        TextView labelView;

        public IconViewHolder(View itemView) {
            super(itemView);
        }
    }
}
