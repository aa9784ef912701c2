/*
 * Lists the dishes the user has collected. Pages are fetched synchronously through a collection
 * request, starting at page 1. An empty-state message resource is supplied, and when paging ends
 * the bottom view shows a no-more tip. A successful login restarts loading through a listener
 * registered with the navigator service, and reloadData lets other code refresh the list.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.home.adapter.DishManifestAdapter;
import com.galvalio.o2o.business.home.model.DishManifestResponseModel;
import com.galvalio.o2o.business.home.request.DishCollectionRequest;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品-我的收藏
 */

public class DishManifestFragment extends AsyncLoadListFragment<DishManifestResponseModel.DataBean.ListBean> {

    private AccountChangeListener loginListener = new AccountChangeListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(WandaAccountModel currentAccount) {
            // Restarts loading after login through onStartLoading, unlike reloadData, which calls
            // refreshData.
            onStartLoading();
        }

        @Override
        public void onFailure(String message) {
        }
    };

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Registration goes through the service locator's navigator rather than an account
        // manager.
        ServiceLocator.getService().getNavigator().addLoginListener(loginListener);
    }

    @Override
    protected int getStartPage() {
        // Pages count from 1, and currentPage goes to the request unchanged.
        return 1;
    }

    @Override
    protected DataSource<DishManifestResponseModel.DataBean.ListBean> createDataSource() {
        return new DataSource<DishManifestResponseModel.DataBean.ListBean>() {
            @Override
            protected List<DishManifestResponseModel.DataBean.ListBean> fetchPage(int pageSize, int currentPage) {

                List<DishManifestResponseModel.DataBean.ListBean> result = new ArrayList<>();
                // The size sent is pageSize for every page.
                HttpResponse<DishManifestResponseModel> response = new DishCollectionRequest()
                        .setPage(currentPage)
                        .setSize(pageSize)
                        .build()
                        .executeSync();
                // A missing response, result or data gives the empty list; otherwise the server's
                // list is returned as is, without copying or filtering.
                if (response == null || response.getResult() == null || response.getResult().getData() == null) {
                    return result;
                } else {
                    return response.getResult().getData().getList();
                }
            }
        };
    }

    @Override
    protected int getEmptyMessageResId() {
        return R.string.food_manifest_empty_data_message;
    }

    @Override
    protected BaseListAdapter2<DishManifestResponseModel.DataBean.ListBean> createAdapter() {
        return new DishManifestAdapter(getContext());
    }

    @Override
    protected void hideBottomView() {
        // Swaps the loading-more tip for a no-more tip that is 80dp tall and has 60dp of bottom
        // padding.
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.LOADING_MORE});
        View tipsView = TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        ViewGroup.LayoutParams layoutParams = tipsView.getLayoutParams();
        layoutParams.height = com.mirero.base.utils.ScreenUtils.dpToPx(80f, getContext());
        tipsView.setPadding(0, 0, 0, com.mirero.base.utils.ScreenUtils.dpToPx(60f, getContext()));
        tipsView.setLayoutParams(layoutParams);
        tipsView.requestLayout();
    }

    /**
     * Public entry point that lets outside code reload the collection list.
     */
    public void reloadData() {
        refreshData();
    }

}
