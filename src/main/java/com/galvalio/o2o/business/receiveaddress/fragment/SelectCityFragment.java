/*
 * Shows the middle step of the region picker, listing one province's cities. The province is
 * parsed from the "province" argument on the first load and reused on later loads. Tapping a city
 * serializes it to JSON and asks the host SelectAddressActivity to replace this fragment with a
 * SelectAreaFragment. The new fragment's arguments carry that city JSON and the unchanged province
 * JSON.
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
import com.galvalio.o2o.business.receiveaddress.entity.City;
import com.galvalio.o2o.business.receiveaddress.entity.Province;
import com.galvalio.o2o.business.receiveaddress.mvc.adapter.RegionAdapter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;

import java.util.List;

@NBSInstrumented
public class SelectCityFragment  extends AsyncLoadFragment  {
    private ListView listView;
    
    private RegionAdapter cityAdapter;
    
    /**
     * Kept across loads, so a repeated onStartLoading rebuilds the list from the already parsed
     * province.
     */
    private Province province;

    @Override
    protected void onStartLoading() {
        loadProvince();
    }

    private void loadProvince() {
        Bundle bundle = getArguments();
        // The first load with arguments parses the province; once province is set, later loads
        // take the else branch and only rebuild the list.
        if(bundle != null && province == null) {
            Gson gson = GsonProvider.getGson();
            String s = bundle.getString("province");
            boolean canGenericCast = !(gson instanceof Gson);
            province = canGenericCast ? gson.fromJson(s, Province.class) : NBSGsonInstrumentation.fromJson(gson, s, Province.class);
            showCities(province.getCitys());
        }
        else {
            // Depends on province having been set by an earlier load.
            showCities(province.getCitys());
        }
    }

    private void showCities(List<City> cities) {
        // A null city list leaves the list view with no adapter and no click listener.
        if(cities != null) {
            cityAdapter = new RegionAdapter<City>();
            cityAdapter.setData(cities);
            listView.setAdapter(cityAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    
                    
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                                        
                    Bundle bundle = new Bundle();
                    Gson gson = GsonProvider.getGson();
                    // The tapped City, which SelectAreaFragment parses back from the "city" string
                    // and whose areas it lists.
                    Object item = cityAdapter.getItem(position);
                    boolean canGenericCast = !(gson instanceof Gson);
                    String s = canGenericCast ? gson.toJson(item) : NBSGsonInstrumentation.toJson(gson, item);
                    bundle.putString("city", s);
                    // The province JSON is forwarded untouched so the area step can parse it again
                    // when an area is tapped.
                    bundle.putString("province", getArguments().getString("province"));
                    ((SelectAddressActivity) getActivity()).replaceFragment(Fragment.instantiate(getActivity(), SelectAreaFragment.class.getName(), bundle), (String) null, true);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // showCities uses listView, so views must be bound before loading starts.
        bindViews();
    }
    
    private void bindViews() {
        listView = (ListView) mContentView.findViewById(R.id.list_view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_common_receive_address_fragment;
    }
}
