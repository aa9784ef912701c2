/*
 * Shows a plaza's campaigns as a two-column grid of coupon items, with city, plaza and market flag
 * read from the arguments that newInstance builds. When page 0 is fetched, a plaza summary is
 * requested too. If it holds a general coupon, a synthetic item heads page 0 and later offsets
 * shift by one, so the coupon takes one slot without hiding or repeating a campaign. hasMore
 * follows the server's more flag and gates the base class's own more-data check, and refreshData
 * clears this flag and the general-coupon flag before reloading.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.campaign.model.CampaignDetailItemModel;
import com.galvalio.o2o.business.campaign.model.CampaignMoreInfo;
import com.galvalio.o2o.business.campaign.model.CampaignResultDataModel;
import com.galvalio.o2o.business.campaign.model.CampaignResultModel;
import com.galvalio.o2o.business.flashbuy.model.GeneralCouponModel;
import com.galvalio.o2o.business.plaza.adapter.CouponItemAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.handmark.pulltorefresh.library.HeaderAndFooterGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableHeaderAndFooterGridView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class PlazaCouponListFragment extends AsyncLoadListFragment<CampaignDetailItemModel> {


    private String plazaId;
    private String cityId;
    private boolean isMarket;

    private HeaderAndFooterGridView gridView;
    /**
     * type and sortType are sent unchanged with every campaign request.
     */
    private String type = "1";
    private boolean hasData = false;
    private String sortType = "";

    /**
     * Set from the server's more flag in updateMoreInfo and reset to true on refresh; while false,
     * hasMoreData reports false.
     */
    private boolean hasMore = true;

    /**
     * Page size returned by getPageSize; the fetch for page 0 asks for one less when a general
     * coupon is shown.
     */
    private int pageSize = 10;
    int offset = 0;
    
    /**
     * Synthetic grid item built from the first general coupon of the plaza summary; it is added to
     * a page only while hasGeneralCoupon is true.
     */
    private CampaignDetailItemModel generalCouponItem;
    private boolean hasGeneralCoupon;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_go_shopping_goods_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Arguments are read before super.onInflated, so cityId, plazaId and isMarket already hold
        // their values during the base class's setup.
        readArguments();
        super.onInflated(contentView, savedInstanceState);

        bindGridView();
    }

    private void bindGridView() {
        // Two columns; the grid's own pull-to-refresh is disabled.
        gridView = ((RefreshableHeaderAndFooterGridView) mContentView.findViewById(com.galvalio.o2o.R.id.common_fragment_listview)).getRefreshableView();
        gridView.setNumColumns(2);
        mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public boolean isChildScrollable() {
        // True only when the refreshable view is an AbsListView scrolled to its top; any other
        // view gives false.
        if (getRefreshableView2() != null && getRefreshableView2() instanceof AbsListView) {
            if (DragLayoutHelper.isAtTop((AbsListView) getRefreshableView2())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected DataSource createDataSource() {
        return new DataSource<CampaignDetailItemModel>() {

            @Override
            protected List<CampaignDetailItemModel> fetchPage(int pageSize, int page) {
                
                // generalCoupon
                if (page == 0) {
                    // The summary is fetched only for page 0; later pages reuse the flag and item
                    // set here.
                    PlazaDetailSummaryDataModel plazaSummary = PlazaApi.fetchPlazaDetailSummary(cityId,
                            plazaId,
                            false);
                    // Only the first entry of a non-empty general coupon list is used; its url and
                    // image fill an item that has price 0 and the general-coupon mark.
                    if (plazaSummary != null && plazaSummary.getData() != null
                            && plazaSummary.getData().getGeneralCoupon() != null
                            && plazaSummary.getData().getGeneralCoupon().size() > 0) {

                        hasGeneralCoupon = true;

                        GeneralCouponModel couponModel = plazaSummary.getData().getGeneralCoupon().get(0);

                        generalCouponItem = new CampaignDetailItemModel();
                        generalCouponItem.setPrice(0);
                        generalCouponItem.setGeneralCoupon(true);
                        generalCouponItem.setTitle(ResourceUtils.getString(R.string.plaza_detail_genaral_coupon_name));
                        generalCouponItem.setSubtitle(ResourceUtils.getString(R.string.plaza_detail_genaral_coupon_description));
                        generalCouponItem.setTargetUrl(couponModel.getUrl());
                        generalCouponItem.setPic(couponModel.getImage());
                    }
                }

                // With a general coupon, page 0 asks for pageSize - 1 campaigns so the coupon plus
                // campaigns fill one page, and later pages start one earlier: with pageSize 10,
                // page 0 fetches 9 from offset 0 and page 1 starts at 10 - 1 = 9. The decrement
                // changes only this parameter, not the field.
                if (hasGeneralCoupon) {
                    if (page == 0) {
                        --pageSize;
                        offset = page * pageSize;
                    } else {
                        offset = page * pageSize - 1;
                    }
                } else {
                    offset = page * pageSize;
                }

                CampaignResultDataModel campaignListResponse = ApiRequestHelper.fetchPlazaCampaigns(type, offset, pageSize, cityId, plazaId, sortType);
                if (campaignListResponse != null) {
                    // hasData records whether the response carried items, and updateMoreInfo
                    // refreshes hasMore even when the status is not a success.
                    hasData = campaignListResponse.getData() != null && !CollectionUtils.isEmpty(campaignListResponse.getData().getList());
                    updateMoreInfo(campaignListResponse.getData());
                }
                List<CampaignDetailItemModel> data;
                // Three outcomes: a successful non-empty list is used, with the coupon item
                // prepended on page 0; with no usable list and no general coupon, null is
                // returned; with a general coupon, a new list holds just the coupon on page 0 and
                // stays empty on later pages.
                if (campaignListResponse != null && ResponseUtils.isSuccess(campaignListResponse.getStatus()) &&
                        (campaignListResponse.getData() != null && !CollectionUtils.isEmpty(campaignListResponse.getData().getList()))) {
                    data = campaignListResponse.getData().getList();
                    if (page == 0 && hasGeneralCoupon) {

                        data.add(0, generalCouponItem);
                    }

                } else if (!hasGeneralCoupon) {
                    return null;
                } else {
                    data = new ArrayList<>();

                    if (page == 0) {
                        data.add(0, generalCouponItem);
                    }
                }
                return data;
            }

        };
    }

    @Override
    protected BaseListAdapter2<CampaignDetailItemModel> createAdapter() {
        CouponItemAdapter gridAdapter = new CouponItemAdapter();
        // The adapter's enabled state follows the is_market argument, which readArguments must
        // already have read.
        gridAdapter.setEnabled(isMarket);
        return gridAdapter;
    }

    /**
     * 没有更多数据
     */
    @Override
    protected void onNoMoreData() {
        ToastUtils2.show(R.string.plaza_detail_no_more_data);
        hideBottomView();
    }

    /**
     * 移除底部"正在加载"提示，有网络时显示"没有更多数据"
     */
    @Override
    protected void hideBottomView() {
        TipsViewHelper.removeTips(mBottomView, TipsType.LOADING_MORE);
        if (NetworkUtils.isNetworkAvailable()) {
            TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        } else {
            showEmptyView();
        }
    }

    /**
     * 下拉刷新时重置状态
     */
    @Override
    protected void refreshData() {
        // Clearing hasGeneralCoupon makes the next page 0 decide afresh from a new summary;
        // resetting hasMore lets paging continue after an earlier last page.
        hasMore = true;
        hasGeneralCoupon = false;
        TipsViewHelper.removeTips(mBottomView, TipsType.COMMODITY_NO_MORE);
        super.refreshData();
    }

    @Override
    protected int getPageSize() {
        return pageSize;
    }

    /**
     * 更新是否还有更多数据
     * 
     * @param model
     */
    private void updateMoreInfo(CampaignResultModel model) {
        // A null model or a missing more-info block leaves hasMore unchanged; a more value of 0
        // ends paging and any other value keeps it going.
        if (model == null) {
            return;
        }

        CampaignMoreInfo campaignMoreInfo = model.getCampaignMoreInfo();
        if (campaignMoreInfo != null) {
            hasMore = campaignMoreInfo.getMore() != 0;
        }
    }

    @Override
    protected boolean hasMoreData() {
        // This flag and the base class's check must both agree that more pages exist.
        if (hasMore) {
            return super.hasMoreData();
        }

        return false;
    }

    /**
     * Builds the argument bundle, not the fragment, under the keys that readArguments reads back.
     */
    public static Bundle newInstance(String cityId, String plazaId, boolean isMarket) {
        Bundle bundle = new Bundle();
        bundle.putString("city_id", cityId);
        bundle.putString("plaza_id", plazaId);
        bundle.putBoolean("is_market", isMarket);
        return bundle;
    }

    private void readArguments() {
        // Without arguments the ids stay null and isMarket stays false.
        if (getArguments() != null) {
            cityId = getArguments().getString("city_id");
            plazaId = getArguments().getString("plaza_id");
            isMarket = getArguments().getBoolean("is_market");
        }
    }
}
