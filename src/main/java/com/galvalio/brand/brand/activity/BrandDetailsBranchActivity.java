package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.brand.fragment.BrandDetailsGoodsFragment;
import com.galvalio.brand.brand.fragment.BrandDetailsNewsFragment;
import com.galvalio.brand.brand.fragment.BrandDetailsStoresFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * One full list of a brand's details page: its goods, stories or stores, chosen by key.
 */
public class BrandDetailsBranchActivity extends GalvalioBaseTitleActivity {

    public static final String BRANCH_GOODS = "brand_details_goods_fragment";
    public static final String BRANCH_NEWS = "brand_details_news_fragment";
    public static final String BRANCH_STORES = "brand_details_stores_fragment";

    private static final String EXTRA_BRANCH = "intent_extra_branch";

    private String title;

    public static void start(Context context, String brandId, String branch, String title) {
        Intent intent = new Intent(context, BrandDetailsBranchActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(BrandDetailsActivity.INTENT_EXTRA_BRAND_ID, brandId);
        intent.putExtra(BrandDetailsActivity.INTENT_EXTRA_TITLE, title);
        intent.putExtra(EXTRA_BRANCH, branch);
        context.startActivity(intent);
    }

    public static void launch(Context context, String brandId, String branch, String title) {
        start(context, brandId, branch, title);
    }

    /** An unknown branch closes the page. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        title = extras == null ? null : extras.getString(BrandDetailsActivity.INTENT_EXTRA_TITLE);
        super.onCreate(savedInstanceState);
        String fragmentName = fragmentOf(extras == null ? null : extras.getString(EXTRA_BRANCH));
        if (fragmentName == null) {
            finish();
            return;
        }
        mContentFragment = (BaseFragment) Fragment.instantiate(this, fragmentName, extras);
        setContentFragment(mContentFragment);
    }

    private static String fragmentOf(String branch) {
        if (BRANCH_GOODS.equals(branch)) {
            return BrandDetailsGoodsFragment.class.getName();
        } else if (BRANCH_NEWS.equals(branch)) {
            return BrandDetailsNewsFragment.class.getName();
        } else if (BRANCH_STORES.equals(branch)) {
            return BrandDetailsStoresFragment.class.getName();
        }
        return null;
    }

    @Override
    protected String getTitleText() {
        return TextUtils.isEmpty(title) ? "" : title;
    }
}
