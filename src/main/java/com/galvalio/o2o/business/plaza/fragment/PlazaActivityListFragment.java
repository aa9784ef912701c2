/*
 * Loads the current plaza's activity items page by page into an ActivityAdapter list, with the
 * plaza id taken from PlazaManager when the fragment object is created. Each page request is built
 * fresh, and empty or failed responses become empty lists. Non-empty pages are logged for tracking
 * with their item count. When the base class reports no more data, a toast appears and the footer
 * switches to a no-more tip, or to the empty view if the network is down.
 */
package com.galvalio.o2o.business.plaza.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.plaza.adapter.ActivityAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaCouponActivityModel;
import com.galvalio.o2o.business.plaza.model.PlazaParamsModel;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场活动列表
 */
public class PlazaActivityListFragment extends AsyncLoadListFragment<PlazaCouponActivityModel.PlazaActivityData.ActivityItem> {
    /**
     * Read once by the field initializer, so this instance keeps the plaza that was current when
     * it was constructed.
     */
    private String plazaId = PlazaManager.getInstance().getCurrentPlazaId();

    @Override
    protected DataSource<PlazaCouponActivityModel.PlazaActivityData.ActivityItem> createDataSource() {
        return new DataSource<PlazaCouponActivityModel.PlazaActivityData.ActivityItem>() {
            @Override
            protected List<PlazaCouponActivityModel.PlazaActivityData.ActivityItem> fetchPage(int pageSize, int page) {
                // A new params object per page, so nothing carries over from earlier fetches.
                PlazaParamsModel params = new PlazaParamsModel();

                params.mType = "activity";
                params.mPlazaId = plazaId;

                // The API page is one-based: base page 0 is sent as 1, page 1 as 2.
                PlazaCouponActivityModel coupons = PlazaApi.fetchCouponActivity(params, page + 1, pageSize);
                List<PlazaCouponActivityModel.PlazaActivityData.ActivityItem> list = coupons == null ? null : coupons.getData().getList();

                // A null response and an empty list both end as an empty list; only a non-empty
                // page is tracked, with its size passed as text.
                if (CollectionUtils.isEmpty(list)) {
                    list = new ArrayList<PlazaCouponActivityModel.PlazaActivityData.ActivityItem>();
                }else{
                    HomeTrackUtils.trackFeedLoad("activity", String.valueOf(list.size()));
                }
                
                return list;
            }
        };
    }

    @Override
    protected BaseListAdapter2<PlazaCouponActivityModel.PlazaActivityData.ActivityItem> createAdapter() {
        return new ActivityAdapter();
    }

    @Override
    protected void onNoMoreData() {
        ToastUtils2.show(R.string.plaza_detail_no_more_data);
        hideBottomView();
    }

    @Override
    protected void showNetworkErrorView() {
        // Shows the plain no-content text over the list view, passing null for the retry listener.
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(getEmptyTextResId()), null);
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.base_default_no_content;
    }

    @Override
    protected void hideBottomView() {
        TipsViewHelper.removeTips(mBottomView, TipsType.LOADING_MORE);
        // With network the footer says there is nothing more; without it the loading-more footer
        // gives way to the empty view.
        if (NetworkUtils.isNetworkAvailable()) {
            TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        } else {
            showEmptyView();
        }
    }
}
