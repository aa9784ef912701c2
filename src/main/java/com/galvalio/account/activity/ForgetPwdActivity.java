package com.galvalio.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.fragment.ForgetPwdFragment;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;

/**
 * Forgotten password: checks the phone number by an sms code. The page draws its own title, so the title bar is off. The intent
 * extras become the fragment's arguments.
 */
public class ForgetPwdActivity extends BaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainFragment = (BaseFragment) Fragment.instantiate(this, ForgetPwdFragment.class.getName(), getIntent().getExtras());
        showFragment(mainFragment);
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    private static void startWith(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String phoneNumber) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        startWith(context, intent);
    }
}
