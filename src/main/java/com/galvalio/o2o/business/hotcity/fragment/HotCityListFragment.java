/*
 * Shows the hot-city list with a letter index bar and a slot for the user's located city.
 * onStartLoading starts two independent flows. The first fetches cities through
 * HotCityRequest.fetchHotCities, fills the adapter, hands the sorted index letters to the scroller
 * and may reset the current city. The second registers a GPS listener that turns the located city
 * name into a known city and puts it in the adapter. The adapter calls back onReset to retry
 * location. Views are nulled in onDestroyView, so asynchronous callbacks check them before use.
 * The fetch subscription is cancelled in onDestroy.
 */
package com.galvalio.o2o.business.hotcity.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotcity.adapter.HotCityListAdapter;
import com.galvalio.o2o.business.hotcity.data.HotCityRequest;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.galvalio.o2o.business.hotcity.widget.HotCityIndexScroller;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;

public class HotCityListFragment extends AsyncLoadFragment implements HotCityListAdapter.ResetListener {
    
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private HotCityIndexScroller indexScroller;
    private HotCityListAdapter adapter;
    private LocationManager2.LocationListener2 locationListener;
    /**
     * This field is kept so that onDestroy can unsubscribe and stop results from arriving after
     * the fragment is gone.
     */
    private Subscription subscription;
    /**
     * A floating label that shows the letter under the user's finger while they drag the index
     * bar.
     */
    private TextView floatLetterView; 
    
