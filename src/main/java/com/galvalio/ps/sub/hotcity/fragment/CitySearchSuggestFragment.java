/*
 * Shows city search results for a keyword and records the chosen city. The keyword comes from the
 * arguments the host set, or later from search. Loading runs a CitySearchRequest and fills a
 * CityAdapter, with a no-result view for failures and empty lists. Picking a row moves that city
 * to the front of a history list kept as JSON in preferences, returns its id and name to a calling
 * activity, and finishes the activity.
 */
package com.galvalio.ps.sub.hotcity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.hotcity.adapter.CityAdapter;
import com.galvalio.o2o.business.hotcity.model.CityItem;
import com.galvalio.o2o.business.hotcity.model.CitySearchModel;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.galvalio.ps.sub.hotcity.request.CitySearchRequest;
import com.galvalio.o2o.business.hotcity.view.NoResultForSearchCityView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市搜索结果
 */
@NBSInstrumented
public class CitySearchSuggestFragment extends AsyncLoadFragment {
    private ListView listView;
    private CityAdapter adapter;
    private String keyword;
    private ViewGroup parentView;
    private View emptyView;
    /**
     * Most recent first; loaded in onCreate and rewritten in full on every pick.
     */
    private ArrayList<HotCityModel.Item> historyItems = new ArrayList<HotCityModel.Item>();
    private Gson gson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            keyword = args.getString("search_key_word_temp");
        }
        gson = GsonProvider.getGson();

        // The stored history is JSON for a list of HotCityModel.Item; a missing or empty value
        // leaves the list empty.
        String history = PreferenceUtils.getString("HISTORY_CITY", null);
        if (!TextUtils.isEmpty(history)) {
            Type type = new TypeToken<ArrayList<HotCityModel.Item>>() {
            }.getType();
            historyItems.addAll(NBSGsonInstrumentation.fromJson(gson, history, type));
        }
    }

    @Override
    protected void onStartLoading() {
        loadSuggestions();
    }

    private void loadSuggestions() {
        CitySearchRequest request = new CitySearchRequest();
        request.setKeyword(keyword);
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                handleSearchResult((CitySearchModel) result);
            }

            public void handleSearchResult(CitySearchModel model) {
                // Results can arrive after the fragment is detached; they are ignored then.
                if (!isAdded()) { return; }
                // A failed reply and a successful reply with no cities end the same way: the
                // adapter is cleared and the no-result view becomes the list's empty view.
                if (model == null || model.getData() == null
                        || !ResponseUtils.isSuccess(model.getStatus())) {
                    adapter.setItems(null);
                    listView.setEmptyView(emptyView);
                } else {
                    List<CityItem> list = model.getData().list;
                    if (CollectionUtils.isEmpty(list)) {
                        adapter.setItems(null);
                        listView.setEmptyView(emptyView);
                    } else {
                        adapter.setItems(list);
                    }
                }
            }
        });
        request.build().execute();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        listView = (ListView) mContentView.findViewById(R.id.common_list);
        parentView = (ViewGroup) listView.getParent();
        // The no-result view is added beside the list up front, but it is linked as the empty view
        // only once a search yields nothing.
        emptyView = NoResultForSearchCityView.create(getContext());
        parentView.addView(emptyView);

        adapter = new CityAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                CityItem item = adapter.getItem(position);
                saveHistory(item);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    private void saveHistory(CityItem item) {
        if (item == null) { return; }
        // Only the first entry with the same city id is removed. The break is required because
        // removing inside the for-each loop would otherwise throw on the next iteration.
        for (HotCityModel.Item historyItem : historyItems) {
            if (TextUtils.equals(item.id, historyItem.cityId)) {
                historyItems.remove(historyItem);
                break;
            }
        }

        HotCityModel.Item newItem = new HotCityModel().getItem();
        newItem.cityId = item.id;
        newItem.cityName = item.name;
        // For example, with history [B, A], picking A removes A and reinserts it at index 0,
        // giving [A, B]; a city not yet in the history is simply prepended.
        historyItems.add(0, newItem);

        PreferenceUtils.putString("HISTORY_CITY", NBSGsonInstrumentation.toJson(gson, historyItems));

        Activity activity = getActivity();
        // The id and name are returned only when the activity was started for a result; the
        // activity finishes either way.
        if (activity.getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("CITY_ID", item.id);
            intent.putExtra("CITY_NAME", item.name);
            activity.setResult(Activity.RESULT_OK, intent);
        }

        activity.finish();
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // Stores the new keyword, then asks the base class to load again so the search runs with
        // it.
        requestLoad();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_city_search_suggest;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
        parentView = null;
        emptyView = null;
        gson = null;
        if (!CollectionUtils.isEmpty(historyItems)) {
            historyItems.clear();
            historyItems = null;
        }
    }
}
