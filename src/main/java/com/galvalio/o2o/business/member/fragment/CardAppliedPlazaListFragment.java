/*
 * Paged list of the plazas where a card was applied, for one plaza code. createDataSource reads
 * the code from the extra_data argument. It returns a DataSource whose fetchPage calls
 * ApiRequestHelper.fetchCardAppliedPlazas with the page, page size and code, and pages are
 * numbered from 1. CardAppliedPlazaAdapter draws the rows, and showEmptyTips puts the no_plaza
 * text on mRefreshView.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.adapter.CardAppliedPlazaAdapter;
import com.galvalio.o2o.business.member.model.CardAppliedPlazaDataModel;
import com.galvalio.o2o.business.member.model.CardAppliedPlazaResultModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class CardAppliedPlazaListFragment extends AsyncLoadListFragment<CardAppliedPlazaDataModel> {
    /**
     * Default code, replaced by the extra_data argument when it is present. Without that argument
     * no data source is built, so this default is never sent.
     */
    private String plazaCode = "10002";

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
    }

    @Override
    protected DataSource<CardAppliedPlazaDataModel> createDataSource() {
        if (getArguments() != null && getArguments().containsKey("extra_data")) {
            plazaCode = getArguments().getString("extra_data");
            return new DataSource<CardAppliedPlazaDataModel>() {
                @Override
                protected List<CardAppliedPlazaDataModel> fetchPage(int page, int pageSize) {
                    // Makes no request once the fragment is no longer added, and returns null just
                    // like a failed call.
                    if (isAdded()) {
                        CardAppliedPlazaResultModel response = ApiRequestHelper.fetchCardAppliedPlazas(page, pageSize, plazaCode);
                        // Data comes back only when the response is non-null, its status passes
                        // ResponseUtils.isSuccess and its data is non-null. Every other case falls
                        // through to null.
                        if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                            if (response.getData() != null) {
                                return response.getData();
                            }
                        }
                    }
                    return null;
                }
            };

        }
        // Without an extra_data argument, null is returned to the base class and no data source
        // exists.
        return null;
    }

    @Override
    protected BaseListAdapter2 createAdapter() {
        return new CardAppliedPlazaAdapter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_card_applied_plaza_list;
    }

    @Override
    protected void showEmptyTips() {
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(R.string.no_plaza), null);
    }

    @Override
    protected int getStartPage() {
        // Tells the base class that page numbering starts at 1 and not at 0.
        return 1;
    }

}
