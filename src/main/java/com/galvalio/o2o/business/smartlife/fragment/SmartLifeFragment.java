/*
 * Builds the smart-life tab screen: a header with navigation, an ad banner and an update reminder,
 * plus one CmsListFragment tab per content category. Each load runs on a new background thread
 * that fetches the navigation, ad, reminder and category models into a fresh SmartAllModel, then
 * posts bindHeaderData to the UI thread to choose between the empty view and the content. Loads
 * start on inflation, on pull-down, on the InitView retry and on every city change. Visibility
 * changes register or unregister a click listener on the event bus, show the daily reminder, and
 * may trigger a background check that opens a dialog when the current city has no articles.
 */
package com.galvalio.o2o.business.smartlife.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.basecore.commonUI.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.basecore.commonUI.widget.TouchInterceptViewPager;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.classic.view.ClassicContentView;
import com.galvalio.o2o.business.classic.view.ClassicTopBar;
import com.galvalio.o2o.business.smartlife.model.ArticleListModel;
import com.galvalio.o2o.business.smartlife.model.CmsCateResultModel;
import com.galvalio.o2o.business.smartlife.model.CmsRemindResultModel;
import com.galvalio.o2o.business.smartlife.model.SmartAllModel;
import com.galvalio.o2o.business.smartlife.model.SmartLifeNavModel;
import com.galvalio.o2o.business.smartlife.utils.DailyTimeUtil;
import com.galvalio.o2o.business.smartlife.utils.EventLogger;
import com.galvalio.o2o.business.smartlife.view.WishdomLifeViewPagerContainer;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2o.stat.StatHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.thememanager.ThemeManager;
import com.mirero.widget.draglayout.DragFullViewLayout;
import com.mirero.widget.draglayout.DragLayoutHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description : 智慧生活的主类
 */
@NBSInstrumented
public class SmartLifeFragment extends TabHostFragment {



    /**
     * Categories from the last bind, kept so onPageSelected can map a tab position back to its
     * category id; tab order equals list order.
     */
    private List<CmsCateResultModel.CmsCateDataModel.CmsCateListModel> mCateList;
    private ClassicTopBar mClassicTopBar;
    private PullToRefreshDragFullViewLayout mFullViewLayout;
    private WishdomLifeViewPagerContainer mWishdomLifeClassicContainer;
    private AdCommercialListContainer mAdvertiseListContainer;
    private TextView mCmsRemind;
    /**
     * Impression ids already reported; it lives as long as the fragment, so a refresh that rebinds
     * the same ads does not report them again.
     */
    private Set<String> mImpressionSet = new HashSet<>();
    /**
     * Replaced with a new object on each load; setUserVisibleHint reads it later to decide on the
     * reminder.
     */
    private SmartAllModel mSmartAllModel;
    private Observable<View> addOb;
    private boolean isSeeForUser;
    /**
     * Set when the city changes while the screen is hidden, so the no-content check runs at the
     * next time it becomes visible.
     */
    private boolean isCityChange;
    private LinearLayout mBottomView;
    private TouchInterceptViewPager mInterceptViewPager;
    /**
     * Makes the no-content check run only on the first time the screen becomes visible, unless
     * isCityChange asks for it again.
     */
    private boolean hasDiagShow;
    private InitView mInitView;
    /**
     * While still true, a load shows InitView's full loading state; a pull-down sets it false, so
     * later loads keep the current content on screen.
     */
    private boolean isLoading = true;


    @Override
    public List<TabInfo> getFragmentDelegates() {
        // No tabs are given at creation; handleCategory supplies them through setFragments once
        // categories arrive.
        return null;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.smart_rcmd_tab_fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Order matters: initView finds the views that initListener and requestloadData use, and
        // the city listener added here is removed in onDestroyView.
        super.onInflated(contentView, savedInstanceState);
        //初始化View。
        initView();
        //初始化点击监听事件。
        initListener();
        //加载网络数据。
        requestloadData();
        //监听城市变化
        PlazaManager.getInstance().addListener(mCitySelectListener);
        //日志
        EventLogger.logLiveEnter();
    }

