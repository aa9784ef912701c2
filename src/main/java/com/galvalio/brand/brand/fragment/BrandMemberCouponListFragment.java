/*
 * Shows a paged list of a brand's member coupons for one city. onInflated reads the brand and city
 * ids from the arguments after the base class has inflated the view. fetchPage turns the page
 * number into an offset. When the list is empty, a text tip is shown without a retry action.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BrandMemberCouponListAdapter;
import com.galvalio.brand.brand.model.BrandMemberCouponsResultModel;
import com.galvalio.brand.brand.model.BrandMemberCouponsResultModel.BrandMemberCouponListModel.BrandMemberCouponDetailModel;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * Description :品牌会员优惠券列表fragment
 */
public class BrandMemberCouponListFragment extends AsyncLoadListFragment<BrandMemberCouponDetailModel>{
    
    private String brandId;
    private String cityId;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The ids are read after the super call here, while the recommendation list reads its
        // arguments before the super call.
        super.onInflated(contentView, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys give empty strings, so the request gets non-null ids whenever arguments
            // exist.
            brandId = bundle.getString("brandId", "");
            cityId = bundle.getString("cityId", "");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_member_coupon_list_fragment;
    }

    @Override
    protected DataSource<BrandMemberCouponDetailModel> createDataSource() {
        return new DataSource<BrandMemberCouponDetailModel>() {           
            @Override
            protected List<BrandMemberCouponDetailModel> fetchPage(int pageSize, int page) {
                // The third argument is an offset of pageSize * page. For example, page 0 gives 0
                // and page 2 with size 20 gives 40. The fourth argument is the item count.
                BrandMemberCouponsResultModel result = BrandApi.fetchBrandMemberCoupons(brandId, cityId,  pageSize * page, pageSize);
                // Unlike the store list, no status check is made. A null response or data body
                // returns null.
                if(result == null || result.getData() == null) {
                    return null;
                }
                return result.getData().getDatas();
            }
        };
    }
    
    @Override
    protected void refreshData() {
        super.refreshData();
    }

    @Override
    protected BaseListAdapter2<BrandMemberCouponDetailModel> createAdapter() {
        return new BrandMemberCouponListAdapter();
    }
    
    @Override
    protected void showEmptyTips() {
        // No retry listener is passed, unlike the store list.
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(R.string.no_coupon), null);
    }
}
