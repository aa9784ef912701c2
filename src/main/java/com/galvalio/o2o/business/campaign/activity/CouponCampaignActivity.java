/*
 * Two-tab screen with a campaign list on the left tab and a coupon list on the right. The static
 * launch and start helpers put the title, city and plaza ids into intent extras. onCreate reads
 * them back and picks the starting tab from the title. Each tab click creates its fragment once,
 * passing the same city and plaza arguments, and shows it. The search tab opens a plaza-scoped
 * search when a plaza id is present and a city-scoped one otherwise. Each overridden entry point
 * first reports to StatTracker through join points prepared at class load.
 */
package com.galvalio.o2o.business.campaign.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.campaign.fragment.CampaignListFragment;
import com.galvalio.o2o.business.campaign.fragment.CouponListFragment;
import com.galvalio.o2o.business.search.activity.title.AppTabTitleView;
import com.galvalio.o2o.business.search.activity.title.BaseTabTitleActivity;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 优惠券活动
 */
public class CouponCampaignActivity extends BaseTabTitleActivity {

    /**
     * All three are filled once by initJoinPoints and reused for every call.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart searchTabClickJoinPoint = null;
    private static JoinPoint.StaticPart titleTabClickJoinPoint = null;

    /**
     * Each fragment is created the first time its tab is shown and then reused, so switching back
     * returns to the same instance.
     */
    private CampaignListFragment campaignListFragment;
    private CouponListFragment couponListFragment;
    //广场id
    private String plazaId;

    //city id
    private String cityId;

    static {
        initJoinPoints();
    }

    // Join points used by the statistics aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("CouponCampaignActivity.java", CouponCampaignActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity",
                "android.os.Bundle", "onSaveInstanceState", "", "void"), 41);
        searchTabClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onSearchTabClick", "com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity", "",
                "", "", "void"), 57);
        titleTabClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onTitleTabClick", "com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity",
                "com.galvalio.o2o.business.search.activity.title.AppTabTitleView$TitleState", "titleState", "", "void"),
                66);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        StatTracker.aspectOf().trackActivityCreate(joinPoint);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The title is null when the launcher passed an empty or missing source, since launch only
        // adds extra_title for non-empty values.
        String title = intent.getStringExtra("extra_title");
        cityId = intent.getStringExtra("extra_city_id");
        plazaId = intent.getStringExtra("extra_plaza_id");

        // The null-safe comparison sends only the exact value "coupon" to the right tab. For
        // example, launch(ctx, "coupon") opens on coupons, while null or any other string opens on
        // campaigns.
        if ("coupon".equals(title)) {
            // Going through onTitleTabClick also sends a click event to the tracker, and it
            // creates and shows the fragment before the tab view's default is set.
            onTitleTabClick(AppTabTitleView.TitleState.TITLE_RIGHT);
            tabTitleView.setDefalutTab(AppTabTitleView.TitleState.TITLE_RIGHT);
        } else {
            onTitleTabClick(AppTabTitleView.TitleState.TITLE_LEFT);
            tabTitleView.setDefalutTab(AppTabTitleView.TitleState.TITLE_LEFT);
        }

    }

    @Override
    protected void onSearchTabClick() {
        JoinPoint joinPoint = Factory.makeJP(searchTabClickJoinPoint, this, this);
        StatTracker.aspectOf().trackClick(joinPoint);
        // isEmpty is true for both null and "". The two-argument launch passes "" as the plaza, so
        // that path always searches by city.
        if(!TextUtils.isEmpty(plazaId))
            SearchLauncher.launch(this, SearchArea.PLAZA, SourceType.CITY_COUPON);
        else
            SearchLauncher.launch(this, SearchArea.CITY, SourceType.CITY_COUPON);
    }

    @Override
    protected void onTitleTabClick(AppTabTitleView.TitleState titleState) {
        JoinPoint joinPoint = Factory.makeJP(titleTabClickJoinPoint, this, this, titleState);
        StatTracker.aspectOf().trackClick(joinPoint);
        // A state that is neither left nor right leaves fragment unchanged, and the current
        // fragment is shown again.
        if (AppTabTitleView.TitleState.TITLE_LEFT.equals(titleState)) {
            if(campaignListFragment==null)
                campaignListFragment = (CampaignListFragment) Fragment.instantiate(this, CampaignListFragment.class.getName(), createFragmentArguments());
            fragment = campaignListFragment;
        } else if (AppTabTitleView.TitleState.TITLE_RIGHT.equals(titleState)) {
            if(couponListFragment==null)
                couponListFragment = (CouponListFragment) Fragment.instantiate(this, CouponListFragment.class.getName(), createFragmentArguments());
            fragment = couponListFragment;
        }
        showFragment(fragment);
    }

    /**
     * A new bundle is built for each fragment. Because each fragment is created only once, it
     * keeps the ids that were set when it was first shown.
     */
    private Bundle createFragmentArguments() {
        Bundle args  = new Bundle();
        args.putString("extra_city_id", cityId);
        args.putString("extra_plaza_id", plazaId);

        return args;
    }

    @Override
    protected String getLeftTabTitle() {
        return ResourceUtils.getString(R.string.campaign_title);
    }

    @Override
    protected String getRightTabTitle() {
        return ResourceUtils.getString(R.string.coupon_coupon);
    }

    public static void launch(Context context, String source) {

        // An empty plaza id makes the search tab city-scoped.
        launch(context, source, "");
    }

    public static void launch(Context context, String source, String plazaId) {

        // The city is whatever PlazaManager reports as current at launch time.
        launch(context, source, PlazaManager.getInstance().getCurrentCityId(), plazaId);
    }

    public static void launch(Context context, String source, String cityId, String plazaId) {
        Intent intent = new Intent(context, CouponCampaignActivity.class);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("extra_title", source);
        }

        // Starting an activity from a non-Activity context such as an Application or Service
        // requires FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags already on the intent.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_city_id", cityId);
        intent.putExtra("extra_plaza_id", plazaId);

        context.startActivity(intent);
    }

    /**
     * Service form: page names the entry page and is not needed by this screen.
     */
    public static void start(Context context, String source, String page, String plazaId) {
        // The page argument is dropped, and the city comes from the current city.
        launch(context, source, plazaId);
    }

    /**
     * Service form for a source (sourceId is the plaza when type names a plaza) and an activity.
     */
    public static void start(Context context, String source, String sourceId, String type, String activityId) {
        // Same flag rule as launch, but the extras come from buildArguments.
        Intent intent = new Intent(context, CouponCampaignActivity.class);
        intent.putExtras(buildArguments(source, sourceId, type, activityId));
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The extras start(context, source, sourceId, type, activityId) launches with, under the keys
     * onCreate reads.
     */
    public static Bundle buildArguments(String source, String sourceId, String type, String activityId) {
        Bundle bundle = new Bundle();
        // An empty source writes no title, so onCreate opens on the campaign tab.
        if (!TextUtils.isEmpty(source)) {
            bundle.putString("extra_title", source);
        }
        bundle.putString("extra_city_id", PlazaManager.getInstance().getCurrentCityId());
        // sourceId is stored as the plaza id whatever type holds, so any non-empty sourceId makes
        // the search tab plaza-scoped.
        bundle.putString("extra_plaza_id", sourceId);
        // extra_type and extra_activity_id travel in the intent, but onCreate reads only the
        // title, city and plaza keys.
        bundle.putString("extra_type", type);
        bundle.putString("extra_activity_id", activityId);
        return bundle;
    }

}
