/*
 * Paged list of stores the user has liked. The data loader requests each page by item offset, and
 * the adapter's delete dialog triggers a reload after a successful delete. The fragment implements
 * BrandRefreshable so the tab host can reload it on resume. An empty result shows the
 * no-liked-store tip with the like icon.
 */
package com.galvalio.o2o.business.brand.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.adapter.MyLikeStoreAdapter;
import com.galvalio.o2o.business.brand.contract.BrandRefreshable;
import com.galvalio.o2o.business.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.o2o.business.brand.model.MyLikeStoreModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 *
 * @功能描述 : 我喜欢的店铺列表界面
 */
public class MyLikeStoreFragment extends AsyncLoadListFragment<MyLikeStoreModel.MyLikeStoreItemModel> implements BrandRefreshable {

    @Override
    protected int getLayoutResId() { 
        return R.layout.my_like_store_fragment;
    }

    @Override
    protected DataLoader<MyLikeStoreModel.MyLikeStoreItemModel> createDataLoader() {
        return new DataLoader<MyLikeStoreModel.MyLikeStoreItemModel>() {

            @Override
            protected List<MyLikeStoreModel.MyLikeStoreItemModel> loadData(int pageSize, int pageNo) {
                // Once the fragment is detached, loading stops before the request and returns
                // null, as a failed load does.
                if (!isAdded()) {
                    return null;
                }
                // pageSize * pageNo converts the page into an item offset: pageSize 15 and pageNo
                // 2 start at item 30 and request 15 items.
                MyLikeStoreModel model = ApiClient.getMyLikeStores(pageSize * pageNo, pageSize);
                // A null model, a failure status or null data each return null; a non-null data
                // list is returned as is, even if it is empty.
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                    return model.getData();
                }
                return null;
            }

        };
    }

    @Override
    protected BaseListAdapter<MyLikeStoreModel.MyLikeStoreItemModel> createAdapter() { 
        MyLikeStoreAdapter adapter = new MyLikeStoreAdapter();
        adapter.setDeleteListener( new MyLikeDeleteDialogFragment.DeleteListener(){

            @Override
            public void onDeleteSucceeded(String id, String message) {
                // A successful delete reloads the whole list from the service rather than removing
                // the single row; a failed delete leaves the list unchanged.
                getListController().reload();
            }

            @Override
            public void onDeleteFailed(String message) {

            }
        });
        return adapter;
    }

    @Override
    protected void showEmptyView() {
        EmptyTipsHelper
        .showEmptyTips(mListView, ResourceUtils
                .getString(R.string.my_like_no_store), R.drawable.empty_icon_like, null);
    }
    
    @Override
    public void refresh() {
        // The prepare step and the load run in this order, so a refresh goes through the same
        // sequence as a first load.
        onPrepareLoading();
        onStartLoading();
    }
}
