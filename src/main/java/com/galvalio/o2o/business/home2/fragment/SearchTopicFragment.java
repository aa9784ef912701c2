/*
 * Drives a topic search screen: each edit of the title bar's search box stores the text as keyword
 * and, after a 500 ms buffer, resets the list and restarts the loader. The data source from
 * createDataSource sends keyword, the cached location and the page number to SearchTopicRequest,
 * keeps only items of known types, and switches between the list and the empty view on the UI
 * thread. The isMore flag of each non-empty response decides whether canLoadMore allows another
 * page. The click listeners on the empty view and the cancel control read this fragment's keyword
 * and sourceType fields directly.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.fragment.base.AbsHomeFragment;
import com.galvalio.o2o.business.home2.adapter.SearchTopicAdapter;
import com.galvalio.o2o.business.home2.api.SearchTopicRequest;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.model.SearchTopicResDataModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.home2.view.search.SearchEmptyItemView;
import com.galvalio.o2o.business.home2.view.search.SearchTopicTitleBarView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchTopicFragment extends AbsHomeFragment {

    private SearchTopicTitleBarView titleBar;
    /**
     * Current search text; written by the text watcher and the buffer callback, read by the data
     * source for each page and by the empty-view listener.
     */
    String keyword;
    String sourceType;
    private TextView recommendText;
    private View divider;
    private SearchEmptyItemView emptyView;
    /**
     * Both stay 0 unless a cached location exists when the data source is created.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Starts true so the first page can load; afterwards it holds the isMore flag of the last
     * non-empty response.
     */
    private boolean hasMore = true;
    private LinearLayout recommendView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_topic;
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.text_search_link_tips;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        HomeStatTracker2.logSearchSwitch();
        titleBar = contentView.findViewById(R.id.title_bar_layout);
        emptyView = contentView.findViewById(R.id.empty);
        emptyView.setOnClickListener(new SearchTopicFragment$1(this));
        recommendView = (LinearLayout) ViewInflater.inflate(getContext(), R.layout.fragment_search_topic_recommend_view);
        recommendText = recommendView.findViewById(R.id.tv_recommend);
        divider = recommendView.findViewById(R.id.view_divider);
        // The recommend view is added as a list header, so it scrolls with the results rather than
        // staying fixed above them.
        listView.addHeaderView(recommendView);
        titleBar.getTvCancel().setOnClickListener(new SearchTopicFragment$2(this));
        titleBar.getSearchText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                clearAdapterCache();
                // An empty box shows the recommend text and divider; any typed text hides both.
                if (TextUtils.isEmpty(keyword)) {
                    divider.setVisibility(View.VISIBLE);
                    recommendText.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                    recommendText.setVisibility(View.GONE);
                }
            }
        });

    }

    private void clearAdapterCache() {

        // Collects the typed text for 500 ms and reloads with the latest value
        io.reactivex.Observable.just(keyword)

            .buffer(500l, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(@NonNull Object s) throws Exception {

                        // The source emits only the keyword captured when clearAdapterCache was
                        // called, so the list holds at most that one value and the reload uses
                        // that snapshot.
                        List<String> list = (List<String>) s;
                        // The size check means an empty buffer triggers no reload.
                        if (list.size() != 0) {

                            keyword = list.get(list.size() - 1);
                            resetState();
                            restartLoader();
                            getDataLoader().start();
                        }


                    }
                });

    }

    @Override
    protected DataSource createDataSource() {
        // The location is read once per data source, not per page, so every page fetched through
        // it uses the same coordinates.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        return new DataSource<SearchTopicItemModel>() {

            @Override
            protected List<SearchTopicItemModel> fetchPage(int mySequence, int pageNum) {
                ArrayList<SearchTopicItemModel> searchTopicModels = new ArrayList<>();
                SearchTopicRequest request = new SearchTopicRequest();
                request.setLatitude(latitude).setLongitude(longitude);
                // pageNum is incremented, so loader page 0 requests server page 1.
                request.setPage(pageNum + 1).setPageSize(getPageSize()).setKeyword(keyword);
                SearchTopicResDataModel searchTopicResDataModel = request.build().execute().getData();
                if (searchTopicResDataModel != null && !CollectionUtils.isEmpty(searchTopicResDataModel.data)) {
                    // View changes are posted through ToastUtils2.runOnUiThread so they run on the
                    // UI thread whatever thread fetchPage is called on.
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            emptyView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    });
                    hasMore = searchTopicResDataModel.isMore();
                    searchTopicModels = filterTopics(searchTopicResDataModel.data);
                } else {
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            emptyView.getContentText().setText(keyword);
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    });
                }
                return searchTopicModels;
            }

        };
    }

    /**
     * Keeps, in their original order, only items whose type is a key of
     * SearchTopicItemModel.getAllType(); for types A, Z, B with Z absent from that map the result
     * is A, B. Null or empty input gives an empty list.
     */
    private ArrayList<SearchTopicItemModel> filterTopics(List<SearchTopicItemModel> data) {

        ArrayList<SearchTopicItemModel> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            final int size = data.size();
            HashMap<String, String> allType = SearchTopicItemModel.getAllType();

            SearchTopicItemModel tmpItem;
            for (int i = 0; i < size; i++) {
                tmpItem = data.get(i);
                if (allType.containsKey(tmpItem.type)) {
                    result.add(tmpItem);
                }
            }
        }
        return result;
    }

    @Override
    protected boolean canLoadMore() {
        return hasMore;
    }

    @Override
    protected BaseListAdapter2 createAdapter() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // sourceType stays null when there are no arguments or the key is missing; it is
            // passed to the adapter and used as sourceId by the empty-view listener.
            sourceType = bundle.getString("type_source_type");
        }
        return new SearchTopicAdapter(getContext(), sourceType);
    }
}
