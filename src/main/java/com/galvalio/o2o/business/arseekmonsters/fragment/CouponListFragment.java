/*
 * Lists lottery coupons through the DataSource that AsyncLoadListFragment pages through. The
 * fromType argument picks the source. With 101, the first page shows the coupons passed in the
 * arguments and later pages come from an image-retrieve request anchored at the first unclaimed
 * coupon. With 102, every page comes from the store coupon request for storeId. Any other value
 * only shows the coupons passed in. Each fetchPage call runs its request with executeSync, stores
 * the result in the shared couponListData field, and buildCouponItems turns that field into list
 * rows. readArguments runs in onCreate so all fields are set before loading starts.
 */
package com.galvalio.o2o.business.arseekmonsters.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMCouponListData;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMCouponListItemModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMImageRetrieveData;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMStoreCouponListData;
import com.galvalio.o2o.business.arseekmonsters.mvc.adapter.CouponListAdapter;
import com.galvalio.o2o.business.arseekmonsters.request.ImageRetrieveRequest;
import com.galvalio.o2o.business.arseekmonsters.request.StoreCouponListRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.galvalio.arseekmonsters.R;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖优惠券列表
 *
 */
public class CouponListFragment extends AsyncLoadListFragment<ARSMCouponListItemModel> {
 
    /**
     * Starts as the "coupon_list" argument and is overwritten by each 101 or 102 fetch, so it
     * holds only the most recent page.
     */
    private ARSMCouponListData couponListData;
    /**
     * Computed once from the argument list; it stays "" when there is no list or no unclaimed
     * coupon.
     */
    private String firstCouponNo;// 第一个未领取的优惠券ID
    private String elementUid;//  摇一摇元素ID
    private String storeId;// 门店ID,用于请求门店的优惠券列表
    /**
     * Only 101 and 102 trigger requests in fetchPage.
     */
    private int fromType = 0;// 来源：0默认 101：抽奖结果  102：门店优惠券

    @Override
    protected int getStartPage() {
        // fetchPage and updateHasMore compare this 0 against their pageSize parameter to tell
        // whether the first page is being fetched.
        return 0;
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    protected int getLayoutResId() {
        return super.getLayoutResId();
    }

    @Override
    protected BaseListAdapter2<ARSMCouponListItemModel> createAdapter() {
        return new CouponListAdapter();
    }

    @Override
    protected DataSource<ARSMCouponListItemModel> createDataSource() {
        return new DataSource<ARSMCouponListItemModel>() {
            @Override
            protected List<ARSMCouponListItemModel> fetchPage(int rowCount, int pageSize) {
                // Returns null without building anything when the fragment is no longer added.
                List<ARSMCouponListItemModel> couponListItemModels =  null;
                if(!isAdded()){
                    return couponListItemModels;
                }        
                if(101 == fromType) {//抽奖来源的优惠券列表, 从摇一摇更新hasmore接口获取
                    // When the page index equals the start page, no request is made, so
                    // couponListData keeps the argument's coupons for the first page.
                    if(getStartPage() != pageSize) {//搜索更多数据
                        ARSMImageRetrieveData imageRetrieveData = updateHasMore(rowCount, pageSize);
                        couponListData = null;
                        if(imageRetrieveData != null) {
                            // If the request returns nothing, couponListData stays cleared and
                            // buildCouponItems returns an empty list.
                            couponListData = imageRetrieveData.getData().getCouponList();
                         }
                    }
                } else if(102 == fromType) {//门店来源的优惠券数据
                    // For store coupons every page is requested. The field is cleared first, so a
                    // failed request leads to an empty page.
                    ARSMStoreCouponListData storeCouponListData = requestStoreCoupons(rowCount, pageSize);
                    couponListData = null;
                    if(storeCouponListData != null) {
                        couponListData = storeCouponListData.getData().getCouponList();
                    }
                }
                // For other fromType values no request is made, and each call rebuilds the rows
                // from whatever couponListData already holds.
                couponListItemModels = buildCouponItems();
                return couponListItemModels;
            }
        };
    }

    /**
     * 更新hasmore优惠券列表
     */
    private ARSMImageRetrieveData updateHasMore(int rowCount, int pageSize)
    {
        HttpResponse<ARSMImageRetrieveData> imageRes = null;
        ImageRetrieveRequest imageRetrieveRequest = new ImageRetrieveRequest();
        // Without a last known location, both coordinates are sent as empty strings.
        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
        String computedLatitude = "";
        String computedLongitude = "";
        if (location != null) {
            computedLatitude = location.getLatitude() + "";
            computedLongitude = location.getLongitude() + "";
        }
        // pageSize is sent as the offset and rowCount as the limit.
        imageRetrieveRequest.setElementId(elementUid)// 摇一摇元素ID
            .setLongitude(computedLongitude)// 用户经度
            .setLatitude(computedLatitude)// 用户纬度
            .setOffset(pageSize, rowCount)// 列表分页
            .setLimit(rowCount + "");// 每页显示个数
        // Reached from fetchPage only after the same check has passed, so the coupon id anchor is
        // always sent there.
        if(getStartPage() != pageSize) {//当前是否是第一页
            imageRetrieveRequest.setCouponId(firstCouponNo);//优惠券ID
        }
        // executeSync blocks until the response arrives; a null response makes this method return
        // null.
        imageRes = imageRetrieveRequest.build().executeSync();// 请求列表数据
        return imageRes == null ? null : imageRes.getData();
    }

    /**
     * 请求门店的优惠券列表
     */
    private ARSMStoreCouponListData requestStoreCoupons(int rowCount, int pageSize)
    {
        HttpResponse<ARSMStoreCouponListData> couponListData = null;
        StoreCouponListRequest storeCouponRequest = new StoreCouponListRequest();
        // The offset is the pageSize parameter as a string, and the limit is rowCount.
        storeCouponRequest.setStoreId(storeId)// 门店ID
                .setOffset(pageSize + "")// 列表分页(第n页)
                .setLimit(rowCount + "");// 每页显示个数
        couponListData = storeCouponRequest.build().executeSync();// 请求列表数据
        return couponListData == null ? null : couponListData.getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading in onCreate sets fromType, storeId and the initial list before the list loads.
        readArguments();//读取参数
    }

    @Override
    protected void onInflated(View mainView, Bundle savedInstanceState) {
        super.onInflated(mainView, savedInstanceState);
        // With pull-down refresh disabled, data only arrives through the base class's initial and
        // paged loading.
        mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);//禁用下拉刷新
    }

