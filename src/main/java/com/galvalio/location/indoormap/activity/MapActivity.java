/*
 * Opens the indoor map screen, either bare or preloaded with a target store location or a search
 * keyword. The static starters pack Intent extras, and onCreate passes them as arguments to a
 * MapFragment. Map setup follows the activity lifecycle: MapInitializer.init runs in onCreate
 * before the fragment is created, and MapReleaser.release runs in onDestroy.
 */
package com.galvalio.location.indoormap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.indoormap.manager.MapReleaser;
import com.galvalio.location.indoormap.manager.MapInitializer;
import com.galvalio.location.indoormap.fragment.MapFragment;

public class MapActivity extends BaseMapActivity{

    public static void start(Context context) {
        Intent intent = new Intent(context, MapActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is always set, so these starters also work when given a
        // non-Activity Context such as an Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithLocationAndAR(Context context, String plazaId, String primaryStoreId, String primaryStoreName, float poiX, float poiY, int floorId, boolean fromAR) {
        Bundle args = new Bundle();
        args.putString("plaza_id", plazaId);
        args.putInt("floor_id", floorId);
        args.putString("store_id", primaryStoreId);
        args.putString("store_name", primaryStoreName);
        args.putFloat("poi_x", poiX);
        args.putFloat("poi_y", poiY);
        // The key is stored exactly as spelled here, "form_AR", so the reading side must use the
        // same string.
        args.putBoolean("form_AR", fromAR);
        Intent intent = new Intent(context, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    public static void startWithLocation(Context context, String plazaId, String primaryStoreId, String primaryStoreName, float poiX, float poiY, int floorId) {
        // Puts the same extras as the AR variant, with form_AR fixed to false.
        startWithLocationAndAR(context, plazaId, primaryStoreId, primaryStoreName, poiX, poiY, floorId, false);
    }

    public static void startWithSearch(Context context, String plazaId, int floorId, String searchKeyword) {
        Bundle args = new Bundle();
        args.putString("plaza_id", plazaId);
        args.putInt("floor_id", floorId);
        args.putString("search_keyword", searchKeyword);
        Intent intent = new Intent(context, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the fragment is instantiated; its counterpart, MapReleaser.release, runs in
        // onDestroy after super.onDestroy().
        MapInitializer.init();
        fragment = (BaseFragment) Fragment.instantiate(this, MapFragment.class.getName(), getIntentExtras());
        showFragment(fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MapReleaser.release();
    }
}
