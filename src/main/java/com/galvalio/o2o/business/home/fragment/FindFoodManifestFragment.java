/*
 * Shows the user's collected food items as a paged list fetched with FindFoodUserCollectRequest.
 * The base list fragment calls fetchPage with a page size and page number. The request is built
 * and executed inside that call, and an empty list comes back when any level of the response is
 * missing. A login listener registered in onInflated restarts loading after a successful login,
 * and reload gives callers a public way to refresh from the start page.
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
import com.galvalio.o2o.business.home.adapter.FindFoodManifestAdapter;
import com.galvalio.o2o.business.home.model.findfood.FindFoodManifestModel;
import com.galvalio.o2o.business.home.request.FindFoodUserCollectRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class FindFoodManifestFragment extends AsyncLoadListFragment<FindFoodManifestModel.Data.Item> {

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // Records a tracking event each time the view is inflated, then registers the account
        // listener through the service locator's navigator.
        HomeTrackUtils.trackMomentCollectListStoreSwitch();
        ServiceLocator.getService().getNavigator().addLoginListener(accountListener);
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected DataSource<FindFoodManifestModel.Data.Item> createDataSource() {
        return new DataSource<FindFoodManifestModel.Data.Item>() {
            @Override
            protected List<FindFoodManifestModel.Data.Item> fetchPage(int pageSize, int page) {

                List<FindFoodManifestModel.Data.Item> result = new ArrayList<>();
                FindFoodUserCollectRequest request = new FindFoodUserCollectRequest();
                // setPage receives page and setSize receives pageSize. For example,
                // page 3 with pageSize 20 sends setPage(3) and setSize(20).
                HttpResponse<FindFoodManifestModel> response = request.setPage(page).setSize(pageSize)
                        .build().execute();
                // A missing response, result or data yields an empty list instead of reaching
                // data.list.
                if (response == null || response.getResult() == null || response.getResult().data == null){
                    return result;
                }
                // Otherwise the server's list is returned as it is.
                return response.getResult().data.list;
            }
        };
    }

    @Override
    protected void onDataError(int pageIndex, int pageSize) {
        super.onDataError(pageIndex, pageSize);
    }

    @Override
    protected int getEmptyDataMessageRes() {
        // Empty-data message resource supplied to the base list fragment.
        return R.string.food_manifest_empty_data_message;
    }

    @Override
    protected BaseListAdapter2<FindFoodManifestModel.Data.Item> createAdapter() {
        return new FindFoodManifestAdapter();
    }

    @Override
    protected void hideBottomView() {
        // Same bottom tip as the food list: the no-more tip, 80dp tall with 60dp of bottom
        // padding.
        TipsViewHelper.removeTips(mBottomView, TipsType.LOADING_MORE);
        View v = TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = ScreenUtils.dip2px(80, this.getContext());
        v.setPadding(0, 0, 0, ScreenUtils.dip2px(60, this.getContext()));
        v.setLayoutParams(lp);
        v.requestLayout();
    }

    /**
     * Public entry that calls refreshData, which reloads from the start page.
     */
    public void reload(){
        refreshData();
    }

    /**
     * On login success it calls onStartLoading rather than refreshData; failure and start
     * callbacks do nothing.
     */
    private AccountChangeListener accountListener = new AccountChangeListener(){

        @Override
        public void onSuccess(WandaAccountModel wandaAccountModel) {
            onStartLoading();
        }

        @Override
        public void onFailure(String s) {

        }

        @Override
        public void onStart() {

        }
    };
}
