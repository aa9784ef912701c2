package com.mirero.app.wanhui.rtmap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.DetailFragmentGroupActivity;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocationProvider;
import com.mirero.app.wanhui.rtmap.fragment.BaseRTMapFragment;
import com.mirero.app.wanhui.rtmap.fragment.MapHelper;

/**
 * Indoor map of the current plaza, shown by BaseRTMapFragment. With a nonzero floor the map opens
 * on that floor and marks the store at (xPos, yPos); with floor 0 it opens at the user's location.
 * It is the fragment's MapHelper: the app's indoor location provider, and whether the map follows
 * the user's location.
 */
public class RTMap extends DetailFragmentGroupActivity implements MapHelper {

    private static final String EXTRA_STORE_ID = "storeId";
    private static final String EXTRA_STORE_NAME = "storeName";
    private static final String EXTRA_X_POS = "xPos";
    private static final String EXTRA_Y_POS = "yPos";
    private static final String EXTRA_FLOOR = "floor";

    private boolean mUpdateCurrentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rtmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public IndoorLocationProvider getIndoorLocationProvider() {
        return Global.getInst().mIndoorLocationProvider;
    }

    @Override
    public void setUpdateCurrentLocation(boolean enable) {
        mUpdateCurrentLocation = enable;
    }

    @Override
    public boolean isUpdateCurrentLocationEnable() {
        return mUpdateCurrentLocation;
    }

    /**
     * The fragment has opened the floor itself; no other view of this screen depends on it.
     */
    @Override
    public void changeFloor(int floorNumber) {
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        return BaseRTMapFragment.class;
    }

    /**
     * The fragment reads the same keys from its arguments (see BaseRTMapFragment.openMap).
     */
    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        Intent intent = getIntent();
        Bundle args = new Bundle();
        args.putString(EXTRA_STORE_ID, intent.getStringExtra(EXTRA_STORE_ID));
        args.putString(EXTRA_STORE_NAME, intent.getStringExtra(EXTRA_STORE_NAME));
        args.putDouble(EXTRA_X_POS, intent.getDoubleExtra(EXTRA_X_POS, 0));
        args.putDouble(EXTRA_Y_POS, intent.getDoubleExtra(EXTRA_Y_POS, 0));
        args.putInt(EXTRA_FLOOR, intent.getIntExtra(EXTRA_FLOOR, 0));
        return args;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    public static Intent buildIntent(Context context, String storeId, String storeName, double xPos, double yPos,
            int floor) {
        Intent intent = new Intent(context, RTMap.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra(EXTRA_STORE_NAME, storeName);
        intent.putExtra(EXTRA_X_POS, xPos);
        intent.putExtra(EXTRA_Y_POS, yPos);
        intent.putExtra(EXTRA_FLOOR, floor);
        return intent;
    }
}
