/*
 * Lays out each page of support buttons as a three-column GridLayout of TopImageView icons, and
 * sends a tap on an icon to a screen chosen by that button's type. bindItemView walks a page's
 * SupportBtnEntity list, inflating a child where none exists, binding its title and icon, and
 * keeping one ItemClickListener in each view's tag. A click goes through onClick, which builds a
 * JoinPoint and hands an IconClickClosure to EventDispatcher.aroundClick; the closure's run calls
 * handleClick, which switches on actionType. setPlazaInfo must come before icons are first bound,
 * because a listener copies plazaInfo only when it is created.
 */
package com.galvalio.o2o.business.appliance.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.appliance.adapter.base.BasePagerAdapter;
import com.galvalio.o2o.business.appliance.adapter.base.BaseViewHolder;
import com.galvalio.o2o.business.appliance.helper.ApplianceNavigation;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.business.appliance.model.IconListModel;
import com.galvalio.o2o.business.appliance.request.DianqiDetailRequest;
import com.galvalio.o2o.business.appliance.view.TopImageView;
import com.galvalio.o2o.business.arseekmonsters.ArSeekMonstersError;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.galvalio.o2ocommon.ffservice.monster.MonsterService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * <p>小图标列表适配器</p>
 */
public class IconPagerAdapter extends BasePagerAdapter<IconListModel> {
    /**
     * Plaza data given to each new ItemClickListener; the shake, map, member card, campaign and
     * coupon actions read their ids from it.
     */
    private DianqiDetailResponseModel.PlazaInfoEntity plazaInfo;

    /**
     * Loading overlay shared by all listeners: loadMemberCard attaches and shows it, and that
     * request's callback hides it.
     */
    private GalvalioLoadingView loadingView;

    /**
     * Each page starts as an empty GridLayout fixed at three columns; addItemToGrid divides the
     * screen width by this count.
     */
    @Override
    protected View createItemView(LayoutInflater inflater, int page, ViewGroup container) {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(3);
        return grid;
    }

    /**
     * Walks the page's buttons in order, so button i maps to grid child i; a missing child is
     * inflated, then every view is bound and passed to addItemToGrid.
     */
    @Override
    protected void bindItemView(int index, IconListModel model, BaseViewHolder holder, ViewGroup parent) {
        GridLayout grid = (GridLayout) holder.getItemView();
        List<DianqiDetailResponseModel.SupportBtnEntity> listItem = model.getSupportBtns();
        for (int i = 0; i < listItem.size(); i++) {
            DianqiDetailResponseModel.SupportBtnEntity item = listItem.get(i);
            View view = grid.getChildAt(i);
            if (view == null) {
                view = createIconView(grid, i, item);
            }
            bindItemView(grid, i, item, view);
            addItemToGrid(grid, i, item, view);
        }
    }

