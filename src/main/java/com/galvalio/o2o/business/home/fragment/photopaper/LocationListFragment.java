/*
 * Lets the user pick a place near the last known device location, using Baidu map search. On
 * inflation it reads its arguments, builds the search box, header and result list, and creates a
 * GeoCoder and a PoiSearch. It then reverse geocodes the current location to list nearby places,
 * and a keyword search replaces that list with nearby matches. Search replies arrive through
 * listener callbacks, which switch InitView between its loading, content, empty and error states
 * and fill the PoiResultAdapter. Choosing a listed place, the preset address or the no-address
 * entry all end in finishWithLocation, which posts the choice on EventBus and returns it as the
 * activity result.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.list.PoiResultAdapter;
import com.galvalio.o2o.business.home.model.PoiInfoModel;
import com.galvalio.o2o.business.home.view.InitView;
import com.galvalio.o2o.business.home.view.LocationHeadView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationListFragment extends BaseFragment {
    private LocationHeadView headView;
    private InitView initView;
    private RefreshableListView resultList;
    private TextView searchButton;
    private ImageView clearButton;
    /**
     * Package-visible because the clear and search listeners read and reset it.
     */
    EditText searchEdit;
    private PoiResultAdapter poiAdapter;
    private PoiSearch poiSearch;
    private GeoCoder geoCoder;
    private GalvalioLocation currentLocation;
    /**
     * Counts reverse geocode replies that came back null or without places. It is never reset, so
     * it limits retries over the fragment's whole life.
     */
    private int reverseGeoFailures = 0;
    private String city;
    /**
     * Defaults to true. The def_show argument can hide the header's no-address entry.
     */
    private boolean showNoAddressEntry = true;
    /**
     * Package-visible so the preset-row listener can return them. They are filled from the address
     * and location arguments.
     */
    String presetLocation;
    String presetAddress;
    private String sourceId;

    // Entry points for the click listener classes, which cannot reach the private methods.
    static void searchPoi(LocationListFragment fragment, String keyword) {
        fragment.searchPoiByKeyword(keyword);
    }

    static void finishWith(LocationListFragment fragment, String address, String location) {
        fragment.finishWithLocation(address, location);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the Baidu SDK with the application context before onInflated creates the
        // GeoCoder and PoiSearch.
        SDKInitializer.initialize(getActivity().getApplicationContext());
    }

    @Override
    protected void onInflated(View container, Bundle savedInstanceState) {
        // The order matters. Header setup reads presetAddress and showNoAddressEntry, which
        // loadArguments sets. The reverse geocode needs initView from initViews and geoCoder from
        // setupSearchers.
        loadArguments();
        initViews(container);
        setupSearchers();
        reverseGeocodeCurrentLocation();
    }

    private void loadArguments() {
        // The location is read once here, and later searches use this snapshot. When it is null,
        // no search or reverse geocode is ever sent.
        currentLocation = LocationManager2.getInstance().getLastLocation();
        if (getArguments() != null) {
            presetAddress = getArguments().getString("address");
            presetLocation = getArguments().getString("location");
            sourceId = getArguments().getString("source_id");
            // When the arguments lack def_show, the no-address entry stays visible.
            showNoAddressEntry = getArguments().getBoolean("def_show", true);
        }
    }
    private void initViews(View container){
        searchEdit = (EditText) container.findViewById(R.id.poi_search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search or unspecified action with a non-null KeyEvent starts a search.
                // Otherwise, returning false lets the editor handle the action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) && event != null) {
                    searchPoiByKeyword(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing shows the clear button. Emptying the box, by deleting text or through the
                // clear button, hides it and goes back to the nearby-places list.
                if (s != null) {
                    if (s.length() > 0) {
                        clearButton.setVisibility(View.VISIBLE);
                    } else {
                        reverseGeocodeCurrentLocation();
                        clearButton.setVisibility(View.GONE);
                    }
                }
            }
        });
        clearButton = (ImageView) container.findViewById(R.id.poi_search_clear);
        clearButton.setOnClickListener(new LocationListFragment$3(this));
        searchButton = (TextView) container.findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new LocationListFragment$4(this));
        resultList = (RefreshableListView) container.findViewById(R.id.poi_search_result_list);
        // Pull-to-refresh is turned off, so the list only changes through search callbacks.
        resultList.setMode(PullToRefreshBase.Mode.DISABLED);
        setupHeaderView();
        poiAdapter = new PoiResultAdapter(getContext());
        // A tapped result ends the picker with its name and coordinate string.
        poiAdapter.setListener(new PoiResultAdapter.OnPoiSelectListener() {
            @Override
            public void onPoiSelected(String poiName, String latLon) {
                finishWithLocation(poiName, latLon);
            }
        });
        resultList.setAdapter(poiAdapter);
        initView = (InitView) container.findViewById(R.id.init_view);
        // initView switches between the result list and its loading, empty and error states.
        initView.setContentView(resultList);
    }
    private void setupHeaderView() {
        headView = LocationHeadView.inflate(getContext());
        // The hidden no-address entry still gets its click listener below.
        if (!showNoAddressEntry) {
            headView.getNoAddressViewContainer().setVisibility(View.GONE);
        }
        headView.getNoAddressViewContainer().setOnClickListener(new LocationListFragment$6(this));
        // With a preset address, the header shows it as a selectable row and hides the no-address
        // check mark.
        if (!TextUtils.isEmpty(presetAddress)) {
            headView.getUserAddressViewContainer().setVisibility(View.VISIBLE);
            headView.getUserAddressView().setText(presetAddress);
            headView.getUserAddressViewContainer().setOnClickListener(new LocationListFragment$7(this));
            headView.getNoAddressChecked().setVisibility(View.GONE);
        }
        resultList.getRefreshableView().addHeaderView(headView);
    }
    private void setupSearchers() {
        geoCoder = GeoCoder.newInstance();
        // Only reverse geocode replies and plain place results are used. The forward geocode,
        // detail and indoor callbacks are empty.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                handleReverseGeoResult(result);
            }
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                handlePoiResult(result);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
    }

    private void searchPoiByKeyword(String keyword) {
        // The loading state shows even when nothing is sent. With no location or an empty keyword,
        // no request goes out and no callback replaces that state.
        initView.showLoading();
        if (currentLocation != null && !TextUtils.isEmpty(keyword)) {
            // Asks for up to 20 places within a radius of 10000 around the saved location,
            // matching the trimmed keyword.
            poiSearch.searchNearby(
                    new PoiNearbySearchOption().keyword(keyword.trim()).location(
                            new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())).pageCapacity(
                            20).radius(10000)
            );
        }
    }

    final void reverseGeocodeCurrentLocation() {
        // The loading message is shown before the null check, so it stays on screen when there is
        // no location.
        initView.showLoadingMessage("正在搜索附近的位置");
        if (currentLocation != null) {
            geoCoder.reverseGeoCode(
                    new ReverseGeoCodeOption().location(
                            new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
            );
        }
    }

    private void handlePoiResult(PoiResult result) {
        // A null or empty reply shows the error string. A hit hides the header and lists every
        // match, because passing a null preset skips filtering in toPoiModels.
        if (result == null || CollectionUtils.isEmpty(result.getAllPoi())) {
            initView.showError(getResources().getString(R.string.segment_location_poi_search_error));
        } else {
            initView.showContent();
            setHeaderVisible(false);
            poiAdapter.setData(toPoiModels(result.getAllPoi(), null));
        }
    }

    private void setHeaderVisible(boolean visible) {
        // Acts only when the requested state differs from the current one. Hiding sets the top
        // padding to minus the header's height, pulling it up out of the list, and showing
        // restores zero padding.
        if (visible != (headView.getVisibility() == View.VISIBLE)) {
            if (visible) {
                headView.setVisibility(View.VISIBLE);
                headView.setPadding(0, 0, 0, 0);
            } else {
                headView.setVisibility(View.GONE);
                headView.setPadding(0, -headView.getHeight(), 0, 0);
            }
        }
    }

    private void handleReverseGeoResult(ReverseGeoCodeResult result) {
        if (result == null || CollectionUtils.isEmpty(result.getPoiList())) {
            // The first and second failures each send another request, and the third shows the
            // empty state. Because the count is never reset, later failures go straight to the
            // empty state.
            reverseGeoFailures++;
            if (reverseGeoFailures < 3) {
                reverseGeocodeCurrentLocation();
            } else {
                initView.showEmpty();
            }
        } else {
            initView.showContent();
            setHeaderVisible(true);
            // Places named exactly like the preset address are dropped, so the preset header row
            // is not listed twice.
            List<PoiInfoModel> models = toPoiModels(result.getPoiList(), presetAddress);
            if (result.getAddressDetail() != null) {
                city = result.getAddressDetail().city;
                // The city name goes first as its own entry, unless it is empty or equals the
                // preset address.
                if (!TextUtils.isEmpty(city) && !city.equals(presetAddress)) {
                    models.add(0, new PoiInfoModel(city));
                }
            }
            poiAdapter.setData(models);
        }
    }

    private List<PoiInfoModel> toPoiModels(List<PoiInfo> allPoi, String presetAddress) {
        List<PoiInfoModel> models = new ArrayList<PoiInfoModel>();
        // Example: a preset of "A" with places named A, B and A keeps only B. A null or empty
        // preset keeps all three.
        if (TextUtils.isEmpty(presetAddress)) {
            for (PoiInfo one : allPoi) {
                models.add(new PoiInfoModel(one.name, one.address, one.location));
            }
        } else {
            // Remove the duplicated data if submitted resource has an address.
            for (PoiInfo one : allPoi) {
                if (!presetAddress.equals(one.name)) {
                    models.add(new PoiInfoModel(one.name, one.address, one.location));
                }
            }
        }
        return models;
    }
    private void finishWithLocation(String address, String location) {
        Intent intent = new Intent();
        // The same intent is posted to EventBus under address_event and set as the activity result
        // before finishing.
        intent.putExtra("address", address);
        intent.putExtra("location", location);
        // source_id is copied back from the arguments unchanged, and is null when none was given.
        intent.putExtra("source_id", sourceId);

        EventBus.getInstance().post("address_event", intent);
        getActivity().setResult(Activity.RESULT_CANCELED, intent);
        getActivity().finish();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_location_list;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a fragment that is destroyed before onInflated has created the
        // searchers.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }
}
