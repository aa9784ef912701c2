/*
 * Shows an advertising banner above a single-tab pager whose page is the deal list, all inside a
 * pull-down-to-refresh layout. onCreate parses the "extra_data" JSON argument into search params.
 * onInflated then seeds the shared TradeManager with area and category, binds views, wires
 * listeners and calls reload, which rebuilds the tab and requests banner materials. Pull-down
 * refresh and onStartLoading both reach loadAdvertise, whose callback ends the refresh spinner.
 * The list fragment can call collapseAdvertise, which scrolls the banner away by replaying
 * synthetic touch events on the refresh layout.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.basecore.commonUI.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.basecore.commonUI.widget.TouchInterceptViewPager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.trade.manager.TradeManager;
import com.galvalio.o2o.business.trade.utils.FlashPayStatTracker;
import com.galvalio.o2o.http.request.AdvertiseMaterialsRequest;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.SDK16;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragFullViewLayout;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪惠首页，负责展示闪惠列表页，以及广告
 */
@NBSInstrumented
public class FlashPayHomeFragment extends TabHostFragment {

    /**
     * Wraps the banner; initViews sets its height from the screen width.
     */
    private RelativeLayout advertiseLayout;
    private PullToRefreshDragFullViewLayout refreshLayout;
    /**
     * Same object as the base class's mViewPager, held under its concrete type so the child-scroll
     * listener can be set on it.
     */
    private TouchInterceptViewPager viewPager;
    private AdvertiseListContainer advertiseContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Params must be parsed here, before onInflated reads searchParams.
        parseArguments();
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.flash_pay_main_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // 初始化数据
        if (searchParams != null) {
            // When no params were parsed, none of the setup below runs: views stay unbound and
            // nothing is requested from here.
            TradeManager.getInstance().initialize(searchParams.getSearchArea());

            // The category is applied only when both id and name are non-empty.
            String categoryId = searchParams.getCategoryId();
            String categoryName = searchParams.getCategoryName();
            if (!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(categoryName)) {
                try {
                    // A non-numeric id makes parseLong throw; the exception is swallowed and
                    // neither id nor name is changed, since setCategoryName comes after it.
                    TradeManager.getInstance().setCategoryId(Long.parseLong(categoryId));
                    TradeManager.getInstance().setCategoryName(categoryName);
                } catch (Exception e) {
                    // do nothing
                }
            }

            // Order matters: views must be bound before listeners attach to them, and both before
            // reload's callback touches refreshLayout.
            initViews();
            setListeners();
            reload();
        }
    }

    @Override
    protected void onStartLoading() {
        // Refetches only the banner; the tab list is left as it is.
        loadAdvertise();
    }

    /**
     * 解析Fragment参数
     */
    private AppSearchParamsModel searchParams;

    /**
     * Reads the "extra_data" string argument and deserializes it as JSON; a missing or empty
     * string leaves searchParams null.
     */
    private void parseArguments() {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                String data = arguments.getString("extra_data");
                if (!TextUtils.isEmpty(data)) {
                    Gson gson = GsonProvider.getGson();
                    // gson is declared as Gson, so the instanceof test is true for any non-null
                    // value and the instrumented fromJson is the branch taken.
                    searchParams = (!(gson instanceof Gson)
                            ? gson.fromJson(data, AppSearchParamsModel.class)
                            : NBSGsonInstrumentation.fromJson(gson, data, AppSearchParamsModel.class));
                }
            }
        }
    }

    private void initViews() {
        refreshLayout = (PullToRefreshDragFullViewLayout) mContentView.findViewById(R.id.refresh_layout);
        // Only pull-down refresh is enabled, which matches the empty pull-up handler in
        // setListeners.
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshLayout.setStopRefresh();
        viewPager = (TouchInterceptViewPager) this.mViewPager;
        advertiseContainer = (AdvertiseListContainer) mContentView.findViewById(R.id.advertise_container);
        advertiseContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
        advertiseLayout = (RelativeLayout) mContentView.findViewById(R.id.advertise_layout);
        RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) advertiseLayout.getLayoutParams();
        // Height is screen width times a fixed ratio, truncated to int; for example, a 720 px wide
        // screen gives 258 px.
        params.height = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.3592592592592593);
        advertiseLayout.setLayoutParams(params);

    }

    private void setListeners() {
        advertiseContainer.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() {

            @Override
            public void onImageClick(AdvertisePlanModel plan) {
                // Click tracking sends the city event or the plaza event, depending on whether
                // TradeManager currently holds a plaza id.
                String plazaId = TradeManager.getInstance().getPlazaId();
                if (TextUtils.isEmpty(plazaId)) {
                    FlashPayStatTracker.trackCityLfLbt(PlazaManager.getInstance().getCurrentCityId());
                } else {
                    FlashPayStatTracker.trackPlazaLfLbt(PlazaManager.getInstance().getCurrentCityId(), plazaId);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<DragFullViewLayout>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
                // Pull-down rebuilds the tab and refetches the banner.
                reload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {

            }
        });

        viewPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.OnChildNeedPullDownOrUpListener() {

            @Override
            public boolean needPullDownOrUp() {
                // Lets the pager ask whether its child list can still scroll. The cast holds
                // because loadFragments only adds FlashPayListFragment, and with no current page
                // the answer is false.
                return getCurrentFragment() == null ? false : ((FlashPayListFragment) getCurrentFragment()).isChildScrollable();
            }
        });
        DragLayoutHelper.attach(viewPager, viewPager);
    }

    /**
     * Returns null because the tabs are supplied later, through setFragments in loadFragments.
     */
    @Override
    public List<TabInfo> getFragmentDelegates() {
        return null;
    }

    private void loadFragments() {
        List<TabInfo> fds = new ArrayList<TabInfo>();
        TabSpec spec = new TabSpec("", "");
        // Builds one untitled tab whose list fragment receives this fragment's own arguments, so
        // it parses the same extra_data.
        fds.add(new TabInfo(spec, FlashPayListFragment.class, getArguments()));
        setFragments(fds);
    }

    private void reload() {
        loadFragments();
        loadAdvertise();
    }

    private void loadAdvertise() {
        AdvertiseMaterialsRequest request = new AdvertiseMaterialsRequest();

        // With no plaza id the banner request targets the current city with plaza disabled;
        // otherwise it targets the plaza. Each case uses its own fixed alias name.
        String plazaId = TradeManager.getInstance().getPlazaId();
        if (TextUtils.isEmpty(plazaId)) {
            // 城市
            request.setAliasName("842012D7DC8D8C6E108CF064508D67AE");
            request.setCityId(PlazaManager.getInstance().getCurrentCityId());
            request.setPlazaDisabled(true);
        } else {
            // 广场
            request.setAliasName("F9BEEA6362B42B663949B57D5CF4D69A");
            request.setPlazaId(plazaId);
        }

        request.setAdvertiseDataCallback(new DataCallback<AdvertiseResponseModel>() {

            @Override
            public void onDataCallback(AdvertiseResponseModel baseModel) {
                // Ends the refresh spinner first, so it stops even when the response is dropped
                // below.
                refreshLayout.onRefreshComplete();
                if (getActivity() == null) {
                    return;
                }

                // A null or unsuccessful response returns early and leaves the banner's current
                // visibility unchanged.
                if (baseModel == null || !ResponseUtils.isSuccess(baseModel.getStatus())) {
                    return;
                }

                if (!isAdded()) {
                    return;
                }

                if (baseModel != null) {
                    List<AdvertisePlanModel> plans = baseModel.getPlans();
                    // Only a non-empty plan list shows the banner; an empty or null list falls
                    // through and hides it.
                    if (!CollectionUtils.isEmpty(plans)) {
                        advertiseContainer.setData(plans);
                        advertiseContainer.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                advertiseContainer.setVisibility(View.GONE);

            }
        });
        request.build().start();
    }

    public void collapseAdvertise() {
        // Animates from 0 to minus the refresh layout's measured height over 300 ms. Posting runs
        // the first frame later, from the layout's message queue.
        CollapseAnimator animator = new CollapseAnimator(0, -refreshLayout.getMeasuredHeight(), 300);
        refreshLayout.post(animator);
    }

    /**
     * 收起广告位使用的动画
     */
    final class CollapseAnimator implements Runnable {

        private final long duration;
        private final int fromY;
        private final int toY;
        private Interpolator interpolator;
        private boolean running = true;
        /**
         * Each run is one frame. A startTime of -1 marks the first frame, and currentY holds the
         * last position sent.
         */
        private long startTime = -1;
        private int currentY = -1;

        public CollapseAnimator(final int fromY, final int toY, final long duration) {
            this.fromY = fromY;
            this.toY = toY;
            this.duration = duration;
            this.interpolator = new DecelerateInterpolator();
        }

        @Override
        public void run() {
            long normalizedTime;
            // The first frame only records the start time and presses down at fromY; movement
            // begins on the next frame.
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
                // 发送手指触摸事件
                sendDownEvent();
            } else {
                if (duration > 0) {
                    // 0 and 1000
                    normalizedTime = Math.max(Math.min(((System.currentTimeMillis() - startTime) * 1000L) / duration, 1000L), 0L);
                    // Elapsed time is scaled to 0..1000 and clamped, then eased by the
                    // decelerating curve. For example, with fromY 0, toY -600, duration 300 and
                    // 150 ms elapsed: the scaled time is 500, eased 1-(1-0.5)^2 = 0.75, offset
                    // round(600*0.75) = 450, so currentY = -450.
                    int offset = Math.round((fromY - toY) * interpolator.getInterpolation(normalizedTime / 1000f));
                    currentY = fromY - offset;
                } else {
                    // A non-positive duration jumps straight to toY on the second frame.
                    currentY = toY;
                }
                // 发送手指移动事件
                sendMoveEvent();
            }
            // If we're not at the target Y, keep going...
            if (running && toY != currentY) {
                // if the framework supports it, we'll use SDK16's
                // postOnAnimation method
                if (Build.VERSION.SDK_INT >= 16) {
                    // Reposts itself each frame until currentY equals toY, using animation-synced
                    // posting on API 16 and later and a 10 ms delay below that.
                    SDK16.postOnAnimation(refreshLayout, this);
                } else {
                    // otherwise we'll fall back and post a delayed Runnable
                    refreshLayout.postDelayed(this, 10);
                }
            } else {
                // Once the target is reached, the synthetic touch is released at toY, which ends
                // the drag gesture.
                sendUpEvent();
            }
        }

        private void sendDownEvent() {
            // Synthetic events use a fixed x, 10 px inside the layout's left edge, and a y offset
            // from its top by the animated position; event times are 0.
            MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, refreshLayout.getLeft() + 10, refreshLayout.getTop()
                    + fromY, 0);
            refreshLayout.dispatchTouchEvent(event);
        }

        private void sendMoveEvent() {
            MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, refreshLayout.getLeft() + 10, refreshLayout.getTop()
                    + currentY, 0);
            refreshLayout.dispatchTouchEvent(event);
        }

        private void sendUpEvent() {
            MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, refreshLayout.getLeft() + 10, refreshLayout.getTop() + toY, 0);
            refreshLayout.dispatchTouchEvent(event);
        }
    }
}
