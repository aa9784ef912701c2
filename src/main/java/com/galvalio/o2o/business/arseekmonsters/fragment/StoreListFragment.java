/*
 * Shows the stores for a won coupon using only the list passed in the "store_list" argument; no
 * network request is made. fetchPage ignores its paging parameters and returns the whole list on
 * every call, or null once the fragment is detached. readArguments runs in onCreate, so the list
 * is in place before the first fetch.
 */
package com.galvalio.o2o.business.arseekmonsters.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMStoreListData;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMStoreListItemModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.adapter.StoreListAdapter;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.galvalio.arseekmonsters.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 中奖优惠券门店列表
 *
 */
public class StoreListFragment extends AsyncLoadListFragment<ARSMStoreListItemModel> {

    /**
     * Set only from the arguments and never refreshed afterward.
     */
    private ARSMStoreListData storeListData;

    @Override
    protected int getStartPage() {
        // Paging starts at 1, but fetchPage does not use the page number.
        return 1;
    }

    @Override
    protected BaseListAdapter2<ARSMStoreListItemModel> createAdapter() {
        return new StoreListAdapter();
    }

    @Override
    protected DataSource<ARSMStoreListItemModel> createDataSource() {
        return new DataSource<ARSMStoreListItemModel>() {
            @Override
            protected List<ARSMStoreListItemModel> fetchPage(int rowCount, int pageSize) {
                List<ARSMStoreListItemModel> storeListItemModels = null;
                // Returns null instead of a list when the fragment is no longer added.
                if(!isAdded()){
                    return storeListItemModels;
                }
                // Every call returns a new list holding all the stores, whatever page is asked
                // for.
                storeListItemModels = buildStoreItems();
                return storeListItemModels;
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();//读取参数
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            // A missing entry leaves storeListData null, which produces an empty list.
            storeListData = bundle.getParcelable("store_list");
        }
    }

    private List<ARSMStoreListItemModel> buildStoreItems() {
        ARSMStoreListItemModel[] storeListItemModels = null;
        List<ARSMStoreListItemModel> storeModels = new ArrayList<>();
        if(storeListData != null) {
            storeListItemModels = storeListData.getList();
            // Array entries are copied in order without filtering, null entries included.
            if(storeListItemModels != null && storeListItemModels.length > 0) {
                for(int i = 0; i < storeListItemModels.length; i++)
                {
                    ARSMStoreListItemModel storeListModel = storeListItemModels[i];
                    storeModels.add(storeListModel);
                }
            }
        }
        return storeModels;
    }

    /**
     * 无网络时显示空页面，可点击重试
     */
    @Override
    protected void showEmptyView() {
        // The offline empty view with retry is shown only when there is no network; otherwise this
        // override shows nothing.
        if(!NetworkUtils.isNetworkConnected()) {
            EmptyTipsHelper.showEmpty(mRefreshView, getString(R.string.arsm_base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    onStartLoading();
                }
            });
        }
    }
}
