package com.galvalio.o2o.business.home.fragment;

import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.fragment.base.NormalListFragment;
import com.galvalio.o2o.business.shopping.model.FreeTrialListResponseModel;
import com.galvalio.o2o.business.shopping.model.FreeTrialListResponseModel.FreeTrialListModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.FreeTrialListAdapter;
import com.galvalio.o2o.business.shopping.request.FreeTrialListRequestBuilder;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.List;

/**
 * 免费试用: the goods open for trial applications, page by page.
 */
public class FreeTrialListFragment extends NormalListFragment<FreeTrialListModel> {

    @Override
    protected List<FreeTrialListModel> loadStores(int pageSize, int page) {
        HttpResponse<FreeTrialListResponseModel> response = new FreeTrialListRequestBuilder()
                .setPageIndex(String.valueOf(page))
                .setPageSize(String.valueOf(pageSize))
                .build().execute();
        FreeTrialListResponseModel model = response == null ? null : response.getResult();
        return model == null ? null : model.getData();
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected BaseListAdapter<FreeTrialListModel> createAdapter() {
        return new FreeTrialListAdapter();
    }

    @Override
    protected void addHeaderViews(LinearLayout layout) {
        layout.removeAllViews();
    }
}
