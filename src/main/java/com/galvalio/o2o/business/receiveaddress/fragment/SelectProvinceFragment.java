/*
 * Shows the province step of address selection. On the first load it fetches regions with
 * RegionRequest, folds the flat result into provinces that hold nested cities and areas, and binds
 * them to the list view. The built list is kept in a field, so later loads rebind without a new
 * request. Tapping a row serializes that province to JSON and asks SelectAddressActivity to
 * replace the current fragment with SelectCityFragment. Binding uses listView, which is set in
 * onInflated, so that callback must run before any bind.
 */
package com.galvalio.o2o.business.receiveaddress.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.receiveaddress.activity.SelectAddressActivity;
import com.galvalio.o2o.business.receiveaddress.entity.Area;
import com.galvalio.o2o.business.receiveaddress.entity.City;
import com.galvalio.o2o.business.receiveaddress.entity.Province;
import com.galvalio.o2o.business.receiveaddress.entity.Region;
import com.galvalio.o2o.business.receiveaddress.entity.RegionRequestResult;
import com.galvalio.o2o.business.receiveaddress.mvc.adapter.RegionAdapter;
import com.galvalio.o2o.business.receiveaddress.request.RegionRequest;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceFragment extends AsyncLoadFragment {
    private ListView listView;
    private RegionAdapter regionAdapter;
    /**
     * Null until a response with data arrives. While it is non-null, loadProvinces skips the
     * request and only rebinds.
     */
    private List<Province> provinces;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_common_receive_address_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        findViews();
    }

    @Override
    protected void onStartLoading() {
        loadProvinces();
    }

    private void findViews() {
        listView = (ListView) mContentView.findViewById(R.id.list_view);
    }

    private void loadProvinces() {
        if (provinces == null) {
            // Only the request callback dismisses this loading view.
            showLoadingView();
            RegionRequest placeRequest = new RegionRequest();
            placeRequest.setDataCallback(new DataCallback() {
                @Override
                public void onDataCallback(Object obj) {
                    handleRegionResult((RegionRequestResult) obj);
                }

                public void handleRegionResult(RegionRequestResult regionRequestResult) {
                    // The view is dismissed before the null check, so an empty or failed result
                    // still hides it. In that case provinces stays null, nothing is bound, and the
                    // next load sends the request again.
                    dismissLoadingView();
                    if (regionRequestResult != null && regionRequestResult.getData() != null) {
                        List<Region> regions = regionRequestResult.getData();
                        provinces = new ArrayList<Province>();
                        // Regions arrive flattened: each city follows its province, each area follows its city
                        for (Region region : regions) {
                            // A type-1 region opens a new province, and type 2 and 3 attach to the
                            // most recent one. For example, types 1,2,3,3,2 give one province with
                            // two cities, and the first city holds two areas. Regions of any other
                            // type are dropped.
                            if (region.getRegionType() == 1) {
                                Province province = new Province(region);
                                provinces.add(province);
                            } else if (region.getRegionType() == 2) {
                                City city = new City(region);
                                // A province must come earlier in the list. If a city arrives
                                // first, get(-1) throws, and type 3 likewise needs a city before
                                // it.
                                provinces.get(provinces.size() - 1).addCity(city);
                            } else if (region.getRegionType() == 3) {
                                Area area = new Area(region);
                                List<City> citys = provinces.get(provinces.size() - 1).getCitys();
                                citys.get(citys.size() - 1).addArea(area);
                            }
                        }
                        bindProvinceList();
                    }
                }
            });
            placeRequest.build().execute();
        } else {
            bindProvinceList();
        }
    }

    private void bindProvinceList() {
        // A new adapter is built on every bind, including a rebind from the cached list.
        regionAdapter = new RegionAdapter();
        regionAdapter.setData(provinces);
        listView.setAdapter(regionAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These enter and exit calls bracket the handler for the tracing engine.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Bundle bundle = new Bundle();
                Gson gson = GsonProvider.getGson();
                Object item = regionAdapter.getItem(position);
                // The instanceof test is true for any non-null Gson, so the instrumented toJson is
                // the path taken. The JSON goes into the new fragment's arguments under the key
                // "province".
                bundle.putString("province",
                        !(gson instanceof Gson) ? gson.toJson(item) : NBSGsonInstrumentation.toJson(gson, item));
                ((SelectAddressActivity) getActivity()).replaceFragment(Fragment.instantiate(getActivity(), SelectCityFragment.class.getName(), bundle), (String) null,
                        true);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

}
