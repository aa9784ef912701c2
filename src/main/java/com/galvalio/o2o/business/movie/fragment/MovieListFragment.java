/*
 * Lists movies for one tab type taken from the fragment arguments, paging them through the shared
 * list fragment, with an advertising banner above the list. The banner container is built and
 * sized first, then the tab type is read and the ad request starts; the container joins the list
 * as a header only when the ad response carries plans. Banner taps are reported to StatTracker and
 * logged with the tapped plan's position.
 */
package com.galvalio.o2o.business.movie.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.api.request.AdvertiseRequest;
import com.galvalio.o2o.business.movie.model.MovieListModel;
import com.galvalio.o2o.business.movie.mvc.adapter.MovieListAdapter;
import com.galvalio.o2o.business.movie.mvc.controller.AdvertiseBinder;
import com.galvalio.o2o.stat.StatEventLogger;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MovieListFragment extends AsyncLoadListFragment<MovieListModel.MovieItem> {

    // 广告点击监听（匿名内部类）的切点
    private static JoinPoint.StaticPart imageClickJoinPoint;

    static {
        initImageClickJoinPoint();
    }

    private AdvertiseListContainer advertiseContainer;
    /**
     * Sent as the list's tab parameter; it stays null when the fragment has no arguments.
     */
    private String tabType;

    /**
     * Built once in the static initializer; each banner tap pairs it with the listener and the
     * tapped plan.
     */
    private static void initImageClickJoinPoint() {
        Factory factory = new Factory("MovieListFragment.java", MovieListFragment.class);
        imageClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onImageClick", "com.galvalio.o2o.business.movie.fragment.MovieListFragment$2", "com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel", "advertisePlanModel", "", "void"), 75);
    }

    @Override
    protected void onInflated(View parent, Bundle savedInstanceState) {
        // The container must exist before loadAdvertise, whose callback adds it as a header, and
        // tabType must be set before the loader's first request.
        super.onInflated(parent, savedInstanceState);
        initAdvertise();
        initTabType();
        loadAdvertise();
    }

    private void initTabType() {
        if (getArguments() != null) {
            tabType = String.valueOf(getArguments().getInt("movie_tab_type"));
        }
    }

    @Override
    protected DataLoader<MovieListModel.MovieItem> createDataLoader() {
        return new DataLoader<MovieListModel.MovieItem>() {
            @Override
            protected List<MovieListModel.MovieItem> loadData(int pageSize, int pageNo) {
                // Offset is pageNo * pageSize, so page 1 with a page size of 20 starts at item 20.
                MovieListModel movieListModel = ApiClient.getMovieList(tabType, pageNo * pageSize, pageSize);
                // Null marks a missing or unsuccessful response, while a success with no items
                // returns an empty list, which keeps the two cases apart for the base loader.
                if (movieListModel == null || movieListModel.getData() == null || !ResponseUtils.isSuccess(movieListModel.getStatus())) {
                    return null;
                }
                return CollectionUtils.isEmpty(movieListModel.getData().getData()) ?
                        new ArrayList<MovieListModel.MovieItem>() : movieListModel.getData().getData();
            }
        };
    }

    @Override
    protected BaseListAdapter<MovieListModel.MovieItem> createAdapter() {
        return new MovieListAdapter();
    }


    private void initAdvertise() {
        advertiseContainer = AdvertiseListContainer.create(getActivity(), R.layout.plaza_advertise_list_container);
        // Converts 65 dp to pixels for the screen density; at a density of 3.0 that is 195 px,
        // truncated to an int for the layout params.
        float advertiseHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                65, getActivity().getResources().getDisplayMetrics());
        advertiseContainer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) advertiseHeight));
        advertiseContainer.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() {
            @Override
            public void onImageClick(AdvertisePlanModel advertisePlanModel) {
                JoinPoint joinPoint = Factory.makeJP(imageClickJoinPoint, this, this, advertisePlanModel);
                StatTracker.getInstance().trackClick(joinPoint);
                // A null plan is still tracked as a click but is not logged with a position.
                if (advertisePlanModel != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("lbcx", String.valueOf(advertisePlanModel.getPosition()));
                    StatEventLogger.log("MOVIE_RESOURCE_CURRENTBANNER", params);
                }
            }
        });
    }

    private void loadAdvertise() {
        AdvertiseRequest advertiseRequest = new AdvertiseRequest();
        advertiseRequest.setPositionId("F224A10F45FAC1C1AD72F938431B9CEF").setUseCache(true);
        advertiseRequest.setCallback(new ResponseCallback<AdvertiseResponseModel>() {
            @Override
            public void onResponse(AdvertiseResponseModel advertiseResponseModel) {
                // The response can arrive after the fragment is detached; in that case nothing is
                // added.
                if (isAdded()) {
                    // The banner joins the list only when the response has data and at least one
                    // plan; otherwise the list shows no banner.
                    if (advertiseResponseModel != null && advertiseResponseModel.getData() != null &&
                            advertiseResponseModel != null &&
                            !CollectionUtils.isEmpty(advertiseResponseModel.getPlans())) {
                        ((ListView) refreshListView.getRefreshableView()).addHeaderView(advertiseContainer);
                        new AdvertiseBinder().bind(advertiseContainer, advertiseResponseModel);
                    }
                }

            }
        });
        advertiseRequest.build().start();
    }
}
