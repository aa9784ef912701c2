/*
 * Drives the city-picker RecyclerView: position 0 shows the current location, 1 the recently
 * picked cities, 2 the hot cities, and each later position one city of the alphabetical list.
 * getItemViewType folds positions 3 and up into type 3, and createHolder and bindItem switch on
 * the same type, so each CityViewHolder only touches the views it looked up. City picks from the
 * grids and rows go through recordSelection, which moves the city to the front of the persisted
 * history, switches the current plaza city and finishes the activity. letterIndexes maps section
 * labels and initial letters to indexes and is also exposed sorted by index.
 */
package com.galvalio.o2o.business.hotcity.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.galvalio.o2o.business.hotcity.model.HotCityModel.Item;
import com.galvalio.o2o.business.hotcity.view.LocalView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@NBSInstrumented
public class HotCityListAdapter extends RecyclerView.Adapter<HotCityListAdapter.CityViewHolder> {

    /**
     * Preference key for the history list stored as JSON; the constructor reads it and
     * recordSelection writes it.
     */
    private static final String HISTORY_CITY = "HOT_HISTORY_CITY";   
    /**
     * cityModel feeds the alphabetical rows; hotCityModel below feeds only the hot-city grid.
     */
    private HotCityModel cityModel;
    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<Item> cityList = new ArrayList<Item>();
    /**
     * Most recent first; recordSelection removes the first entry with the same cityId before
     * inserting at index 0.
     */
    private ArrayList<Item> historyCities = new ArrayList<>();
    /**
     * Maps a label or an upper-case initial letter to an index; the constructor fixes the history
     * and hot labels, and setCityModel adds the letters.
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();
    private HotCityModel hotCityModel;
    private Gson gson;
    /**
     * Placeholder shown while no location is known; setLocatingText replaces it, but
     * defaultLocalCityText keeps the initial value.
     */
    private String locatingText = "\u57ce\u5e02\u5b9a\u4f4d\u4e2d..."; 
    ResetListener callback;
    HotCityModel.Item localCity;
    private String localCityName;
    String defaultLocalCityText = locatingText;
    
    /**
     * One holder class serves all four row types; the constructor looks up only the views for its
     * type and leaves the rest null, so each bind method must match the holder's type, as bindItem
     * ensures.
     */
    @NBSInstrumented
    public class CityViewHolder extends RecyclerView.ViewHolder{
        TextView alphaText;
        TextView cityNameText;
        LocalView localView;
        TextView allCityText;
        TextView hintText;
        GridView hotGrid;
        GridView recentGrid;
        final HotCityListAdapter adapter;
        private HotCityGridAdapter hotAdapter;
        private HotCityGridAdapter recentAdapter;

        public CityViewHolder(View view, int index) {
            super(view);
            adapter = HotCityListAdapter.this;
            if (index == 0) {
                if(view instanceof LocalView){
                    localView = (LocalView) view;
                }
            }else if (index == 1){
                hintText = (TextView) view.findViewById(R.id.recentHint);
                hintText.setText(ResourceUtils.getString(R.string.label_text_history_city));
                recentGrid = (GridView) view.findViewById(R.id.recent_city);
            }else if(index == 2){
                hintText = (TextView) view.findViewById(R.id.recentHint);
                allCityText = (TextView) view.findViewById(R.id.tv_all_city);
                hintText.setText(ResourceUtils.getString(R.string.label_text_hot_city));
                allCityText.setVisibility(View.VISIBLE);
                hotGrid = (GridView)view.findViewById(R.id.recent_city);
            }else if(index == 3){
                alphaText = (TextView) view.findViewById(R.id.alpha);
                cityNameText = (TextView) view.findViewById(R.id.name);
            }          
        }
 
        /**
         * 填充热门城市View
         */
        public void bindHotGrid(){
            // A new grid adapter and click listener are created on every bind, so a rebound holder
            // never keeps the previous adapter.
            hotAdapter = new HotCityGridAdapter(activity);
            hotGrid.setAdapter(hotAdapter);
            hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, index, this);
                    HotCityModel.Item item = hotAdapter.getItemAt(index);
                    recordSelection(item);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
            // updateFromModel ignores a null model or null data, so the grid stays empty until
            // setHotCityModel supplies a model and triggers a rebind.
            hotAdapter.updateFromModel(hotCityModel);
        }

