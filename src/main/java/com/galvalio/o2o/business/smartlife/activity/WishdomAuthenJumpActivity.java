package com.galvalio.o2o.business.smartlife.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.smartlife.constants.SmartLifeConstants;
import com.galvalio.o2o.h5.H5Activity;

/**
 * Go-between page of the smart-life authorisation: it takes the authorisation url (the "source")
 * from its intent, opens it in the H5 page (which asks for login first) and closes itself.
 */
public class WishdomAuthenJumpActivity extends BaseActivity {

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WishdomAuthenJumpActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(SmartLifeConstants.authenSource, url);
        return intent;
    }

    public static void launch(Context context, String url) {
        context.startActivity(createIntent(context, url));
    }

    public static void start(Context context, String authenSource) {
        launch(context, authenSource);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent() == null ? null : getIntent().getStringExtra(SmartLifeConstants.authenSource);
        if (!TextUtils.isEmpty(url)) {
            H5Activity.start(this, url, true);
        }
        finish();
    }
}
