/*
 * Shows one plaza's flash-buy scenes split into an ongoing tab and an upcoming tab. onInflated
 * reads arguments and binds views; onStartLoading, pull-down and the InitView retry all call
 * loadData, which sends a screening request with plaza, goods and the last known coordinates. On
 * success the callback stores the plaza, sorts scenes by getSceneStatus into two lists, and
 * selectTab picks a tab from the FlashBuySceneTracker singleton's remembered value and the list
 * contents before showTabFragment swaps the child fragment. The tracker's text carries the scene
 * id that buildSceneIntent hands the tab fragment. scheduleScene drives a CountDown for one scene,
 * feeding FlashBuyAlarmManager and calling into the current tab fragment.
 */
package com.galvalio.o2o.business.flashbuy.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.basecore.commonUI.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.FlashBuyAlarmManager;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyModelV2;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaInfoV2;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneInfo;
import com.galvalio.o2o.business.flashbuy.notification.FlashBuySceneTracker;
import com.galvalio.o2o.business.flashbuy.request.FlashBuyPlazaScreeningRequest;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyType;
import com.galvalio.o2o.business.flashbuy.views.FlashBuyTabTitleContainer;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.galvalio.o2o.ffcommon.utils.DistanceUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragFullViewLayout;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

public class FlashBuyMainFragment extends AsyncLoadFragment {

    /**
     * Bundle keys shared by the argument factories, readArguments and buildSceneIntent. adIdKey
     * and prePageKey are private, so outside callers set those only through the factories.
     */
    public static String cityIdKey = "cityId";
    
    public static String plazaIdKey = "plazaId";
    
    public static String plazaNameKey = "plazaName";
    
    public static String goodsIdKey = "goodsId";
    
    private static String adIdKey = "adId";
    
    private static String prePageKey = "pre_page";

    private FrameLayout fragmentContainer;
    
    private PullToRefreshDragFullViewLayout refreshLayout;

    private GalvalioEmptyView emptyView;

    private TextView addressView;

    private BaseFragment currentTabFragment;

    /**
     * Package-private because the tab listeners pass it to statistics. It is replaced by the plaza
     * id the server returns.
     */
    String plazaId;

    private String plazaName;
    
    private String adId;
    
    private String cityId;

    private String goodsId;
    
    private String prePage;
    
    private GalvalioLocation currentLocation;

    /**
     * Filled by classifyScenes and cleared on each successful load. The tab listeners and
     * selectTab use its first element as the tracked scene id.
     */
    LinkedList<FlashBuySceneInfo> upcomingScenes = new LinkedList<FlashBuySceneInfo>();

    /**
     * Filled the same way as upcomingScenes. scheduleScene also removes an already ended scene
     * from it.
     */
    LinkedList<FlashBuySceneInfo> ongoingScenes = new LinkedList<FlashBuySceneInfo>();

    private List<FlashBuySceneInfo> sceneList;

    private FlashBuyPlazaInfoV2 plazaInfo;

    private GalvalioImageView plazaImage;

    /**
     * Created on the first scheduleScene and reused afterwards with new thresholds.
     * computeAlarmState reads it, so it must exist before that is called.
     */
    CountDown countDown;

    private CountDown.CountDownListener countDownListener;

    /**
     * Reset by each scheduleScene. It limits the "scene started" refresh and reload in onTick to
     * one time per scheduled scene.
     */
    private boolean alarmFired;  

    /**
     * Reset by each scheduleScene. It limits the refresh for an alarm-state-0 tick to one time per
     * scheduled scene.
     */
    private boolean alarmHandled; 
    
    /**
     * FlashBuyType resource id of the selected tab. scheduleScene uses it to decide which fragment
     * type currentTabFragment is cast to.
     */
    int tabType;
    
    FlashBuyTabTitleContainer tabContainer;
    
    /**
     * Builds arguments without a pre_page entry, so readArguments leaves prePage null and the show
     * statistic is logged with null.
     */
    public static Bundle createArguments(String adId, String cityId, String plazaId, String goodsId, String plazaName) {
        Bundle bundle = new Bundle();
        bundle.putString(adIdKey, adId);
        bundle.putString(cityIdKey, cityId);
        bundle.putString(plazaIdKey, plazaId);
        bundle.putString(goodsIdKey, goodsId);
        bundle.putString(plazaNameKey, plazaName);
        return bundle;
    }
    
