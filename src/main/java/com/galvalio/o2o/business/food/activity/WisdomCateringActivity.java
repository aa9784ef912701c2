/*
 * Starts a screen that hosts HomeWisdomCateringFragment for one plaza. startForPlaza builds a
 * Bundle and launches this activity with it. The Bundle holds the caller's identity (user id when
 * logged in, device id otherwise), the login flag, the current city id, and the chosen plaza's id
 * and name. onCreate copies the intent's extras into the extras field and gives that Bundle to the
 * fragment as its arguments, so every value the fragment reads comes from the launch call.
 */
package com.galvalio.o2o.business.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.food.fragment.HomeWisdomCateringFragment;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * @category 智慧餐厅
 *
 */
public class WisdomCateringActivity extends GalvalioBaseAsyncActivity {
    /**
     * Launch extras; set by readExtras and passed as the fragment's arguments in onCreate.
     */
    private Bundle extras;

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.label_home_cate_title);
    }

    /**
     * 通过Bundle启动
     */
    private static void startActivityWithExtras(Context context, Bundle extras) {
        Intent intent = new Intent(context, WisdomCateringActivity.class);
        intent.putExtras(extras);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context; without it startActivity fails.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);


    }

    public static void startForPlaza(Context context, String plazaId) {
        Bundle extras = new Bundle();
        putCommonExtras(context, extras);
        extras.putBoolean("extra_dimen", true);
        extras.putString("extra_plaza_id", plazaId);
        // The plaza name is chosen in three steps. If plazaId equals the current city id, the city
        // name is used. If the plaza is unknown or its name is empty, the city name is also used.
        // Otherwise the plaza's own name is used. For example, a plazaId that matches no known
        // plaza yields the current city name.
        if (TextUtils.equals(plazaId, PlazaManager.getInstance().getCurrentCityId())) {
            extras.putString("extra_plaza_name", PlazaManager.getInstance().getCurrentCityName());
        } else if (PlazaManager.getInstance().getPlaza(plazaId) == null || TextUtils.isEmpty(PlazaManager.getInstance().getPlaza(plazaId).getPlazaName())) {
            extras.putString("extra_plaza_name", PlazaManager.getInstance().getCurrentCityName());
        } else {
            extras.putString("extra_plaza_name", PlazaManager.getInstance().getPlaza(plazaId).getPlazaName());
        }
        startActivityWithExtras(context, extras);
    }

    private static void putCommonExtras(Context context, Bundle extras) {
        // extra_id carries the user id when logged in and the device id otherwise, so the fragment
        // always receives some identifier.
        if (!GalvalioAccountManager.getInstance().isLogin()) {
            extras.putString("extra_id", DeviceIdProvider.getDeviceId(context));
        } else {
            extras.putString("extra_id", GalvalioAccountManager.getInstance().getUserId());
        }
        extras.putInt("extra_queue_state", 0);
        extras.putBoolean("extra_is_login", GalvalioAccountManager.getInstance().isLogin());
        extras.putString("extra_city_id", PlazaManager.getInstance().getCurrentCityId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before the fragment is created; if the intent were null, extras
        // would stay null and the fragment would get no arguments.
        readExtras(getIntent());
        fragment = (BaseFragment) Fragment.instantiate(this,
                HomeWisdomCateringFragment.class.getName(),
                extras);
        showFragment(fragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored Bundle is replaced here; the fragment created in onCreate keeps the
        // arguments it was built with.
        readExtras(intent);
    }

    private void readExtras(Intent intent) {
        if (intent != null) {
            extras = intent.getExtras();
        }
    }
}
