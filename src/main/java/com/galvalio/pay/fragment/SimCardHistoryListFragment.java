/*
 * Lists the user's SIM bus card binding history. The base list fragment drives a DataLoader whose
 * loadData fetches the whole history with the account's platform login token. Entries without a
 * card number are dropped, and the rest go to SimCardHistoryAdapter.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.R;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.model.SimCardHistoryModel;
import com.galvalio.pay.model.SimCardHistoryResultModel;
import com.galvalio.pay.mvc.adapter.SimCardHistoryAdapter;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SimCardHistoryListFragment extends AsyncLoadListFragment<SimCardHistoryModel> {

    @Override
    protected DataLoader<SimCardHistoryModel> createDataLoader() {
        return new DataLoader<SimCardHistoryModel>() {
            @Override
            protected List<SimCardHistoryModel> loadData(int start, int count) {
                SimCardHistoryResultModel result =
                        PayApi.getSimCardHistory(GalvalioAccountManager.getInstance().getPlatformLoginToken());
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    return filterValidModels(result.getData());
                }
                // Null stands for a null response or a non-success status, the same value used
                // when nothing valid remains.
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter<SimCardHistoryModel> createAdapter() {
        return new SimCardHistoryAdapter();
    }

    private List<SimCardHistoryModel> filterValidModels(List<SimCardHistoryModel> modelList) {
        if (modelList == null) {
            return null;
        }
        List<SimCardHistoryModel> list = new ArrayList<>();
        for (SimCardHistoryModel model : modelList) {
            // isEmpty skips null and "" but keeps whitespace, so entries with card numbers "A1",
            // "" and null yield a one-item list.
            if (StringUtils.isEmpty(model.getTcardNo())) {
                continue;
            }
            list.add(model);
        }
        // An empty result becomes null, so a history with no valid entries is reported the same
        // way as no data.
        return list.size() > 0 ? list : null;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        setTitle(getString(R.string.sim_bus_card_bind_history));
    }
}
