/*
 * Shows the list of past prizes in a pull-down list, filled first from cached data and then from
 * the network response of CrazyPrizeHistoryRequest. A failed or empty response can show an
 * empty-tips view, whose retry hides it and loads again. Pulling down only closes the refresh
 * indicator and does not reload.
 */
package com.galvalio.o2o.business.campaign.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.business.campaign.adapter.CrazyPrizeListAdapter;
import com.galvalio.o2o.business.campaign.model.CrazyPrizeShowResultModel;
import com.galvalio.o2o.business.campaign.request.CrazyPrizeHistoryRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.galvalio.campaign.R;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 中奖记录页
 */
public class CrazyPrizeShowFragment extends AsyncLoadFragment {

    private RefreshableListView prizeListView;
    private CrazyPrizeListAdapter prizeAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.crazy_prize_show_list_fragment;
    }

    @Override
    protected void onStartLoading() {
        loadPrizeList();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The pull-down listener ends the refresh at once without requesting data; pull-up is not
        // enabled by this mode.
        prizeListView = (RefreshableListView) mContentView.findViewById(R.id.crazy_prizeshow_listview);
        prizeListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        prizeListView.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    prizeListView.onRefreshComplete();
                }
                        
                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                }
        });        
        prizeAdapter = new CrazyPrizeListAdapter();
        prizeListView.setAdapter(prizeAdapter);
    }

    private void loadPrizeList() {
        showLoadingView();
        
        CrazyPrizeHistoryRequest request = new CrazyPrizeHistoryRequest();
        // The cache callback fills the adapter only when the cached list is non-empty, and leaves
        // the loading view for the network callback to dismiss.
        DataCallback<CrazyPrizeShowResultModel> cacheCallback = new DataCallback<CrazyPrizeShowResultModel>() {
            @Override
            public void onDataCallback(CrazyPrizeShowResultModel model) {
                if (model != null && model.getData() != null && !CollectionUtils.isEmpty(model.getData().getList()))
                    prizeAdapter.setData(model.getData().getList());           
            }        
        };
        DataCallback<CrazyPrizeShowResultModel> dataCallback = new DataCallback <CrazyPrizeShowResultModel>() {
            @Override
            public void onDataCallback(CrazyPrizeShowResultModel model) {
                dismissLoadingView();
                // A successful, non-empty response replaces the list and returns. Otherwise the
                // empty view appears when nothing is shown yet or the response has no list; a
                // failed status with a non-empty list keeps any cached rows already shown.
                if (model != null && model.getData() != null && !CollectionUtils.isEmpty(model.getData().getList())) {
                    if (ResponseUtils.isSuccess(model.getStatus())){
                    prizeAdapter.setData(model.getData().getList()); 
                        return;
                    }
                }
                if (CollectionUtils.isEmpty(prizeAdapter.getData()) || model == null || model.getData() == null || CollectionUtils.isEmpty(model.getData().getList()))
                    showEmptyView();
            }
        };
        request.setCacheCallback(cacheCallback);
        request.setDataCallback(dataCallback);
        request.build().start();
    }
    

    /**
     * 展示空页面
     */
    private void showEmptyView() {
        // Retry hides the tips and runs the whole load again, including the loading view and the
        // cache callback.
        EmptyTipsHelper.show(mContentView, AppContextHolder.getAppContext().getString(R.string.crazy_null),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        EmptyTipsHelper.hide(mContentView);
                        loadPrizeList();
                    }
                });
    }

}