    public static Bundle createArgumentsWithPrePage(String adId, String cityId, String plazaId, String goodsId, String plazaName, String prePage) {
        Bundle bundle = new Bundle();
        bundle.putString(adIdKey, adId);
        bundle.putString(cityIdKey, cityId);
        bundle.putString(plazaIdKey, plazaId);
        bundle.putString(goodsIdKey, goodsId);
        bundle.putString(plazaNameKey, plazaName);
        bundle.putString(prePageKey, prePage);
        return bundle;
    }

    /**
     * Keeps only non-null fixes, so a null update leaves the previous or cached location in place.
     * A new fix affects the next loadData, not one already sent.
     */
    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {

        @Override
        public void onLocationChanged(GalvalioLocation location) {
            if (location != null) {
                currentLocation = location;
            }
        }
    };

    private InitView initView;

    private boolean showLoading = true;

    private void startLocationUpdates() {
        // 开始定位
        LocationManager2.getInstance().addBaiduListener(locationListener);
    }

    /**
     * Pull-up never fires because initViews sets the mode to pull-down only. A pull-down refreshes
     * location and data without the full-screen loader.
     */
    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<DragFullViewLayout>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
                showLoading = false;
                startLocationUpdates();
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
                // do nothing
            }
        });

        ((DragFullViewLayout) refreshLayout.getRefreshableView()).setOnViewPositionChangeListener(new DragFullViewLayout.PositionChangeListener() {

            @Override
            public void onPositionChanged(View dragView, int top, int dy, int left, int dx) {

            }
        });
    }

    /**
     * readArguments must run first because initViews sets the title from plazaName. initViews must
     * come before initRefreshListeners, which uses refreshLayout. The show statistic may log the
     * fallback plaza id.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        readArguments();
        initViews();
        initRefreshListeners();
        FlashBuyStatistics.logListShow(plazaId);
        FlashBuyStatistics.logSeckillListSw(prePage);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.flashbuy_main_dragfull_view_new;
    }

    /**
     * With no bundle, every argument field stays null and no PlazaManager fallback happens. A
     * missing or empty cityId or plazaId falls back to the current city or plaza. The cached
     * location is read in every case, so the first request can carry coordinates before any new
     * fix.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            adId = bundle.getString(adIdKey);
            cityId = bundle.getString(cityIdKey);
            plazaId = bundle.getString(plazaIdKey);
            plazaName = bundle.getString(plazaNameKey);
            goodsId = bundle.getString(goodsIdKey);
            prePage = bundle.getString(prePageKey);
            if (TextUtils.isEmpty(cityId)) {
                cityId = PlazaManager.getInstance().getCurrentCityId();
            }
            if (TextUtils.isEmpty(plazaId)) {
                plazaId = PlazaManager.getInstance().getCurrentPlazaId();
            }
        }
        //Get coordinates from history cache
        currentLocation = LocationManager2.getInstance().readCachedLocation();
    }

    @Override
    protected void onStartLoading() {
        startLocationUpdates();
        loadData();
    }

    /**
     * Coordinates default to 0 when no location is known. The request's own error toast is turned
     * off, so failures surface only as the network_error toast in the callback.
     */
    private void loadData() {
        if (showLoading) {
            showLoading = true;
            initView.showLoading();
        }
        FlashBuyPlazaScreeningRequest request = new FlashBuyPlazaScreeningRequest();
        request.setIsNeedToastError(false);
        request.setPlazaId(plazaId);
        request.setGoodsId(goodsId);
        request.setLongitude(currentLocation != null ? currentLocation.getLongitude() : 0);
        request.setLatitude(currentLocation != null ? currentLocation.getLatitude() : 0);
        request.setDataCallback(new DataCallback<FlashBuyModelV2>() {
            @Override
            public void onDataCallback(FlashBuyModelV2 model) {
                // A response that arrives after the fragment is detached is dropped before it
                // touches views or getActivity().
                if (!isAdded()) {
                    return;
                }

                // The content view is shown and the pull indicator stopped on success and on
                // failure alike.
                initView.showContent();
                refreshLayout.onRefreshComplete();
                // Success needs a non-null model and a success status. A successful reply with no
                // plaza only shows content, leaving the lists, tab and child fragment as they
                // were.
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    if (model.getData().getPlaza() != null) {
                        plazaInfo = model.getData().getPlaza();
                        sceneList = model.getData().getScene();
                        // Later intents, statistics and FlashBuyManager use the plaza id from the
                        // server, not the one from the arguments.
                        plazaId = plazaInfo.getPlazaId();
                        if (TextUtils.isEmpty(plazaName)) {
                            //Get plazaName if null from API call
                            plazaName = plazaInfo.getPlazaName();
                            getActivity().setTitle(plazaName);
                        }
                        
                        FlashBuyManager.getInstance().setText(plazaId);
                        
                        plazaImage.setImageUrl(plazaInfo.getPlazaPic());

                        Drawable drawable = getResources().getDrawable(R.drawable.flash_icon_address1);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        updateDistance(addressView);
                        // The scene lists must be rebuilt before selectTab, which decides by
                        // whether they are empty.
                        classifyScenes(sceneList);
                        selectTab();
                    }

                } else {
                    dismissLoadingView();
                    ToastUtils2.show(getString(R.string.network_error));
                }
            }
        });
        request.build().start();
    }

    /**
     * Both lists are cleared first so repeated loads do not pile up entries. Ended scenes (status
     * 2) go into neither list. A null or empty sceneList leaves both empty.
     */
    private void classifyScenes(List<FlashBuySceneInfo> sceneList) {
        ongoingScenes.clear();
        upcomingScenes.clear();
        if (!CollectionUtils.isEmpty(sceneList)) {
            for (FlashBuySceneInfo sceneItem : sceneList) {
                if (getSceneStatus(sceneItem) == 0) {
                    upcomingScenes.add(sceneItem);

                } else if (getSceneStatus(sceneItem) == 1) {
                    ongoingScenes.add(sceneItem);
                }
            }
        }
    }

    /**
     * 0 will start 1 start doing 2 ended
     */
    public int getSceneStatus(FlashBuySceneInfo sceneItem) {
        int status = 0;//to convert server time to local time
        long offset = System.currentTimeMillis() - sceneItem.getServerTime();
        long realTime = System.currentTimeMillis() - offset;
        long start = sceneItem.getStartTime() ;
        long end = sceneItem.getEndTime();

        if (start > realTime) {
            status = 0;
        } else if (start <= realTime && realTime < end) {
            status = 1;
        } else {
            status = 2;
        }
        return status;
    }

    /**
     * The InitView retry calls loadData without refreshing location. Each tab layout gets its own
     * click listener holding this fragment.
     */
    private void initViews() {
        getActivity().setTitle(plazaName);
        refreshLayout = (PullToRefreshDragFullViewLayout) mContentView.findViewById(R.id.refresh_layout);
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshLayout.setStopRefresh();
        initView = (InitView) mContentView.findViewById(R.id.init_view);
        initView.setContentView(refreshLayout);
        initView.setOnRefreshListener(new InitView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData();
            }
        });
        emptyView = (GalvalioEmptyView) mContentView.findViewById(R.id.galvalio_empty_all_view);
        emptyView.setVisibility(View.GONE);

        fragmentContainer = (FrameLayout) mContentView.findViewById(R.id.fragment);
        tabContainer = (FlashBuyTabTitleContainer) mContentView.findViewById(R.id.tabs);
        addressView = (TextView) mContentView.findViewById(R.id.plaza_address);
        plazaImage = (GalvalioImageView) mContentView.findViewById(R.id.plaza_image);
        tabContainer.getFlashbuyStartDoingLayout().setOnClickListener(new FlashBuyMainFragment$6(this));
        tabContainer.getFlashbuyWillStartLayout().setOnClickListener(new FlashBuyMainFragment$7(this));
    }

    /**
     * Overwrites the adId field with the tracker's text, so callers set that text first. The
     * extras carry adId, cityId, plazaId and goodsId, but not plazaName or prePage.
     */
    final Intent buildSceneIntent() {
        adId = FlashBuySceneTracker.getInstance().getText();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(adIdKey, adId);
        bundle.putString(cityIdKey, cityId);
        bundle.putString(plazaIdKey, plazaId);
        bundle.putString(goodsIdKey, goodsId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Picks the last FlashBuyType whose resource id equals resId. A new fragment is instantiated
     * on every call with the intent's extras as arguments. The previous fragment is hidden, not
     * removed, and commitAllowingStateLoss lets the commit go through even after state has been
     * saved.
     */
    void showTabFragment(int resId, Intent intent) {
        FlashBuyType type = null;
        for (FlashBuyType t : FlashBuyType.values()) {
            if (t.getResId() == resId) {
                type = t;
            }
        }
        String fragmentName = type.getFragmentName();
        BaseFragment fragment = (BaseFragment) Fragment.instantiate(getActivity(), fragmentName, intent.getExtras());

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentTabFragment != null) {
            transaction.hide(currentTabFragment);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        currentTabFragment = fragment;
    }

    /**
     * The tracker's value is the last chosen tab. If it was ongoing: ongoing scenes win, then
     * upcoming, and with both empty the ongoing tab is shown with adId as the text. If it was
     * upcoming: the ongoing tab is used only when the upcoming list is empty. Any other value
     * prefers ongoing, then upcoming, with both empty handled as in the first case. Example:
     * remembered upcoming, upcoming empty, ongoing [A, B] gives the ongoing tab with text A.
     */
    private void selectTab() {
        if (FlashBuySceneTracker.getInstance().getValue() == FlashBuyType.startdoing.getResId()) {
            if (!CollectionUtils.isEmpty(ongoingScenes)) {
                tabContainer.selectStartDoing();
                tabType = FlashBuyType.startdoing.getResId();
                FlashBuySceneTracker.getInstance().setText(ongoingScenes.get(0).getSceneId());
                showTabFragment(tabType, buildSceneIntent());
            }else if(!CollectionUtils.isEmpty(upcomingScenes)){
                tabContainer.selectWillStart();
                tabType = FlashBuyType.willstart.getResId();
                FlashBuySceneTracker.getInstance().setText(upcomingScenes.get(0).getSceneId());
                FlashBuySceneTracker.getInstance().setValue(tabType);
                showTabFragment(tabType, buildSceneIntent());
            }else if(CollectionUtils.isEmpty(ongoingScenes) && CollectionUtils.isEmpty(upcomingScenes)){
                tabContainer.selectStartDoing();
                tabType = FlashBuyType.startdoing.getResId();
                FlashBuySceneTracker.getInstance().setValue(tabType);
                // adId here is the value from the arguments or from the last buildSceneIntent
                // call.
                FlashBuySceneTracker.getInstance().setText(adId);
                showTabFragment(tabType, buildSceneIntent());
            }
        }else if(FlashBuySceneTracker.getInstance().getValue() == FlashBuyType.willstart.getResId()){
            if(CollectionUtils.isEmpty(upcomingScenes)){
                tabContainer.selectStartDoing();
                tabType = FlashBuyType.startdoing.getResId();
                FlashBuySceneTracker.getInstance().setValue(tabType);
                if(!CollectionUtils.isEmpty(ongoingScenes)){
                    FlashBuySceneTracker.getInstance().setText(ongoingScenes.get(0).getSceneId());
                }else{
                    FlashBuySceneTracker.getInstance().setText("");
                }
                showTabFragment(tabType, buildSceneIntent());
            }else if(!CollectionUtils.isEmpty(upcomingScenes)){
                tabContainer.selectWillStart();
                tabType = FlashBuyType.willstart.getResId();
                // The tracker text is left unchanged, so the intent reuses whatever scene id was
                // tracked before.
                showTabFragment(tabType, buildSceneIntent());
            }
        }else{
            if(CollectionUtils.isEmpty(ongoingScenes) && CollectionUtils.isEmpty(upcomingScenes)){
                tabContainer.selectStartDoing();
                tabType = FlashBuyType.startdoing.getResId();
                FlashBuySceneTracker.getInstance().setValue(tabType);
                FlashBuySceneTracker.getInstance().setText(adId);
                showTabFragment(tabType, buildSceneIntent());
            }else if(!CollectionUtils.isEmpty(ongoingScenes)){
                tabContainer.selectStartDoing();
                tabType = FlashBuyType.startdoing.getResId();
                FlashBuySceneTracker.getInstance().setValue(tabType);
                FlashBuySceneTracker.getInstance().setText(ongoingScenes.get(0).getSceneId());
                showTabFragment(tabType, buildSceneIntent());
            }else if(!CollectionUtils.isEmpty(upcomingScenes)){
                tabContainer.selectWillStart();
                tabType = FlashBuyType.willstart.getResId();
                FlashBuySceneTracker.getInstance().setText(upcomingScenes.get(0).getSceneId());
                FlashBuySceneTracker.getInstance().setValue(tabType);
                showTabFragment(tabType, buildSceneIntent());
            }
        }
    }

    /**
     * The distance is in kilometres. Below 1 it is shown in metres, so 0.35 gives "350.0" and
     * 2.345 gives "2.3". The view is hidden when the distance is exactly 0.0.
     */
    private void updateDistance(TextView distanceView) {
        if (plazaInfo != null) {
            Double distance = DistanceUtils.distanceToCurrentLocation(plazaInfo.getLat(), plazaInfo.getLng());
            distanceView.setVisibility(0.0 == distance ? View.GONE : View.VISIBLE);
            DecimalFormat format = new DecimalFormat("0.0");
            String content = distance < 1 ? AppContextHolder.getContext().getResources()
                    .getString(R.string.flash_buy_distance_meter, format.format(distance * 1000))
                    : AppContextHolder.getContext().getResources()
                            .getString(R.string.flash_buy_distance_kilometer, format.format(distance));
            Drawable drawable = AppContextHolder.getContext().getResources().getDrawable(R.drawable.flash_icon_address1);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // There are three leading spaces. The image span covers the first two, and the third
            // separates the icon from the text.
            SpannableString spanString = new SpannableString("   " + content);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spanString.setSpan(span, 0, "  ".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            distanceView.setText(spanString);
        }
    }

    /**
     * A reused CountDown is cancelled and given the new scene's start and end, but keeps its first
     * server time. The alarm flags are reset, the initial alarm state is stored, and the current
     * tab is refreshed. The timer then ticks each 1000 ms unless the state is already 2. The casts
     * assume tabType matches the fragment that showTabFragment last added.
     */
    public void scheduleScene(final FlashBuySceneInfo sceneInfo) {
        if(countDown != null){
            countDown.cancel();
            countDown.setThresholds(sceneInfo.getStartTime(), sceneInfo.getEndTime());
        }else{
            countDown = new CountDown(sceneInfo.getStartTime(), sceneInfo.getEndTime(), sceneInfo.getServerTime());
        }
        
        alarmFired = false;
        alarmHandled = false;
        // Needs countDown to exist, which the lines above make sure of.
        int state = computeAlarmState(sceneInfo.getStartTime(), sceneInfo.getAlarmTime());
        FlashBuyAlarmManager.getInstance().put(sceneInfo.getSceneId(), state);
        if (tabType == FlashBuyType.willstart.getResId()) {
            ((FlashBuyWillStartTabFragment)currentTabFragment).refreshCurrentList();
        } else {
            ((FlashBuyStartDoingFragemt)currentTabFragment).refreshCurrentFragment();
        }
        if (countDown.getState() != 2) {
            // Each tick first checks isAdded, because the timer can outlive the fragment's
            // attachment.
            countDownListener = new CountDown.CountDownListener() {
                
                @Override
                public void onTick(long remainingTime) {
                    if (!isAdded()){
                        return;
                    }

                    // Once the remaining time is within the alarm window, the countdown state is
                    // stored on every tick, but the tab is refreshed only once.
                    int alarmState = computeAlarmState(sceneInfo.getStartTime(), sceneInfo.getAlarmTime());
                    if (alarmState == 0) {
                        FlashBuyAlarmManager.getInstance().put(sceneInfo.getSceneId(), countDown.getState());
                        if (tabType == FlashBuyType.willstart.getResId()) {
                            if (!alarmHandled) {
                                ((FlashBuyWillStartTabFragment)currentTabFragment).refreshCurrentList();
                            }
                            alarmHandled = true;
                        } else {
                            if (!alarmHandled) {
                                ((FlashBuyStartDoingFragemt)currentTabFragment).refreshCurrentFragment();
                            }
                            alarmHandled = true;
                        }
                    }
                    
                    // In state 0 only the tips are updated with the remaining time. In any other
                    // state the starting tips are shown, plus the one-time handling below.
                    if (countDown.getState() == 0) {

                        if (tabType == FlashBuyType.willstart.getResId()) {
                            //no need refresh list
                            ((FlashBuyWillStartTabFragment)currentTabFragment).showWillStartTips(sceneInfo, remainingTime);
                        } else {
                            ((FlashBuyStartDoingFragemt)currentTabFragment).showWillStartTips(sceneInfo, remainingTime);
                           
                        }
                    } else {
                        
                        if (tabType == FlashBuyType.willstart.getResId()) {
                            ((FlashBuyWillStartTabFragment)currentTabFragment).showStartingTips(sceneInfo, remainingTime);
                           
                            // On the upcoming tab, the first start-phase tick with upcoming scenes
                            // left switches the remembered tab to ongoing and reloads. selectTab
                            // can then move to the ongoing tab.
                            if (!alarmFired && !CollectionUtils.isEmpty(upcomingScenes)) {
                                ((FlashBuyWillStartTabFragment)currentTabFragment).refreshCurrentList();
                                alarmFired = true;
                                FlashBuySceneTracker.getInstance().setValue(FlashBuyType.startdoing.getResId());
                                onStartLoading();
                            }
                        } else {
                            ((FlashBuyStartDoingFragemt)currentTabFragment).showStartingTips(sceneInfo, remainingTime);
                            if (!alarmFired) {
                                ((FlashBuyStartDoingFragemt)currentTabFragment).refreshCurrentFragment();
                                alarmFired = true;
                            }
                        }
 
                    }
                    
                }
                
                // After cancelling, any state other than 2 restarts the timer for its next phase.
                // State 2 shows the over tips and refreshes the current tab.
                @Override
                public void onFinish() {
                    if (!isAdded()){
                        return;
                    }
                    countDown.cancel();

                    FlashBuyAlarmManager.getInstance().put(sceneInfo.getSceneId(), countDown.getState());
                    if (countDown.getState() != 2) {
                        countDown.start();

                    } else {
                        if (tabType == FlashBuyType.willstart.getResId()) {
                            ((FlashBuyWillStartTabFragment)currentTabFragment).showGameOverTips(sceneInfo);
                            ((FlashBuyWillStartTabFragment)currentTabFragment).refreshCurrentList();
                        } else {
                            ((FlashBuyStartDoingFragemt)currentTabFragment).showOverTips(sceneInfo);
                            ((FlashBuyStartDoingFragemt)currentTabFragment).refreshCurrentFragment();
                        }
                    }
                }
            };
            countDown.setListener(countDownListener);
            countDown.setTickInterval(1000);
            countDown.start();
        } else {
            
            if (tabType == FlashBuyType.willstart.getResId()) {
                ((FlashBuyWillStartTabFragment)currentTabFragment).showGameOverTips(sceneInfo);
                ((FlashBuyWillStartTabFragment)currentTabFragment).refreshCurrentList();
            } else {
                // Removing the scene keeps it from being picked as the first ongoing scene on a
                // later tab click.
                ongoingScenes.remove(sceneInfo);
                ((FlashBuyStartDoingFragemt)currentTabFragment).refreshCurrentFragment();
            }
        }
        
    }
    
    /**
     * Returns the countdown's state once startTime minus elapsed is no more than alarmTime, and
     * 1111 before that. Example: start 10000, elapsed 4000, alarm 5000 leaves 6000, so 1111; at
     * elapsed 6000 it leaves 4000, so the state is returned.
     */
    private int computeAlarmState(long startTime, long alarmTime) {
        long remainTime = startTime - countDown.getElapsed();
        return remainTime > alarmTime ? 1111 : countDown.getState();
    }

}
