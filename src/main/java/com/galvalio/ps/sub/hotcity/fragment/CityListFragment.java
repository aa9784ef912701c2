/*
 * Shows the hot city list with a letter index bar and a current-location row. onStartLoading
 * starts the city fetch and the GPS lookup side by side. The fetch fills the adapter and the
 * letter bar, and only then attaches the adapter to the RecyclerView. Location callbacks put
 * either the matched city or an error text into the adapter's current-city slot. The adapter calls
 * back through onLocationReset to retry locating, and onDestroy disposes the pending fetch.
 */
package com.galvalio.ps.sub.hotcity.fragment;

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
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.hotcity.adapter2.CityListAdapter;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.galvalio.ps.sub.hotcity.request.HotCityRequest;
import com.galvalio.ps.sub.hotcity.widget.CitySearchIndexScroller;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Set;

public class CityListFragment extends AsyncLoadFragment implements CityListAdapter.OnLocationClickListener {

    private RecyclerView recyclerView;
    private CityListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CitySearchIndexScroller indexScroller;
    private TextView floatLetter;
    /**
     * Created once and reused, so repeated requestLocation calls register the same listener
     * instance.
     */
    private LocationManager2.LocationListener2 locationListener;
    /**
     * Only the most recent fetch is held here; onDestroy disposes it so its callbacks stop once
     * the fragment is gone.
     */
    private Disposable disposable;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        indexScroller = (CitySearchIndexScroller) contentView.findViewById(R.id.pilotBar);
        floatLetter = (TextView) contentView.findViewById(R.id.tv_float_letter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new CityListAdapter(getActivity());
        //设置当前地址点击监听
        adapter.setListener(this);
        // The same string is written into the current-city row again by onLocationReset before
        // each new lookup.
        adapter.setLocatingHint(getString(R.string.label_text_location_citying));

        setupIndexScroller();
    }

