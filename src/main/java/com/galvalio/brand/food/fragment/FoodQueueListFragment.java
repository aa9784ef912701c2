package com.galvalio.brand.food.fragment;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.food.model.FoodQueueListModel;
import com.galvalio.brand.food.mvc.controller.FoodQueueListItemController;
import com.galvalio.brand.food.mvc.view.FoodQueueListItemView;
import com.galvalio.brand.food.request.QueueListRequest;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.List;

/**
 * The stores that take queue numbers, paged by item offset.
 */
public class FoodQueueListFragment extends AsyncLoadListFragment<FoodQueueListModel.Item> {

    @Override
    protected DataSource<FoodQueueListModel.Item> createDataSource() {
        return new QueueDataSource();
    }

    @Override
    protected BaseListAdapter2<FoodQueueListModel.Item> createAdapter() {
        return new QueueListAdapter();
    }

    /**
     * A failed or unsuccessful answer gives null, which ends the paging.
     */
    static List<FoodQueueListModel.Item> fetchQueueStores(int limit, int offset) {
        QueueListRequest request = new QueueListRequest();
        request.setOffset(offset).setLimit(limit);
        HttpResponse<FoodQueueListModel> response = request.build().execute();
        FoodQueueListModel model = response == null ? null : response.getData();
        if (model == null || !model.isSuccess()) {
            return null;
        }
        return model.getList();
    }

    static class QueueDataSource extends DataSource<FoodQueueListModel.Item> {
        @Override
        protected List<FoodQueueListModel.Item> fetchPage(int limit, int offset) {
            return fetchQueueStores(limit, offset);
        }
    }

    static class QueueListAdapter extends BaseListAdapter<FoodQueueListModel.Item> {
        @Override
        protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
            return FoodQueueListItemView.inflate2(parent);
        }

        @Override
        protected BaseBinder createBinder(int viewType) {
            return new FoodQueueListItemController();
        }
    }
}
