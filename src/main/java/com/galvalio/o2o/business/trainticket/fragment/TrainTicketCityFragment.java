/*
 * Lets the user pick a train departure or arrival city from a list of hot and all cities, with
 * text search and a letter index. Loading starts a location request and the hot-city request
 * together; the hot-city request's onComplete chains the all-cities request, and that request's
 * onComplete dismisses the loading view and tries to match the located city. The located-city
 * match needs both the location result and the full city list, so it is attempted from both
 * callbacks and does its work only in whichever runs last. Typing swaps the list to the search
 * adapter and filters the full list off the main thread. All request and filter subscriptions are
 * cancelled when the view is destroyed.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.utils.ToastUtils;
import com.galvalio.o2o.business.trainticket.ui.adapter.CityListAdapter;
import com.galvalio.o2o.business.trainticket.ui.adapter.CitySearchAdapter;
import com.galvalio.o2o.business.trainticket.request.AllCitiesRequest;
import com.galvalio.o2o.business.trainticket.request.HotCitiesRequest;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;
import com.galvalio.o2o.business.trainticket.model.response.CityItem;
import com.galvalio.o2o.business.trainticket.model.response.CityModel;
import com.galvalio.o2o.business.trainticket.view.CityPilotBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 车票 - 选择出发／到达城市 Fragment
 */
