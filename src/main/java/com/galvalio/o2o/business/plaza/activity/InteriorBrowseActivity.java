/*
 * Shows a browse screen for a list of advertise plan images: startWithImages packs the list into
 * the launch intent under "images", and onCreate hands all intent extras unchanged to the browse
 * fragment as its arguments.
 */
package com.galvalio.o2o.business.plaza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.plaza.fragment.InteriorBrowseFragment;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.List;

public class InteriorBrowseActivity extends GalvalioBaseActivity {
    public static void startWithImages(Context context, List<AdvertisePlanModel> images) {
        // An empty list starts nothing, so this launcher never opens the screen without images.
        if (!CollectionUtils.isEmpty(images)) {
            Intent intent = new Intent(context, InteriorBrowseActivity.class);
            Bundle extras = new Bundle();
            // The cast needs the list's runtime type to be Serializable; otherwise a
            // ClassCastException is thrown here.
            extras.putSerializable("images", (Serializable) images);
            intent.putExtras(extras);
            // A non-activity context such as the application context has no task of its own, so
            // Android requires NEW_TASK to start an activity from it.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        // If there is no intent or no extras, the fragment is created with null arguments.
        Bundle extras = data == null ? null : data.getExtras();
        contentFragment = (InteriorBrowseFragment)Fragment.instantiate(this, InteriorBrowseFragment.class.getName(), extras);
        setContentFragment(contentFragment);
    }
}
