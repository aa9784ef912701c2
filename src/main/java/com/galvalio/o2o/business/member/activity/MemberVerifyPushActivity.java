/*
 * Shows MemberVerifyPushFragment for a push message, passing the raw messageDetail string through
 * the intent extras unchanged. createIntent builds the intent, adding FLAG_ACTIVITY_NEW_TASK when
 * the caller is not an Activity, and start launches it at once. The empty title leaves the title
 * bar without text.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.member.fragment.MemberVerifyPushFragment;

public class MemberVerifyPushActivity extends GalvalioBaseTitleActivity {

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberVerifyPushFragment memberPushFragment  =(MemberVerifyPushFragment)Fragment.instantiate(this, MemberVerifyPushFragment.class.getName(),
                getIntent().getExtras());
        showFragment(memberPushFragment);
    }

    public static void start(Context context, String messageDetail) {
        context.startActivity(createIntent(context, messageDetail));
    }

    /**
     * Returns the intent without starting it, so the caller decides when to launch it. Unlike
     * MemberVerifyActivity, the string is not built or parsed here.
     */
    public static Intent createIntent(Context context, String messageDetail) {
        Intent intent = new Intent(context, MemberVerifyPushActivity.class);
        intent.putExtra("messageDetail", messageDetail);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

}
