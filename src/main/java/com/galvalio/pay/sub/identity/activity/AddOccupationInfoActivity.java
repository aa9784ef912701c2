/*
 * Opens the screen for adding occupation and income information. launch and start build the intent
 * with createIntent and start it. onCreate then shows an AddOccupationInfoFragment, without
 * arguments, under the pocket occupation title.
 */
package com.galvalio.pay.sub.identity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.sub.identity.fragment.AddOccupationInfoFragment;

/**
 * @Description 口袋会员添加职业/收入信息
 */
public class AddOccupationInfoActivity extends FFPayBaseAsyncActivity{

    private AddOccupationInfoFragment occupationFragment;

    @Override
    protected String getTitleText() {
        return getString(R.string.pocket_occupation_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        occupationFragment = (AddOccupationInfoFragment) Fragment.instantiate(this,
                AddOccupationInfoFragment.class.getName(),
                null);
        showFragment(occupationFragment);
    }

    /**
     * Same as start.
     */
    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AddOccupationInfoActivity.class);
        // A context that is not an Activity, such as the application context, has no task of its
        // own. FLAG_ACTIVITY_NEW_TASK is needed to start from it. setFlags replaces any flags
        // already on the intent, and none are set at this point.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
