/*
 * Routes the freshman service's page requests to YiYuanGoodsListActivity. The URL-based routes go
 * to its launch overloads, and the new-user area route passes ad, city and plaza ids to
 * startWithLocation.
 */
package com.galvalio.o2o.business.freshman.navigation;

import android.content.Context;

import com.galvalio.o2o.business.freshman.activity.YiYuanGoodsListActivity;
import com.galvalio.o2ocommon.ffservice.m.FreshmanRouter;

public class YiYuanGoodsNavigator implements FreshmanRouter {

    @Override
    public void openPage(Context context, String url) {
        YiYuanGoodsListActivity.launch(context, url);
    }

    @Override
    public void openNewUserArea(Context context, String adId, String cityId, String plazaId) {
        YiYuanGoodsListActivity.startWithLocation(context, adId, cityId, plazaId);
    }

    @Override
    public void openPageWithUrl(Context context, String title, String url) {
        YiYuanGoodsListActivity.launch(context, title, url);
    }

    @Override
    public void openPageWithUrlAndTitle(Context context, String title, String url, String titleUrl) {
        // The title URL is passed along with the title and page URL to the four-argument launch.
        YiYuanGoodsListActivity.launch(context, title, url, titleUrl);
    }
}
