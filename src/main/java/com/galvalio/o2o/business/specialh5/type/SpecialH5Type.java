/*
 * Maps each special H5 page path to the native screen that shows it. Every constant carries a
 * relative path, read back with getPath, and overrides launchCurrentActivity. That method finds
 * the hosting Activity from the given view through ActivityUtils.findActivity and passes it, with
 * the full url, to one screen's start method. The path is only stored and returned, and the url
 * handed to the launcher is used as given.
 */
package com.galvalio.o2o.business.specialh5.type;

import android.view.View;

import com.galvalio.o2o.business.specialh5.activity.H5CityListActivity;
import com.galvalio.o2o.business.specialh5.activity.H5MiddleYearCelebrateActivity;
import com.galvalio.o2o.business.specialh5.activity.H5PlazaListActivity;
import com.galvalio.o2o.business.specialh5.activity.H5QueueDetailActivity;
import com.galvalio.o2o.business.marketing.activity.H5SigninActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;

/**
 * 特殊的h5页面跳转
 */
public enum SpecialH5Type{
    /**
     * 年中庆
     */
    H5_MIDDLE_YEAR_CELEBRATE("/h5/zzq/h5/activity618/index.html") {
        @Override
        public void launchCurrentActivity(View view, String url) {
            H5MiddleYearCelebrateActivity.start(ActivityUtils.findActivity(view), url);
        }
    },
    /**
     * 活动城市列表
     */
    H5_CITY_LIST("/h5/zzq/h5/activity618/cityList.html") {
        @Override
        public void launchCurrentActivity(View view, String url) {
            H5CityListActivity.start(ActivityUtils.findActivity(view), url);
        }
    },
    /**
     * 优惠券
     */
    H5_COUPON("/h5/app/coupon") {
        @Override
        public void launchCurrentActivity(View view, String url) {
            ShadowH5Activity.start(ActivityUtils.findActivity(view), url);
        }
    },
    /**
     * 活动广场列表
     */
    H5_CITY_CITY("/h5/zzq/h5/activity618/plazaList.html") {
        // Starts the plaza list screen for the plazaList.html path, not the city list screen.
        @Override
        public void launchCurrentActivity(View view, String url) {
            H5PlazaListActivity.start(ActivityUtils.findActivity(view), url);
        }
    },
    /**
     * 签到
     */
    H5_SIGNIN("/h5/zzq/h5/signIn/index.html"){
        @Override
        public void launchCurrentActivity(View view, String url) {
            H5SigninActivity.openSigninWithUrl(ActivityUtils.findActivity(view),url);
        }
    },
    /**
     * 排队详情页
     */
    H5_QUEUE_DETAIL("/h5/app/storequeue"){
        @Override
        public void launchCurrentActivity(View view, String url) {
            H5QueueDetailActivity.start(ActivityUtils.findActivity(view), url);
        }
    };

    /**
     * Set once per constant by the constructor and not reassigned anywhere in this enum.
     */
    private String path;

    SpecialH5Type(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Abstract, so every constant must supply its own launcher; each one uses the view only to
     * locate the Activity.
     */
    public abstract void launchCurrentActivity(View view, String url);
}