    @Override
    public void onDestroyView() {
        // Removing the listener here stops city changes from reloading a fragment whose views are
        // gone.
        PlazaManager.getInstance().removeListener(mCitySelectListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // addOb is null if the screen never became visible, so there is nothing to unregister.
        if (null != addOb) {
            EventBus.getInstance().unregister("onClickTag", addOb);
            addOb = null;
        }
    }

    /**
     * 初始化View组件
     */

    private void initView() {
        //顶部BARVIEW
        mClassicTopBar = (ClassicTopBar) mContentView.findViewById(R.id.smartlife_title);
        ((ClassicContentView) mContentView).setTopBar(mClassicTopBar);
        //下拉刷新框架
        mFullViewLayout = (PullToRefreshDragFullViewLayout) mContentView.findViewById(R.id.refresh_layout);
        // The top bar reacts to the drag layout's movement, so it needs the view inside the
        // pull-to-refresh wrapper.
        mClassicTopBar.setRefreshableView((DragFullViewLayout) mFullViewLayout.getRefreshableView());
        // Only pull-down refresh is enabled, which is why onPullUpToRefresh is left empty.
        mFullViewLayout.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mFullViewLayout.setStopRefresh();
        //全面屏
        mInterceptViewPager = (TouchInterceptViewPager) mViewPager;
        //导航控件
        mWishdomLifeClassicContainer = (WishdomLifeViewPagerContainer) mContentView.findViewById(R.id.wishdom_life_classic_container);

        //广告控件
        mAdvertiseListContainer = (AdCommercialListContainer) mContentView.findViewById(R.id.container_wisdom_life_ad);
        View view = mContentView.findViewById(R.id.advertise_layout);
        int width = ScreenUtils.getScreenWidth(getContext());
        // Banner height keeps a 640:200 ratio to the screen width; for example, a width of 1080
        // gives 1080 * 200 / 640 = 337 after integer division.
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, width * 200 / 640));

