/*
 * Two-tab title screen: the left tab shows a campaign list, the right tab a coupon list. Both
 * lists are fragments built from the same city ID and store ID read from the intent. onCreate
 * picks the first tab from extra_title: "coupon" selects the right tab, and any other value, or no
 * value, selects the left. Each fragment is created on its first selection and cached in a field,
 * so switching back reuses that instance. launch fills in the current city from PlazaManager,
 * while launchInCity takes an explicit city.
 */
package com.galvalio.o2o.business.supermarket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.activity.title.AppTabTitleView.TitleState;
import com.galvalio.o2o.business.search.activity.title.BaseTabTitleActivity;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.supermarket.fragment.SuperMarketCampaignListFragment;
import com.galvalio.o2o.business.supermarket.fragment.SuperMarketCouponListFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * Description:超市优惠券和活动入口界面
 *
 */
public class SuperMarketCouponCampaignActivity extends BaseTabTitleActivity {

    /**
     * Both fragment fields stay null until their tab is first selected.
     */
    private SuperMarketCampaignListFragment campaignListFragment;
    private SuperMarketCouponListFragment couponListFragment;
    private String cityId;
    private String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String type = intent.getStringExtra("extra_title");
        // cityId and storeId must be set before the onTitleTabClick calls below, because
        // buildFragmentArgs reads them when it creates the first fragment.
        cityId = intent.getStringExtra("extra_city_id");
        storeId = intent.getStringExtra("extra_store_id");
        // The constant comes first, so a null type falls through to the left tab.
        if ("coupon".equals(type)) {
            // The fragment is shown directly, then the tab view is set to match. Example:
            // launch(ctx, "coupon", "s1") shows the coupon list, built with city = current city
            // and store = "s1".
            onTitleTabClick(TitleState.TITLE_RIGHT);
            tabTitleView.setDefalutTab(TitleState.TITLE_RIGHT);
        } else {
            onTitleTabClick(TitleState.TITLE_LEFT);
            tabTitleView.setDefalutTab(TitleState.TITLE_LEFT);
        }
    }

    @Override
    protected void onSearchTabClick() {
        if (TextUtils.isEmpty(storeId)) {
            SearchLauncher.startSearch(this, SearchArea.CITY, SourceType.CITY_COUPON);
        } else {
            SearchLauncher.startSearch(this, SearchArea.CITY, SourceType.CITY_COUPON);
        }
    }

    @Override
    protected void onTitleTabClick(TitleState titleState) {
        // A state that is neither left nor right leaves fragment unchanged, and the current one is
        // shown again.
        if (TitleState.TITLE_LEFT.equals(titleState)) {
            if (campaignListFragment == null) {
                campaignListFragment = (SuperMarketCampaignListFragment) Fragment.instantiate(this, SuperMarketCampaignListFragment.class.getName(),
                        buildFragmentArgs());
            }
            fragment = campaignListFragment;
        } else if (TitleState.TITLE_RIGHT.equals(titleState)) {
            if (couponListFragment == null) {
                couponListFragment = (SuperMarketCouponListFragment) Fragment.instantiate(this, SuperMarketCouponListFragment.class.getName(),
                        buildFragmentArgs());
            }
            fragment = couponListFragment;
        }
        showFragment(fragment);
    }

    private Bundle buildFragmentArgs() {
        // Both keys are always put, even when their values are null.
        Bundle arguments = new Bundle();
        arguments.putString("extra_city_id", cityId);
        arguments.putString("extra_store_id", storeId);
        return arguments;
    }

    @Override
    protected String getLeftTabTitle() {
        return ResourceUtils.getString(R.string.campaign_title);
    }

    @Override
    protected String getRightTabTitle() {
        return ResourceUtils.getString(R.string.coupon_coupon);
    }

    public static void launch(Context context, String titleType, String storeID) {
        launchInCity(context, titleType, PlazaManager.getInstance().getCurrentCityId(), storeID);
    }

    public static void launchInCity(Context context, String titleType, String cityID, String storeID) {
        Intent intent = new Intent(context, SuperMarketCouponCampaignActivity.class);
        // titleType is optional, but city and store IDs are always put, even when null or empty.
        if (!TextUtils.isEmpty(titleType)) {
            intent.putExtra("extra_title", titleType);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_city_id", cityID);
        intent.putExtra("extra_store_id", storeID);
        context.startActivity(intent);
    }

}
