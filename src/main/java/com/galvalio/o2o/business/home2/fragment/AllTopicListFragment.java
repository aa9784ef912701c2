/*
 * Lists topics matching a search keyword. The keyword first comes from the fragment arguments and
 * afterwards from the search box. Each text change stores the new keyword, toggles the clear
 * button, and runs a reload on the main thread that resets the list and starts paging again. The
 * data source sends the cached location, the page number, the fragment's page size and the current
 * keyword with each TopicSeekRequest, and records from each response whether more pages exist.
 * canLoadMore passes that flag back to the paging base class.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.fragment.base.AbsHomeFragment;
import com.galvalio.o2o.business.home2.adapter.TopicListAdapter;
import com.galvalio.o2o.business.home2.api.TopicSeekRequest;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.model.TopicListModel;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.mirero.base.utils.CollectionUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AllTopicListFragment extends AbsHomeFragment {

    private boolean hasMore = true;
    private String keyword;
    private ImageView clearButton;
    /**
     * Package-private so the clear-button listener in AllTopicListFragment$2 can empty it.
     */
    EditText searchInput;
    /**
     * Both coordinates stay 0 unless a cached location exists when the data source is created.
     */
    private double longitude = 0;
    private double latitude = 0;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // Takes the initial keyword from the arguments; with no arguments, or no "keyword" entry,
        // it stays null.
        clearAdapterCache();
        HomeStatUtils.trackTopicAllExposure();
        searchInput = (EditText) rootView.findViewById(R.id.et_search);
        clearButton = (ImageView) rootView.findViewById(R.id.iv_clear);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                // hideBottomTips starts the reload for the new keyword, so every edit, clearing
                // included, leads to a new query.
                hideBottomTips();
                // An empty keyword hides the clear button; INVISIBLE keeps its space in the
                // layout.
                if (TextUtils.isEmpty(keyword)) {
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(new AllTopicListFragment$2(this));

    }

    private void clearAdapterCache() {
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
    }

    // debounce keyword input before reloading the list
    private void hideBottomTips() {
        // Each call builds a new one-item Observable holding the current keyword, emits it on an
        // IO thread, and delivers it on the main thread, where the loader is touched.
        io.reactivex.Observable.just(keyword)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(@NonNull Object topicModels) throws Exception {
                        // Wraps the single keyword in a one-item list so onTopicsLoaded can take
                        // its last element.
                        onTopicsLoaded(java.util.Collections.singletonList((String) topicModels));
                    }

                    public void onTopicsLoaded(@NonNull List<String> topicModels) throws Exception {
                        // The list from accept always holds one item, so this branch always runs.
                        // The keyword is read back first, then state is reset, the loader
                        // restarted and loading started, in that order.
                        if (topicModels.size() != 0) {
                            keyword = topicModels.get(topicModels.size() - 1);
                            resetState();
                            restartLoader();
                            getDataLoader().load();
                        }
                    }
                });

    }

    @Override
    protected DataSource<TopicItemModel> createDataSource() {
        // The location is read only here, when the data source is created; every page fetched by
        // this source reuses these coordinates.
        final GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (galvalioLocation != null) {
            longitude = galvalioLocation.getLongitude();
            latitude = galvalioLocation.getLatitude();
        }

        return new DataSource<TopicItemModel>() {
            @Override
            protected List<TopicItemModel> fetchPage(int pageSize, int pageNo) {
                List<TopicItemModel> list = new ArrayList<>();

                TopicSeekRequest topicBaseRequest = new TopicSeekRequest();
                // Coordinates are sent as strings from String.valueOf, for example "0.0" when no
                // location was cached.
                topicBaseRequest.setLatitude(String.valueOf(latitude)).setLongitude(String.valueOf(longitude));
                // The request page is pageNo + 1, so pageNo 0 is sent as page 1. The page size
                // comes from the fragment, not from the pageSize argument.
                topicBaseRequest.setPage(pageNo + 1).setPageSize(AllTopicListFragment.this.getPageSize()).setKeyword(keyword);
                TopicListModel topicListModel = topicBaseRequest.build().execute().getData();

                // A null model or an empty data list returns the empty list. hasMore then follows
                // isMore when a model arrived, and is false when the model is null, which stops
                // canLoadMore.
                if (topicListModel != null && !CollectionUtils.isEmpty(topicListModel.getData())) {
                    list = topicListModel.getData();
                    hasMore = topicListModel.isMore();
                } else {
                    hasMore = topicListModel != null && topicListModel.isMore();
                }

                return list;
            }
        };
    }

    @Override
    protected boolean canLoadMore() {
        // Starts true and is overwritten by every fetchPage.
        return hasMore;
    }

    @Override
    protected BaseListAdapter2 createAdapter() {
        return new TopicListAdapter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all_topic_search;
    }


    @Override
    protected int getEmptyTextResId() {
        return R.string.text_search_link_tips;
    }

}
