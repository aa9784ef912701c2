/*
 * Paged list screen of usable sign-in awards: the base fragment asks the data source for pages,
 * which are fetched from the sign award API and shown through SignAwardAdapter.
 */
package com.galvalio.o2o.business.sign.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sign.adapter.SignAwardAdapter;
import com.galvalio.o2o.business.sign.model.SignAwardResultModel;
import com.galvalio.o2o.business.sign.model.SignAwardResultModel.SignAwardDataModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 签到可使用奖品fragment
 * 
 */
public class SignAwardFragment extends AsyncLoadListFragment<SignAwardDataModel> {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Only delegates to the base class; no extra view setup happens here.
        super.onInflated(contentView, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sign_award_list_fragment;
    }

    @Override
    protected DataSource<SignAwardDataModel> createDataSource() {
        return new DataSource<SignAwardResultModel.SignAwardDataModel>() {
            @Override
            protected List<SignAwardDataModel> fetchPage(int offset, int limit) {
                // The helper takes limit before offset, the reverse of fetchPage's order; for
                // example fetchPage(20, 10) calls fetchSignAward(10, 20).
                SignAwardResultModel model = ApiRequestHelper.fetchSignAward(limit, offset);
                // A null model, a non-success status and missing data all return null instead of
                // an empty list, so the base data source sees the same result for every kind of
                // failure.
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                    return model.getData();
                }
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter2<SignAwardDataModel> createAdapter() {
        return new SignAwardAdapter();
    }
}