    @Override
    protected void onInflated(View itemView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        indexScroller = (HotCityIndexScroller) itemView.findViewById(R.id.pilotBar);
        floatLetterView = (TextView)itemView.findViewById(R.id.tv_float_letter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new HotCityListAdapter(getActivity());
        // Registers this fragment as the adapter's ResetListener, so the adapter can trigger
        // onReset.
        adapter.setCallback(this);
        // The location slot shows this locating text until the GPS listener replaces it with a
        // city or an error message.
        adapter.setLocatingText(getString(R.string.label_text_location_citying));
        bindIndexScroller();
    }

    private void bindIndexScroller() {
        indexScroller.setOnTouchingLetterChangedListener(new HotCityIndexScroller.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingEnded() {
                floatLetterView.setVisibility(View.GONE);
            }

            @Override
            public void onLetterSelected(String selectedLetter) {
                floatLetterView.setText(selectedLetter);
                floatLetterView.setVisibility(View.VISIBLE);
                // Letters with no section in the adapter are skipped. Without this check, the
                // Integer lookup below would return null and fail to unbox.
                if(adapter.getLetterIndexes().containsKey(selectedLetter)){
                    int index = adapter.getLetterIndexes().get(selectedLetter);
                    layoutManager.scrollToPositionWithOffset(index+1, 0);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_hot_city_list;
    }

    /**
     * 请求热门城市数据
     */
    private void loadHotCities() {
        // Any earlier empty tip is cleared first, so a reload does not show the empty and loading
        // tips at the same time.
        TipsViewHelper.removeTips(mContentView, TipsType.EMPTY);
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        subscription = HotCityRequest.fetchHotCities(new Subscriber<HotCityModel>() {
            @Override
            public void onCompleted() {
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
                
                if (!isAdded()) {
                    return;
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the loading tip is swapped for the empty tip. The adapter is left
                // unchanged.
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
                TipsViewHelper.createTipsView(mContentView, TipsType.EMPTY);
            }

            @Override
            public void onNext(HotCityModel model) {
                // 没有数据则不显示
                handleCities(model);
            }

            private void handleCities(HotCityModel model) {
                // A null model, missing data or a non-success status all count as no data: the
                // adapter is cleared and the empty tip is shown.
                if (model == null || model.getData() == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    adapter.setCityModel((HotCityModel)null);
                    TipsViewHelper.createTipsView(mContentView, TipsType.EMPTY);
                } else {
                    adapter.setCityModel(model);
                    adapter.setHotCityModel(model);
                    // The letters are read only after both models have been handed to the adapter,
                    // so the index matches the list now loaded.
                    Set<String> keys = adapter.getSortedLetterIndexes().keySet();
                    // The fetch finishes asynchronously and may land after onDestroyView has
                    // nulled these views, so both are checked before use.
                    if (indexScroller != null && recyclerView != null) {
                    indexScroller.setText(keys.toArray(new String[]{}));
                    // The adapter is attached only once there is data. Setting it again makes the
                    // RecyclerView rebind every row.
                    recyclerView.setAdapter(adapter);
                    }
                    // Only this primary load path may reset the current city. The fallback load
                    // never calls applyDefaultCity.
                    applyDefaultCity(model);
                }
            }
        });    
    }

    /**
     * The caller has already checked that getData() is non-null. The reset happens when the
     * current city name is missing from the list, including when it is empty.
     */
    private void applyDefaultCity(HotCityModel model) {
        // 如果城市列表不包含当前位置则切换到北京
        if (model != null && !containsCity(model.getData().cityList, PlazaManager.getInstance().getCurrentCityName())) {
            // 切换到北京
            PlazaManager.getInstance().setDefaultPlazaByCityId("110100");
            PlazaManager.getInstance().setCurrentCityId("110100");
        }
    }
    
    /**
     * Names are compared exactly. A null or empty name never matches, so in that case the caller
     * switches to the default city.
     */
    private boolean containsCity(List<HotCityModel.Item> cityList,String cityName) {
        if(!TextUtils.isEmpty(cityName)) {
            for(int i = 0; i < cityList.size(); i++) {
                if(cityName.equals(cityList.get(i).cityName)){
                    return true;
                }
            }
        }
        return false;
    }
    
    
    /**
     * Works the same as loadHotCities but shows no tips and never calls applyDefaultCity. Errors
     * are only printed.
     */
    private void loadHotCitiesFallback() {
        subscription = HotCityRequest.fetchHotCities(new Subscriber<HotCityModel>() {
            
            @Override
            public void onCompleted() {
                if (!isAdded()) {
                    return;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(HotCityModel model) {
                // 没有数据则不显示
                handleCities(model);
            }

            private void handleCities(HotCityModel model) {
                if (model == null || model.getData() == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    adapter.setCityModel(null);
                } else {
                    adapter.setCityModel(model);
                    adapter.setHotCityModel(model);
                    Set<String> keys = adapter.getSortedLetterIndexes().keySet();
                    if (indexScroller != null && recyclerView != null) {
                    indexScroller.setText(keys.toArray(new String[]{}));
                    recyclerView.setAdapter(adapter);
                    }
                }
            }
        });
    }
    
    
    @Override
    protected void onStartLoading(){
        // If loadHotCities throws while setting up (for example in the tip helpers), the list load
        // is retried through the fallback path.
        try {
            loadHotCities();
        } catch (Throwable e) {
            e.printStackTrace();
            loadHotCitiesFallback();
        }
        
        // The location request has its own try block, so a failure here cannot stop the list from
        // loading, and the reverse is also true.
        try {
            requestLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void requestLocation() {
        
        // The listener is created only once per fragment, and onReset registers that same instance
        // again.
        if(locationListener == null) {
            locationListener =  new LocationManager2.LocationListener2() {
                @Override
                public void onLocationChanged(GalvalioLocation location) {
                    // A location can arrive after the fragment is detached. In that case nothing
                    // is changed.
                    if (!isAdded()) {
                        return;
                    }
                    // With no usable city name, the stored GPS city id is cleared and the slot
                    // shows an error.
                    if (location == null || TextUtils.isEmpty(location.getCity())) {
                        PlazaManager.getInstance().setGPSLocationCityId(null);
                        showLocatingText(ResourceUtils.getString(R.string.locate_current_city_error));
                        return;
                    }
                    
                    // The located name must match a city that PlazaManager knows. If it does not,
                    // it is treated the same as a failed location.
                    CityItemModel city = PlazaManager.getInstance().getCityByName(location.getCity());
                    if (city == null) {
                        showLocatingText(ResourceUtils.getString(R.string.locate_current_city_error));
                        PlazaManager.getInstance().setGPSLocationCityId(null);
                    } else {
                        // The located city is copied into a list item (name, id and pinyin) so the
                        // adapter can show it in the location slot.
                        HotCityModel.Item item = new HotCityModel().getItem();
                        item.cityName = city.getCityName();
                        item.cityId = city.getCityId();
                        item.cityPinYin = city.getCityPinYin();
                        adapter.setLocalCity(item);
                        if (recyclerView != null) {
                            // The adapter is set again so the new location row is drawn, but only
                            // when the view still exists.
                            recyclerView.setAdapter(adapter);
                        }
                        // Both the GPS city id and the default plaza follow the located city.
                        PlazaManager.getInstance().setGPSLocationCityId(city.getCityId());
                        PlazaManager.getInstance().setDefaultPlazaByCityId(city.getCityId());
                    }
                }
            };
        }
        
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    private void showLocatingText(String locatingText) {
        adapter.setLocatingText(locatingText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationListener = null;
        if (subscription != null) {
            // Unsubscribing here stops fetchHotCities from calling the subscriber after the
            // fragment is destroyed.
            subscription.unsubscribe();
            subscription = null;
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These references are dropped with the view, and the async handlers null-check
        // recyclerView and indexScroller before using them.
        recyclerView = null;
        layoutManager = null;
        indexScroller = null;
        floatLetterView = null;
    }

    @Override
    public void onReset() {
        // Puts the locating text back, then asks for location again with the same listener.
        showLocatingText(ResourceUtils.getString(R.string.label_text_location_citying));
        requestLocation();
    }

}
