/*
 * Lists the plazas for one member card. start stores the member card id under "extra_data".
 * onCreate passes all intent extras to CardAppliedPlazaListFragment as its arguments, so the id
 * reaches the fragment under that key. The launch goes through launchAfterLogin, as in the other
 * member screens.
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
import com.galvalio.o2o.business.member.fragment.CardAppliedPlazaListFragment;
import com.mirero.base.utils.ResourceUtils;

public class CardAppliedPlazaListActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is started without extras, getExtras() returns null and the fragment
        // gets null arguments.
        contentFragment = (BaseFragment) Fragment.instantiate(this, CardAppliedPlazaListFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.card_applied_plaza_title);
    }


    public static void start(Context context, String memberCardId){
        Intent intent = new Intent(context, CardAppliedPlazaListActivity.class);
        // Merging this Bundle with putExtras places "extra_data" directly in the intent's extras,
        // the same as putExtra would.
        Bundle bundle = new Bundle();
        bundle.putString("extra_data", memberCardId);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

}
