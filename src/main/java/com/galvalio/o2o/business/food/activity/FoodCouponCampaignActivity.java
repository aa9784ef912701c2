/*
 * Two-tab activity that lists food campaigns on the left tab and coupons on the right. onCreate
 * reads the city id, plaza id and starting tab from the intent, selects that tab through
 * onTitleTabClick and marks it in tabTitleView. Each tab's fragment is created on its first
 * selection, with arguments copied from the intent, and refreshed on later selections; the chosen
 * one becomes currentFragment and is shown. Search taps open a city-wide or a plaza search,
 * depending on whether a plaza id was given.
 */
package com.galvalio.o2o.business.food.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.helper.FoodFlashBuyNotifyHelper;
import com.galvalio.o2o.business.food.fragment.FoodCampaignListFragment;
import com.galvalio.o2o.business.food.fragment.FoodCouponListFragment;
import com.galvalio.o2o.business.search.activity.title.AppTabTitleView.TitleState;
import com.galvalio.o2o.business.search.activity.title.BaseTabTitleActivity;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 美食优惠券活动列表
 */
public class FoodCouponCampaignActivity extends BaseTabTitleActivity {

    // 统计埋点切点
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart searchTabClickJoinPoint = null;
    private static JoinPoint.StaticPart titleTabClickJoinPoint = null;

    private FoodCampaignListFragment campaignFragment;
    private FoodCouponListFragment couponFragment;
    private String plazaId;
    private String cityId;
    private boolean defaultCampaignTab = false;
    private boolean couponTab = false;

    static {
        initTracking();
    }

    private static void initTracking() {
        Factory factory = new Factory("FoodCouponCampaignActivity.java", FoodCouponCampaignActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.food.activity.FoodCouponCampaignActivity",
                        "android.os.Bundle", "onSaveInstanceState", "", "void"), 47);
        searchTabClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onSearchTabClick", "com.galvalio.o2o.business.food.activity.FoodCouponCampaignActivity", "",
                        "", "", "void"), 66);
        titleTabClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onTitleTabClick", "com.galvalio.o2o.business.food.activity.FoodCouponCampaignActivity",
                        "com.galvalio.o2o.business.search.activity.title.AppTabTitleView$TitleState", "titleState", "", "void"),
                75);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        StatTracker.aspectOf().trackPageOpen(joinPoint);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any value other than coupon, including a missing extra, starts on the campaign tab.
        String defaultTab = intent.getStringExtra("extra_title");
        plazaId = intent.getStringExtra("palazaId");
        cityId = intent.getStringExtra("extra_city_id");

        if ("coupon".equals(defaultTab)) {
            // The flag is set before onTitleTabClick, so the first fragment built is told it is
            // the default. The other flag stays false, so a fragment built on a later tap gets
            // false. For example, extra_title coupon gives the coupon fragment show_default_cat
            // true and a later campaign fragment false.
            couponTab = true;
            // Selecting through onTitleTabClick also reports a click to StatTracker, even though
            // the user tapped nothing.
            onTitleTabClick(TitleState.TITLE_RIGHT);
            tabTitleView.setDefalutTab(TitleState.TITLE_RIGHT);
        } else {
            defaultCampaignTab = true;
            onTitleTabClick(TitleState.TITLE_LEFT);
            tabTitleView.setDefalutTab(TitleState.TITLE_LEFT);
        }
    }

    @Override
    protected String getLeftTabTitle() {
        return ResourceUtils.getString(R.string.food_campaign);
    }

    @Override
    protected String getRightTabTitle() {
        return ResourceUtils.getString(R.string.food_coupon);
    }
    @Override
    protected void onSearchTabClick() {
        JoinPoint joinPoint = Factory.makeJP(searchTabClickJoinPoint, this, this);
        StatTracker.aspectOf().trackClick(joinPoint);
        // A null or empty plaza id means a city-wide search; in both cases the source is
        // CITY_COUPON.
        if (TextUtils.isEmpty(plazaId)){
            SearchLauncher.launch(this, SearchArea.CITY, SourceType.CITY_COUPON);
        }else{
            SearchLauncher.launch(this, SearchArea.PLAZA, SourceType.CITY_COUPON);
        }
    }

    @Override
    protected void onTitleTabClick(TitleState titleState) {
        JoinPoint joinPoint = Factory.makeJP(titleTabClickJoinPoint, this, this, titleState);
        StatTracker.aspectOf().trackClick(joinPoint);
        if (TitleState.TITLE_LEFT.equals(titleState)) {
            FoodFlashBuyNotifyHelper.onCampaignTabSelected();
            // The first selection builds the fragment; later selections reuse it and call refresh
            // instead.
            if (campaignFragment == null) {
                campaignFragment = (FoodCampaignListFragment) Fragment.instantiate(this,
                        FoodCampaignListFragment.class.getName(), buildArguments(defaultCampaignTab));
            }else{
                campaignFragment.refresh();
            }
            currentFragment = campaignFragment;
        } else if (TitleState.TITLE_RIGHT.equals(titleState)) {//券
            FoodFlashBuyNotifyHelper.onCouponTabSelected();
            if (couponFragment == null) {
                couponFragment = (FoodCouponListFragment) Fragment.instantiate(this,
                        FoodCouponListFragment.class.getName(), buildArguments(couponTab));
            }else{
                couponFragment.refresh();
            }
            currentFragment = couponFragment;
        }
        // If titleState matches neither tab, currentFragment keeps its previous value and that
        // fragment is shown again.
        showTabFragment(currentFragment);
    }

    private Bundle buildArguments(boolean defaultTab) {
        Bundle bundle = new Bundle();
        // The keys match the intent extras read in onCreate, so the fragment receives the same
        // city and plaza ids.
        bundle.putString("extra_city_id", cityId);
        bundle.putString("palazaId", plazaId);
        bundle.putBoolean("show_default_cat", defaultTab);
        return bundle;
    }
}
