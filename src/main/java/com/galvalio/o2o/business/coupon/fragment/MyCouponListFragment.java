/*
 * Lists one category of the user's coupons, chosen by the status and couponType arguments, and
 * caches its pages per status. After inflation it reads the arguments and builds a PageDataCache
 * on the parent pager's PageCache. fetchPage serves a page from that cache when one is present;
 * otherwise it fetches through MyCouponListFetcher and caches successful responses. refreshData
 * clears the cache first, so a refresh goes back to the network.
 */
package com.galvalio.o2o.business.coupon.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.base.fragment.viewpager.PagerFragment;
import com.galvalio.basecore.data.cache.PageCache;
import com.galvalio.basecore.cache.page.PageDataCache;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coupon.adapter.MyCouponListAdapter;
import com.galvalio.o2o.business.coupon.helper.MyCouponListFetcher;
import com.galvalio.o2o.business.coupon.model.MyCouponDetailModel;
import com.galvalio.o2o.business.coupon.model.MyCouponListModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 我的飞券列表页面
 */
public class MyCouponListFragment extends AsyncLoadListFragment<MyCouponDetailModel> {
    private int status;// 当前显示哪种状态
    private int couponType;
    /**
     * Built once in initCache, and only when the parent is a PagerFragment.
     */
    private PageDataCache<MyCouponListModel> cache;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.status = arguments.getInt("status");
            this.couponType = arguments.getInt("couponType");
        }

        // The key provider reads status each time getKey is called, so the key follows the status
        // read above.
        initCache();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_my_coupon_list_fragment;
    }

    @Override
    protected DataSource<MyCouponDetailModel> createDataSource() {
        return new DataSource<MyCouponDetailModel>() {
            @Override
            protected List<MyCouponDetailModel> fetchPage(final int pageNumber, final int pageSize) {
                List<MyCouponDetailModel> adapterData = null;
                // A cached page is used without a status check, because only successful responses
                // are ever stored.
                MyCouponListModel response = cache.getPage(pageNumber, pageSize);
                if (null != response) {
                    adapterData = response.getCoupons(status);
                } else {
                    // The offset is pageSize times pageNumber, so page 1 with ten rows starts at
                    // 10.
                    response = MyCouponListFetcher.fetchMyCoupons(status, couponType, pageSize * pageNumber, pageNumber);
                    // A null or failed response is not cached and leaves adapterData null.
                    if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                        cache.putPage(pageNumber, pageSize, response);
                        adapterData = response.getCoupons(status);
                    }
                }

                // This is null when the fetch failed; a cached or successful page gives the
                // coupons filtered by status.
                return adapterData;
            }
        };
    }

    @Override
    protected void refreshData() {
        // Clearing before super makes the reload fetch fresh pages instead of reading stale cached
        // ones.
        cache.clear();
        super.refreshData();
    }

    @Override
    protected BaseListAdapter2<MyCouponDetailModel> createAdapter() {
        return new MyCouponListAdapter();
    }

    @Override
    protected void showEmptyView() {
        //设置空页面提示
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(R.string.no_coupon), null);
    }

    private String getCacheKey() {
        // For example, status 6 gives Coupon6, so tabs sharing the parent's PageCache keep
        // separate entries.
        return "Coupon" + status;
    }

    private void initCache() {
        if (null == cache) {
            Fragment parent = getParentFragment();
            // Only a PagerFragment parent supplies the shared PageCache.
            if (null != parent && parent instanceof PagerFragment) {
                PageCache pageCache = ((PagerFragment) parent).getPageCache();
                cache = new PageDataCache<MyCouponListModel>(new PageDataCache.KeyProvider() {
                    @Override
                    public String getKey() {
                        return getCacheKey();
                    }
                }, pageCache);
            }
        }
    }
}
