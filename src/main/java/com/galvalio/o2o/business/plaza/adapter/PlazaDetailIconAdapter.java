/*
 * Shows the plaza detail shortcut buttons in a RecyclerView where each item is a column of up to
 * two icons: the top icon comes from the first half of the button list and the bottom one from the
 * second half. Column width is fixed at construction from the button count and screen width. A
 * click on a row goes to a MyListener, whose onClick passes through EventDispatcher's around-click
 * handling via IconClickClosure before reaching onItemClick. onItemClick records a tracker event,
 * with different calls in compact mode for some types, and opens the feature for that button type.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.launcher.LauncherService;
import com.galvalio.o2ocommon.ffservice.monster.MonsterService;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.galvalio.o2ocommon.ffservice.food.FoodService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.o2ocommon.ffservice.an.SalesService;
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

import java.util.List;

/**
 * <pre>
 *     desc   : 广场详情Icon列表
 * </pre>
 */
public class PlazaDetailIconAdapter extends RecyclerView.Adapter<PlazaDetailIconAdapter.IconViewHolder> {

    /**
     * Used to inflate item views and read the screen width; click handling uses the clicked view's
     * own context instead.
     */
    private Context context;
    /**
     * Source of the button list; when it is null, the adapter shows no items. It is also handed to
     * each MyListener so click handlers can read the plaza id, biz id, member flag and base URL.
     */
    private PlazaDetailIconInfoModel iconInfo;
    /**
     * Pixel width given to both rows of every item; it is computed once in the constructor and
     * never recomputed.
     */
    private int itemWidth;
    /**
     * Only changes which tracker call types 0, 1, 2, 3 and 5 make on click; the screen that opens
     * is the same either way.
     */
    private boolean compactMode;

    /**
     * This array is indexed by button type. Its order must match the case numbers in onItemClick
     * (0 is the shop, 11 is arsm). A type outside 0..11 gets no default icon
     * while binding.
     */
    private int[] iconResIds = {
            R.drawable.plaza_detail_icon_shop,
            R.drawable.plaza_detail_icon_wifi,
            R.drawable.plaza_detail_icon_coupons,
            R.drawable.plaza_detail_icon_shake,
            R.drawable.plaza_detail_icon_queue,
            R.drawable.plaza_detail_icon_map,
            R.drawable.plaza_detail_icon_park,
            R.drawable.plaza_detail_icon_pay,
            R.drawable.plaza_detail_icon_vip,
            R.drawable.plaza_detail_icon_sign,
            R.drawable.plaza_detail_icon_ar,
            R.drawable.plaza_detail_icon_arsm
    };

