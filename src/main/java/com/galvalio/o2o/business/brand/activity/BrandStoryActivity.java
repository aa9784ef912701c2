/*
 * Opens a titled screen that shows the brand story list: start packs the brand id into the intent
 * extras, and onCreate forwards those extras unchanged as the arguments of the list fragment it
 * installs as content.
 */
package com.galvalio.o2o.business.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.brand.fragment.BrandStoryListFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 品牌故事activity
 * 
 */
public class BrandStoryActivity extends GalvalioBaseTitleActivity {
    
    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.brand_story);
    }

    public static void start(Context context, String brandId) {
        Intent i = new Intent(context, BrandStoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("brandId", brandId);
        i.putExtras(bundle);
        // A context that is not an Activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // Stays null when there is no intent, so the fragment is then created with no arguments.
        Bundle data = null;
        if (null != intent) {
            data = intent.getExtras();
        }
        setContentFragment((BrandStoryListFragment) Fragment.instantiate(this, BrandStoryListFragment.class.getName(), data));
	}
}
