/*
 * Implements the SmartLife service by forwarding to WishdomAuthenJumpActivity: open launches it
 * with the URL from the given context, and createIntent returns an intent that the caller starts
 * itself.
 */
package com.galvalio.o2o.business.smartlife.service;

import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.business.smartlife.activity.WishdomAuthenJumpActivity;
import com.galvalio.o2ocommon.ffservice.smartlife.SmartLife;

public class WishdomAuthenServiceImpl implements SmartLife {
    @Override
    public void open(Context applicationContext, String url) {
        WishdomAuthenJumpActivity.launch(applicationContext, url);
    }

    @Override
    public Intent createIntent(Context ctx, String url) {
        return WishdomAuthenJumpActivity.createIntent(ctx, url);
    }
}
