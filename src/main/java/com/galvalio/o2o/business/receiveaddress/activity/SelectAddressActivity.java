package com.galvalio.o2o.business.receiveaddress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.receiveaddress.entity.Area;
import com.galvalio.o2o.business.receiveaddress.entity.City;
import com.galvalio.o2o.business.receiveaddress.entity.Region;
import com.galvalio.o2o.business.receiveaddress.fragment.SelectProvinceFragment;
import com.google.gson.Gson;
import com.mirero.base.utils.GsonProvider;

/**
 * Region picker: province, then city, then area, each step a fragment on the back stack. The
 * picked regions go back as JSON both in the result intent ("province", "city", "area") and on
 * the "address" bus channel (the three JSONs joined by '+').
 */
public class SelectAddressActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = (BaseFragment) Fragment.instantiate(this, SelectProvinceFragment.class.getName(),
                getIntent().getExtras());
        replaceFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        return "\u9009\u62e9\u6240\u5728\u5730\u533a";
    }

    /** Shows the next step; with addToBackStack, back returns to the step before. */
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        showFragment(fragment, tag, null, addToBackStack);
    }

    /**
     * Called by the area step with the whole pick. Each region is written with Region's fields
     * only, so the city's area list is left out.
     */
    public void onAreaSelected(Region province, City city, Area area) {
        Gson gson = GsonProvider.getGson();
        String provinceJson = gson.toJson(province, Region.class);
        String cityJson = gson.toJson(city, Region.class);
        String areaJson = gson.toJson(area, Region.class);

        Intent data = new Intent();
        data.putExtra("province", provinceJson);
        data.putExtra("city", cityJson);
        data.putExtra("area", areaJson);
        setResult(Activity.RESULT_OK, data);

        EventBus.getInstance().post("address", provinceJson + "+" + cityJson + "+" + areaJson);
        finish();
    }

    /** Opens the picker; the pick comes back to the fragment under requestCode. */
    public static void startForResult(Fragment fragment, int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        fragment.startActivityForResult(new Intent(activity, SelectAddressActivity.class), requestCode);
    }

    public static void launchForResult(Fragment fragment, int requestCode) {
        startForResult(fragment, requestCode);
    }
}
