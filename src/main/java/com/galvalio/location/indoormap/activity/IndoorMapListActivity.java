/*
 * A plain title-bar screen whose only content is an IndoorMapListFragment, titled from a string
 * resource.
 */
package com.galvalio.location.indoormap.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.fragment.IndoorMapListFragment;
import com.mirero.base.utils.ResourceUtils;

public class IndoorMapListActivity extends BaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with no argument bundle, so the fragment sees none of this activity's Intent
        // extras; the inherited fragment field keeps it for showFragment.
        fragment = (BaseFragment) Fragment.instantiate(this, IndoorMapListFragment.class.getName());
        showFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.map_indoor_map_title);
    }
}
