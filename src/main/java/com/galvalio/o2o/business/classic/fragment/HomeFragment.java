/*
 * Shows a pull-to-refresh list of home-page items for a city, assembled from four network
 * responses combined in a fixed order: city summary with banner ads, then flash-buy plazas, then
 * movie info. A load starts from the base class's visibility-gated loadData, and again on
 * pull-down, on the init view's retry, and when the current city changes through the plaza manager
 * listener. Each zip stage reads and reassigns the shared classicModels field, so every stage
 * builds on the list left by the one before it, and cityModels from the summary stage feeds the
 * movie stage. Resume and visibility changes report analytics enter events, and resume subscribes
 * to an event bus for poster clicks, which pause removes.
 */
package com.galvalio.o2o.business.classic.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.location.plaza.model.PlazaListResponseModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.appevent.AppEventManager;
import com.galvalio.o2o.business.appevent.AppModuleEventHandler;
import com.galvalio.o2o.business.appevent.listener.AnchorViewListener;
import com.galvalio.o2o.business.classic.adapter.ClassicAdapter;
import com.galvalio.o2o.business.classic.fragment.base.BaseFragment;
import com.galvalio.o2o.business.classic.helper.ClassicItemBuilder;
import com.galvalio.o2o.business.classic.model.CitySummaryResponseModel;
import com.galvalio.o2o.business.classic.model.EmptyPlazaSection;
import com.galvalio.o2o.business.classic.model.FlashBuyPlazaListDataModel;
import com.galvalio.o2o.business.classic.model.MovieInfoResponseModel;
import com.galvalio.o2o.business.classic.model.base.ClassicListItem;
import com.galvalio.o2o.business.classic.request.CitySummaryRequest;
import com.galvalio.o2o.business.classic.request.FlashBuyPlazaListRequest;
import com.galvalio.o2o.business.classic.request.MovieInfoRequest;
import com.galvalio.o2o.business.classic.view.ClassicContentView;
import com.galvalio.o2o.business.classic.view.ClassicTopBar;
import com.galvalio.o2o.business.classic.view.SearchBar;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.stat.StatHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.thememanager.ThemeManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Func2;

public class HomeFragment extends BaseFragment {
    private ClassicAdapter adapter;
    private RefreshableListView listView;
    private InitView initView;
    private ClassicTopBar topBar;
    /**
     * Event-bus stream of clicked views, created in onResume and removed in onPause by this same
     * reference.
     */
    private Observable<View> clickSubscription;

    /**
     * Latest assembled item list; each zip stage passes it to its builder call and stores the
     * result back, so the stages depend on running in the chained order.
     */
    private List<ClassicListItem> classicModels;
    /**
     * Sections built from the city summary and consumed later by the movie stage.
     */
    private List<EmptyPlazaSection> cityModels;
    private SearchBar searchBar;

    /**
     * Reloads the list when the current city changes and ignores plaza changes; registered in
     * onViewCreated and removed in onDestroyView.
     */
    private PlazaManager.CurrentChangeAdapter plazaChangeListener = new PlazaManager.CurrentChangeAdapter() {
        @Override
        public void onCurrentCityChanged(String cityId) {
            loadData();
        }

        @Override
        public void onCurrentPlazaChanged(String plazaId) {

        }
    };

    /**
     * True until the first pull-down; while it is true, a request shows the init view's loading
     * state.
     */
    private boolean initialLoad = true;
    /**
     * Lets onResume skip the enter report on the first resume only; every later resume reports it.
     */
    private boolean firstResume = true;

    private AppModuleEventHandler eventHandler;

