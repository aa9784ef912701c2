/*
 * Opens the bus card binding web page in an H5Activity and signals CardBindEventHub whenever the
 * page finishes. The page URL is built from the signed-in user's phone, platform user id and login
 * token.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.pay.manager.CardBindEventHub;

/**
 * 绑定北京公交卡h5 Activity
 */
public class BindBJBusCardH5Activity extends H5Activity {

    //启动绑定进程
    public static void startBindBusCard(Fragment fragment) {
        String phone = GalvalioAccountManager.getInstance().getUserPhone();
        String userId = GalvalioAccountManager.getInstance().getPlatformUserId();
        String token = GalvalioAccountManager.getInstance().getPlatformLoginToken();
        Intent intent = new Intent(fragment.getActivity(), BindBJBusCardH5Activity.class);
        // The three account values go into the URL built by H5Pages.BIND_BUS_CARD, along with the
        // fixed "appad" argument.
        intent.putExtra("url", H5Pages.BIND_BUS_CARD.getUrl("appad", phone, userId, token));
        fragment.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Every call to finish notifies CardBindEventHub, whether or not a card was bound.
        CardBindEventHub.notifyBindFinished();
        setResult(Activity.RESULT_OK);
    }
}
