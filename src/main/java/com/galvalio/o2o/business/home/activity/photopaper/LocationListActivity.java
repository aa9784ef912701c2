package com.galvalio.o2o.business.home.activity.photopaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.photopaper.LocationListFragment;

/**
 * 选择位置: hosts LocationListFragment. The preset address and location, the source id echoed
 * back with the choice, and whether the "no address" entry is shown are passed as arguments.
 */
public class LocationListActivity extends BaseActivity {

    private static Intent createIntent(Context context, String address, String location, String sourceId,
                                       boolean showNoAddress) {
        Intent intent = new Intent(context, LocationListActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("location", location);
        intent.putExtra("source_id", sourceId);
        intent.putExtra("def_show", showNoAddress);
        return intent;
    }

    public static void start(Context context, String address, String location, String sourceId,
                             boolean showNoAddress) {
        Intent intent = createIntent(context, address, location, sourceId, showNoAddress);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String address, String location, String sourceId) {
        start(context, address, location, sourceId, true);
    }

    public static void launch(Context context, String address, String location, String sourceId) {
        start(context, address, location, sourceId, true);
    }

    /**
     * Opens the list for a result delivered to the fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment, String address, String location, int requestCode) {
        Intent intent = createIntent(fragment.getContext(), address, location, null, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, LocationListFragment.class.getName(), getIntent().getExtras()));
    }
}
