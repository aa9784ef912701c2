/*
 * Runs a pull-to-refresh page whose header holds labels, film, nearby and advertising areas, plus
 * a back-to-top button and a drag layout over the content. onInflated finds the views, wires the
 * refresh and drag behaviour, wires the back-to-top click and then calls the onLabelLayoutReady
 * hook. A pull-down calls onTabReselected, which by default calls requestLoad. collapseHeader
 * scrolls the refresh layout up by posting a SmoothScroller that feeds it fake touch events and
 * tells the ScrollFinishedListener when it ends. showAdCommercial and setUserVisibleHint show,
 * hide and start or stop the ad carousel.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.home.model.HomeIconsModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.AdCommercialListContainer;
import com.galvalio.o2o.business.home.view.HomeIndicatorViewPager;
import com.galvalio.o2o.business.home.view.NearByContainer;
import com.galvalio.o2o.business.home.widget.GalvalioTabListViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.SDK16;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragFullViewLayout;
import com.mirero.widget.draglayout.DragLayoutHelper;
import com.mirero.widget.draglayout.DragLayoutListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 逛逛fragment抽象类
 */
public abstract class FindBaseFragment extends AsyncLoadFragment implements DragLayoutListener {

    /**
     * Fraction of the screen width used as the ad area's height; on a 1080 px wide screen, 1080 *
     * 0.312 = 336.96, which the int cast cuts to 336.
     */
    private static final double AD_WIDTH_PERCENTAGE = 0.312;
    protected int selectedTab = 0;
    protected GalvalioTabListViewBase tabListView;
    protected HomeIconsModel.DataBean.ListBean selectedIcon;
    protected HomeIndicatorViewPager couponViewPager;
    protected PullToRefreshDragFullViewLayout refreshLayout;
    protected LinearLayout headerView;
    protected LinearLayout labelLayout;
    protected LinearLayout advertiseWrapper;
    protected FrameLayout contentView;
    protected LinearLayout filmLayout;
    protected NearByContainer nearByContainer;
    private RelativeLayout advertiseLayout;
    protected String statPageName;
    protected AdCommercialListContainer adContainer;
    protected DataCallback<AdCommercialResponseModel> adRequest;
    /**
     * Package-private so code in this package can set it directly; while it is null, a back-to-top
     * click still scrolls but leaves the button visible.
     */
    BackToTopListener backToTopListener;
    ImageButton backToTopButton;
    private ScrollFinishedListener scrollFinishedListener;

    public static interface ScrollFinishedListener {
        public void onScrollFinished();
    }
    
    public static interface BackToTopListener {
        public void onBackToTop();
    }

    @Override
    protected void replaceFragment(Fragment fragment) {
        // Uses the longer overload with no arguments bundle and no back-stack entry.
        replaceFragment(fragment, null, false);
    }

    /**
     * Adds the fragment into R.id.fragment_container through the child fragment manager, so
     * earlier fragments stay in place under it. Nothing happens once the activity is finishing.
     * commitAllowingStateLoss lets the commit run after state is saved without throwing, but such
     * a change can be lost on restore.
     */
    protected void replaceFragment(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        if (!getActivity().isFinishing()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            transaction.add(R.id.fragment_container, fragment);
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commitAllowingStateLoss();
        }
    }
    

    public void setScrollFinishedListener(ScrollFinishedListener scrollFinishedListener) {
        this.scrollFinishedListener = scrollFinishedListener;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews must run first, because resetState and loadData use refreshLayout, the
        // contentView field and backToTopButton.
        initViews(contentView);
        resetState();
        loadData();
        onLabelLayoutReady(labelLayout);
    }