    /**
     * The keys match the ones readArguments reads. This bundle has no "coupon_list" entry, so
     * couponListData starts null when only these arguments are used.
     */
    public static Bundle newArguments(String elementUid, String storeId, int fromType)
    {
        Bundle bundle = new Bundle();
        bundle.putString("element_uid", elementUid);
        bundle.putString("store_id", storeId);
        bundle.putInt("from_type", fromType);
        return bundle;
    }
    /**
     * 参数读取
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if(bundle != null){
            couponListData = bundle.getParcelable("coupon_list");
            elementUid = bundle.getString("element_uid");
            storeId = bundle.getString("store_id");
            fromType = bundle.getInt("from_type", 0);
            //根据参数获取第一个未领取的优惠券
            if(couponListData != null) {
                firstCouponNo = firstAvailableCouponNo(couponListData.getList());
            }
        }
    }

    /**
     * 获取优惠券列表信息List
     *
     * @return 优惠券列表信息List
     */
    private List<ARSMCouponListItemModel> buildCouponItems() {
        ARSMCouponListItemModel[] couponListItemModels = null;
        List<ARSMCouponListItemModel> couponListModels = new ArrayList<>();
        if(couponListData != null) {
            couponListItemModels = couponListData.getList();
            if(couponListItemModels != null && couponListItemModels.length > 0) {
                for(int i = 0; i < couponListItemModels.length; i++)
                {
                    ARSMCouponListItemModel couponModel = couponListItemModels[i];
                    // setCouponState changes each model in place before it is added, so the
                    // adapter receives models whose claim state is already set.
                    couponModel.setCouponState();//设置优惠券是否可领取
                    couponListModels.add(couponModel);
                }
            }
        }
        return couponListModels;
    }

    /**
     * 获取第一个未领取的优惠券
     */
    private String firstAvailableCouponNo(ARSMCouponListItemModel[] couponListItemModels)
    {
        // Returns the number of the first non-null coupon with status 0, or "" when there is none.
        // For example, statuses [1, 0, 0] give the second coupon's number.
        String firstUnCaughtCouponNo = "";
        if(couponListItemModels != null && couponListItemModels.length > 0)
        {
            ARSMCouponListItemModel couponModel = null;
            for(int i = 0; i < couponListItemModels.length; i++) {
                couponModel = couponListItemModels[i];
                if((couponModel != null) && (0 == couponModel.getCouponStatus())) {//0:未领取
                    firstUnCaughtCouponNo = couponModel.getCouponNo();
                    break;
                }
            }
        }
        return firstUnCaughtCouponNo;
    }

    /**
     * 无网络时显示空页面，可点击重试
     */
    @Override
    protected void showEmptyView() {
        // The empty view with a retry button is shown only when offline; retry restarts loading
        // through onStartLoading.
        if(!NetworkUtils.isNetworkConnected()) {
            EmptyTipsHelper.showEmpty(mRefreshView, getString(R.string.arsm_base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    onStartLoading();
                }
            });
        }
    }

    /**
     * 底部显示无更多内容提示.
     */
    @Override
    protected void hideBottomView() {
        // The bottom view shows a no-more-items tip.
        TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
    }
}
