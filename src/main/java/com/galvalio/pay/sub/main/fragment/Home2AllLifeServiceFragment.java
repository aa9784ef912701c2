/*
 * Shows all life services as groups of tappable icons and drives the bottom bar from scroll state.
 * loadLifeServices runs on start, on refresh, on city change and each time the page becomes
 * visible. It renders the cached list first and then the network result, through
 * handleLifeServices and renderGroups. Each item view carries its LifeServiceItem as a tag, and
 * taps reach onClick, which dispatches a closure through EventDispatcher; onClickBody opens the
 * item and counts the clicks that hide corner badges. Touch and scroll events post bottom_bar_tag
 * on EventBus: false while scrolling, true once scrolling has stopped.
 */
package com.galvalio.pay.sub.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.LifeServiceListModel;
import com.galvalio.pay.sub.main.mvc.view.LifeServiceItemView;
import com.galvalio.pay.sub.main.request.NavSeekRequest;
import com.galvalio.pay.sub.main.util.PayRouter;
import com.galvalio.pay.sub.main.view.FfanServiceScrollView;
import com.galvalio.pay.sub.main.view.LifeServiceTypeGroup;
import com.galvalio.pay.sub.main.view.LifeServiceViewGroup;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部 fragment
 */

@NBSInstrumented
public class Home2AllLifeServiceFragment extends FFBaseAsyncFragment implements View.OnClickListener,
        View.OnTouchListener {
    /**
     * Built once in the static initializer; each click makes its join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Groups from the last successful response that renderGroups was given.
     */
    List<LifeServiceListModel.LifeServiceGroup> lifeServiceGroups;

    private LinearLayout serviceListLayout;
    private FfanServiceScrollView scrollView;
    private InitView initView;

    /**
     * Item views keyed by navId, so one click can hide the corner icon on every view of that
     * service, including copies in other groups; renderGroups rebuilds it.
     */
    private SparseArray<List<LifeServiceItemView>> cornerViewsByNavId = new SparseArray<>();

    /**
     * Set by scrollHandler once the scroll position holds and cleared on every touch; onScrolled
     * posts false only while this is false.
     */
    private boolean scrollStopped = false;
    /**
     * Set when the cache callback first delivers; nothing in this class resets it.
     */
    private boolean cacheLoaded = false;
    /**
     * Last value given to setUserVisibleHint; reportEnterStat tracks the enter event only when it
     * is true.
     */
    private boolean userVisible;

    /**
     * Reloads on a city change only and ignores plaza changes. It is added in onInflated and
     * removed in onDestroyView.
     */
    private PlazaManager.CurrentChangeAdapter cityChangeListener = new PlazaManager.CurrentChangeAdapter() {
        @Override
        public void onCurrentCityChanged(String newCityName) {
            loadLifeServices();
        }

        @Override
        public void onCurrentPlazaChanged(String newPlazaId) {
        }
    };

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Home2AllLifeServiceFragment.java",
                Home2AllLifeServiceFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.main.fragment.Home2AllLifeServiceFragment",
                "android.view.View", "v", "", "void"), 266);
    }

    @Override
    protected void onStartLoading() {
        loadLifeServices();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        serviceListLayout = (LinearLayout) contentView.findViewById(R.id.service_list_layout);
        scrollView = (FfanServiceScrollView) contentView.findViewById(R.id.service_scrollview);
        initView = (InitView) contentView.findViewById(R.id.init_view);

        scrollView.setScrollListener(new FfanServiceScrollView.ScrollListener() {
            @Override
            public void onScrolled(boolean scrolled) {
                // While content scrolls and the stop check has not fired, the bottom bar is told
                // false; any other callback tells it true.
                if(scrolled && !scrollStopped){
                    EventBus.getInstance().post("bottom_bar_tag", false);
                } else {
                    EventBus.getInstance().post("bottom_bar_tag", true);
                }
            }
        });
        // onTouch starts the stop check when the finger lifts.
        scrollView.setOnTouchListener(this);

        // Paired with removeListener in onDestroyView, so each inflated view registers the
        // listener once.
        PlazaManager.getInstance().addListener(cityChangeListener);

        initView.setContentView(serviceListLayout);
        initView.setOnRefreshListener(new InitView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLifeServices();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initView is null before onInflated, so a hint that comes before inflation only records
        // visibility and does not load.
        if(isVisibleToUser && initView != null){
            loadLifeServices();
        }
        userVisible = isVisibleToUser;
        reportEnterStat();
    }

    @Override
    protected int getLayoutResId() {
        // The layout depends on whether HomeService reports home support.
        return HomeService.getHomeService().isHomeSupported() ? R.layout.fragment_home2_all_life_service
                : R.layout.fragment_all_life_service;
    }

    private void loadLifeServices() {
        initView.showLoading();

        NavSeekRequest request = new NavSeekRequest();
        request.setCacheCallback(new DataCallback<LifeServiceListModel>() {
            @Override
            public void onDataCallback(LifeServiceListModel object) {
                // The cached result is rendered first and marks cacheLoaded.
                cacheLoaded = true;
                handleLifeServices(object);
            }
        });
        request.setDataCallback(new DataCallback<LifeServiceListModel>() {
            @Override
            public void onDataCallback(LifeServiceListModel object) {
                // With cached content already shown and no network, the network reply is dropped,
                // so it does not replace the cached content.
                if(cacheLoaded && !NetworkUtils.isNetworkAvailable()){
                    return;
                }
                handleLifeServices(object);
            }
        });
        request.build().execute();
    }

    private void handleLifeServices(LifeServiceListModel model) {
        // A detached fragment or a null model ends in the empty view.
        if (isAdded() && model != null) {
            // Content needs both a success status and data; otherwise the empty view shows and
            // nothing is rendered.
            if(ResponseUtils.isSuccessStatus(model.getStatus()) && model.getData() != null){
                initView.showContent();
            } else {
                initView.showEmpty();
                return;
            }

            // model.isSuccess() must also hold before the groups are stored and rendered.
            if (isAdded() && model.isSuccess()) {
                lifeServiceGroups = model.getData();
                renderGroups(lifeServiceGroups);
            }
        } else {
            initView.showEmpty();
        }
    }

    private void reportEnterStat(){
        if(userVisible){
            StatHelper.trackEvent("ffan_card_enter");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reportEnterStat();
    }

    @Override
    public void onDestroyView() {
        PlazaManager.getInstance().removeListener(cityChangeListener);
        super.onDestroyView();
    }

    private void renderGroups(List<LifeServiceListModel.LifeServiceGroup> lifeServiceGroups) {
        // An empty group list returns early and keeps whatever views were already there.
        if (CollectionUtils.isEmpty(lifeServiceGroups)) {
            return;
        }

        // Views and corner registrations are cleared together, so the map holds only views from
        // the current render.
        serviceListLayout.removeAllViews();
        cornerViewsByNavId.clear();

        for(LifeServiceListModel.LifeServiceGroup group : lifeServiceGroups){
            // Groups with no items get no section.
            if(CollectionUtils.isEmpty(group.getList())){
                continue;
            }

            String groupType = group.getGroupType();
            LifeServiceTypeGroup layout = LifeServiceTypeGroup.inflate(getContext());

            // recommend: four columns, no title, 50dp icons with a 20dp top margin, centered.
            // ffanpay: title plus a more link. Any other type: title only.
            if("recommend".equals(groupType)){
                layout.getServiceViewGroup().setColumnCount(4);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(50.0F,
                        getContext()), ScreenUtils.dip2px(50.0F, getContext()));
                layoutParams.setMargins(0, ScreenUtils.dip2px(20.0F, getContext()), 0, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                addServiceItems(layout.getServiceViewGroup(), group.getList(), layoutParams);
            } else if("ffanpay".equals(groupType)){
                layout.getServiceViewGroup().setColumnCount(4);
                layout.setTypeName(group.getGroupName());
                layout.setMoreUrl(group.getGroupUrl());
                addServiceItems(layout.getServiceViewGroup(), group.getList(), null);
            }else {
                layout.getServiceViewGroup().setColumnCount(4);
                layout.setTypeName(group.getGroupName());
                addServiceItems(layout.getServiceViewGroup(), group.getList(), null);
            }

            serviceListLayout.addView(layout);
        }

        //不遮挡底底部导航器
        View tempView = new View(getContext());
        tempView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dip2px(55.0F, getContext())));
        serviceListLayout.addView(tempView);

        serviceListLayout.requestLayout();
    }

    private void addServiceItems(LifeServiceViewGroup viewGroup, List<LifeServiceListModel.LifeServiceItem> items,
                                 ViewGroup.LayoutParams params) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        for(LifeServiceListModel.LifeServiceItem item : items){
            LifeServiceItemView itemView = LifeServiceItemView.inflate(getContext());
            itemView.getName().setText(item.getName());

            // Icon params apply only when the item has an icon and the caller passed params, as
            // the recommend group does.
            if(!TextUtils.isEmpty(item.getIcon())){
                if(params != null){
                    itemView.getIcon().setLayoutParams(params);
                }
                itemView.getIcon().setImageUrl(item.getIcon());
            }

            // corner type 1: the corner icon is hidden once the item was clicked often enough
            if(item.getCornerType() == 1){
                // Example: with cornerClick 3, a stored count of 3 hides the badge, while a count
                // of 2 shows the corner image.
                if(AppPrefs.getClickCount(item.getNavId()) >= item.getCornerClick()){
                    itemView.getCornerIcon().setVisibility(View.GONE);
                } else {
                    if(!TextUtils.isEmpty(item.getCornerImage())){
                        itemView.getCornerIcon().setImageUrl(item.getCornerImage());
                    }
                }
            } else {
                // Other corner types show the corner image whenever one is given, regardless of
                // clicks.
                if(!TextUtils.isEmpty(item.getCornerImage())){
                    itemView.getCornerIcon().setImageUrl(item.getCornerImage());
                }
            }

            // The description view is shown only for items with a slogan.
            if(!TextUtils.isEmpty(item.getSlogan())){
                itemView.getDes().setVisibility(View.VISIBLE);
                itemView.getDes().setText(item.getSlogan());
            }

            // onClickBody reads the item back from this tag.
            itemView.setTag(item);
            itemView.setOnClickListener(this);

            registerCornerView(itemView, item.getNavId());

            viewGroup.addView(itemView);
        }
    }

    /**
     * Opens the tagged item through PayRouter. For corner type 1, the click count rises by one.
     * Reaching cornerClick hides the badge on all registered views of that navId, and the count is
     * stored only up to cornerClick. Example: cornerClick 2 and stored 1 give a new count of 2, so
     * the badges are hidden and 2 is stored; the next click gives 3, hides them again and stores
     * nothing.
     */
    static final void onClickBody(Home2AllLifeServiceFragment fragment, View view, JoinPoint joinPoint) {
        LifeServiceListModel.LifeServiceItem item = (LifeServiceListModel.LifeServiceItem) view.getTag();
        PayRouter.open(fragment.getContext(), item.getUrl(), item.getTargetId(), item.getName());

        if(item.getCornerType() == 1){
            int newLaunchCount = AppPrefs.getClickCount(item.getNavId()) + 1;
            if(newLaunchCount >= item.getCornerClick()){
                fragment.hideCornerIcons(item.getNavId());
            }
            if(newLaunchCount <= item.getCornerClick()){
                AppPrefs.setClickCount(item.getNavId(), newLaunchCount);
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Each click builds a join point from the shared static part and dispatches a
            // Home2AllLifeServiceClickClosure with this fragment, the view and the join point.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().dispatch(new Home2AllLifeServiceClickClosure(new Object[] { this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable leaves through rethrow unchanged, skipping onClickEventExit.
            throw rethrow(throwable);
        }
    }

    private void registerCornerView(LifeServiceItemView itemView, int navId){
        // Appends to the list for this navId, creating it on first use.
        List<LifeServiceItemView> cornerViews = cornerViewsByNavId.get(navId);
        if(cornerViews == null){
            cornerViews = new ArrayList<>();
        }
        cornerViews.add(itemView);
        cornerViewsByNavId.put(navId, cornerViews);
    }

    private void hideCornerIcons(int navId){
        List<LifeServiceItemView> cornerViews = cornerViewsByNavId.get(navId);
        if(cornerViews != null){
            for(LifeServiceItemView itemView : cornerViews){
                itemView.getCornerIcon().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Polls the scroll position after the finger lifts. Example: lastScrollY is 0 and the first
     * check sees 300, so it schedules another check 100 ms later and stores 300; if that check
     * still sees 300, scrolling has stopped and the bar is told true. If the first check already
     * matches, it stops at once.
     */
    Handler scrollHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            View view = (View) msg.obj;
            if(msg.what == scrollStopMessage){
                if(lastScrollY == view.getScrollY()){
                    scrollStopped = true;
                    EventBus.getInstance().post("bottom_bar_tag", true);
                }else{
                    scrollStopped = false;
                    scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollStopMessage, view), 100);
                    lastScrollY = view.getScrollY();
                }
            }
        }
    };

    /**
     * Scroll position seen at the previous check; kept between touches.
     */
    private int lastScrollY = 0;
    /**
     * The only message code handleMessage acts on; other codes are ignored.
     */
    private int scrollStopMessage = -9983761;

    @Override
    public boolean onTouch(View view, MotionEvent event){
        // Every touch event marks scrolling as not stopped.
        scrollStopped = false;

        int action = event.getAction();
        int y = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_UP:  // 抬起
                // The first check runs 250 ms after the lift, then every 100 ms until the position
                // holds.
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollStopMessage, view), 250);
                break;
            default:
                break;
        }
        // Returning false leaves the event to the scroll view.
        return false;
    }

    /**
     * Throws its argument unchanged; the unchecked cast lets checked exceptions escape onClick
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
