/*
 * Shows SuperMarketPosterFragment and passes it every extra from the launching intent. A non-empty
 * extra_title replaces the default poster title. The title bar gets only the base right view, and
 * both search and share are turned off by overrides that return false.
 */
package com.galvalio.o2o.business.supermarket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.supermarket.fragment.SuperMarketPosterFragment;
import com.mirero.base.utils.ResourceUtils;

public class SuperMarketPosterActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle arguments = null;
        // With no intent, the fragment gets null arguments and the default title stays.
        if (intent != null) {
            String title = intent.getStringExtra("extra_title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            // Includes extra_store_id when launch set it.
            arguments = intent.getExtras();
        }
        fragment = (BaseFragment) Fragment.instantiate(this, SuperMarketPosterFragment.class.getName(), arguments);
        showFragment(fragment);

    }

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.supermarket_poster);
    }

    @Override
    protected void setupRightTitleView() {
        // Adds no search entry, unlike the list activities.
        super.setupRightTitleView();
    }

    /**
     * Empty title or store ID values are left out of the intent. A non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launch(Context context, String title, String storeID) {
        Intent intent = new Intent(context, SuperMarketPosterActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("extra_title", title);
        }
        if (!TextUtils.isEmpty(storeID)) {
            intent.putExtra("extra_store_id", storeID);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public boolean isShareEnabled() {
        return false;
    }
}
