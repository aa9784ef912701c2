/*
 * Shows the movie tab feed: a MovieFeedList supplies MovieResponseModel results, and each
 * successful result rebuilds two recycler header views, a banner carousel and a film/cinema tab
 * block, then scrolls back to the top. onInflated must run first, since it swaps the base spacing
 * decoration for a Home2TabSpacingDecoration and creates the header views and the two ordered maps
 * that tab binding fills. Headers are taken out only through removeView, which also notifies the
 * adapter, and onFragmentVisible strips both before the base class handles visibility. Banner
 * clicks and binds, tab "more" clicks, the first cinema tab selection and feed article events are
 * reported to the stat trackers.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.adapter.ResAdapter;
import com.galvalio.o2o.business.home2.feed.MovieFeedList;
import com.galvalio.o2o.business.home2.model.Home2CinemaItemModel;
import com.galvalio.o2o.business.home2.model.Home2HotFilmItemModel;
import com.galvalio.o2o.business.home2.model.HomeBannerResponseModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeResModel;
import com.galvalio.o2o.business.home2.model.MovieResponseModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.home2.view.Home2CinemaView;
import com.galvalio.o2o.business.home2.view.Home2HotFilmView;
import com.galvalio.o2o.business.home2.view.Home2TabView;
import com.galvalio.o2o.business.home2.view.ResourseView;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

//电影Tab
public class Home2MovieFragment extends BaseFeedsFragment<HomeFeedsItemModel, MovieResponseModel>{
    /**
     * Tab content keyed by tab title in insertion order, so the film tab is always placed before
     * the cinema tab; cleared and refilled on every bindTabSection and passed with tabTitles to
     * tabView.setData.
     */
    private LinkedHashMap<String, ViewProvider> tabViews;
    /**
     * Same keys as tabViews, each mapped to the R.string.look_more text formatted with that title.
     */
    private LinkedHashMap<String, String> tabTitles;

    private Home2HotFilmView hotFilmView;
    private Home2CinemaView cinemaView;
    private ResourseView resourceView;//轮播banner
    private Home2TabView tabView;

    /**
     * Spacing decoration used in place of the base itemDecoration while the banner has two or more
     * impressions.
     */
    private Home2TabSpacingDecoration itemDecoration3;

    private final String impressionIdKey = "impressionId";

    /**
     * One-shot flag so cinema exposure is logged only on the first selection of the cinema tab;
     * nothing in this class sets it back to true.
     */
    private boolean needCinemaReport = true;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        int itemSpacing = ScreenUtils.dpToPx(2.5f,getContext());
        // The base decoration is dropped here so that only itemDecoration3 is attached until
        // bindBanner chooses one.
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration3 = new Home2TabSpacingDecoration(itemSpacing,isCacheEnabled());
        recyclerView.addItemDecoration(itemDecoration3);

        // The banner view is kept if it already exists, while tabView is inflated anew on every
        // onInflated.
        if (resourceView == null) {
            resourceView = new ResourseView(getContext());
        }
        tabView = Home2TabView.inflate(getContext());

        tabViews = new LinkedHashMap<>();
        tabTitles = new LinkedHashMap<>();
    }

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, MovieResponseModel> createDataSource() {
        return new MovieFeedList();
    }

    @Override
    public void onResultReceived(MovieResponseModel data, boolean success) {
        showMovieContent(data, success);
    }

    //电影列表源数据
    private void showMovieContent(MovieResponseModel bean, boolean success) {
        // A failed or empty result returns early and leaves the current headers and decorations as
        // they are.
        if (bean == null || bean.getData() == null || !success) {
            return;
        }
        // Both headers are removed first so that bindBanner and bindTabs add them back in
        // banner-then-tabs order without duplicates; because tabView was just removed, bindTabs
        // takes its add-and-attach-listener branch.
        removeView(resourceView);
        removeView(tabView);

        ArrayList<View> views = recyclerAdapter.getHeaderViews();
        bindBanner(bean, views);
        bindTabs(bean, views);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Looks up the header index and, if it is found, removes it from the adapter's header list and
     * notifies that position. A view that is not a header (index -1) is ignored, so calling this
     * twice in a row is harmless.
     */
    private void removeView(View view){
        int idx = recyclerAdapter.indexOfHeader(view);
        if (idx != -1) {
            recyclerAdapter.getHeaderViews().remove(idx);
            recyclerAdapter.notifyItemRemoved(idx);
        }
    }

    private void bindBanner(MovieResponseModel bean, ArrayList<View> views) {
        if (recyclerAdapter == null) {
            return;
        }

        // Clears both decorations so that exactly one is added back below; without this, repeated
        // results would stack decorations and add up the spacing.
        loadAllData();

        HomeBannerResponseModel bannerModel = bean.getData().getBanner();
        // With no impressions the banner header is dropped and the base decoration is restored.
        if (bannerModel == null || CollectionUtils.isEmpty(bannerModel.getImpressionList())) {
            removeView(resourceView);
            recyclerView.addItemDecoration(itemDecoration);
            return;
        }

        // For example, three impressions attach itemDecoration3 and one impression attaches the
        // base itemDecoration.
        if (bannerModel.getImpressionList().size() >= 2) {
            recyclerView.addItemDecoration(itemDecoration3);
        } else {
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerAdapter.addHeaderView(resourceView);
        recyclerAdapter.notifyDataSetChanged();

        // Each result gets a new ResAdapter, and its listener is attached after the adapter is set
        // on the view.
        ResAdapter adapter = new ResAdapter();
        adapter.setItems(bannerModel.getImpressionList());
        resourceView.setAdapter(adapter);

        adapter.setListener(new ResAdapter.ResItemListener() {
            @Override
            public void onResClicked(HomeResModel data) {
                if (data != null) {
                    HashMap<String, String> hashMap = new HashMap();
                    // The frame index is sent under both "frameIndex" and "lbcx", and the first
                    // creation's name under both "businessName" and "material_id", the latter two
                    // only when creations exist.
                    hashMap.put("frameIndex", String.valueOf(data.getFrameIndex()));
                    hashMap.put("lbcx", String.valueOf(data.getFrameIndex()));
                    hashMap.put(impressionIdKey, data.getImpressionId());
                    if (!CollectionUtils.isEmpty(data.getCreations())) {
                        hashMap.put("businessName", data.getCreations().get(0).getCreationName());
                        hashMap.put("material_id", data.getCreations().get(0).getCreationName());
                    }
                    // A fixed aliasName is attached to every banner click event.
                    hashMap.put("aliasName", "9A4178C340BC11E84CC5CC0D72148BC3");
                    HomeStatTracker2.logFilmAd(hashMap);
                }
            }
            @Override
            public void onResBound(HomeResModel data) {
                // A switch is logged only when the first creation exists, and it reports the
                // impression id, the frame index as text and the creation name.
                if (data != null  && !CollectionUtils.isEmpty(data.getCreations()) && data.getCreations().get(0) != null) {
                    HomeStatTracker2.logFilmAdSwitch(data.getImpressionId(),
                            String.valueOf(data.getFrameIndex()), data.getCreations().get(0).getCreationName());
                }
            }
        });
    }

    private void loadAllData() {
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.removeItemDecoration(itemDecoration3);
    }

    private void bindTabs(MovieResponseModel bean, ArrayList<View> views) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        final List<Home2HotFilmItemModel> filmList = bean.getData().getMovie();
        final List<Home2CinemaItemModel> cinemaList = bean.getData().getCinema();
        // These titles are both the map keys set in bindHotFilms/bindCinemas and the values the
        // listener compares against, so the keys and the click routing must use the same strings.
        final String filmTitle = AppContextHolder.getContext().getResources().getString(R.string.home2_film);
        final String cinemaTitle = AppContextHolder.getContext().getResources().getString(R.string.home2_cinema);
        // The first time, the tab header is added, bound and given its listener, then the method
        // returns; if the header is already present, only the tab data is rebound.
        if (!views.contains(tabView)) {
            recyclerAdapter.addHeaderView(this.tabView);
            bindTabSection(filmList, cinemaList, filmTitle, cinemaTitle);
            tabView.setOnclickMoreListener(new Home2TabView.TabListener() {
                @Override
                public void onMoreClick(String tabTitle) {
                    if (!TextUtils.isEmpty(tabTitle)) {
                        //推荐电影  更多标签点击
                        if (tabTitle.equals(filmTitle)) {
                            CinemaServiceHolder.getModule().getRouter().open(Home2MovieFragment.this.getContext());
                            HomeStatTracker2.logFilmRecomMovieMore();
                        } else if (tabTitle.equals(cinemaTitle)) {//推荐影院
                            CinemaServiceHolder.getModule().getRouter().open(Home2MovieFragment.this.getContext(), 2);
                            HomeStatTracker2.logFilmRecomCinemaMore();
                        }
                    }
                }

                @Override
                public void onTabClick(String curItTitl) {
                    //推荐影院曝光
                    if (curItTitl.equals(cinemaTitle)) {
                        // Each cinema is logged with its id and its list index as text; for
                        // example, three cinemas give positions "0", "1" and "2".
                        if (needCinemaReport && !CollectionUtils.isEmpty(cinemaList)) {
                            needCinemaReport = false;
                            for (int i = 0; i < cinemaList.size(); i++) {
                                HomeStatTracker2.logFilmRecomCinemaSwitch(cinemaList.get(i).getId(), String.valueOf(i));
                            }
                        }
                    }
                }
            });
            return;
        }

        bindTabSection(filmList, cinemaList, filmTitle, cinemaTitle);
    }

    private void bindHotFilms(List<Home2HotFilmItemModel> list, String title) {
        // An empty or null list adds no film tab; the view is created once and reused for later
        // results.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        if (hotFilmView == null) {
            hotFilmView = Home2HotFilmView.create(getContext());
        }
        hotFilmView.setVisibility(View.VISIBLE);
        hotFilmView.setData(list);
        tabViews.put(title, hotFilmView);
        tabTitles.put(title, ResourceUtils.getString(R.string.look_more, title));
    }

    private void bindCinemas(List<Home2CinemaItemModel> list, String title) {
        // Same pattern as bindHotFilms: an empty list means no cinema tab, and the view is reused.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        if (cinemaView == null) {
            cinemaView = Home2CinemaView.create(getContext());
        }
        cinemaView.setVisibility(View.VISIBLE);
        cinemaView.setData(list);
        tabViews.put(title, cinemaView);
        tabTitles.put(title, ResourceUtils.getString(R.string.look_more, title));
    }

    private void bindTabSection(List<Home2HotFilmItemModel> hotFilmList,
            List<Home2CinemaItemModel> cinemaList, String filmTitle, String cinemaTitle) {
        // Clearing the maps first makes the tabs reflect only this result; if both lists are
        // empty, no tabs remain and the tab header is removed.
        tabViews.clear();
        tabTitles.clear();

        bindHotFilms(hotFilmList, filmTitle);
        bindCinemas(cinemaList, cinemaTitle);

        if (tabViews.size() > 0) {
            tabView.setData(tabViews, tabTitles);
        } else {
            removeView(tabView);
        }
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        // Both headers are removed before the base class runs, so they come back only when the
        // next showMovieContent rebuilds them.
        removeView(resourceView);
        removeView(tabView);
        super.onFragmentVisible(visible);
    }

    @Override
    protected HomeFeedsAdapter.TrackingListener createItemListener() {
        // Maps feed article events to the film article-area trackers.
        return new HomeFeedsAdapter.TrackingListener() {
            @Override
            public void onLikeClick(HashMap<String, String> params) {
                //文章区-赞
                HomeStatTracker2.logFilmArticleAreaLike(params);
            }

            @Override
            public void onAuthorClick(HashMap<String, String> params) {
                //文章区点击作者
                HomeStatTracker2.logFilmArticleAreaAuthor(params);
            }

            @Override
            public void onExposure(HashMap<String, String> params) {
                //文章区曝光
                HomeStatTracker2.logFilmArticleAreaSwitch(params);
            }

            @Override
            public void onDetailClick(HashMap<String, String> params) {
                //文章区点击
                HomeStatTracker2.logFilmArticleArea(params);
            }
        };
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs a film tab switch each time the tab becomes visible to the user.
        if (isVisibleToUser){
            HomeStatTracker.trackHomeFilmSwitch();
        }
    }
}