    private void loadData() {
        // Only sets up the click handler; no data is fetched here.
        backToTopButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The button is hidden only when a listener exists; the top offset and the
                // tracking event below run in both cases.
                if (backToTopListener != null) {
                    backToTopListener.onBackToTop();
                    backToTopButton.setVisibility(View.GONE);
                }
                
                ((DragFullViewLayout) refreshLayout.getRefreshableView()).applyTopOffset();
                HomeTrackUtils.trackTabEvent("PUB_HOMEPAGE_BACKTOTOP", statPageName);
            }
        });
    }

    /**
     * labelLayout初始化后回调方法（子类可重写）
     */
    protected void onLabelLayoutReady(LinearLayout labelLayout) {
    }

    /**
     * @return 引用布局资源
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_find_base;
    }

    private void initViews(View contentView) {
        refreshLayout = (PullToRefreshDragFullViewLayout) contentView.findViewById(R.id.refresh_layout);
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshLayout.setStopRefresh();
        headerView = (LinearLayout) contentView.findViewById(R.id.header_view);
        labelLayout = (LinearLayout) contentView.findViewById(R.id.label_layout);
        filmLayout = (LinearLayout) contentView.findViewById(R.id.film_layout);
        nearByContainer = (NearByContainer) contentView.findViewById(R.id.nearby_layout);
        advertiseWrapper = (LinearLayout) contentView.findViewById(R.id.advertise_wrapper);
        advertiseLayout = (RelativeLayout) contentView.findViewById(R.id.advertise_layout);
        couponViewPager = (HomeIndicatorViewPager) contentView.findViewById(R.id.vp_coupon_res);
        this.contentView = (android.widget.FrameLayout) contentView.findViewById(R.id.content_view);
        backToTopButton = (ImageButton) contentView.findViewById(R.id.fab);
        backToTopButton.setVisibility(View.GONE);
        // The computed height goes into the ad layout's own params object.
        RelativeLayout.LayoutParams viewPagerParams = (RelativeLayout.LayoutParams) advertiseLayout
                .getLayoutParams();
        viewPagerParams.height = (int) (ScreenUtils.getScreenWidth(getActivity()) * AD_WIDTH_PERCENTAGE);
        advertiseLayout.setLayoutParams(viewPagerParams);
        // The coupon pager's container gets the same params object, so both share the computed
        // height.
        couponViewPager.getResLayoutContainer().setLayoutParams(viewPagerParams);

        //广告位
        adContainer = (AdCommercialListContainer) contentView.findViewById(R.id.advertise_container);
        // Stays hidden until showAdCommercial receives a non-empty impression list.
        adContainer.setVisibility(View.GONE);
        adContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
        adContainer.setOnImageShowListener(new AdCommercialListContainer.OnImageShowListener() {
            @Override
            public void onImageShow(int position, AdCommercialImpressionModel item) {
                // Each displayed image reports an exposure with its impression id, frame index and
                // the page name.
                HomeTrackUtils.trackBannerExposure(item.getImpressionId(),item.getFrameIndex(),statPageName);
            }
        });
    }

    /**
     * Default key; subclasses can override it to name their own tab.
     */
    protected String getTabKey() {
        return "all";
    }

    private void resetState() {
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<DragFullViewLayout>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
                // The spinner is closed right away and does not wait for the reload that
                // onTabReselected starts.
                onTabReselected();
                backToTopButton.setVisibility(View.GONE);
                refreshLayout.onRefreshComplete();
                LocationManager2.getInstance().addBaiduListener((WeakReference) null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
            }
        });

        // Uses the contentView field (the FrameLayout), not the inflated root, and registers this
        // fragment so the helper can ask canScrollUp.
        DragLayoutHelper.attach(contentView, this);
    }

    @Override
    public boolean canScrollUp() {
        // Gives false until a subclass assigns tabListView; after that it reports whether the list
        // is scrolled to its top.
        return tabListView != null ? tabListView.isScrollAtTop() : false;
    }

    // 通过模拟触摸事件平滑滚动刷新布局
    final class SmoothScroller implements Runnable {

        /**
         * -1 marks that no frame has run yet, so the first run sends the down event.
         */
        private long startTime = -1;
        private int currentOffset = -1;
        private final int startOffset;
        private final int endOffset;
        private final long duration;
        private boolean continueScrolling = true;
        private Interpolator interpolator;

        /**
         * Offsets are in pixels from the layout's top; duration is in milliseconds.
         */
        public SmoothScroller(int start, int end, long duration) {
            this.startOffset = start;
            this.endOffset = end;
            this.duration = duration;
            interpolator = new DecelerateInterpolator();
        }

        @Override
        public void run() {
            // The first frame only presses down at startOffset; movement starts on the next frame.
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
                dispatchDownEvent();
            } else {
                if (duration > 0) {
                    // Elapsed time in thousandths of the duration, clamped to 0..1000; with
                    // duration 300 and 150 ms elapsed this gives 500.
                    final long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / duration;
                    final long normalizedTimeThousandth = Math.max(Math.min(normalizedTime, 1000), 0);

                    // With start 0, end -1000 and progress 0.5, DecelerateInterpolator gives 1 -
                    // (0.5)^2 = 0.75, so deltaY is 750 and currentOffset becomes -750.
                    final int deltaY = Math.round((startOffset - endOffset)
                            * interpolator.getInterpolation(normalizedTimeThousandth / 1000f));
                    currentOffset = startOffset - deltaY;
                } else {
                    // A zero or negative duration jumps straight to the end offset.
                    currentOffset = endOffset;
                }

                dispatchMoveEvent();
            }

            // The runnable reposts itself until currentOffset equals endOffset; continueScrolling
            // is never cleared in this class. On the first frame currentOffset is still -1, so it
            // reposts unless the end offset is also -1.
            if (continueScrolling && endOffset != currentOffset) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // postOnAnimation ties the next frame to the display frame on API 16 and
                    // later; older versions poll every 10 ms.
                    SDK16.postOnAnimation(refreshLayout, this);
                } else {
                    refreshLayout.postDelayed(this, 10);
                }
            } else if (scrollFinishedListener != null) {
                // Runs once, when the end offset is reached, if a listener is set.
                scrollFinishedListener.onScrollFinished();
            }
        }

        // fake down event
        private void dispatchDownEvent() {
            // The fake press is 10 px right of the layout's left edge at the start offset; down
            // time and event time are both 0.
            MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, refreshLayout.getLeft() + 10,
                    refreshLayout.getTop() + startOffset, 0);
            refreshLayout.dispatchTouchEvent(event);
        }

        // fake move event
        private void dispatchMoveEvent() {
            // Same x as the down event, with y moved to the current offset so the layout sees a
            // drag.
            MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, refreshLayout.getLeft() + 10,
                    refreshLayout.getTop() + currentOffset, 0);
            refreshLayout.dispatchTouchEvent(event);
        }
    }

    /**
     * Drags from 0 to minus the measured height over 300 ms. If the layout has not been measured,
     * the end is 0: the second frame computes 0 and the scroller stops at once.
     */
    public void collapseHeader() {
        com.galvalio.o2o.business.home.fragment.base.FindBaseFragment.SmoothScroller mScroller = new com.galvalio.o2o.business.home.fragment.base.FindBaseFragment.SmoothScroller(
                0, -refreshLayout.getMeasuredHeight(), 300);
        refreshLayout.post(mScroller);
    }

    /**
     * Default reload on pull-down; subclasses can override it.
     */
    protected void onTabReselected() {
        requestLoad();
    }

    protected void showAdCommercial(AdCommercialResponseModel response) {
        //未添加到Activity时不处理
        if(!isAdded()) return;
        // A non-empty list shows the carousel and its wrapper and returns. An empty list hides
        // both. A null response or null data hides only the carousel and leaves the wrapper as it
        // was.
        if (response != null && response.getData()!=null) {
            List<AdCommercialImpressionModel> commercialItems = response.getData().getImpressionList();
            if (!CollectionUtils.isEmpty(commercialItems)) {
                adContainer.setData(commercialItems);
                adContainer.setVisibility(View.VISIBLE);
                advertiseWrapper.setVisibility(View.VISIBLE);
                return;
            } else {
                adContainer.setVisibility(View.GONE);
                advertiseWrapper.setVisibility(View.GONE);
            }
        }
        adContainer.setVisibility(View.GONE);
    }


    protected void onBeanChanged(HomeIconsModel.DataBean.ListBean bean) {
    }

    public ImageButton getBackToTopButton() {
        return backToTopButton;
    }

    /**
     * Left empty, so this class starts no loading of its own.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adContainer is null until the views are inflated, so hints that arrive earlier are
        // ignored. When visible, auto-scroll is stopped and then started; when hidden, it is
        // stopped.
        if(adContainer != null){
            if(isVisibleToUser){
                adContainer.stopAutoScroll();
                adContainer.startAutoScroll();
            }else{
                adContainer.stopAutoScroll();
            }
        }
    }

    public void setBackToTopListener(BackToTopListener listener) {
        this.backToTopListener = listener;
    }
}
