/*
 * Builds a four-tab coupon page in which each tab is a MyCouponListFragment whose arguments choose
 * which coupons it lists. In order, the tabs are unused, consumed, expired and refunded. Each tab
 * has its own tag and a title taken from string resources.
 */
package com.galvalio.o2o.business.coupon.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的飞券主页
 */
public class MyCouponFragment extends TabHostFragment {

    @Override
    public List<TabInfo> getFragmentDelegates() {
        List<TabInfo> tabInfos = new ArrayList<TabInfo>();

        //未使用
        Bundle bundleUnused = new Bundle();
        // Each tab puts the same number under status and couponType. MyCouponListFragment sends
        // both to the fetch, filters coupons by status and keys its page cache by status, so 3
        // gives the key Coupon3.
        bundleUnused.putInt("status", 3);
        bundleUnused.putInt("couponType", 3);
        TabSpec specUnused = new TabSpec("couponunuse", ResourceUtils.getString(R.string.my_coupon_unuse));
        tabInfos.add(new TabInfo(specUnused, MyCouponListFragment.class, bundleUnused));

        //已消费
        Bundle bundleUse = new Bundle();
        // 4 gives the cache key Coupon4, separate from the other tabs.
        bundleUse.putInt("status", 4);
        bundleUse.putInt("couponType", 4);
        TabSpec specUse = new TabSpec("couponused", ResourceUtils.getString(R.string.my_coupon_use));
        tabInfos.add(new TabInfo(specUse, MyCouponListFragment.class, bundleUse));

        //已过期
        Bundle bundleExpired = new Bundle();
        // 6 gives the cache key Coupon6.
        bundleExpired.putInt("status", 6);
        bundleExpired.putInt("couponType", 6);
        TabSpec specExpired = new TabSpec("couponexpired", ResourceUtils.getString(R.string.my_coupon_expired));
        tabInfos.add(new TabInfo(specExpired, MyCouponListFragment.class, bundleExpired));

        //已退款
        Bundle bundleRefunds = new Bundle();
        // 12 gives the cache key Coupon12.
        bundleRefunds.putInt("status", 12);
        bundleRefunds.putInt("couponType", 12);
        TabSpec specRefunds = new TabSpec("couponrefunds", ResourceUtils.getString(R.string.my_coupon_refunds));
        tabInfos.add(new TabInfo(specRefunds, MyCouponListFragment.class, bundleRefunds));

        return tabInfos;
    }

    @Override
    public boolean getUseSmoothScroller() {
        // Opts out of the tab host's smooth scroller.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_order_fragment;
    }
}
