package com.mirero.galvalio.map.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.mirero.galvalio.map.MapEnvironment;

/**
 * H5 indoor map of a plaza, shown by MapH5Fragment; the page address comes from MapEnvironment
 * and the plaza id also goes to the fragment for indoor location.
 */
public class MapWebActivity extends H5Activity {

    private static final String EXTRA_CITY_ID = "cityId";

    /**
     * The intent extras ("url", "plazaId", "cityId") become the fragment's arguments.
     */
    @Override
    public BaseFragment createFragment() {
        return (BaseFragment) Fragment.instantiate(this, MapH5Fragment.class.getName(), getIntent().getExtras());
    }

    public static void start(Context context, String cityId, String plazaId) {
        Intent intent = new Intent(context, MapWebActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", MapEnvironment.getH5MapUrl(cityId, plazaId));
        if (!TextUtils.isEmpty(cityId)) {
            intent.putExtra(EXTRA_CITY_ID, cityId);
        }
        if (!TextUtils.isEmpty(plazaId)) {
            intent.putExtra(MapH5Fragment.plazaIdArgKey, plazaId);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String cityId, String plazaId) {
        start(context, cityId, plazaId);
    }
}