    /**
     * iconInfo and context must be assigned before computeItemWidth runs, since the width depends
     * on the button count and the display metrics.
     */
    public PlazaDetailIconAdapter(Context context, PlazaDetailIconInfoModel iconInfo) {
        super();
        this.context = context;
        this.iconInfo = iconInfo;
        this.itemWidth = computeItemWidth();
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = ViewInflater.inflate(context, R.layout.plaza_icon_container);

        IconViewHolder holder = new IconViewHolder(view);
        // Child views are looked up once here, so binding only sets data and listeners.
        holder.row1 = (LinearLayout) view.findViewById(R.id.ll_row1);
        holder.topIcon = (GalvalioImageView) view.findViewById(R.id.iv_image_top);
        holder.topText = (TextView) view.findViewById(R.id.tv_text_top);

        holder.row2 = (LinearLayout) view.findViewById(R.id.ll_row2);
        holder.bottomIcon = (GalvalioImageView) view.findViewById(R.id.iv_image_bottom);
        holder.bottomText = (TextView) view.findViewById(R.id.tv_text_bottom);

        return holder;
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {

        // Both rows get the same fixed width, so every column in the list is equally wide.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        holder.row1.setLayoutParams(params);
        holder.row2.setLayoutParams(params);

        if (iconInfo == null || CollectionUtils.isEmpty(iconInfo.getSupportBtns())) {
            return;
        }

        List<PlazaDetailButtonModel> btns = iconInfo.getSupportBtns();
        int count = btns.size();

        // 第一行取前半部分按钮，第二行取后半部分
        PlazaDetailButtonModel btnFirst = btns.get(position);
        PlazaDetailButtonModel btnSecond = null;
        // With 4 or fewer buttons getItemCount equals count, so this test fails and each column
        // shows a single icon.
        if (count > getItemCount() + position) {
            btnSecond = iconInfo.getSupportBtns().get(getItemCount() + position);
        }

        // iconResId supplies the bundled drawable for the type, or 0 when the type has none,
        // alongside the icon address from the model.
        if (btnFirst != null) {
            holder.topIcon.loadImage(btnFirst.getIcon(), iconResId(btnFirst.getType()));
            holder.topText.setText(btnFirst.getName());
            holder.row1.setOnClickListener(new MyListener(btnFirst.getType(), iconInfo));
        }

        // Visibility is set on both branches because holders are recycled: a holder that showed
        // two icons may be reused for a single-icon column.
        if (btnSecond != null) {
            holder.row2.setVisibility(View.VISIBLE);
            holder.bottomIcon.loadImage(btnSecond.getIcon(), iconResId(btnSecond.getType()));
            holder.bottomText.setText(btnSecond.getName());
            holder.row2.setOnClickListener(new MyListener(btnSecond.getType(), iconInfo));
        } else {
            holder.row2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero items when the info or its list is missing, matching the early return in
        // onBindViewHolder.
        if (iconInfo == null || CollectionUtils.isEmpty(iconInfo.getSupportBtns())) {
            return 0;
        }

        List<PlazaDetailButtonModel> btns = iconInfo.getSupportBtns();
        int count = btns.size();

        // Up to 4 buttons fill one row; above that the list is split over two rows, rounding up.
        // For example, 9 buttons give 5 columns, and the last column has only a top icon.
        if (count <= 4) {
            return count;
        } else {
            return count % 2 != 0 ? (count + 1) / 2 : count / 2;
        }

    }

    private int iconResId(int type) {
        return type >= 0 && type < iconResIds.length ? iconResIds[type] : 0;
    }

    /**
     * Holds the two rows of one column; the fields are filled in onCreateViewHolder, not in the
     * constructor.
     */
    public static class IconViewHolder extends RecyclerView.ViewHolder {

        LinearLayout row1;
        LinearLayout row2;
        GalvalioImageView topIcon;
        TextView topText;
        GalvalioImageView bottomIcon;
        TextView bottomText;

        public IconViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Picks the column count from the total button count and divides the screen width by it: 4
     * columns for 4, 7 or 8 buttons, 5 for more than 8, and 3 otherwise. For example, 8 buttons on
     * a 1080 px wide screen give 270 px per column. With 5 or 6 buttons the 3 columns fill the
     * width exactly, and with 7 or 8 the 4 columns do. More than 10 buttons produce more columns
     * than one screen width holds. Integer division drops any leftover pixels.
     */
    public int computeItemWidth() {

        int columnCount = 3;
        int itemCount = 0;
        if (iconInfo != null && !CollectionUtils.isEmpty(iconInfo.getSupportBtns())) {
            itemCount = iconInfo.getSupportBtns().size();
        }

        if (itemCount == 7 || itemCount == 8 || itemCount == 4) {
            columnCount = 4;
        } else if (itemCount > 8) {
            columnCount = 5;
        }

        int width = context.getResources().getDisplayMetrics().widthPixels;

        return width / columnCount;
    }

    /**
     * Dispatches on the button type, using the same numbering as iconResIds; unknown types reach
     * default and do nothing. Types 4 and 6 to 9 make one tracker call regardless of compactMode.
     */
    private void onItemClick(int type, PlazaDetailIconInfoModel iconInfo, View view) {

        Context context = view.getContext();

        int tag = type;
        switch (tag) {
            case 0:
                if (compactMode) {
                    PlazaDetailTracker.trackSmarketFind();
                } else {
                    PlazaDetailTracker.trackFindStore();
                }
                openFindStore(context);
                break;
            case 1:
                if (compactMode) {
                    PlazaDetailTracker.trackSmarketWifi();
                } else {
                    PlazaDetailTracker.trackWifi();
                }
                openWifi(context);
                break;
            case 2:
                if (compactMode) {
                    PlazaDetailTracker.trackSmarketCoupon();
                } else {
                    PlazaDetailTracker.trackCouponButton();
                }
                openCouponList(context, iconInfo);
                break;
            case 3:
                if (compactMode) {
                    PlazaDetailTracker.trackSmarketShake();
                } else {
                    PlazaDetailTracker.trackShake();
                }
                openShake(context);
                break;
            case 4:
                PlazaDetailTracker.trackLine();
                openPlazaActivity(context, iconInfo);
                break;
            case 5:
                if (compactMode) {
                    PlazaDetailTracker.trackSmarketIndoorMap();
                } else {
                    PlazaDetailTracker.trackIndoorMap();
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
                openMemberCard(context, iconInfo);
                break;
            case 9:
                PlazaDetailTracker.trackSign();
                openH5Page(context, iconInfo);
                break;
            // Type 10 initialises the monster service API and then opens the account screen
            // through LauncherService; if the service is missing, the CANNOT_FIND_SERVICE message
            // is shown instead.
            case 10:
                MonsterService monsterService = MonsterService.getInstance();
                if (monsterService != null) {
                    monsterService.getApi().init();
                    openAccountService(context);
                } else {
                    ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
                }
                
                break;
            // Type 11 resets the service API before calling startArGame, which checks login and
            // looks the service up again.
            case 11:
                //启动arsm游戏
                MonsterService arSeekMonsterService = MonsterService.getInstance();
                if (arSeekMonsterService != null) {
                    arSeekMonsterService.getApi().reset();
                    startArGame(context, iconInfo);
                } else {
                    ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
                }
                break;
            default:
                break;
        }
    }

    private void openAccountService(Context context) {
        LauncherService.getInstance().getApi().openAccount(context);
    }

    /**
     * A logged-out user is sent to LoginActivity instead of the game. Otherwise the plaza id from
     * iconInfo is set on the service and the game starts with that same id.
     */
    private void startArGame(Context context, PlazaDetailIconInfoModel iconInfo) {
        if (WandaAccountManager.getInstance().isLogin()) {
            MonsterService arSeekMonsterService = MonsterService.getInstance();
            if (arSeekMonsterService != null) {
                arSeekMonsterService.getApi().setPlazaId(iconInfo.getPlazaId());
                arSeekMonsterService.getApi().startGame(context, iconInfo.getPlazaId());
            } else {
                ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
            }
        } else {
            LoginActivity.start(context);
        }
    }

    /**
     * Records the flash pay button with the current city and plaza from PlazaManager, then opens
     * the list scoped to SearchArea.PLAZA.
     */
    private void openPayList(Context context) {
        FlashPayStatTracker.trackShopDetailFlashPayButton(
                PlazaManager.getInstance().getCurrentCityId(),
                PlazaManager.getInstance().getCurrentPlazaId());
        TradeService.getInstance().getTrade().openFlashPayList(context, SearchArea.PLAZA,
                ResourceUtils.getString(R.string.frash_pay_list_title));
    }

    private void openCouponList(Context context, PlazaDetailIconInfoModel iconInfo) {
        CampaignService.getInstance().getApi().openCouponList(context, iconInfo.getPlazaId(), "MALL_PLAZADETAIL_COUPON_BUTTON");
    }

    /**
     * Shake needs API level 18 (JELLY_BEAN_MR2) or higher; older devices only get a toast. The
     * current city and plaza ids are set on EventLogIds before the legacy stat event is recorded.
     */
    private void openShake(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
            EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
            StatHelper.trackLegacy(AppContextHolder.getContext(), "PLAZA_DETAIL_SHAKE");
            SalesService.getInstance().getSalesOperations().startShake(context);
        } else {
            ToastUtils2.show(R.string.shake_no_support);
        }
    }

    private void openPlazaActivity(Context context, PlazaDetailIconInfoModel iconInfo) {
        FoodService.getInstance().getApi().openFoodList(context, iconInfo.getPlazaId());
    }

    private void openParking(Context context) {
         CarServiceHolder.getModule().getService().openParking(context);
    }

    /**
     * The sign tracker event is recorded before the login check, so it fires even when the user is
     * sent to log in.
     */
    private void openH5Page(Context context, PlazaDetailIconInfoModel iconInfo) {

        PlazaDetailTracker.trackSignEvent();
        if (WandaAccountManager.getInstance().isLogin()) {

            H5Service
                    .getH5Service()
                    .createWebClient(context)
                    .setUrl(H5Pages.DEFAULT_URL.getUrl(iconInfo.getBaseUrl()))
                    .start();

        } else {
            LoginActivity.start(context);
        }

    }

    /**
     * A logged-in user whose memberCardIsReg is 1 and whose biz id parses to 10001 gets the native
     * member card page. Other registered users get the H5 member page with flag 1, and
     * unregistered users get it with flag 0. Logged-out users go to LoginActivity.
     */
    private void openMemberCard(Context context, PlazaDetailIconInfoModel iconInfo) {
        if (WandaAccountManager.getInstance().isLogin()) {
            if (iconInfo.getMemberCardIsReg() == 1) {
                if (10001 == Integer.valueOf(iconInfo.getBizId())) {
                    CouponServiceFactory.getModule().getService().openMemberCardPage(context, iconInfo.getBizId());
                } else {
                    H5Service
                            .getH5Service()
                            .createWebClient(context)
                            .setCacheEnabled(true)
                            .setUrl( buildMemberUrl(iconInfo.getBizId(), 1, null))
                            .start();
                }
            } else {
                H5Service
                        .getH5Service()
                        .createWebClient(context)
                        .setCacheEnabled(true)
                        .setUrl( buildMemberUrl(iconInfo.getBizId(), 0, null))
                        .start();
            }
        } else {
            LoginActivity.start(context);
        }
    }

    private void openWifi(Context context) {
        WifiService.getInstance().getWifi().openWifiSettings(context);
    }

    /**
     * In the native environment, MapActivity starts with CLEAR_TOP, which closes activities above
     * an existing MapActivity in the task instead of stacking another. In other environments, the
     * web map opens with the same city and plaza ids.
     */
    private void openMap(Context context) {
        if (AppContextHolder.getEnvironment() == AppContextHolder.ENV_NATIVE) {
            Intent intent = new Intent(context, MapActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("cityId", PlazaManager.getInstance().getCurrentCityId());
            intent.putExtra("plazaId", PlazaManager.getInstance().getCurrentPlazaId());
            context.startActivity(intent);
        } else {
            MapWebActivity.start(context, PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
        }
    }

    /**
     * Uses the current plaza id and name from PlazaManager rather than the plaza id in iconInfo.
     */
    private void openFindStore(Context context) {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PLAZA_DETAIL_FIND_STORE");
        PlazaFindStoreActivity.start(context, PlazaManager.getInstance().getCurrentPlazaId(), PlazaManager.getInstance().getCurrentPlazaName(), "MALL_PLAZADETAIL_FIND_STORE");
    }

    /**
     * Fills the format_details_member string with the API version, user id, login token, biz id,
     * the registration flag from openMemberCard (1 or 0), the phone number and the promotion
     * schema id. The schema id falls back to "0" when null, and both callers here pass null.
     */
    private String buildMemberUrl(String bizId, int params, String promotionSchemaId) {
        String userId = WandaAccountManager.getInstance().getPlatformUserId();
        String token = WandaAccountManager.getInstance().getPlatformLoginToken();
        String phone = WandaAccountManager.getInstance().getUserPhone();
        return AppContextHolder.getContext().getString(R.string.format_details_member,
                ApiVersionProvider.getVersion(), userId, token, bizId, params, phone, null == promotionSchemaId ? "0" : promotionSchemaId);
    }

    /**
     * Click listener for one row that carries the button type and the info model. onClick wraps
     * the call in AspectJ join point objects so EventDispatcher.aroundClick can run around it; the
     * actual work happens in dispatchClick.
     */
    @NBSInstrumented
    class MyListener implements View.OnClickListener {

        /**
         * Built once by initStaticParts in the static block and shared by all listener instances.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;

        private PlazaDetailIconInfoModel model;
        private int type;

        static {
            initStaticParts();
        }

        public MyListener(int type, PlazaDetailIconInfoModel model) {
            this.type = type;
            this.model = model;
        }

        /**
         * Exposes the enclosing adapter to the static dispatchClick, which has no outer this of
         * its own.
         */
        private PlazaDetailIconAdapter getOuter() {
            return PlazaDetailIconAdapter.this;
        }

        @Override
        public void onClick(View v) {
            // The trace engine's enter and exit calls bracket the dispatch. Any Throwable from
            // inside is rethrown unchanged through sneakyThrow, so onClick needs no throws clause.
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                // The state array order here must match the casts in IconClickClosure.run;
                // onItemClick is reached only if aroundClick runs the closure.
                EventDispatcher.getInstance().aroundClick(new IconClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // 不声明受检异常地重新抛出
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Static entry point used by IconClickClosure; it ignores the join point and calls
         * onItemClick on the outer adapter with this listener's type and model.
         */
        static final void dispatchClick(MyListener r1, View v, JoinPoint joinPoint) {
            r1.getOuter().onItemClick(r1.type, r1.model, v);
        }

        /**
         * Builds the static join point that describes MyListener.onClick(View) as a method
         * execution.
         */
        private static void initStaticParts() {
            Factory factory = new Factory("PlazaDetailIconAdapter.java", MyListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.adapter.PlazaDetailIconAdapter$MyListener", "android.view.View", "v", "", "void"), 387);
        }
    }
}
