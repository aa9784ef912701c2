/*
 * Loads beacon-shake history through BeaconShakeHistoryRequest each time the async fragment starts
 * loading, and shows it in a list view. The request gets two callbacks. The cache callback only
 * stores its model in cachedModel. The data callback hides the loading view and passes the model
 * to showHistory. showHistory shows the new items when the response succeeds, falls back to
 * cachedModel when it does not, and otherwise offers a retry that reloads. It uses the listView
 * and adapter that onInflated creates.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ShakeHistoryRequestModel;
import com.galvalio.o2o.business.sales.mvc.adapter.ShakeHistoryAdapter;
import com.galvalio.o2o.business.sales.request.BeaconShakeHistoryRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

public class BeaconShakeHistoryListFragment extends AsyncLoadFragment {

    private ListView listView;
    private ShakeHistoryAdapter adapter;
    /**
     * Last model from the cache callback. It is read only when the new response is null or not
     * successful, and it is kept from one reload to the next.
     */
    private ShakeHistoryRequestModel cachedModel;

    @Override
    protected void onStartLoading() {
        loadHistory();
    }

    private void loadHistory() {
        showLoadingView();
        BeaconShakeHistoryRequest request = new BeaconShakeHistoryRequest();
        request.setDataCallback(new DataCallback<ShakeHistoryRequestModel>() {

            @Override
            public void onDataCallback(ShakeHistoryRequestModel model) {
                dismissLoadingView();
                showHistory(model);
            }
        });
        request.setCacheCallback(new DataCallback<ShakeHistoryRequestModel>() {

            @Override
            public void onDataCallback(ShakeHistoryRequestModel model) {
                cachedModel = model;
            }
        });
        // Errors are not toasted, so a failed load shows up only through the fallback branches of
        // showHistory.
        request.setIsNeedToastError(false);
        request.build().execute();
    }

    private void showHistory(ShakeHistoryRequestModel model) {
        if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
            if (model.getData() != null && !CollectionUtils.isEmpty(model.getData().getDatas())) {
                EmptyTipsHelper.removeEmpty(mContentView);
                adapter.setItems(model.getData().getDatas());
                listView.setAdapter(adapter);
            } else {
                // A successful response with null data or no items shows the no-more-data tip,
                // with no retry listener.
                EmptyTipsHelper.showEmpty(
                        mContentView,
                        AppContextHolder.getContext().getResources()
                                .getString(R.string.label_text_no_more_data),
                        null);
            }

        } else if (cachedModel != null) {
            // Cached data that has no items leaves the screen unchanged.
            if (cachedModel.getData() != null && !CollectionUtils.isEmpty(cachedModel.getData().getDatas())) {
                EmptyTipsHelper.removeEmpty(mContentView);
                adapter.setItems(cachedModel.getData().getDatas());
                listView.setAdapter(adapter);
            }

        } else if (CollectionUtils.isEmpty(adapter.getItems())) {
            EmptyTipsHelper.showEmpty(mContentView, getString(R.string.shake_no_detail), new GalvalioEmptyView.OnRetryListener() {

                @Override
                public void onRetry() {
                    loadHistory();
                }
            });
        }
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        this.listView = (ListView) mContentView.findViewById(R.id.shake_history_list);
        this.adapter = new ShakeHistoryAdapter();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shake_history_list;
    }
}
