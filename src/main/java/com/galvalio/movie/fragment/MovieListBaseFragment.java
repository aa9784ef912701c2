/*
 * Hosts a pull-to-refresh page with an ad banner in its header and a tab-host fragment holding the
 * movie lists. onInflated wires the views, reads the tab type and movie id from the arguments,
 * sets up refresh and creates the tab host. The tab type and movie id are forwarded to the tab
 * host, so readArguments must run before showTabHost. The banner loads when loading starts and
 * again on each pull-down, and that pull-down also tells the current tab's list to reload. Banner
 * clicks and shows send stat events and ad tracking. Impression tracking is skipped while the
 * fragment is hidden, as recorded by onHiddenChanged.
 */
package com.galvalio.movie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.basecore.util.Utils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.movie.R;
import com.galvalio.movie.mvc.controller.AdCommercialListController;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragFullViewLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 影片列表界面，包含：填充影院或者影片的列表界面
 */
public class MovieListBaseFragment extends AsyncLoadFragment {

    private PullToRefreshDragFullViewLayout refreshLayout;
    private LinearLayout headerView;
    private LinearLayout contentView;
    private AdCommercialListContainer advertiseContainer;
    /**
     * Null until the first showTabHost call; after that it decides whether the tab host is created
     * or its list is reloaded.
     */
    private BaseFragment tabHostFragment = null;

    /**
     * Defaults to 0 when the fragment has no arguments, or when "movie_tab_type" is missing.
     */
    private int movieTabType;
    private String movieId;
    
    /**
     * Holds each impression id shown at least once. Since it is a Set, repeated shows of the same
     * banner are counted once.
     */
    private Set<String> shownImpressionIds = new HashSet<String>();
    /**
     * Kept up to date by onHiddenChanged. It only gates the third-party impression tracking, not
     * the stat record.
     */
    private boolean visibleToUser = true;

    @Override
    protected void onStartLoading() {
        loadAdvertise();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews(contentView);
        readArguments();
        bindRefresh();
        showTabHost();
    }

    /**
     * 接收参数
     */
    private void readArguments() {
        if (getArguments() != null) {
            movieTabType = getArguments().getInt("movie_tab_type");
            movieId = getArguments().getString("movieId");
        }
    }

    /**
     * 首次创建标签页Fragment，之后刷新当前列表
     */
    private void showTabHost() {
        if (tabHostFragment == null) {
            Bundle nowPlayingArgs = new Bundle();
            nowPlayingArgs.putInt("movie_tab_type", movieTabType);
            nowPlayingArgs.putString("movieId", movieId);
            tabHostFragment = (BaseFragment) Fragment.instantiate(getActivity(), MovieTabHostFragment.class.getName(), nowPlayingArgs);
            replaceFragment(tabHostFragment);
        } else {
            // On later calls the tab host's current tab is taken to be a MovieListFragment, and
            // its movies are reloaded.
            MovieListFragment fragment = (MovieListFragment) ((MovieTabHostFragment) tabHostFragment).getCurrentFragment();
            fragment.reloadMovies();
        }
    }
    
    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Forwards the intent to the tab host created in onInflated.
        tabHostFragment.onNewIntent(newIntent);
    }

    private void initViews(View conentView) {
        refreshLayout = (PullToRefreshDragFullViewLayout) conentView.findViewById(R.id.refresh_layout);
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // The refresh indicator starts stopped, so no spinner shows on the first display.
        refreshLayout.setStopRefresh();

        headerView = (LinearLayout) conentView.findViewById(R.id.header_view);
        contentView = (LinearLayout) conentView.findViewById(R.id.content_view);
        advertiseContainer = (AdCommercialListContainer) conentView.findViewById(R.id.advertise_container);
        // The banner stays hidden until a response has a non-empty impression list.
        advertiseContainer.setVisibility(View.GONE);
        
        // The height is the screen width divided by 3.81. A 1080px-wide screen gives about
        // 283.5px. That value is turned into dip with Utils.px2dip and back into pixels with
        // applyDimension, then cut to an int.
        double advertiseHeight = Utils.getScreenWidth(AppContextHolder.getAppContext()) / 3.81;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  Utils.px2dip(AppContextHolder.getAppContext(), (float) advertiseHeight), AppContextHolder.getAppContext().getResources().getDisplayMetrics());
        advertiseContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) px));
        advertiseContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
            @Override
            public void onImageClick(AdCommercialImpressionModel advertisePlanModel) {
                if (null != advertisePlanModel) {
                    // Only the first creation's name is reported, or null if there are no
                    // creations.
                    String creationName = !CollectionUtils.isEmpty(advertisePlanModel.getCreations()) ? advertisePlanModel.getCreations().get(0).getCreationName() : null;
                    MovieStatHelper.statImpression(advertisePlanModel.getFrameIndex(), "9517C45EC47DD21DEA867B599B3233B1", advertisePlanModel.getImpressionId(), creationName,"MOVIE_HOME_BANNER");
                    AdTrackingManager.trackClicks(advertisePlanModel);
                }
            }
        });
        advertiseContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
            @Override
            public void onImageShow(int position, AdCommercialImpressionModel data) {
                if (null != data) {
                    if(!shownImpressionIds.contains(data.getImpressionId())) {
                        //记录显示了几张
                        shownImpressionIds.add(data.getImpressionId());
                    }
                    String creationName = !CollectionUtils.isEmpty(data.getCreations()) ? data.getCreations().get(0).getCreationName() : null;
                    // The stat record is sent on every show, even while the fragment is hidden.
                    MovieStatHelper.statImpressionRecord(data.getFrameIndex(), "9517C45EC47DD21DEA867B599B3233B1", data.getImpressionId(), creationName,"MOVIE_HOME_BANNER_SW");
                    if (visibleToUser) {
                        AdTrackingManager.trackImpressions(data);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_list_base;
    }

    private void bindRefresh() {
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<DragFullViewLayout>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
                // Both reloads are started and the refresh indicator is closed at once, without
                // waiting for either one to finish.
                loadAdvertise();
                showTabHost();
                refreshLayout.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {}
        });
    }

    /**
     * 加载电影海报广告
     */
    private void loadAdvertise() {
        BannerAllocationRequest wandaAdvertiseRequest = new BannerAllocationRequest();
        // The banner is requested for the current city from PlazaManager, under a fixed resource
        // alias.
        wandaAdvertiseRequest.setResourceAlias("9517C45EC47DD21DEA867B599B3233B1").setCityId(PlazaManager.getInstance().getCurrentCityId());
        wandaAdvertiseRequest.setCallback(new DataCallback<AdCommercialResponseModel>() {
            @Override
            public void onDataCallback(AdCommercialResponseModel rs) {
                // Responses that arrive after the fragment has been detached are dropped, so views
                // of a removed fragment are not touched.
                if (MovieListBaseFragment.this.isAdded()) {
                    handleBanner(rs);
                }
            }

            public void handleBanner(AdCommercialResponseModel rs) {
                // A null response or a response with no data leaves the banner's visibility as it
                // was.
                if (rs != null && rs.getData() != null) {
                    if (null == rs || CollectionUtils.isEmpty(rs.getData().getImpressionList())) {
                        //没有海报
                        advertiseContainer.setVisibility(View.GONE);
                    } else {
                        AdCommercialListController controller = new AdCommercialListController();
                        controller.bind(advertiseContainer,rs);
                        advertiseContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        wandaAdvertiseRequest.build().enqueue();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only show/hide changes reach this flag; it starts as true.
        visibleToUser = !hidden;
    }
}