    /**
     * Inflates with the grid as parent only for layout params, without attaching; addItemToGrid
     * adds the view with its own params.
     */
    protected View createIconView(ViewGroup grid, int num, DianqiDetailResponseModel.SupportBtnEntity item) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dianqi_widget_top_image_view, grid, false);
    }

    /**
     * The inflated root is cast to TopImageView, so the layout's root must be that type.
     */
    protected void bindItemView(ViewGroup grid, int num, DianqiDetailResponseModel.SupportBtnEntity item, View view) {
        TopImageView topImageView = (TopImageView) view;
        topImageView.setTitle(item.getName());
        topImageView.getImageView().loadImage(item.getIcon());
        // The tag holds the view's listener, so a rebound view reuses one listener instead of
        // getting a new one on every bind.
        ItemClickListener listener = (ItemClickListener) topImageView.getTag();
        if (listener == null) {
            listener = new ItemClickListener();
            // plazaInfo is copied only here, when the listener is first made; a later setPlazaInfo
            // does not reach listeners already stored in tags.
            listener.setPlazaInfo(plazaInfo);
            topImageView.setTag(listener);
        }
        // actionType is refreshed on every bind because a reused view may now show a different
        // button.
        listener.setActionType(item.getType());
        topImageView.setOnClickListener(listener);
    }

    /**
     * Both specs use an UNDEFINED start and span 1, so GridLayout puts each icon in the next free
     * cell, filling rows of three from left to right.
     */
    protected void addItemToGrid(ViewGroup gridView, int num, DianqiDetailResponseModel.SupportBtnEntity item, View view) {
        GridLayout grid = (GridLayout) gridView;
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL);
        GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
        // Each cell gets an equal share of the full screen width; a 1080 px screen with three
        // columns gives 360 px per icon.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) / grid.getColumnCount();
        grid.addView(view, layoutParams);
    }

    /**
     * Call before icons are bound; see where bindItemView copies it into new listeners.
     */
    public void setPlazaInfo(DianqiDetailResponseModel.PlazaInfoEntity plazaInfo) {
        this.plazaInfo = plazaInfo;
    }

    /**
     * Click handler for one icon, carrying the button's actionType and the plaza data that the
     * chosen destination needs.
     */
    @NBSInstrumented class ItemClickListener implements View.OnClickListener {

        /**
         * Static join point for onClick, built once in the static initializer and reused to make
         * each click's JoinPoint.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;

        private int actionType;
        private DianqiDetailResponseModel.PlazaInfoEntity plazaInfo;

        static {
            ajc$preClinit();
        }

        /**
         * Builds the static part with AspectJ's Factory; the static block runs it before any
         * onClick can use it.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("IconPagerAdapter.java", ItemClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.appliance.adapter.IconPagerAdapter$MyClickListener",
                    "android.view.View", "v", "", "void"), 111);
        }

        private ItemClickListener() {
        }

        /**
         * Runs the icon's action: each listed case records a stats event and then opens its
         * screen. Type 11, and any type other than 0 to 10 or 12, goes to default and shows the
         * invalid-button toast.
         */
        static final void handleClick(ItemClickListener myClickListener, View v, JoinPoint joinPoint) {
            switch (myClickListener.actionType) {
                case 0:
                    ApplianceStats.trackPlazaWifi();
                    ApplianceNavigation.openIndoorMap(v.getContext());
                    break;
                case 1:
                    ApplianceStats.trackPlazaMember();
                    // A logged-in user whose memberCardIsReg is 1 goes straight to the member code
                    // page; otherwise the card state is fetched first.
                    if(WandaAccountManager.getInstance().isLogin()){
                        if(myClickListener.plazaInfo.getMemberCardIsReg() == 1){
                            ApplianceNavigation.openMemberCode(v.getContext(),
                                    myClickListener.plazaInfo.getMemberCardIsReg(), myClickListener.plazaInfo.getBizId());
                        }else {
                            myClickListener.loadMemberCard(v);
                        }
                    }else{
                        // Not logged in: opens login and registers a listener, so a successful
                        // login continues with loadMemberCard and a failed one only shows a toast.
                        ServiceLocator.getService().getNavigator().login(myClickListener.getOuter().getContext());
                        ServiceLocator.getService().getNavigator().addLoginListener(new AccountChangeListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(WandaAccountModel account) {
                                myClickListener.loadMemberCard(v);
                            }

                            @Override
                            public void onFailure(String reason) {
                                ToastUtils2.show(R.string.login_failed);
                            }
                        });
                    }
                    break;
                case 2:
                    ApplianceStats.trackPlazaSign();
                    ApplianceNavigation.openDefaultH5(v.getContext(),myClickListener.plazaInfo.getBaseUrl());
                    break;
                case 3:
                    ApplianceStats.trackPlazaShake();
                    ApplianceNavigation.openShake(v.getContext(),
                            myClickListener.plazaInfo.getBeaconDeployer(),
                            String.valueOf(myClickListener.plazaInfo.getCityId()),
                            String.valueOf(myClickListener.plazaInfo.getPlazaId()),
                            myClickListener.plazaInfo.getPlazaName());
                    break;
                case 4:
                    ApplianceStats.trackPlazaPark();
                    ApplianceNavigation.openServiceCenter(v.getContext());
                    break;
                // The AR scan needs MonsterService; when getInstance returns null, the user sees
                // the service-missing message instead.
                case 12:
                    ApplianceStats.trackAr();
                    //获取AR体验des
                    MonsterService monsterService = MonsterService.getInstance();
                    if (null != monsterService) {
                        monsterService.getApi().openScan(v.getContext(),String.valueOf(myClickListener.plazaInfo.getPlazaId()));
                    } else {
                        ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
                    }
                    break;
                case 10:
                    ApplianceStats.trackIndoorMap();
                    ApplianceNavigation.openMap(v.getContext(), "" + myClickListener.plazaInfo.getPlazaId());
                    break;
                case 5:
                    ApplianceStats.trackPlazaBrand();
                    ApplianceNavigation.openCircleCounter(v.getContext());
                    break;
                case 7:
                    ApplianceStats.trackPlazaActivity();
                    // The campaign and coupon pages both receive the plaza id as a string plus the
                    // same fixed source tag.
                    CampaignService.getInstance().getApi().openPlazaCampaigns(v.getContext(),
                            String.valueOf(myClickListener.plazaInfo.getPlazaId()),"APPLIANCE_APPLIANCEDETAIL_SW");
                    break;
                case 6:
                    ApplianceStats.trackPlazaCoupon();
                    ApplianceNavigation.openPlazaService(v.getContext(),
                            String.valueOf(myClickListener.plazaInfo.getPlazaId()),"APPLIANCE_APPLIANCEDETAIL_SW");
                    break;
                case 9:
                    ApplianceStats.trackPlazaPay();
                    ApplianceNavigation.openFlashPayList(v.getContext());
                    break;
                case 8:
                    ApplianceStats.trackPlazaGoods();
                    ApplianceNavigation.openStoreGoods(v.getContext());
                    break;
                default:
                    ToastUtils2.show(R.string.baihuo_support_btn_invalid);
                    break;
            }
        }

        /**
         * Builds this click's JoinPoint and passes the listener, view and join point as closure
         * state to EventDispatcher.aroundClick, between the trace engine's enter and exit calls;
         * the array order must match the slots IconClickClosure reads.
         */
        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                Object[] state = {this, v, joinPoint};
                dispatcher.aroundClick(new IconClickClosure(state).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable th) {
                // Any Throwable, checked ones included, is rethrown unchanged; sneakyThrow never
                // returns, so this throw only makes the statement type-check.
                throw sneakyThrow(th);
            }
        }

        public void setPlazaInfo(DianqiDetailResponseModel.PlazaInfoEntity plazaInfo) {
            this.plazaInfo = plazaInfo;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        /**
         * Shows the shared loading overlay and requests fresh plaza details for this city and
         * plaza; the callback opens the member code page with the returned registration flag and
         * business id.
         */
        private void loadMemberCard(View v) {
            Activity activity = ActivityUtils.findActivity(v);
            // Attaches to the decor view of the activity found from the clicked view, so the
            // overlay covers the whole window.
            loadingView = GalvalioLoadingView.attachTo((ViewGroup) activity.getWindow().getDecorView());
            // Shows only when not already visible, so a second tap during loading does not show it
            // again.
            if (loadingView != null && !loadingView.isShown()) {
                loadingView.showDefault();
            }
            DianqiDetailRequest request = new DianqiDetailRequest();
            request.setCityId("" + plazaInfo.getCityId()).setPlazaId("" + plazaInfo.getPlazaId())
                    .withDataCallback(new DataCallback<DianqiDetailResponseModel>() {
                        @Override
                        public void onDataCallback(DianqiDetailResponseModel responseModel) {
                            handleResponse(responseModel);
                        }

                        public void handleResponse(final DianqiDetailResponseModel responseModel) {
                            // Hides the overlay first, so it is cleared even when responseModel is
                            // null.
                            if (loadingView != null && loadingView.isShown()) {
                                loadingView.hide();
                            }
                            // A null response opens nothing and leaves plazaInfo unchanged.
                            if (responseModel != null) {
                                ApplianceNavigation.openMemberCode(getContext(),
                                        responseModel.getPlazaInfo().getMemberCardIsReg(),
                                        responseModel.getPlazaInfo().getBizId());
                                // Storing the new flag in the shared plazaInfo means a later click
                                // with memberCardIsReg 1 skips this request.
                                plazaInfo.setMemberCardIsReg(responseModel.getPlazaInfo().getMemberCardIsReg());
                            }

                        }

                    });
            // The callback is attached before build().start(), so the response reaches it.
            request.build().start();
        }

        // 不经包装地重新抛出受检异常
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to the type variable T is erased at run time, which lets a checked
            // Throwable leave a method that declares none.
            throw (T) thrown;
        }

        /**
         * handleClick is static, so it uses this to reach the adapter's context when opening
         * login.
         */
        private IconPagerAdapter getOuter(){
            return IconPagerAdapter.this;
        }
    }
}
