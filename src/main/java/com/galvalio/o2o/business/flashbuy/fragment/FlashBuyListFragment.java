/*
 * Shows the flash-sale goods list for one plaza, organised as day tabs that each hold timed
 * scenes, with a countdown for the selected scene. Loading starts from onStartLoading, which
 * fetches the day/scene structure for the plaza; a successful response fills dayScenes, picks a
 * tab and scene index, and hands them to selectTabAndScene. Selecting a scene, whether from that
 * load or from a tab click, restarts the countdown, builds a fresh goods adapter, fetches that
 * scene's goods list, and reports the scene's explanation URL to the registered listener. The
 * fields tabIndex, sceneIndex, sceneList, dayTitle and selectedSceneId together hold the current
 * selection, and later reloads use them to land on the same scene. Countdown ticks publish the
 * scene state to the shared status store and alarm manager, and update the tab label and tips
 * banner.
 */
package com.galvalio.o2o.business.flashbuy.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.FlashBuyAlarmManager;
import com.galvalio.o2o.business.flashbuy.FlashBuyStatusStore;
import com.galvalio.o2o.business.flashbuy.PlazaStore;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyDaySceneModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyListModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneInfo;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneModel;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.mvc.adapter.GoodsAdapter;
import com.galvalio.o2o.business.flashbuy.mvc.view.FlashBuyTipsContainer;
import com.galvalio.o2o.business.flashbuy.request.GoodsListRequest;
import com.galvalio.o2o.business.flashbuy.request.SceneListRequest;
import com.galvalio.o2o.business.flashbuy.tracking.FlashBuyTracker;
import com.galvalio.o2o.business.flashbuy.views.SenceTimeSlidingTabContainer;
import com.galvalio.o2o.ffcommon.helper.CountDownHelper;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class FlashBuyListFragment extends AsyncLoadFragment {

    /**
     * Bundle keys read by loadArguments and written by newInstance; the same strings must be used
     * on both sides.
     */
    private static String KEY_SCENE_ID = "sceneId"; // 指定场次，空代表默认的第一场

    private static String KEY_CITY_ID = "cityId";

    private static String KEY_PLAZA_ID = "plazaId";

    private GoodsAdapter goodsAdapter;
    /**
     * Pull-to-refresh wrapper around listView. Only pull-down is enabled, and it reloads the goods
     * of the currently selected scene.
     */
    private RefreshableListView refreshListView;
    private ListView listView;
    private GalvalioEmptyView emptyView;
    private LinearLayout listLayout;
    /**
     * Full-screen empty or error view that replaces both the tabs and the list when no day/scene
     * structure could be shown; emptyView covers only the goods list.
     */
    private GalvalioEmptyView allEmptyView;
    private LinearLayout tabsLayout;

    /**
     * 是否需要在onResume中重新加载
     */
    private boolean reloadOnResume;

    /**
     * 场次的顺序
     */
    private List<FlashBuySceneInfo> sceneList = new ArrayList<>();

    /**
     * 日期的顺序
     */
    private List<FlashBuyDaySceneModel> dayScenes;

    private SenceTimeSlidingTabContainer timeTabContainer;

    private CountDownHelper countDownHelper;

    /**
     * Held so that the listener built in startCountDown stays referenced for the current scene; it
     * is replaced on each scene change.
     */
    private CountDownHelper.CountDownListener countDownListener;

    /**
     * Title of the selected day. It is empty until the first selection, and restoreSelection uses
     * that to tell a first load from a reload.
     */
    private String dayTitle;

    /**
     * 要直接定位到的场次ID，如果传进来的sceneId找不到，就显示第一个
     */
    private String sceneId;

    private String cityId;

    private String plazaId;

    /**
     * 要定位到的标签
     */
    private int tabIndex;

    /**
     * 要定位到的子标签
     */
    private int sceneIndex;

    /**
     * 记录一个点击或者恢复的定位
     */
    private String selectedSceneId;

    /**
     * 通过查询对应场id来重新定位时需要 确定列表传进来的场次存在
     */
    private boolean sceneFound;

    private FlashBuyTipsContainer tipsContainer;

    public interface ExplainUrlListener {
        void onExplainUrl(String url);
    }

    private ExplainUrlListener explainUrlListener;

    /**
     * Arguments must be read before the views are set up, because initViews and the later requests
     * depend on plazaId and sceneId.
     */
    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        loadArguments();
        initViews();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 状态2表示场次已结束
                if (countDownHelper.getState() == 2) {
                    showGameOverDialog();
                    return;
                }

                // Adapter positions exclude list headers; for example, with one header view, a tap
                // at position 3 maps to goods item 2.
                int index = position - listView.getHeaderViewsCount();
                GoodsModel goods = (GoodsModel) goodsAdapter.getItem(index);
                ShadowH5Activity.launch(getActivity(), H5Pages.DEFAULT_URL.getUrl(goods.getDetailUrl()));
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.flash_buy_list;
    }

    @Override
    protected void onStartLoading() {
        loadScenes();
        FlashBuyTracker.trackPageShow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the flag was raised, then clears it so that a later resume does not
        // reload again.
        if (reloadOnResume) {
            loadScenes();
        }
        reloadOnResume = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        reloadOnResume = false;
    }

    private void initViews() {

        refreshListView = (RefreshableListView) mContentView.findViewById(R.id.list);
        // Pull-up is disabled, so onPullUpToRefresh is left empty.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listView = refreshListView.getRefreshableView();

        tabsLayout = (LinearLayout) mContentView.findViewById(R.id.flashbuy_tabs_layout);
        listLayout = (LinearLayout) mContentView.findViewById(R.id.flashbuy_list_layout);
        emptyView = (GalvalioEmptyView) mContentView.findViewById(R.id.galvalio_empty_view);
        allEmptyView = (GalvalioEmptyView) mContentView.findViewById(R.id.galvalio_empty_all_view);
        allEmptyView.setVisibility(View.GONE);

        // Retry for the list-level error: it reloads the whole scene structure, not just the
        // goods.
        emptyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadScenes();
            }
        });

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads only the goods of the current scene; it depends on sceneList and
                // sceneIndex already pointing at a valid scene.
                loadSceneList(sceneList.get(sceneIndex).getListUrl());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        tipsContainer = (FlashBuyTipsContainer) mContentView.findViewById(R.id.flashbuy_tips_container);

        timeTabContainer = (SenceTimeSlidingTabContainer) mContentView.findViewById(R.id.tabs_slider);
        timeTabContainer.setActivity(getActivity());
        timeTabContainer.setOnTabClickListener(new SenceTimeSlidingTabContainer.OnTabClickListener() {

            // A click can switch both the day and the scene, so it goes through the full selection
            // path and refreshes sceneList and dayTitle.
            @Override
            public void onTabClick(View v, int tabIndex, int subIndex) {
                selectTabAndScene(tabIndex, subIndex);
                FlashBuyTracker.trackTabClick();
            }
        });

        timeTabContainer.setOnTimeTabItemSelectedListener(
                new SenceTimeSlidingTabContainer.OnTimeTabItemSelectedListener() {

            // Selecting a time item switches the scene within the current day only; see
            // onTimeTabSelected.
            @Override
            public void onTimeTabItemSelected(int tabIndex, int subIndex) {
                onTimeTabSelected(tabIndex, subIndex);
                FlashBuyTracker.trackTimeTabSelected();
            }
        });

    }

    /**
     * When no arguments are present, cityId and plazaId stay null; otherwise empty values fall
     * back to the current city and plaza from PlazaManager. The chosen plaza is also saved to the
     * shared PlazaStore.
     */
    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            sceneId = args.getString(KEY_SCENE_ID);
            cityId = args.getString(KEY_CITY_ID);
            plazaId = args.getString(KEY_PLAZA_ID);

            if (TextUtils.isEmpty(cityId)) {
                cityId = PlazaManager.getInstance().getCurrentCityId();
            }

            if (TextUtils.isEmpty(plazaId)) {
                plazaId = PlazaManager.getInstance().getCurrentPlazaId();
            }

            PlazaStore.getInstance().setPlazaId(plazaId);
        }
    }

    /**
     * Builds only the argument Bundle for this fragment, not the fragment itself. A null sceneId
     * means "start at the first scene".
     */
    public static Bundle newInstance(String sceneId, String cityId, String plazaId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SCENE_ID, sceneId);
        bundle.putString(KEY_CITY_ID, cityId);
        bundle.putString(KEY_PLAZA_ID, plazaId);
        return bundle;
    }

    private void showGameOverDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.flash_buy_game_over));
        builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * The click listener is cleared so that tapping the "no data" screen does nothing.
     */
    private void showAllEmptyNoData() {
        hideContentState();
        allEmptyView.setEmptyText(getString(R.string.flash_buy_empty_no_data));
        allEmptyView.setVisibility(View.VISIBLE);
        allEmptyView.setOnClickListener(null);
    }

    private void showContentState() {
        tabsLayout.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.VISIBLE);
        allEmptyView.setVisibility(View.GONE);
    }

    private void hideContentState() {
        tabsLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        allEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Retry shows the content area again before reloading, so the loading view and later results
     * appear in place of the error screen.
     */
    private void showAllEmptyError() {
        hideContentState();
        allEmptyView.setEmptyText(getString(R.string.base_default_empty_message));
        allEmptyView.setOnRefreshListener(new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                showContentState();
                loadScenes();
            }
        });
    }

    /**
     * Clears the click listener that initViews set, so that a "no data" list is not retried on
     * tap.
     */
    private void showListEmptyNoData() {
        emptyView.setEmptyText(getString(R.string.flash_buy_empty_no_data));
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(null);
    }

    /**
     * Keeps whatever click listener is set, normally the reload from initViews, so the user can
     * retry after an error.
     */
    private void showListEmptyError() {
        emptyView.setEmptyText(getString(R.string.base_default_empty_message));
        emptyView.setVisibility(View.VISIBLE);
    }

    private void loadScenes() {
        showLoadingView();

        SceneListRequest sceneListRequest = new SceneListRequest();
        // The cache is turned off so that each load reflects the server's current scene times.
        sceneListRequest.setUseCache(false);
        sceneListRequest.setPlazaId(plazaId);
        sceneListRequest.setDataCallback(new ResponseCallback<FlashBuySceneModel>() {

            @Override
            public void onDataArrived(FlashBuySceneModel sceneModel) {
                // The response can arrive after the fragment is detached, when getString and view
                // access would not be usable.
                if (!isAdded()) {
                    return;
                }
                if (sceneModel != null && ResponseUtils.isSuccess(sceneModel.getStatus())) {
                    // The full "no data" screen appears only when this response is empty and
                    // nothing was loaded before. An empty response with earlier data re-selects
                    // within the old dayScenes.
                    if (CollectionUtils.isEmpty(sceneModel.getData()) && CollectionUtils.isEmpty(dayScenes)) {
                        // 增加空视图
                        dismissLoadingView();
                        showAllEmptyNoData();
                    } else {
                        if (!CollectionUtils.isEmpty(sceneModel.getData())) {
                            dayScenes = sceneModel.getData();
                        }

                        // Without an entry sceneId, every reload returns to the first scene of the
                        // first day. With one, restoreSelection keeps the previous choice or looks
                        // up that scene.
                        if (TextUtils.isEmpty(sceneId)) {
                            tabIndex = 0;
                            sceneIndex = 0;
                        } else {
                            restoreSelection(sceneId);
                        }
                        showDayScenes(dayScenes);
                    }
                } else {

                    // A failed response after an earlier success leaves the old content on screen
                    // without an error message.
                    if (CollectionUtils.isEmpty(dayScenes)) {
                        // 没数据的时候才显示网络错误
                        dismissLoadingView();
                        showAllEmptyError();
                        ToastUtils2.show(getString(R.string.network_error));
                    }
                }
            }

        });
        sceneListRequest.build().start();
    }

    /**
     * Fetches the goods of one scene by its list URL and fills goodsAdapter. Callers must have
     * created the adapter first, which startCountDown does.
     */
    private void loadSceneList(String listUrl) {

        GoodsListRequest goodsListRequest = new GoodsListRequest();
        goodsListRequest.setUseCache(false);
        goodsListRequest.setUrl(listUrl);
        goodsListRequest.setDataCallback(new ResponseCallback<FlashBuyListModel>() {

            @Override
            public void onDataArrived(FlashBuyListModel goods) {
                if (!isAdded()) {
                    return;
                }

                // Both the initial loading view and any running pull-to-refresh are finished
                // before the result is checked.
                dismissLoadingView();
                refreshListView.onRefreshComplete();
                if (goods != null && ResponseUtils.isSuccess(goods.getStatus())) {
                    // The no-data view appears only when the adapter also has nothing. If the
                    // adapter already holds goods, the new list, even an empty one, replaces them
                    // and the empty view is hidden.
                    if (CollectionUtils.isEmpty(goods.getList())
                            && CollectionUtils.isEmpty(goodsAdapter.getGoodsList())) {
                        // 当前场次下无数据
                        showListEmptyNoData();
                    } else {
                        goodsAdapter.setGoodsList(goods.getList());
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    // 网络错误
                    if (CollectionUtils.isEmpty(goodsAdapter.getGoodsList())) {
                        // 没数据的时候才显示网络错误
                        showListEmptyError();
                    }
                }
            }
        });
        goodsListRequest.build().start();
    }

    private void showDayScenes(List<FlashBuyDaySceneModel> dayList) {
        if (CollectionUtils.isEmpty(dayList)) {
            return;
        }
        // The tabs must be rebuilt before selection, because selectTab uses the new day list.
        timeTabContainer.setDaySceneList(dayList);
        selectTabAndScene(tabIndex, sceneIndex);
    }

    /**
     * 1.告诉用户选中的时间 2.告诉用户当前场次 3.抽取和选中并通知
     */
    private void selectTabAndScene(int tabIndex, int sceneIndex) {
        this.tabIndex = tabIndex;
        this.sceneIndex = sceneIndex;
        timeTabContainer.selectTab(tabIndex, sceneIndex);
        sceneList = dayScenes.get(tabIndex).getScene();
        dayTitle = dayScenes.get(tabIndex).getTitle();
        FlashBuySceneInfo info = sceneList.get(sceneIndex);
        selectedSceneId = info.getSceneId(); // 记录最新id
        startCountDown(dayTitle, info);
        loadSceneList(info.getListUrl());

        // 通知说明页地址更新
        explainUrlListener.onExplainUrl(info.getExplainUrl());
    }

    /**
     * The day is unchanged, so tabIndex, sceneList and dayTitle are reused, and only the scene
     * index moves.
     */
    private void onTimeTabSelected(int tabIndex, int sceneIndex) {
        this.sceneIndex = sceneIndex;
        FlashBuySceneInfo info = sceneList.get(sceneIndex);
        selectedSceneId = info.getSceneId(); // 记录最新id
        startCountDown(dayTitle, info);
        loadSceneList(info.getListUrl());

        // 通知说明页地址更新
        explainUrlListener.onExplainUrl(info.getExplainUrl());
    }

    /**
     * 初始化并启动计时器
     */
    private void startCountDown(final String title, final FlashBuySceneInfo info) {
        // The helper is reused across scenes: the old countdown is cancelled before new times are
        // set, so only one timer runs. Server time is passed only when the helper is first
        // created.
        if (countDownHelper != null) {
            countDownHelper.cancel();
            countDownHelper.setTime(info.getStartTime(), info.getEndTime());
        } else {
            countDownHelper = new CountDownHelper(info.getStartTime(), info.getEndTime(), info.getServerTime());
        }

        // The same value is written both to the shared status store and, under this scene's id, to
        // the alarm manager.
        final int sessionState = calcAlarmState(info.getStartTime(), info.getAlarmTime());
        FlashBuyStatusStore.getInstance().setStatus(sessionState);
        FlashBuyAlarmManager.getInstance().put(info.getSceneId(), sessionState);

        // Each scene gets a new adapter; the old one is released first so it does not keep working
        // after the list switches.
        if (goodsAdapter != null) {
            goodsAdapter.release();
            goodsAdapter = null;
        }

        goodsAdapter = new GoodsAdapter();
        listView.setAdapter(goodsAdapter);

        goodsAdapter.setSceneInfo(info);

        // 状态2表示场次已结束
        if (countDownHelper.getState() != 2) {

            countDownListener = new CountDownHelper.CountDownListener() {

                @Override
                public void onTick(long timeLeft) {
                    if (!isAdded()) {
                        return;
                    }

                    // When the result is 0, the scene is inside the alarm window and about to
                    // start. The timer state is then republished each tick and the list redrawn.
                    int previousAlarmState = calcAlarmState(info.getStartTime(), info.getAlarmTime());
                    if (previousAlarmState == 0) {
                        FlashBuyStatusStore.getInstance().setStatus(countDownHelper.getState());
                        FlashBuyAlarmManager.getInstance().put(info.getSceneId(), countDownHelper.getState());
                        goodsAdapter.notifyDataSetChanged();
                    }

                    // 状态0表示场次即将开始
                    if (countDownHelper.getState() == 0) {
                        timeTabContainer.setSceneStatus(tabIndex, sceneIndex,
                                getString(R.string.flash_buy_will_start));
                        tipsContainer.showTips(getString(R.string.flash_buy_will_start),
                                formatBuyTip(title, info.getStartTime()),
                                getString(R.string.flash_buy_time_start1), timeLeft);
                    } else {

                        timeTabContainer.setSceneStatus(tabIndex, sceneIndex,
                                getString(R.string.flash_buy_time_doing));
                        tipsContainer.showTips(getString(R.string.flash_buy_time_doing),
                                formatBuyTip(title, info.getStartTime()),
                                getString(R.string.flash_buy_time_end1), timeLeft);
                    }
                }

                @Override
                public void onFinish() {
                    if (!isAdded()) {
                        return;
                    }

                    // When a phase ends, the timer is stopped and the new state is published. If
                    // the scene has not ended, starting again times the next phase, for example
                    // going from "about to start" to "in progress".
                    countDownHelper.cancel();
                    FlashBuyStatusStore.getInstance().setStatus(countDownHelper.getState());
                    FlashBuyAlarmManager.getInstance().put(info.getSceneId(), countDownHelper.getState());

                    if (countDownHelper.getState() != 2) {
                        // 进入下一阶段，继续计时
                        countDownHelper.start();
                    } else {
                        timeTabContainer.setSceneStatus(tabIndex, sceneIndex,
                                getString(R.string.flash_buy_time_over));
                        tipsContainer.showTips(getString(R.string.flash_buy_time_over),
                                formatBuyTip(title, info.getStartTime()), "", 0L);
                    }
                    goodsAdapter.notifyDataSetChanged();
                }
            };
            countDownHelper.setCountDownListener(countDownListener);
            // Ticks every 1000 units of the helper's time base, so onTick refreshes the labels at
            // that interval.
            countDownHelper.setInterval(1000L);
            countDownHelper.start();
        } else {
            // A scene that has already ended gets the finished label and tips once, with no
            // countdown running.
            timeTabContainer.setSceneStatus(tabIndex, sceneIndex,
                    getString(R.string.flash_buy_time_over));

            tipsContainer.showTips(getString(R.string.flash_buy_time_over),
                    formatBuyTip(title, info.getStartTime()), "", 0L);
        }
    }

    private String formatBuyTip(String title, long beginTime) {
        // Otherwise it formats the string resource with the day title, two spaces, and the
        // formatted start time.
        if (TextUtils.isEmpty(String.valueOf(beginTime))) {
            return null;
        } else {
            return getString(R.string.flash_buy_time_to_buy, title + "  " + DateFormatUtils.formatTime(beginTime));
        }
    }

    /**
     * 根据开始时间、提醒时间和服务器当前时间决定提醒状态
     * 
     * @param startTime
     * @param alarmTime 距开始的时间超过此值时返回1111，否则返回计时器当前状态
     * @return
     */
    private int calcAlarmState(long startTime, long alarmTime) {
        // For example, with startTime 10000, alarmTime 5000 and server time 4000, the gap of 6000
        // exceeds 5000, so the result is 1111. At server time 6000 the gap is 4000, so the result
        // is the timer's own state.
        int previousAlarmState = startTime - countDownHelper.getCurrentServerTime() > alarmTime
                ? 1111 : countDownHelper.getState();
        return previousAlarmState;
    }

    /**
     * 如果之前有选中，就恢复选中。
     * 否则按外面传进来的sceneId定位，
     * 如果传进来的sceneId不存在，则显示第一个场次。
     */
    private void restoreSelection(String sceneId) {
        // Only called when an entry sceneId exists. An empty dayTitle means no selection has been
        // made yet in this fragment.
        if (TextUtils.isEmpty(dayTitle)) {
            // 如果没有记录则是由外面打开快通直接定位到指定场次
            findSceneBySceneId(sceneId);
        } else {
            if (CollectionUtils.isEmpty(dayScenes)) {
                return;
            }
            // 之前有记录，使用上次定位
            tabIndex = indexOfDay(dayScenes, dayTitle);
            List<FlashBuySceneInfo> sceneList = dayScenes.get(tabIndex).getScene();
            if (CollectionUtils.isEmpty(sceneList)) {
                sceneIndex = 0;
            } else {
                sceneIndex = indexOfScene(sceneList, selectedSceneId);
            }
        }
    }

    /**
     * 此函数会被restoreSelection(String)调用
     * 
     * @param selectedSceneId 要查询的场id
     */
    private void findSceneBySceneId(String selectedSceneId) {
        for (int i = 0; i < dayScenes.size(); i++) {
            List<FlashBuySceneInfo> sceneInfos = dayScenes.get(i).getScene();
            for (int j = 0; sceneInfos != null && j < sceneInfos.size(); j++) {
                if (selectedSceneId.equals(sceneInfos.get(j).getSceneId())) {
                    tabIndex = i;
                    sceneIndex = j;
                    sceneFound = true;
                    return;
                }
            }
        }
        // If there is no match, the first day and first scene are used, unless sceneFound was
        // already set by an earlier call.
        if (!sceneFound) {
            tabIndex = sceneIndex = 0;
        }
    }

    /**
     * Returns the index of the last day whose title matches, or 0 when none matches or the list is
     * empty.
     */
    private int indexOfDay(List<FlashBuyDaySceneModel> dayList, String dayTitle) {
        boolean found = false;
        int index = 0;
        for (int i = 0; i < dayList.size(); i++) {
            if (TextUtils.equals(dayList.get(i).getTitle(), dayTitle)) {
                found = true;
                index = i;
            }
        }
        return found ? index : 0;
    }

    /**
     * Returns the index of the last scene whose id matches, or 0 when none matches; a null sceneId
     * matches only scenes with a null id.
     */
    private int indexOfScene(List<FlashBuySceneInfo> sceneList, String sceneId) {
        boolean found = false;
        int index = 0;
        for (int i = 0; i < sceneList.size(); i++) {
            if (TextUtils.equals(sceneList.get(i).getSceneId(), sceneId)) {
                found = true;
                index = i;
            }
        }
        return found ? index : 0;
    }

    /**
     * Must be called before the first scene selection, because the selection methods call the
     * listener directly.
     */
    public void setExplainUrlListener(ExplainUrlListener explainUrlListener) {
        this.explainUrlListener = explainUrlListener;
    }
}
