/*
 * Hosts GoodsCategoryFragment, the second-level goods category page, under the shopping-category
 * title. start or launch opens it, and onCreate creates the fragment with no arguments and gives
 * it to the base class.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.shopping.fragment.GoodsCategoryFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 商品分类Activity，二级分类
 */
public class GoodsCategoryActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.shopping_category);
    }

    /**
     * No NEW_TASK flag is set, so the context passed in should be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GoodsCategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No extras are passed, so the fragment starts with no arguments.
        Fragment fragment = Fragment.instantiate(this, GoodsCategoryFragment.class.getName());
        setContentFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    public static void launch(Context context) {
        start(context);
    }
}
