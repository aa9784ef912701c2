/*
 * Pages the icon area of a plaza detail screen. Each page is a three-column GridLayout. bindView
 * walks the page's support buttons, reusing the grid child at the same index or inflating a
 * TopImageView, then sets its title and icon and gives it a MyClickListener kept in the view's
 * tag. The listener maps the button's type code to a destination screen, and most codes also
 * record a stats event. Clicks run through the trace engine and an IconPagerClickClosure handed to
 * the event dispatcher, whose run calls performClick.
 */
package com.galvalio.o2o.business.baihuo.adapter;

import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.baihuo.adapter.base.BasePagerAdapter;
import com.galvalio.o2o.business.baihuo.adapter.base.BaseViewHolder;
import com.galvalio.o2o.business.baihuo.helper.BaihuoNavigator;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailResponseModel;
import com.galvalio.o2o.business.baihuo.model.SupportBtnList;
import com.galvalio.o2o.business.baihuo.request.BaihuoDetailRequest;
import com.galvalio.o2o.business.baihuo.view.TopImageView;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * 百货详情页icon区域PagerAdapter
 */
public class IconPagerAdapter extends BasePagerAdapter<SupportBtnList> {

    /**
     * Plaza data that each new click listener receives. It is read only when a listener is first
     * made for an item view.
     */
    private BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo;
    /**
     * Loading overlay reached by listeners through their outer reference. requestMemberCardStatus
     * replaces it on each call, and the response handler hides it.
     */
    private GalvalioLoadingView loadingView;

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup container) {
        // Three columns give each item a third of the screen width in addItemToGrid.
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(3);
        return grid;
    }

    @Override
    protected void bindView(int position, SupportBtnList data, BaseViewHolder holder, ViewGroup parent) {
        GridLayout grid = (GridLayout) holder.getRootView();
        List<BaihuoDetailResponseModel.SupportBtnEntity> supports = data.getSupportBtns();
        // Index i maps to grid child i, so a rebound page picks up the views it made before. An
        // empty button list leaves the grid as it was.
        for (int index = 0; index < supports.size(); ++index) {
            BaihuoDetailResponseModel.SupportBtnEntity s = supports.get(index);
            View v = grid.getChildAt(index);
            if (v == null) {
                v = createItemView(grid, index, s);
            }
            bindItemView(grid, index, s, v);
            addItemToGrid(grid, index, s, v);
        }
    }

    protected View createItemView(ViewGroup parent, int index, BaihuoDetailResponseModel.SupportBtnEntity data) {
        // Inflated with attachToRoot false so addItemToGrid can add it with its own layout params.
        return LayoutInflater.from(getContext()).inflate(R.layout.baihuo_widget_top_image_view, parent, false);
    }

    protected void bindItemView(ViewGroup parent, int index, BaihuoDetailResponseModel.SupportBtnEntity data, View itemView) {
        TopImageView topImageView = (TopImageView) itemView;
        topImageView.setTitleText(data.getName());
        topImageView.getImageView().loadImage(data.getIcon());
        // The tag holds the listener made on the first bind. Later binds keep that same object and
        // only change its action, so its plazaInfo stays whatever was set at that first bind.
        MyClickListener listener = (MyClickListener) topImageView.getTag();
        if (listener == null) {
            listener = new MyClickListener();
            listener.outer = this;
            listener.setPlazaInfo(plazaInfo);
            topImageView.setTag(listener);
        }
        // The type code selects the branch in performClick. Codes the switch does not list show an
        // invalid-button toast.
        listener.setAction(data.getType());
        topImageView.setOnClickListener(listener);
    }

    protected void addItemToGrid(ViewGroup parent, int index, BaihuoDetailResponseModel.SupportBtnEntity data, View itemView) {
        GridLayout grid = (GridLayout) parent;
        // Both specs span one cell and fill it. UNDEFINED leaves the cell position to the grid,
        // which places children in the order they are added.
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1,  GridLayout.FILL);
        GridLayout.Spec colSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec, colSpec);
        // Example: on a 1080-pixel-wide screen each item is 1080 / 3 = 360 pixels wide. Integer
        // division drops any remainder.
        int itemWidth = ScreenUtils.getScreenWidth(getContext()) / grid.getColumnCount();
        lp.width = itemWidth;
        grid.addView(itemView, lp);
    }

    /**
     * Call this before items are bound, because listeners that already exist keep the value they
     * got when they were created.
     */
    public void setPlazaInfo(BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo) {
        this.plazaInfo = plazaInfo;
    }

    /**
     * Per-item click handler that holds the plaza data, the button's type code and the adapter
     * that owns it. The constructor is private, so the adapter fills all three through the outer
     * field and the setters.
     */
    @NBSInstrumented
    static class MyClickListener implements View.OnClickListener {

        /**
         * Built once when the class loads and used for every join point made in onClick.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;

        private BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo;
        private int action;
        private IconPagerAdapter outer;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("IconPagerAdapter.java", MyClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.adapter.IconPagerAdapter$MyClickListener",
                    "android.view.View", "v", "", "void"), 107);
        }

        /**
         * Only IconPagerAdapter creates instances. outer must be set right after construction,
         * because the login path and requestMemberCardStatus read it.
         */
        private MyClickListener() {
        }

        // Body of onClick, run through IconPagerClickClosure
        static final void performClick(MyClickListener listener, View view, JoinPoint joinPoint) {
            // action holds the button type code set in bindItemView. Code 11, and any code not
            // listed, falls through to the invalid-button toast.
            switch (listener.action) {
                case 0:
                    DepartmentStoreStats.trackBrandClick();
                    BaihuoNavigator.openBrands(view.getContext());
                    break;
                case 1://会员卡
                    DepartmentStoreStats.trackMemberCardClick();
                    // For a logged-in user, a registration flag of 1 opens the card at once. Any
                    // other value asks the server for the current flag first.
                    if (WandaAccountManager.getInstance().isLogin()) {
                        if (listener.plazaInfo.getMemberCardIsReg() == 1) {
                            //已注册会员卡
                            BaihuoNavigator.openMemberCard(view.getContext(), listener.plazaInfo.getMemberCardIsReg(), listener.plazaInfo.getBizId());
                        }
                        else {
                            listener.requestMemberCardStatus(view);
                        }
                    } else {
                        // When not logged in, this opens login and adds a listener. On success the
                        // listener runs the same status request; on failure it shows a
                        // login-failed toast.
                        ServiceLocator.getService().getNavigator().startLogin(listener.getOuter().getContext());
                        ServiceLocator.getService().getNavigator().addLoginListener(new AccountChangeListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(WandaAccountModel wandaAccountModel) {
                                listener.requestMemberCardStatus(view);
                            }

                            @Override
                            public void onFailure(String s) {
                                ToastUtils2.show(R.string.login_failed);
                            }
                        });
                    }
                    break;
                case 2:
                    DepartmentStoreStats.trackCustomerServiceClick();
                    BaihuoNavigator.openCustomerService(view.getContext(), listener.plazaInfo.getBaseUrl());
                    break;
                case 3:
                    DepartmentStoreStats.trackShakeClick();
                    // City and plaza ids are numbers, so they are turned into strings for the
                    // shake screen.
                    BaihuoNavigator.startShake(view.getContext(), listener.plazaInfo.getBeaconDeployer(), String.valueOf(listener.plazaInfo.getCityId()), String.valueOf(listener.plazaInfo.getPlazaId()), listener.plazaInfo.getPlazaName());
                    break;
                case 4:
                    DepartmentStoreStats.trackCouponClick();
                    BaihuoNavigator.openCoupons(view.getContext());
                    break;
                case 5:
                    DepartmentStoreStats.trackStoreShowClick();
                    BaihuoNavigator.openStoreShow(view.getContext());
                    break;
                case 6:
                    DepartmentStoreStats.trackCoverListClick();
                    BaihuoNavigator.openCoverList(view.getContext(), String.valueOf(listener.plazaInfo.getPlazaId()), "DEPARTMENTSTORE_DEPARTMENTDETAIL_SW");
                    break;
                case 7:
                    DepartmentStoreStats.trackFloorMapClick();
                    CampaignService.getInstance().getApi().openFloorMap(view.getContext(), String.valueOf(listener.plazaInfo.getPlazaId()), "DEPARTMENTSTORE_DEPARTMENTDETAIL_SW");
                    break;
                case 8:
                    BaihuoNavigator.openParkingMap(view.getContext());
                    break;
                case 9:
                    DepartmentStoreStats.trackQuickPayClick();
                    BaihuoNavigator.openQuickPay(view.getContext());
                    break;
                case 10:
                    // Appending an empty string turns the numeric plaza id into a string.
                    BaihuoNavigator.openParkingPay(view.getContext(), listener.plazaInfo.getPlazaId() + "");
                    DepartmentStoreStats.trackParkingPayClick();
                    break;
                case 12:
                    DepartmentStoreStats.trackOrderClick();
                    BaihuoNavigator.openOrders(view.getContext(), listener.plazaInfo.getPlazaId() + "");
                    break;
                case 13:
                    DepartmentStoreStats.trackFlashSaleClick();
                    BaihuoNavigator.openFlashSale(view.getContext());
                    break;
                default:
                    ToastUtils2.show(R.string.baihuo_support_btn_invalid);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            try {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The join point records this listener as both the this object and the target,
                // with the clicked view as its single argument.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                // The order must match the casts in IconPagerClickClosure.run: listener, view,
                // join point.
                Object[] state = {this, view, joinPoint};
                dispatcher.dispatch(new IconPagerClickClosure(state).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                // Rethrows the original throwable, checked or not, without wrapping it.
                throw sneakyThrow(throwable);
            }
        }

        public void setPlazaInfo(BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo) {
            this.plazaInfo = plazaInfo;
        }

        public void setAction(int action) {
            this.action = action;
        }

        /**
         * Finds the activity from the view and attaches a loading overlay to its decor view,
         * showing it unless it is already visible. It then requests the plaza detail for this
         * listener's city and plaza ids.
         */
        private void requestMemberCardStatus(View view) {
            View root = ActivityUtils.findActivity(view).getWindow().getDecorView();
            outer.loadingView = GalvalioLoadingView.attachTo((ViewGroup)root);
            if (outer.loadingView != null && !outer.loadingView.isShown()) {
                outer.loadingView.showDefault();
            }

            BaihuoDetailRequest request = new BaihuoDetailRequest();
            // Both ids are sent as strings, and the reply carries the current registration flag
            // and biz id.
            request.setCityId("" + plazaInfo.getCityId()).setPlazaId("" + plazaInfo.getPlazaId()).withDataCallback(new DataCallback() {
                @Override
                public void onDataCallback(Object response) {
                    handleResponse((BaihuoDetailResponseModel) response);
                }

                public void handleResponse(BaihuoDetailResponseModel response) {
                    // The overlay is hidden before the null check, so it goes away even when no
                    // response arrives.
                    if (outer.loadingView != null && outer.loadingView.isShown()) {
                        outer.loadingView.hide();
                    }
                    if (response != null) {
                        // Opens the member card with the server's flag and biz id, then stores
                        // that flag in this listener's plazaInfo. If the stored flag is 1, the
                        // next click opens the card without a request.
                        BaihuoNavigator.openMemberCard(outer.getContext(), response.getPlazaInfo().getMemberCardIsReg(), response.getPlazaInfo().getBizId());
                        plazaInfo.setMemberCardIsReg(response.getPlazaInfo().getMemberCardIsReg());
                    }
                }
            });
            // Starts the request; the callback above handles the reply later and hides the overlay
            // then.
            request.build().start();
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private IconPagerAdapter getOuter() {
            return outer;
        }
    }
}