    ///拖动索引联动字母悬浮显示
    private void setupIndexScroller() {
        indexScroller.setOnTouchingLetterChangedListener(new CitySearchIndexScroller.OnLetterTouchListener() {
            @Override
            public void onLetterChanged(String s) {
                //拖动索引条
                floatLetter.setText(s);
                floatLetter.setVisibility(View.VISIBLE);
                // A letter with no entry in the adapter's index leaves the list where it is, while
                // the floating letter is still shown.
                if (adapter.getLetterIndex().containsKey(s)) {
                    int position = adapter.getLetterIndex().get(s);
                    // Scrolls to one position past the index the adapter stored for that letter,
                    // with that row placed at the top edge (offset 0).
                    layoutManager.scrollToPositionWithOffset(position + 1, 0);
                }
            }

            @Override
            public void onTouchReleased() {
                // The floating letter is visible only while the finger is on the bar.
                floatLetter.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_city_search_list;
    }

    private void loadHotCities() {
        // A previous EMPTY tip is cleared before LOADING is shown, so a reload does not show both.
        TipsViewHelper.removeTips(mContentView, new TipsType[]{TipsType.EMPTY});
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        disposable = HotCityRequest.fetch(new DisposableObserver() {
            @Override
            public void onNext(@NonNull Object o) {
                handleModel((HotCityModel) o);
            }

            public void handleModel(@NonNull HotCityModel hotCityModel) {
                // Both a non-null payload and a success status are required. Otherwise the adapter
                // is cleared and the EMPTY tip shown, and LOADING is removed later by onComplete.
                if (hotCityModel.getData() != null && ResponseUtils.isSuccess(hotCityModel.getStatus())) {
                    adapter.setCityListModel(hotCityModel);
                    adapter.setHotCityModel(hotCityModel);
                    Set<String> keySet = adapter.getSortedLetterIndex().keySet();
                    // The index bar gets the letters in the key order of the adapter's sorted
                    // letter map.
                    indexScroller.setText(keySet.toArray(new String[]{}));
                    // The adapter is attached only after its data is set; until then the
                    // RecyclerView has no adapter.
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setCityListModel((HotCityModel) null);
                    TipsViewHelper.createTipsView(mContentView, TipsType.EMPTY);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                TipsViewHelper.removeTips(mContentView, new TipsType[]{TipsType.LOADING});
                TipsViewHelper.createTipsView(mContentView, TipsType.EMPTY);
            }

            @Override
            public void onComplete() {
                // Because fetch keeps only the first element, onComplete follows onNext, so
                // LOADING is cleared on success and on a failed reply alike.
                TipsViewHelper.removeTips(mContentView, new TipsType[]{TipsType.LOADING});
            }
        });
    }

    private void loadHotCitiesFallback() {
        // Used only when loadHotCities throws synchronously. It shows no tips and also tolerates a
        // null model.
        disposable = HotCityRequest.fetch(new BaseObserver() {
            @Override
            public void onNext(@NonNull Object o) {
                handleModel((HotCityModel) o);
            }

            public void handleModel(@NonNull HotCityModel hotCityModel) {
                if (hotCityModel == null || hotCityModel.getData() == null || !ResponseUtils.isSuccess(hotCityModel.getStatus())) {
                    adapter.setCityListModel((HotCityModel) null);
                } else {
                    adapter.setCityListModel(hotCityModel);
                    adapter.setHotCityModel(hotCityModel);
                    Set<String> keySet = adapter.getSortedLetterIndex().keySet();
                    indexScroller.setText(keySet.toArray(new String[]{}));
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    protected void onStartLoading() {
        // The two steps are guarded separately, so a failure in the city fetch does not skip the
        // location request, and vice versa.
        try {
            loadHotCities();
        } catch (Throwable e) {
            e.printStackTrace();
            loadHotCitiesFallback();
        }
        try {
            requestLocation();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //当前城市
    private void requestLocation() {
        if (locationListener == null) {
            locationListener = new LocationManager2.LocationListener2() {
                @Override
                public void onLocationChanged(GalvalioLocation galvalioLocation) {
                    // Location results can arrive after the fragment is detached; they are dropped
                    // then.
                    if (!isAdded()) {
                        return;
                    }
                    // Two cases end alike: there is no city name, or PlazaManager cannot resolve
                    // the name. Both clear the GPS city id and put the error text into the
                    // current-city row.
                    if (galvalioLocation == null || TextUtils.isEmpty(galvalioLocation.getCity())) {
                        PlazaManager.getInstance().setGPSLocationCityId(null);
                        showMessage(ResourceUtils.getString(R.string.locate_current_city_error));
                    } else {
                        CityItemModel cityItemModel = PlazaManager.getInstance().getCityByName(galvalioLocation.getCity());
                        if (cityItemModel == null) {
                            showMessage(ResourceUtils.getString(R.string.locate_current_city_error));
                            PlazaManager.getInstance().setGPSLocationCityId(null);
                        } else {
                            // The current-city row reuses HotCityModel.Item, filled from the
                            // resolved CityItemModel.
                            HotCityModel.Item item = new HotCityModel().getItem();
                            item.cityName = cityItemModel.getCityName();
                            item.cityId = cityItemModel.getCityId();
                            item.cityPinYin = cityItemModel.getCityPinYin();

                            adapter.setCurrentCity(item);
                            // Setting the adapter again rebinds the list, so the located city
                            // shows even if the fetch has not attached the adapter yet.
                            recyclerView.setAdapter(adapter);
                            PlazaManager.getInstance().setGPSLocationCityId(cityItemModel.getCityId());
                            //定位当前城市后，按定位城市设置默认广场
                            PlazaManager.getInstance().setDefaultPlazaByCityId(cityItemModel.getCityId());
                        }
                    }
                }
            };
        }
        // The listener is registered on every call, including each retry from onLocationReset.
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    private void showMessage(String errorMessage) {
        // Error and progress texts go into the current-city row rather than into a separate
        // message view.
        adapter.setLocalCityName(errorMessage);
    }

    @Override
    public void onDestroy() {
        locationListener = null;
        // Disposing stops a fetch still in flight from touching the adapter or views after
        // destruction.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLocationReset() {
        // Triggered from the adapter's current-city row: it resets the row to the hint text and
        // starts a new lookup.
        showMessage(ResourceUtils.getString(R.string.label_text_location_citying));
        requestLocation();
    }
}
