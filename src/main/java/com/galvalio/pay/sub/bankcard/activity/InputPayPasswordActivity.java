package com.galvalio.pay.sub.bankcard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.sub.bankcard.fragment.InputPayPasswordFragment;

/**
 * 输入支付密码. Hosts InputPayPasswordFragment, which checks the password with the server and
 * returns RESULT_OK with "extra_password" / "extra_md5_password" only when the server accepts it.
 */
public class InputPayPasswordActivity extends GalvalioBaseAsyncActivity {

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_TIP = "extra_tip";
    public static final String EXTRA_PASSWORD = "extra_password";
    public static final String EXTRA_MD5_PASSWORD = "extra_md5_password";

    public static Intent buildIntent(Context context, String title, String tip) {
        Intent intent = new Intent(context, InputPayPasswordActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TIP, tip);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Starts the page through the host, so the result comes back to the host under requestCode.
     */
    public static void launchForResult(ActivityHost host, String title, String tip, int requestCode) {
        host.startActivityForResult(buildIntent(host.getContext(), title, tip), requestCode);
    }

    public static void startForResult(ActivityHost host, String title, String tip, int requestCode) {
        launchForResult(host, title, tip, requestCode);
    }

    public static void start(ActivityHost host, String title, String tip, int requestCode) {
        launchForResult(host, title, tip, requestCode);
    }

    public static void startActivity(ActivityHost host, String title, String tip, int requestCode) {
        launchForResult(host, title, tip, requestCode);
    }

    public static void launch(ActivityHost host, String title, String tip, int requestCode) {
        launchForResult(host, title, tip, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        if (args == null) {
            args = new Bundle();
        }
        showFragment(Fragment.instantiate(this, InputPayPasswordFragment.class.getName(), args));
    }

    @Override
    protected String getTitleText() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        return title != null ? title : super.getTitleText();
    }
}
