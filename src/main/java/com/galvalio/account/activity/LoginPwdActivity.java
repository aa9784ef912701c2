package com.galvalio.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.fragment.LoginPwdFragment;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;

/**
 * Password login screen. The page draws its own title, so the title bar is off. The intent
 * extras become the fragment's arguments.
 */
public class LoginPwdActivity extends BaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainFragment = (BaseFragment) Fragment.instantiate(this, LoginPwdFragment.class.getName(), getIntent().getExtras());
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

    public static void launch(Context context) {
        launch(context, null);
    }

    /**
     * @param pendingIntent started after a successful login; may be null
     */
    public static void launch(Context context, Intent pendingIntent) {
        Intent intent = new Intent(context, LoginPwdActivity.class);
        if (pendingIntent != null) {
            intent.putExtra("pending_intent", pendingIntent);
        }
        startWith(context, intent);
    }
}