    /**
     * isReady registers the search bar as the anchor view for the search count event when
     * eventHandler exists, and tells the caller whether it did; it returns false before
     * onCreateView has run.
     */
    private AnchorViewListener anchorViewListener = new AnchorViewListener() {
        @Override
        public boolean isReady() {
            final boolean ready = eventHandler != null;
            if (ready) {
                eventHandler.registerEventCountAnchorView(searchBar, "HOMEPAGE_NEW_SEARCH");
            }
            return ready;
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void onViewReady() {
    }

    /**
     * The base class calls this once the fragment is both visible and activity-created; pull-down
     * and city changes call it again.
     */
    @Override
    protected void loadData() {
        super.loadData();
        requestHomeData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new handler is made for each view and tied to the anchor listener, so the
        // checkSingleAppModuleEvent call in onResume has a handler to use.
        eventHandler = new AppModuleEventHandler();
        eventHandler.registerCollectEventAnchorViewListener(anchorViewListener);
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        // The root layout must be a ClassicContentView; otherwise the cast below throws.
        topBar = (ClassicTopBar) contentView.findViewById(R.id.title_bar_layout);
        ((ClassicContentView) contentView).setTopBar(topBar);

        searchBar = (SearchBar) topBar.findViewById(R.id.search_action_bar);
        searchBar.setSourceType(SourceType.CITY);

        topBar.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));

        listView = (RefreshableListView) contentView.findViewById(R.id.list_view);
        // The top bar is given the inner list so it can follow its scrolling.
        topBar.setAbsListView(listView.getRefreshableView());

        listView.getRefreshableView().setDividerHeight(0);
        listView.getRefreshableView().setSelector(android.R.color.transparent);

        // Only pull-down triggers a reload; the pull-up callback is left empty.
        listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing initialLoad means pull-down reloads keep the current list on screen
                // instead of switching to the loading state.
                initialLoad = false;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // do nothing
            }
        });

        adapter = new ClassicAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //do nothing
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Forwards only when the first item is at the top, so handleFling receives 0 from
                // here.
                if (firstVisibleItem == 0) {
                    topBar.handleFling(firstVisibleItem);
                }

            }
        });

        initView = (InitView) contentView.findViewById(R.id.init_view);
        initView.setContentView(listView);
        // Retry from the init view calls requestHomeData directly, bypassing the base class's
        // loadData.
        initView.setOnRefreshListener(new InitView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestHomeData();
            }
        });

        PlazaManager.getInstance().addListener(plazaChangeListener);
    }

    /**
     * Network work runs on the io scheduler and the combined list reaches the subscriber on the
     * main thread. Each zip waits for both of its sources, so an error from any of the four
     * requests skips the remaining stages and goes to onError, which shows the empty view.
     */
    private void requestHomeData() {
        if (initialLoad) {
            initView.showLoading();
            initialLoad = true;
        }

        // Zip the city summary with banner, flash-buy and movie data into one item list
        CitySummaryRequest.fetchCitySummary(getCityId())
                .zipWith(BannerAllocationRequest.fetchBanner(getCityId(), getPlazaIdArgument()),
                        new Func2<CitySummaryResponseModel, AdCommercialResponseModel, List<ClassicListItem>>() {
                            @Override
                            public List<ClassicListItem> call(CitySummaryResponseModel responseModel,
                                    AdCommercialResponseModel adCommercialResponseModel) {
                                // The refresh indicator stops as soon as the summary and banner
                                // responses arrive, before the flash-buy and movie stages.
                                listView.onRefreshComplete();

                                // Stays null when the summary is missing or unsuccessful; later
                                // stages then pass null along unless their own response succeeds.
                                List<ClassicListItem> summaryModels = null;

                                if (responseModel == null || responseModel.getData() == null
                                        || !ResponseUtils.isSuccess(responseModel.getStatus())) {
                                    initView.showEmpty();
                                } else {
                                    initView.showContent();

                                    // Ad items are added only when the ad response carries data;
                                    // for example, a good summary with null ad data yields just
                                    // the city items.
                                    classicModels = ClassicItemBuilder.buildCityItems(responseModel.getData());
                                    cityModels = EmptyPlazaSection.buildSections(responseModel.getData());
                                    summaryModels = classicModels;

                                    if (adCommercialResponseModel != null && adCommercialResponseModel.getData() != null
                                            && ResponseUtils.isSuccess(responseModel.getStatus())) {
                                        classicModels = ClassicItemBuilder.addAdItems(classicModels,
                                                adCommercialResponseModel);
                                        summaryModels = classicModels;
                                    }

                                }

                                return summaryModels;
                            }
                        })
                .zipWith(FlashBuyPlazaListRequest.fetchFlashBuyPlazaList(getCityId()),
                        new Func2<List<ClassicListItem>, FlashBuyPlazaListDataModel, List<ClassicListItem>>() {
                            @Override
                            public List<ClassicListItem> call(List<ClassicListItem> list, FlashBuyPlazaListDataModel flm) {
                                // Builds from classicModels, the field the previous stage
                                // assigned, and stores the new list back for the movie stage.
                                if (flm != null && flm.getData() != null && ResponseUtils.isSuccess(flm.getStatus())) {
                                    list = ClassicItemBuilder.addFlashBuyItems(classicModels, flm.getData());
                                    classicModels = list;
                                }

                                return list;
                            }
                        })
                .zipWith(MovieInfoRequest.fetchMovieInfo(getCityId()),
                        new Func2<List<ClassicListItem>, MovieInfoResponseModel, List<ClassicListItem>>() {

                            @Override
                            public List<ClassicListItem> call(List<ClassicListItem> classicListItems,
                                    MovieInfoResponseModel movieInfoResponseModel) {
                                if (movieInfoResponseModel != null && movieInfoResponseModel.getData() != null
                                        && ResponseUtils.isSuccess(movieInfoResponseModel.getStatus())) {
                                    // Movie items are inserted using cityModels produced by the
                                    // summary stage.
                                    classicListItems = ClassicItemBuilder.addMovieItems(classicModels,
                                            movieInfoResponseModel, cityModels);
                                    classicModels = classicListItems;
                                }

                                return classicListItems;
                            }
                        })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Observer() {

                    @Override
                    public void onNext(Object o) {
                        // The emission is the final list from the movie stage and may be null.
                        updateList((List<ClassicListItem>) o);
                    }

                    @Override
                    public void onCompleted() {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure from the requests or from the zip functions ends here, so
                        // the indicator is stopped and the empty view is shown.
                        throwable.printStackTrace();
                        listView.onRefreshComplete();
                        initView.showEmpty();
                    }

                    public void updateList(List<ClassicListItem> list) {
                        adapter.invalidateViews();
                        adapter.setItems(list);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new subscription is made on each resume; onPause removes this same stream, so repeated
        // resumes do not stack handlers.
        clickSubscription = EventBus.getInstance().observe("onClickTag", View.class);

        clickSubscription.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object item) throws Exception {
                handleClick((View) item);
            }

            public void handleClick(View itemView) {
                // Counts only poster clicks inside this fragment's view; the pager position tag is
                // sent as the lbcx parameter, and unboxing a missing tag would throw.
                if (ViewInflater.isSameView(itemView, getView())
                        && R.id.film_gallery_item_poster == itemView.getId()) {
                    int position = (Integer) itemView.getTag(BasePagerAdapter.TAG_KEY_POSITION);
                    HashMap<String, String> statParams = new HashMap<String, String>();
                    statParams.put("lbcx", String.valueOf(position));
                    StatHelper.trackDefaultWithParams("HOMEPAGE_NEW_LBT", statParams);
                }
            }
        });

        // The handler is passed again on every resume for the app-module event check.
        AppEventManager.getInstance().checkSingleAppModuleEvent(eventHandler);

        // The first resume does not report; each later resume sends the enter event.
        if (firstResume) {
            firstResume = false;
        } else {
            reportEnterEvent();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports on every change to visible; the base override runs first and may start the first
        // load.
        if (isVisibleToUser) {
            reportEnterEvent();
        }
    }

    /**
     * Builds the enter-event parameters, using ArrayMap on API 19 and above and HashMap below;
     * city and plaza fall back to fixed defaults when they are unknown.
     */
    private void reportEnterEvent() {
        Map<String, String> params;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            params = new ArrayMap<>();
        } else {
            params = new HashMap<>();
        }
        params.put("location_city", getCityName());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        params.put("city_id", getCityIdOrDefault());
        params.put("plaza_id", getPlazaIdOrDefault());
        params.put("user_id", WandaAccountManager.getInstance().getUserId());
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        params.put("event_time", DateFormatUtils.formatTimestamp(System.currentTimeMillis()));

        StatHelper.trackDefaultWithParams("HOMEPAGE_NEW_ENTER", params);
    }

    @Override
    public void onPause() {
        // Removed before super.onPause, pairing with the subscription made in onResume.
        EventBus.getInstance().removeSubscription("onClickTag", this.clickSubscription);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the listener registration in onViewCreated.
        PlazaManager.getInstance().removeListener(plazaChangeListener);
        super.onDestroyView();
    }

    /**
     * A non-empty cityId argument wins; otherwise the plaza manager's current city is used, so
     * arguments without cityId resolve to the current city id.
     */
    private String getCityId() {
        String cityId = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            cityId = bundle.getString("cityId");
        }

        return TextUtils.isEmpty(cityId) ? PlazaManager.getInstance().getCurrentCityId() : cityId;
    }

    private String getCityIdOrDefault() {
        String cityId = getCityId();
        // Falls back to a fixed default city code when neither source gives an id.
        return TextUtils.isEmpty(cityId) ? "110100" : cityId;
    }

    private String getCityName() {
        String cityName = PlazaManager.getInstance().getCurrentCityName();
        // Falls back to a fixed default city name when the manager has none.
        return TextUtils.isEmpty(cityName) ? "北京市" : cityName;
    }

    /**
     * Resolution order: the plazaId argument or the current plaza, then the first plaza of the
     * resolved city's list, then the first plaza of the default city's list; the result can still
     * be null or empty.
     */
    private String getPlazaIdOrDefault() {
        String plazaId = getPlazaIdArgument();
        if (TextUtils.isEmpty(plazaId)) {
            PlazaListResponseModel model = PlazaManager.getInstance().getPlazaList(getCityId());
            if (model != null) {
                List<PlazaItemModel> list = model.getPlazaList();
                if (!CollectionUtils.isEmpty(list)) {
                    plazaId = list.get(0).getPlazaId();
                }
            }
        }
        if (TextUtils.isEmpty(plazaId)) {
            PlazaListResponseModel model = PlazaManager.getInstance().getPlazaList("110100");
            if (model != null) {
                List<PlazaItemModel> list = model.getPlazaList();
                if (!CollectionUtils.isEmpty(list)) {
                    plazaId = list.get(0).getPlazaId();
                }
            }
        }

        return plazaId;
    }

    /**
     * Same rule as getCityId: a non-empty plazaId argument wins, otherwise the current plaza id.
     */
    private String getPlazaIdArgument() {
        String plazaId = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            plazaId = bundle.getString("plazaId");
        }

        return TextUtils.isEmpty(plazaId) ? PlazaManager.getInstance().getCurrentPlazaId() : plazaId;
    }
}