public class TrainTicketCityFragment extends AsyncLoadFragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private EditText queryEditText;
    private CityPilotBar pilotBar;

    /**
     * Set only by onCityLocated, so it stays null until location succeeds.
     */
    private String locatedCityName;
    /**
     * Full city list, stored only when the all-cities request succeeds; while it is null, search
     * input is ignored and matching is skipped.
     */
    private CityModel cityModel;
    private CityListAdapter cityAdapter;
    private CitySearchAdapter searchAdapter;

    private LocationManager locationManager;
    private CompositeSubscription subscriptions;

    /**
     * Assigned only when a match is found and never cleared here, so a later call that finds no
     * match keeps the earlier city.
     */
    private CityItem matchedCity;
    
    /**
     * True from startLocating until the location callback runs; matchLocatedCity waits while it is
     * set.
     */
    private boolean locating = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (null == locationManager) {
            locationManager = LocationManager.getInstance();
        }
        
        // Created only when absent so an existing container, and what it holds, is not replaced.
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void onDestroyView() {
        if (null != subscriptions) {
            // Cancels pending requests and filters so their callbacks do not touch destroyed
            // views; an unsubscribed CompositeSubscription immediately unsubscribes anything added
            // later, so a fresh one is needed for the next view.
            subscriptions.unsubscribe();
            subscriptions = new CompositeSubscription();
        }
        
        super.onDestroyView();
    }

    @Override
    protected void onStartLoading() {
        //开始定位
        startLocating();
        //请求热门城市
        loadHotCities();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        //城市列表
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rvHotelCity);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The city adapter is attached first; the search adapter is only swapped in once the user
        // types.
        cityAdapter = new CityListAdapter(getActivity());
        recyclerView.setAdapter(cityAdapter);

        searchAdapter = new CitySearchAdapter(getActivity());
        //搜索城市
        queryEditText = (EditText) contentView.findViewById(R.id.city_query);
        queryEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                //输入的内容变化的监听 1.检验所有的城市列表数据 2.匹配输入的内容 3.更新城市列表
                if (null == cityModel || null == cityModel.getData() || cityModel.getData().isEmpty()) {
                    return;
                }

                // Typing "b" shows the search adapter and hides the letter bar; clearing the box
                // restores both, and the filter still runs on an empty query, which matches every
                // item.
                if (s.toString().length() > 0) {
                    recyclerView.setAdapter(searchAdapter);
                    pilotBar.setVisibility(View.GONE);
                } else {
                    recyclerView.setAdapter(cityAdapter);
                    pilotBar.setVisibility(View.VISIBLE);
                }

                filterCities(s.toString(), cityModel);
            }
        });
        //拼音索引
        pilotBar = (CityPilotBar) contentView.findViewById(R.id.pilotBar);
        pilotBar.setOnTouchingLetterChangedListener(new CityPilotBar.OnTouchingLetterChangedListener() {
            @Override public void onTouchingLetterChanged(String s) {
                // Positions come from the city adapter; letters with no entry are ignored, and
                // offset 0 puts the letter's first row at the top.
                if (cityAdapter.getLetterPositions().containsKey(s)) {
                    int position = cityAdapter.getLetterPositions().get(s);
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_city;
    }

    /**
     * 加载热门城市列表
     */
    public void loadHotCities() {
        // This loading view is dismissed only in the all-cities onComplete, so it covers both
        // chained requests.
        showLoadingView();
        subscriptions.add(HotCitiesRequest.create(new ApiCallback<CityModel>() {

            @Override public void onSuccess(CityModel cityModel) {
                super.onSuccess(cityModel);
                cityAdapter.setHotCities(cityModel);
                recyclerView.setAdapter(cityAdapter);
            }

            @Override public void onError(String msg) {
                super.onError(msg);
                ToastUtils.show(msg);
            }

            @Override public void onComplete() {
                super.onComplete();
                // Chains the full-list request so the two requests run one after the other.
                loadAllCities();
            }
        }));
    }

    /**
     * 加载所有城市列表
     */
    public void loadAllCities() {
        subscriptions.add(AllCitiesRequest.create(new ApiCallback<CityModel>() {

            @Override public void onSuccess(CityModel cityModel) {
                super.onSuccess(cityModel);
                // Storing the list here is what enables search and located-city matching.
                TrainTicketCityFragment.this.cityModel = cityModel;
                cityAdapter.setAllCities(TrainTicketCityFragment.this.cityModel);
                recyclerView.setAdapter(cityAdapter);

            }

            @Override public void onError(String msg) {
                super.onError(msg);
                ToastUtils.show(msg);
            }

            @Override public void onComplete() {
                super.onComplete();
                dismissLoadingView();
                // One of the two triggers for matching; the other is onCityLocated.
                matchLocatedCity();
            }
        }));
    }


    /**
     * rx java 过滤城市
     */
    public void filterCities(final String query, CityModel cityModel) {
        // Filtering runs on the io scheduler and the results are delivered on the main thread,
        // where the adapter is updated.
        subscriptions.add(Observable
                .from(cityModel.getData())
                .filter(new Func1<CityItem, Boolean>() {
                    @Override public Boolean call(CityItem item) {
                        // Case-insensitive substring match on the Chinese name, full pinyin or
                        // pinyin initials, with both sides trimmed; query "bj" matches any item
                        // whose initials contain "bj".
                        return
                                item.getStationCnName().toLowerCase().trim().contains(query.toLowerCase().trim()) ||
                                item.getStationPy().toLowerCase().trim().contains(query.toLowerCase().trim()) ||
                                item.getStationPyShort().toLowerCase().trim().contains(query.toLowerCase().trim());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CityItem>() {

                    // Each filter subscription collects its own list and hands it to the adapter
                    // once, on completion.
                    private List<CityItem> matchedItems = new ArrayList<>();

                    @Override public void onNext(CityItem item) {
                        addItem(item);
                    }

                    @Override public void onCompleted() {
                        showSearchResults(matchedItems);
                    }

                    // Errors are swallowed, so the search adapter keeps its previous results.
                    @Override public void onError(Throwable e) {
                    }

                    public void addItem(CityItem item) {
                        matchedItems.add(item);
                    }
                }));
    }

    /**
     * 显示搜索结果
     */
    public void showSearchResults(List<CityItem> data) {
        searchAdapter.setResults(data);
    }

    /**
     * 开始定位
     */
    private void startLocating(){
        locating = true;
        cityAdapter.showHint(getString(R.string.train_location_ing));
        locationManager.requestLocation(new LocationManager.LocationListener() {
            @Override
            public void onLocationResult(GalvalioLocation galvalioLocation) {
                // Cleared before dispatch so the matchLocatedCity call inside onCityLocated is not
                // blocked.
                locating = false;
                // A null location or an empty city name is treated as a failure.
                if(null != galvalioLocation && !TextUtils.isEmpty(galvalioLocation.getCity())){
                    onCityLocated(galvalioLocation.getCity());
                }else{
                    onLocationFailed();
                }
            }
        });
    }

    public void onCityLocated(String city) {
        this.locatedCityName = city;
        // The hint shows the raw located name, whether or not it later matches a station.
        cityAdapter.showHint(locatedCityName);
        matchLocatedCity();
    }

    /**
     * Two-way substring match in list order, and the first hit wins: a located name "Shanghai
     * City" contains the station name "Shanghai", so that station matches.
     */
    private synchronized void matchLocatedCity(){
        if(locating || null == cityModel){
            return;
        }
        
        // With no located name, the loop is skipped and the adapter is updated from the current
        // matchedCity.
        if(!TextUtils.isEmpty(locatedCityName)) {
            for (CityItem each : cityModel.getData()) {
                if(each.getStationCnName().contains(locatedCityName)
                        || locatedCityName.contains(each.getStationCnName())){
                    matchedCity = each;
                    break;
                }
            }
        }
        
        if(null == matchedCity){
            cityAdapter.clearLocatedCity();
        }else{
            cityAdapter.setLocatedCity(matchedCity);
        }
    }

    public void onLocationFailed() {
        // Only the hint changes; the located-city row is left as it was.
        cityAdapter.showHint(getString(R.string.train_location_fail));
    }
}
