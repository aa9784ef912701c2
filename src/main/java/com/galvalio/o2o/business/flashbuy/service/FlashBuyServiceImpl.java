/*
 * Implements the flash-buy API by turning each entry point into a launch of the flash-buy main
 * screen or the plaza list, passing the scene, city, plaza and other ids through. The coupon and
 * price entry points both go into startWithDetail. They differ only in the promotion type they
 * pass, and both pass an empty code. startWithDetail is the only method that checks login, sending
 * a logged-out user through the navigator's login before the screen opens. notifyBuy hands the
 * model to NotificationHelper.
 */
package com.galvalio.o2o.business.flashbuy.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.business.flashbuy.activity.FlashBuyMainActivity;
import com.galvalio.o2o.business.flashbuy.activity.FlashBuyPlazaListActivity;
import com.galvalio.o2o.business.flashbuy.fragment.FlashBuyMainFragment;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyNotifyModel;
import com.galvalio.o2o.business.flashbuy.notification.NotificationHelper;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyApi;
import com.mirero.account.WandaAccountManager;

public class FlashBuyServiceImpl implements FlashBuyApi {

    @Override
    public void startWithCoupon(final Context context, String sceneId, String cityId, String plazaId, String promoterid, String promoterType) {
        // A coupon entry has no promotion type, so an empty string is passed.
        String promotionType = "";
        String code = "";
        startWithDetail(context, sceneId, cityId, plazaId, promoterid, promoterType, promotionType, code);
    }

    @Override
    public void startWithPrice(final Context context, String sceneId, String cityId, String plazaId, String promoterid, String promoterType, String moneyCondition) {
        // The money condition is forwarded as the promotion type.
        String promotionType = moneyCondition;
        String code = "";
        startWithDetail(context, sceneId, cityId, plazaId, promoterid, promoterType, promotionType, code);
    }

    // 秒杀详细唤醒
    @Override
    public void startWithDetail(final Context context, final String sceneId, final String cityId, final String plazaId, final String promoterid,
            final String promoterType, final String promotionType, final String code) {
        // When logged in, only scene, city, plaza and promotion type reach the main screen, with
        // an empty final argument. The promoter id, promoter type and code are not passed on.
        if (WandaAccountManager.getInstance().isLogin()) {
            FlashBuyMainActivity.start(context, sceneId, cityId, plazaId, promotionType, "");
        } else {
            // When logged out, the main-screen intent is built by hand and given to the navigator
            // to open after login. Here the promotion type is left out, while promoter id,
            // promoter type and the code (as "taskId") are added to the arguments.
            Intent intent = new Intent(context, FlashBuyMainActivity.class);
            Bundle bundle = FlashBuyMainFragment.createArguments(sceneId, cityId, plazaId, "", "");
            bundle.putString("promoterId", promoterid);
            bundle.putString("promoterType", promoterType);
            bundle.putString("taskId", code);
            intent.putExtras(bundle);
            ServiceLocator.getService().getNavigator().loginAndStart(context, intent);
        }
    }

    @Override
    public void notifyBuy(Context context, FlashBuyNotifyModel model) {
        // The boolean from showNotification is dropped, so a null context or model is ignored
        // silently.
        NotificationHelper.getInstance().showNotification(context, model);
    }

    @Override
    public void start(Context context, String sceneId) {
        FlashBuyMainActivity.start(context, sceneId);
    }

    @Override
    public void startWithId(Context context, String sceneId, String cityId) {
        FlashBuyMainActivity.start(context, sceneId, cityId);
    }

    @Override
    public void startWithCode(Context context, String sceneId, String cityId, String plazaId) {
        FlashBuyMainActivity.start(context, sceneId, cityId, plazaId);
    }

    @Override
    public void startWithSku(Context context, String sceneId, String cityId, String plazaId, String checkMessage) {
        FlashBuyMainActivity.start(context, sceneId, cityId, plazaId, checkMessage);
    }

    @Override
    public void stopWithDetail(Context context, String sceneId, String cityId, String plazaId, String promotionType, String proCouponId, String priceValue) {
        // Despite its name, this opens the main screen, passing promotion type, coupon id and
        // price along.
        FlashBuyMainActivity.start(context, sceneId, cityId, plazaId, promotionType, proCouponId, priceValue);
    }

    @Override
    public void stop(Context context, String sceneId) {
        // Opens the plaza list for the given scene.
        FlashBuyPlazaListActivity.start(context, sceneId);
    }

}
