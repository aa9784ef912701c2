/*
 * Shows the point detail list through PointDetailFragment and is launched after login with the
 * total points and user id in the extras. start writes them under totalPointsKey and uidKey, and
 * onCreate passes the extras to the fragment as its arguments. EXTRA_TOTAL_POINT and EXTRA_ID hold
 * the same strings as constants.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.PointDetailFragment;
import com.mirero.base.utils.ResourceUtils;

public class PointDetailActivity extends GalvalioBaseAsyncActivity {

    /**
     * These two fields are public and not final, so start writes under whatever values they hold
     * when it is called. They match EXTRA_TOTAL_POINT and EXTRA_ID only while they are left
     * unchanged.
     */
    public static String totalPointsKey = "TOTLE_POINTS";
    public static String uidKey = "UID";

    // The same keys under the names the fragment reads.
    public static final String EXTRA_ID = "UID";
    public static final String EXTRA_TOTAL_POINT = "TOTLE_POINTS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Instantiates with null arguments and then sets the intent extras as the arguments. The
        // fragment ends up with the same arguments as if the extras had been passed to
        // instantiate.
        contentFragment = (BaseFragment) Fragment.instantiate(this, PointDetailFragment.class.getName(),null);
        contentFragment.setArguments(getIntent().getExtras());
        showFragment(contentFragment);
    }

    public static void start(Context context, String totalPoints, String uid) {

        Intent intent = new Intent(context, PointDetailActivity.class);

        Bundle extra = new Bundle();
        extra.putString(totalPointsKey, totalPoints);
        extra.putString(uidKey, uid);
        intent.putExtras(extra);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    @Override
    protected String getActivityTitle() {
        return ResourceUtils.getString(R.string.label_point_detail);
    }
}
