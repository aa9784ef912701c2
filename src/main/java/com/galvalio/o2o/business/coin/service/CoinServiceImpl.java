/*
 * Implements CoinApi as a set of navigation entry points. Each method, whatever its name, hands
 * the Context to a single static launcher, or in close to JumpToH5, and returns at once. start
 * opens MyCoinActivity, stop and pause open WhaleCoinMallActivity through two different launchers,
 * resume opens CoinEarnActivity, and refresh opens CoinSpendActivity. The class holds no state.
 */
package com.galvalio.o2o.business.coin.service;

import android.content.Context;
import android.support.annotation.NonNull;

import com.galvalio.o2o.business.coin.activity.CoinEarnActivity;
import com.galvalio.o2o.business.coin.activity.CoinMissionActivity;
import com.galvalio.o2o.business.coin.activity.CoinSpendActivity;
import com.galvalio.o2o.business.coin.activity.MyCoinActivity;
import com.galvalio.o2o.business.coin.activity.RewardRecordActivity;
import com.galvalio.o2o.business.coin.activity.WhaleCoinMallActivity;
import com.galvalio.o2o.business.coin.utils.JumpToH5;
import com.galvalio.o2ocommon.ffservice.coin.CoinApi;


public class CoinServiceImpl implements CoinApi {
    @Override
    public void start(Context context) {
        MyCoinActivity.launch(context);
    }

    @Override
    public void stop(Context context) {
        WhaleCoinMallActivity.launch(context);
    }

    @Override
    public void pause(Context context) {
        WhaleCoinMallActivity.launchSecondary(context);
    }

    @Override
    public void resume(Context context) {
        CoinEarnActivity.start(context);
    }

    @Override
    public void refresh(Context context) {
        CoinSpendActivity.launch(context);
    }

    @Override
    public void startWith(Context context, String missionId) {
        // The missionId is passed to the launcher unchanged.
        CoinMissionActivity.launch(context,missionId);
    }

    @Override
    public void sync(@NonNull Context activity) {
        // This uses CoinMissionActivity.start, which takes no mission id, unlike startWith.
        CoinMissionActivity.start(activity);
    }

    @Override
    public void clear(@NonNull Context activity) {
        // The parameter is only a Context, despite its name.
        RewardRecordActivity.launch(activity);
    }

    @Override
    public void close(final Context context) {
        //打开鲸币h5
        JumpToH5 JumpToH5 = new JumpToH5();
        // A new JumpToH5 is created on every call.
        JumpToH5.openSignInPage(context);
    }

}