        //更新提醒
        mCmsRemind = ((TextView) mContentView.findViewById(R.id.cms_remind));
        //控件
        mBottomView = ((LinearLayout) mContentView.findViewById(R.id.content_view));
        //自定义
        mInitView = (InitView) mContentView.findViewById(R.id.init_view);
        // Colors the title bar from the current theme rather than from a fixed layout color.
        mContentView.findViewById(R.id.smartlife_title).setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));

        // InitView switches between loading, empty and this refresh layout; its retry callback
        // reruns the whole load.
        mInitView.setContentView(mFullViewLayout);
        mInitView.setOnRefreshListener(new InitView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestloadData();
            }
        });
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        //下拉刷新监听事件
        mFullViewLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<DragFullViewLayout>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
                // Clears the flag before loading, so a pull-down reload does not swap the visible
                // content for the full loading view.
                isLoading = false;
                requestloadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {

            }
        });
        //全面屏滑动监听接口，
        mInterceptViewPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.OnChildNeedPullDownOrUpListener() {
            @Override
            public boolean needPullDownOrUp() {
                // Until handleCategory has set tabs there is no current page, so the pager reports
                // that no child needs the gesture.
                if (getCurrentFragment() == null) {
                    return false;
                }
                // Casting is sound because handleCategory only ever adds CmsListFragment tabs.
                return ((CmsListFragment) getCurrentFragment()).isChildScrollable();
            }
        });
        DragLayoutHelper.attachDragLayout(mInterceptViewPager, mInterceptViewPager);
        ((DragFullViewLayout) mFullViewLayout.getRefreshableView()).setOnViewPositionChangeListener(new DragFullViewLayout.PositionChangeListener() {
            @Override
            public void onPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // When the drag layout is back at its top, the top bar's fling state is reset to
                // zero.
                if (top == 0) {
                    mClassicTopBar.handleFling(0);
                }
            }
        });
    }

    /**
     * 初始化网络请求数据
     */
    private void requestloadData() {
        // Only loads made before any pull-down show the loading view.
        if (isLoading) {
            isLoading = true;
            mInitView.showLoading();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Checked on the worker thread, because the fragment may already be detached when
                // the thread starts.
                if (SmartLifeFragment.this.isAdded()) {
                    mSmartAllModel = new SmartAllModel();
                    // The four requests run one after another on this thread; any of them may
                    // leave its field null, which bindHeaderData treats as missing data.
                    mSmartAllModel.mSmartLifeNavModel = ApiRequestHelper.fetchSmartLifeNav();
                    // The ad request needs a city (it throws without one); a new user has none yet.
                    if (!TextUtils.isEmpty(PlazaManager.getInstance().getCurrentCityId())) {
                        mSmartAllModel.mAdvertiseResponseModel = ApiRequestHelper.fetchCurrentPlazaAdCommercial();
                    }
                    // The reminder model is only stored here; it is shown later by
                    // setUserVisibleHint, not by bindHeaderData.
                    mSmartAllModel.mCmsRemindResultModel = ApiRequestHelper.fetchCmsRemind();
                    mSmartAllModel.mCmsCateResultModel = ApiRequestHelper.fetchCmsCategories();
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Binding is posted to the UI thread because it changes views;
                            // bindHeaderData checks isAdded again for a detach that happens while
                            // the post is queued.
                            bindHeaderData(mSmartAllModel);
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * 更换不同的url链接来填充viewpager
     */
    private PlazaManager.CurrentChangeAdapter mCitySelectListener = new PlazaManager.CurrentChangeAdapter() {
        @Override
        public void onCurrentCityChanged(String cityId) {
            // Clears the current tab's items before the reload so the old city's list is not left
            // on screen.
            if ((CmsListFragment) getCurrentFragment() != null) {
                ((CmsListFragment) getCurrentFragment()).clearItems();
            }
            requestloadData();
            //城市有过变化，表明isCityChange为true，在切换城市后，切换到当前页面，会弹窗
            if (isSeeForUser) {
                getCityIsHaveCms();
            } else {
                isCityChange = true;
            }
        }

        @Override
        public void onCurrentPlazaChanged(String plazaId) {
        }

    };

    /**
     * 加载网络数据集合
     *
     * @param mSmartAllModel
     */

    private void bindHeaderData(final SmartAllModel mSmartAllModel) {
        // Covers the case where the fragment was detached between the fetch and this posted call.
        if (mSmartAllModel == null || !isAdded()) {
            return;
        }
        // Shows the empty view in three cases. First, the category, navigation and ad models are
        // all null.
        if (mSmartAllModel.mCmsCateResultModel == null && mSmartAllModel.mSmartLifeNavModel == null && mSmartAllModel.mAdvertiseResponseModel == null) {
            mInitView.showEmpty();
        } else if (mSmartAllModel.mCmsCateResultModel == null && mSmartAllModel.mSmartLifeNavModel != null && CollectionUtils.isEmpty(mSmartAllModel.mSmartLifeNavModel.getData()) && mSmartAllModel.mAdvertiseResponseModel == null) {
            mInitView.showEmpty();
        } else if (mSmartAllModel.mCmsCateResultModel == null && mSmartAllModel.mSmartLifeNavModel == null && mSmartAllModel.mAdvertiseResponseModel != null && mSmartAllModel.mAdvertiseResponseModel.getData() == null) {
            mInitView.showEmpty();
        } else {
            mInitView.showContent();
            handleNav(mSmartAllModel.mSmartLifeNavModel);
            handleAdvertise(mSmartAllModel.mAdvertiseResponseModel);
            handleCategory(mSmartAllModel.mCmsCateResultModel);
            // Ends the pull-to-refresh animation started by a pull-down.
            mFullViewLayout.onRefreshComplete();
        }
    }

    /**
     * 控制导航
     *
     * @param model
     */
    private void handleNav(SmartLifeNavModel model) {
        // The navigation model is passed on as it is, null included.
        mWishdomLifeClassicContainer.setData(model);
    }

    /**
     * 控制广告模块
     *
     * @param responseModel
     */
    private void handleAdvertise(AdCommercialResponseModel responseModel) {
        // Hides the banner when the response, its data or its impression list is missing or empty.
        if (responseModel == null || responseModel.getData() == null || CollectionUtils.isEmpty(responseModel.getData().getImpressionList())) {
            mAdvertiseListContainer.setVisibility(View.GONE);
            return;
        }

        mAdvertiseListContainer.setVisibility(View.VISIBLE);
        List<AdCommercialImpressionModel> models = responseModel.getData().getImpressionList();
        if (!CollectionUtils.isEmpty(models)) {
            mAdvertiseListContainer.setData(models);
            mAdvertiseListContainer.setVisibility(View.VISIBLE);
        }
        // A click reports the ad click and logs the frame index together with a fixed identifier
        // string.
        mAdvertiseListContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
            @Override
            public void onImageClick(AdCommercialImpressionModel model) {
                AdTrackingManager.trackClicks(model);
                EventLogger.logLiveZywFrame(model.getFrameIndex(), "8B5A6A87BCA73B2595FD3B062BBCBB14");
            }
        });

        mAdvertiseListContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
            @Override
            public void onImageShow(int position, AdCommercialImpressionModel model) {
                // The impression is reported only the first time its id is shown; for example, a
                // banner cycling A, B, A reports A once and B once.
                if (!mImpressionSet.contains(model.getImpressionId())) {
                    AdTrackingManager.trackImpressions(model);
                    mImpressionSet.add(model.getImpressionId());
                }
            }
        });
    }

    /**
     * 控制更新提醒
     *
     * @param model
     */
    private void handleRemind(CmsRemindResultModel model) {
        // Hides the reminder when there is no count or the count is "0".
        if (model == null || model.getData() == null || TextUtils.isEmpty(model.getData().getRemind()) || model.getData().getRemind().equals("0")) {
            mCmsRemind.setVisibility(View.GONE);
            return;
        }
        // Records that the reminder was shown today, so setUserVisibleHint's isWithinDay check
        // skips it for the rest of the day.
        DailyTimeUtil.saveTodayStart("smart_life_cms_remind_start");
        mCmsRemind.setVisibility(View.VISIBLE);
        mCmsRemind.setText(ResourceUtils.getString(R.string.wisdom_remind_count, model.getData().getRemind()));
        // The reminder is shown as a short notice and hidden again after 2000 ms.
        ToastUtils2.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mCmsRemind.setVisibility(View.GONE);
            }
        }, 2000L);

    }

    /**
     * 控制更新列表
     *
     * @param model
     */
    private void handleCategory(CmsCateResultModel model) {
        // With no categories, the whole tab area is hidden and the previous tabs are left in
        // place.
        if (model == null || model.getData() == null || CollectionUtils.isEmpty(model.getData().getCateList())) {
            mBottomView.setVisibility(View.GONE);
            return;
        }
        mBottomView.setVisibility(View.VISIBLE);
        List<TabInfo> tabInfos = new ArrayList<>();
        mCateList = model.getData().getCateList();
        for (CmsCateResultModel.CmsCateDataModel.CmsCateListModel temp : mCateList) {
            // The category id and name serve both as the tab spec and as the arguments for that
            // tab's list fragment.
            TabSpec tab = new TabSpec(temp.getCateId(), temp.getCateName());
            tabInfos.add(new TabInfo(tab, CmsListFragment.class
                    , CmsListFragment.newArgumentsBundle(temp.getCateId(), temp.getCateName())));
        }
        setFragments(tabInfos);
    }

    /**
     * 监听类别点击
     *
     * @param isVisibleToUser
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isSeeForUser = isVisibleToUser;
        if (isVisibleToUser) {
            // A new subscription is made each time the screen becomes visible; it is removed when
            // it becomes hidden and also in onDestroy.
            addOb = EventBus.getInstance().register("onClickTag", View.class);
            addOb.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleClick((View) o);
                }

                public void handleClick(View view) {
                    // 点击
                    if (R.id.film_gallery_item_poster == view.getId()) {
                        StatHelper.trackEvent("LIVE_dwj");
                    }
                }
            });
            //如果当天还没有提醒过则显示更新提醒
            if (!DailyTimeUtil.isWithinDay("smart_life_cms_remind_start") && mSmartAllModel != null && mSmartAllModel.mCmsCateResultModel != null) {
                handleRemind(mSmartAllModel.mCmsRemindResultModel);
            }

            //如果当前城市没有资讯，可见的时候弹框
            if (!hasDiagShow || isCityChange) {
                hasDiagShow = true;
                isCityChange = false;
                getCityIsHaveCms();
            }
        } else {
            // Pairs with the registration above, so hidden screens do not track clicks.
            EventBus.getInstance().unregister("onClickTag", addOb);
        }
    }

    /**
     * 检查城市是否有资讯
     */
    private void getCityIsHaveCms() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Requests the article list with zero and empty parameters, only to read the
                // isCurrCity flag.
                ArticleListModel model = ApiRequestHelper.fetchArticleList(0, 0, "", "");
                // The dialog opens only when the response says the content is not for the current
                // city; a null or incomplete response does nothing.
                if (model != null && model.getData() != null && !model.getData().isCurrCity()) {
                    cityNoCms();
                }
            }
        }).start();
    }


    /**
     * 当前城市没有资讯，弹出对话框
     */

    private void cityNoCms() {
        // The dialog needs the activity's fragment manager, so nothing happens if the fragment is
        // detached.
        if (getActivity() != null) {
            //设置点击
            final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
            dialog.setDescription(ResourceUtils.getString(R.string.wisdom_content))
                    .setRightText(ResourceUtils.getString(R.string.wisdom_know)).setListener(new DialogClickListener() {
                @Override
                public void onDialogButtonClick(View v) {
                    // The button closes the dialog while allowing state loss, so a click after the
                    // activity saved its state does not throw.
                    if (dialog.isShowing())
                        dialog.dismissAllowingStateLoss();
                }
            });
            dialog.showD(getActivity().getSupportFragmentManager());
        }
    }


    /**
     * 记录选中的类别
     */
    @Override
    protected void onPageSelected(int position) {
        // The performance-trace enter and exit calls bracket the page-change handling.
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        super.onPageSelected(position);
        // Looks up the category by tab position in mCateList, so this depends on the tabs having
        // been built from that same list.
        EventLogger.logLiveRecommendTopic(mCateList.get(position).getCateId());
        NBSEventTraceEngine.onPageSelectedExit();
    }

}
