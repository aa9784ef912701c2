/*
 * Hosts the coupon store list screen under the title bar of the async base activity. start puts
 * the coupon id into the intent, and onCreate passes every extra on to a
 * HappyBuyStoreListFragment. The base class asks this class for its title text and for its right
 * title view, which here is a search icon.
 */
package com.galvalio.o2o.business.coupon.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.coupon.fragment.HappyBuyStoreListFragment;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResourceUtils;

/**
 * @description 乐购商户列表
 */
public class HappyBuyStoreListActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With a null intent the fragment gets no arguments and so no coupon id.
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        contentFragment = (BaseFragment) Fragment.instantiate(this, HappyBuyStoreListFragment.class.getName(), bundle);
        showFragment(contentFragment);
    }

    /**
     * 启动入口
     *
     * @param context
     */
    public static void start(Context context, String couponId) {
        Intent intent = new Intent(context, HappyBuyStoreListActivity.class);
        intent.putExtra("couponId", couponId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initRightTitleView() {
        // The base setup runs first; the search entry then replaces the right title view.
        super.initRightTitleView();
        SearchEntryView searchEntryView = SearchEntryView.newInstance(this);
        // Only right padding is set, one default horizontal margin, which keeps the icon off the
        // screen edge.
        searchEntryView.setPadding(0, 0,
                AppConfig.getAppContext().getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        searchEntryView.setSearchEntryImage(R.drawable.ic_title_search);
        // The click handler is given this activity instance.
        searchEntryView.setOnClickListener(new HappyBuyStoreListActivity$1(this));
        setRightTitleView(searchEntryView);
    }

    @Override
    protected String getTitleText() {
        // The title comes from a string resource, so it follows the device locale.
        return ResourceUtils.getString(R.string.label_txt_store_list);
    }
}