        /**
         * 填充城市列表子项
         */
        public void bindCityItem(Item prev, Item current) {
            // The letter header shows only at the start of a section, compared case-insensitively:
            // after beijing, baoding hides it, while chengdu shows C. Both pinyin strings must be
            // non-empty.
            if (prev == null || !prev.cityPinYin.substring(0, 1).equalsIgnoreCase(current.cityPinYin.substring(0, 1))) {
               alphaText.setVisibility(View.VISIBLE);
               alphaText.setText(current.cityPinYin.substring(0, 1).toUpperCase());
            }else{
                alphaText.setVisibility(View.GONE);
            }
            cityNameText.setText(current.cityName);
            cityNameText.setOnClickListener(new CityItemClickListener(this, current));
        }

        /**
         * 填充最近点击的城市View
         */
        public void bindRecentGrid(){
            recentAdapter = new HotCityGridAdapter(activity);
            recentGrid.setAdapter(recentAdapter);
            recentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, index, this);
                    HotCityModel.Item item = recentAdapter.getItemAt(index);
                    recordSelection(item);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });

            // setItems keeps only the first three entries, so the grid shows the three latest
            // picks.
            recentAdapter.setItems(historyCities);
        }
        
        /**
         * 填充当前所在城市
         */
        public void bindLocalView(){
            if(localView != null){
                // The refresh icon is turned off first and turned back on only in the name-only
                // branch below.
                localView.setRefreshIcon(false, localView.getTvLocalCity());
                localView.getTvLocalCity().setOnClickListener(new LocalCityClickListener(this));
                // Order of precedence: a located Item wins, then a plain name that differs from
                // the default text, otherwise the locating placeholder.
                if(localCity != null){
                    localView.getTvLocalCity().setText(localCity.cityName);
                }else if(!TextUtils.isEmpty(localCityName) && !localCityName.equals(defaultLocalCityText)){
                    localView.getTvLocalCity().setText(localCityName);
                    localView.setRefreshIcon(true, localView.getTvLocalCity());
                }else {
                    localView.getTvLocalCity().setText(locatingText);
                }
            }
        }
        
        /**
         * 用户点击后操作，主要是记录用户点击的城市
         */
        final void recordSelection(Item hLocalCity) {
            if (hLocalCity == null) {
                return;
            }
            
            // The loop breaks right after the removal, so iteration never continues over the
            // modified list. Example: history [A, B, C] with a pick of B gives [B, A, C].
            for (Item city : historyCities) {
                if (TextUtils.equals(hLocalCity.cityId, city.cityId)) {
                    historyCities.remove(city);
                    break;
                }
            }
            historyCities.add(0, hLocalCity);
            // The whole list is written back on each pick, so the next constructed adapter loads
            // it in this order.
            String history = NBSGsonInstrumentation.toJson(gson, historyCities);
            PreferenceUtils.putString(HISTORY_CITY, history);

            switchPlazaCity(hLocalCity);
            activity.finish();
        }
        
        private void switchPlazaCity(Item city){
            // Plaza state changes only when the picked cityId differs from the current one; the
            // default plaza is set before the current city id.
            if(city != null && !TextUtils.equals(PlazaManager.getInstance().getCurrentCityId(), city.cityId)){
                String cityId = city.cityId;
                PlazaManager.getInstance().setDefaultPlazaByCityId(cityId);
                PlazaManager.getInstance().setCurrentCityId(cityId);
            }
        }
    }
    
    public HotCityListAdapter(Activity activity) {     
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
        letterIndexes.put(ResourceUtils.getString(R.string.label_text_history), 0);// 0为最近点击索引
        letterIndexes.put(ResourceUtils.getString(R.string.label_text_hot), 1);// 1为热门城市索引
        gson = GsonProvider.getGson();
        
        // A missing or empty stored string skips parsing; either way ensureCurrentCityInHistory
        // then seeds an empty history.
        String history = PreferenceUtils.getString(HISTORY_CITY, null);
        if (!TextUtils.isEmpty(history)) {
            historyCities.addAll((ArrayList<HotCityModel.Item>) NBSGsonInstrumentation.fromJson(gson, history, new TypeToken<ArrayList<HotCityModel.Item>>() {
            }.getType()));
            ensureCurrentCityInHistory();
        } else {
            ensureCurrentCityInHistory();
        }
        
    }
    
    public void setCallback(ResetListener callback){
       this.callback = callback;
    }
    
    private void ensureCurrentCityInHistory(){
        // Only an empty history is seeded, from PlazaManager's current city name and id, so the
        // recent grid has an entry on first use.
        if(CollectionUtils.isEmpty(historyCities)){
            HotCityModel test = new HotCityModel();
            Item item = test.getItem();
            item.cityName = PlazaManager.getInstance().getCurrentCityName();
            item.cityId = PlazaManager.getInstance().getCurrentCityId();
            historyCities.add(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 1 and 2 keep their own types; positions 3, 4 and 50 all map to
        // type 3.
        return  position >= 3 ? 3 : position;
    }
    
    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CityViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        if(viewType == 0){//当前所在城市
            view = LocalView.inflate(parent);
        }else if(viewType == 1){//最近点击的城市
            view = inflater.inflate(R.layout.fragment_hot_city_recent, parent, false);
        }else if(viewType == 2){//热门城市
            view = inflater.inflate(R.layout.fragment_hot_city_recent, parent, false);
        }else if(viewType == 3){//城市列表子项
            view = inflater.inflate(R.layout.fragment_hot_city_list_item, parent, false);
        }
        return new CityViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(CityViewHolder holder, int index) {
        //city item view type>=3
        int type = getItemViewType(index);
        if(type == 0){//当前所在城市   
            holder.bindLocalView();
        }else if(type == 1){//最近点击的城市
            holder.bindRecentGrid();
        }else if(type == 2){//热门城市
            holder.bindHotGrid();
        }else if(type == 3){//城市列表子项
            // Row positions are offset by the three header rows: position 3 binds cityList[0] with
            // no previous item, and position 5 binds cityList[2] after cityList[1].
            int pos = index-3;
            if(pos > 0){
                holder.bindCityItem(cityList.get(pos - 1), cityList.get(pos));
            }else{
                holder.bindCityItem(null, cityList.get(pos));
            }
        }
    }

    @Override
    public int getItemCount() {
        return cityList.size()+3;//add local, recent and hot city rows
    }
    
    public void setHotCityModel(HotCityModel hotCityModel){
        this.hotCityModel = hotCityModel;
        notifyDataSetChanged();
    }
    
    public void setCityModel(HotCityModel cityModel) {
        if (cityModel != null) {
            this.cityModel = cityModel;
            // getData() must be non-null here; each call appends to cityList without clearing it.
            cityList.addAll(this.cityModel.getData().cityList);
            for (int i = 0; i < cityList.size(); ++i) {
                // Only the first city for each initial letter is recorded. Example: pinyins
                // anshan, beijing, baoding give A to 2 and B to 3.
                String s = cityList.get(i).cityPinYin.substring(0, 1).toUpperCase();
                if (!letterIndexes.containsKey(s)) {
                    //heading views occupy first 2 position
                    letterIndexes.put(s, i + 2);
                }
            }
            notifyDataSetChanged();
        }
    }
    
    public Map<String, Integer> getSortedLetterIndexes(){
        // Keys are ordered by their index in letterIndexes rather than alphabetically; the
        // comparator looks up values in letterIndexes, so only keys from that map can be inserted.
        Map<String, Integer> sortedLetterMap = new TreeMap<String, Integer>(new Comparator<String>(){ 
            
            @Override
            public int compare(String oa,String ob){ 
                int a = letterIndexes.get(oa); 
                int b = letterIndexes.get(ob); 
                if (a>b) {  
                    return 1; 
                }else{ 
                    return -1; 
                } 
            }
            
        });
        // Example: history 0, hot 1, B 5, A 2 comes out as history, hot, A, B.
        sortedLetterMap.putAll(letterIndexes);
        return sortedLetterMap;
    }
    
    public HashMap<String, Integer> getLetterIndexes(){
        return letterIndexes;
    }

    /**
     * A located Item makes bindLocalView show its name and lets a click on the location row record
     * it.
     */
    public void setLocalCity(Item local) {
        this.localCity = local;
        notifyDataSetChanged();
    }

    public void setLocatingText(String locatingText) {
        this.locatingText = locatingText;
        notifyDataSetChanged();
    }

    /**
     * A name alone is shown with the refresh icon and is not recorded when clicked.
     */
    public void setLocalCityName(String cityName) {
        this.localCityName = cityName;
        notifyDataSetChanged();
    }

    /**
     * Called by LocalCityClickListener after the location row is clicked while it shows
     * non-placeholder text.
     */
    public interface ResetListener{
        void onReset();
    }
}
