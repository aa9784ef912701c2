/*
 * Shows the last step of the region picker, listing the areas of one city. It parses the "city"
 * argument into a City and shows its areas through a RegionAdapter. Tapping a row parses the
 * "province" argument and passes the province, the city and the tapped Area to the host
 * SelectAddressActivity's onAreaSelected. The host must be a SelectAddressActivity, because the
 * click handler casts to it.
 */
package com.galvalio.o2o.business.receiveaddress.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.receiveaddress.activity.SelectAddressActivity;
import com.galvalio.o2o.business.receiveaddress.entity.Area;
import com.galvalio.o2o.business.receiveaddress.entity.City;
import com.galvalio.o2o.business.receiveaddress.entity.Region;
import com.galvalio.o2o.business.receiveaddress.mvc.adapter.RegionAdapter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;

import java.util.List;

/**
 * 选择区
 *
 */
@NBSInstrumented
public class SelectAreaFragment  extends AsyncLoadFragment {
    
    private ListView listView;
    
    private RegionAdapter areaAdapter;
    
    /**
     * Parsed when loading and kept for the click handler, which passes it on with the tapped area.
     */
    private City city;

    @Override
    protected void onStartLoading() {
        loadArguments();
    }

    /**
     * Without arguments nothing is parsed and the list stays empty.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            Gson gson = GsonProvider.getGson();
            String s = bundle.getString("city");
            boolean canGenericCast = !(gson instanceof Gson);
            city = canGenericCast ? gson.fromJson(s, City.class) : NBSGsonInstrumentation.fromJson(gson, s, City.class);
            // A null area list leaves the list view with no adapter and no click listener.
            showAreas(city.getAreas());
        }
    }

    private void showAreas(List<Area> areas) {
        if(areas != null) {
            areaAdapter = new RegionAdapter<Area>();
            areaAdapter.setData(areas);
            listView.setAdapter(areaAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    Gson gson = GsonProvider.getGson();
                    // The province is not cached; its JSON is parsed from the arguments again on
                    // every tap.
                    Bundle bundle = getArguments();
                    String s = bundle.getString("province");
                    boolean canGenericCast = !(gson instanceof Gson);
                    Region region = canGenericCast ? gson.fromJson(s, Region.class) : NBSGsonInstrumentation.fromJson(gson, s, Region.class);
                    ((SelectAddressActivity) getActivity()).onAreaSelected(region, city, (Area) areaAdapter.getItem(position));
                    
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // showAreas uses listView, so this binding must happen before any loading.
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
