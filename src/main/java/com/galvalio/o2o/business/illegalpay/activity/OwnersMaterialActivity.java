package com.galvalio.o2o.business.illegalpay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.illegalpay.fragment.OwnersMaterialFragment;
import com.galvalio.o2o.business.illegalpay.model.DiscoverSuppleResultModel;

/**
 * A car owner's materials (name, ID card, phone and pictures), from the edit-car page.
 */
public class OwnersMaterialActivity extends GalvalioBaseAsyncActivity {

    public static void start(Context context, DiscoverSuppleResultModel material) {
        Bundle extras = new Bundle();
        extras.putSerializable("material_model", material);
        open(context, OwnersMaterialActivity.class, extras);
    }

    static void open(Context context, Class<?> page, Bundle extras) {
        Intent intent = new Intent(context, page);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras become the fragment's arguments unchanged.
        contentFragment = (BaseFragment) Fragment.instantiate(this, OwnersMaterialFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

    /** The picture picker answers the activity (request codes 1 and 2): the page's fragment takes it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        contentFragment.onActivityResult(requestCode, resultCode, data);
    }
}
