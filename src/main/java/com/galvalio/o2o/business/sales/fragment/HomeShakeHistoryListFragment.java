/*
 * Loads home-shake history through ShakeHistoryRequest whenever the async fragment starts loading,
 * and lists it with a ShakeHistoryAdapter. The cache callback only records its model in
 * cachedModel. The data callback dismisses the loading view and passes the network model to
 * showHistory, which decides what the screen shows. Successful new data is shown first; a failed
 * or null response falls back to cachedModel; with neither, and an empty adapter, a retry tip
 * calls loadHistory again. showHistory uses the listView and adapter set in onInflated.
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
import com.galvalio.o2o.business.sales.request.ShakeHistoryRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

public class HomeShakeHistoryListFragment extends AsyncLoadFragment {

    private ListView listView;
    private ShakeHistoryAdapter adapter;
    /**
     * Read only when the new model is null or reports a non-success status. It is not cleared
     * between loads.
     */
    private ShakeHistoryRequestModel cachedModel;

    @Override
    protected void onStartLoading() {
        loadHistory();
    }

    /**
     * Example: a success status with an empty list shows the no-more-data tip. A failed status
     * with three cached items shows those three items.
     */
    private void showHistory(ShakeHistoryRequestModel model) {
        if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
            if (model.getData() != null && !CollectionUtils.isEmpty(model.getData().getDatas())) {
                EmptyTipsHelper.removeEmpty(mContentView);
                adapter.setItems(model.getData().getDatas());
                listView.setAdapter(adapter);
            } else {
                EmptyTipsHelper.showEmpty(
                        mContentView,
                        AppContextHolder.getContext().getResources()
                                .getString(R.string.label_text_no_more_data),
                        null);
            }

        } else if (cachedModel != null) {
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

    private void loadHistory() {
        showLoadingView();
        ShakeHistoryRequest request = new ShakeHistoryRequest();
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
        // Error toasts are turned off, so failures appear only through showHistory's fallbacks.
        request.setIsNeedToastError(false).build().execute();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        this.listView = (ListView) view.findViewById(R.id.shake_history_list);
        this.adapter = new ShakeHistoryAdapter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shake_history_list;
    }
}
