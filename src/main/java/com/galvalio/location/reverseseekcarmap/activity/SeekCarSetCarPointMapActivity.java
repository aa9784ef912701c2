/*
 * Entry point and host of the parking-point map screen. start puts plaza id, building id and
 * beacon type into the intent extras, but stores the pay id through SeekCarSession.save instead.
 * onCreate passes a copy of those extras as the arguments of SeekCarSetCarPointMapFragment.
 * onDestroy clears MapCache when the screen goes away.
 */
package com.galvalio.location.reverseseekcarmap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.cache.MapCache;
import com.galvalio.location.reverseseekcarmap.helper.SeekCarSession;
import com.galvalio.location.reverseseekcarmap.fragment.SeekCarSetCarPointMapFragment;

/**
 * Description: 反向寻车：设置停车点的地图页面。
 * <p>
 */
public class SeekCarSetCarPointMapActivity extends SeekCarBaseMapActivity {
    public static void start(Context context, String plazaId, String buildingId, String payId, int beaconType) {
        Bundle extras = new Bundle();
        extras.putString("plaza_id", plazaId);
        extras.putString("building_id", buildingId);
        extras.putInt("beacon_type", beaconType);
        // The pay id is saved before the activity starts, so it is available even though it never
        // travels in the intent.
        SeekCarSession.save(payId);
        Intent intent = new Intent(context, SeekCarSetCarPointMapActivity.class);
        // NEW_TASK lets start be called from a context that is not an activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();

        // The extras keys "plaza_id", "building_id" and "beacon_type" must match the keys the
        // fragment reads in readArguments.
        contentFragment =
                (BaseFragment) Fragment.instantiate(this, SeekCarSetCarPointMapFragment.class.getName(),
                        getIntentExtras());
        showFragment(contentFragment);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.seek_car_set_point_map_activity_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MapCache.clear();
    }
}
