/*
 * Shows city suggestions for a typed keyword and handles the user's choice. The keyword comes from
 * the "search_key_word" argument or from setKeyword, which starts a new load. Each load sends a
 * CitySearchRequest and fills the CityListAdapter, or shows the no-result view. Tapping a row adds
 * that city to a history list saved as JSON in preferences under HOT_HISTORY_CITY, switches the
 * current city if it differs and closes the activity.
 */
package com.galvalio.o2o.business.hotcity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotcity.c.adapter.CityListAdapter;
import com.galvalio.o2o.business.hotcity.data.CitySearchRequest;
import com.galvalio.o2o.business.hotcity.model.CityItem;
import com.galvalio.o2o.business.hotcity.model.CitySearchModel;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.galvalio.o2o.business.hotcity.view.NoResultForSearchCityView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索智能提示页面
 *
 */
@NBSInstrumented
public class HotCitySearchSuggestFragment extends AsyncLoadFragment {
    private ListView listView;
    private ViewGroup container;
    private View emptyView;
    private CityListAdapter adapter;
    private String keyword;
    private Gson gson;
    /**
     * Holds the history loaded from preferences, with no two entries sharing a city id because
     * selectCity checks before adding. The whole list is written back as JSON on each addition.
     */
    private ArrayList<HotCityModel.Item> history = new ArrayList<HotCityModel.Item>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("search_key_word");
        }
        gson = GsonProvider.getGson();
        String value = PreferenceUtils.getString("HOT_HISTORY_CITY",null);
        if(!TextUtils.isEmpty(value)){
            // The TypeToken keeps the generic element type, so Gson builds HotCityModel.Item
            // objects rather than plain maps.
            history.addAll((ArrayList<HotCityModel.Item>) gson.fromJson(value, new TypeToken<ArrayList<HotCityModel.Item>>(){}.getType()));
        }
        
    }

    @Override
    protected void onStartLoading() {
        loadSuggestions();
    }

    /**
     * 请求提示数据
     */
    private void loadSuggestions() {
        CitySearchRequest request = new CitySearchRequest();
        request.setKeyword(keyword);
        request.setDataCallback(new DataCallback<CitySearchModel>() {
            @Override
            public void onDataCallback(CitySearchModel model) {
                handleResult(model);
            }
            
            private void handleResult(CitySearchModel model) {
                // Results can arrive after the fragment is detached, and by then the views may be
                // gone.
                if(!isAdded()) return;
                // A failed response and an empty list give the same result: the list is cleared
                // and the no-result view is used.
                if (model == null || model.getData() == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    adapter.setData(null);
                    listView.setEmptyView(emptyView);
                } else {
                    List<CityItem> datalist = model.getData().list;
                    if(CollectionUtils.isEmpty(datalist)){
                        adapter.setData(null);
                        listView.setEmptyView(emptyView);
                    }else{
                        adapter.setData(datalist);
                    }
                }
            }
        });
        // The request runs asynchronously, and handleResult is reached only through the data
        // callback.
        request.build().execute();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_suggest;
    }

    @Override
    protected void onInflated(View itemView, Bundle savedInstanceState) {
        listView = (ListView) mContentView.findViewById(R.id.common_list);
        // The empty view is added to the list's parent so that it is part of the layout and
        // ListView.setEmptyView can toggle its visibility.
        container = (ViewGroup) listView.getParent();
        emptyView = NoResultForSearchCityView.inflate(getContext());
        container.addView(emptyView);

        listView.setDivider(getResources().getDrawable(R.drawable.divider));
        listView.setDividerHeight((int) getResources().getDimension(R.dimen.dp_1));
        adapter = new CityListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These enter and exit calls wrap the click handling for the NBS instrumentation
                // agent.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                CityItem item = adapter.getItem(position);
                selectCity(item);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }
    
    private void selectCity(CityItem selected) {
        // History entries are matched by city id. For example, picking a city whose id is already
        // stored leaves the history and the preference unchanged.
        boolean hasHistory = false;
        for(HotCityModel.Item item : history){
            if(TextUtils.equals(selected.id, item.cityId)){
                hasHistory = true;
                break;
            }
        }
        if(!hasHistory){
            HotCityModel.Item item = new HotCityModel().getItem();
            item.cityId = selected.id;
            item.cityName = selected.name;
            history.add(item);
            PreferenceUtils.putString("HOT_HISTORY_CITY", gson.toJson(history));
        }
        // Picking the current city only closes the screen. Any other city first becomes the
        // default plaza city and the current city, and then the screen closes.
        if (TextUtils.equals(PlazaManager.getInstance().getCurrentCityId(), selected.id)) {
            getActivity().finish();
        } else {
            String cityId = selected.id;
            PlazaManager.getInstance().setDefaultPlazaByCityId(cityId);
            PlazaManager.getInstance().setCurrentCityId(cityId);
            getActivity().finish();
        }
    }
    
    /**
     * 搜索的关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Stores the new keyword and starts a reload so the suggestions follow the text.
        requestLoad();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
        container = null;
        emptyView = null;
        gson = null;
        // The history is cleared and dropped only when it holds entries.
        if(!CollectionUtils.isEmpty(history)){
            history.clear();
            history = null;
        }
    }

}
