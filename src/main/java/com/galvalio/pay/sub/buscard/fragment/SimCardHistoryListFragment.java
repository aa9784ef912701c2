/*
 * Lists the SIM card binding history for the logged-in account. The loader fetches the history
 * with the platform login token and keeps only entries with a non-empty card number. The base list
 * fragment renders the rows through SimCardHistoryAdapter. The loader does not use startIndex or
 * count, so each call requests the full history.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseListFragment;
import com.galvalio.pay.common.api.SimCardHistoryApi;
import com.galvalio.pay.sub.buscard.model.SimCardHistoryModel;
import com.galvalio.pay.sub.buscard.mvc.adapter.SimCardHistoryAdapter;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SimCardHistoryListFragment extends FFPayBaseListFragment<SimCardHistoryModel.Data> {

    @Override
    protected DataLoader<SimCardHistoryModel.Data> createDataSource() {
        return new DataLoader<SimCardHistoryModel.Data>() {
            @Override
            protected List<SimCardHistoryModel.Data> loadData(int startIndex, int count) {
                SimCardHistoryModel model = SimCardHistoryApi.getSimCardHistory(GalvalioAccountManager.getInstance().getPlatformLoginToken());
                // A null model or a non-success status yields null, the same result as a history
                // with no usable entries.
                return model != null && ResponseUtils.isSuccess(model.getStatus()) ? filterValidItems(model.getData()) : null;
            }
        };
    }

    @Override
    protected BaseListAdapter<SimCardHistoryModel.Data> createAdapter() {
        return new SimCardHistoryAdapter();
    }

    /**
     * StringUtils.isEmpty treats both null and "" as empty. For example, three entries with one
     * empty card number return two. A null input returns null, and so does a list whose entries
     * are all dropped, so the caller sees no empty list.
     */
    private List<SimCardHistoryModel.Data> filterValidItems(List<SimCardHistoryModel.Data> datas) {
        List<SimCardHistoryModel.Data> validDatas = datas == null ? null : new ArrayList<SimCardHistoryModel.Data>();
        if (datas != null) {
            for (SimCardHistoryModel.Data data : datas) {
                if (!StringUtils.isEmpty(data.getTcardNo())) {
                    validDatas.add(data);
                }
            }
            validDatas = validDatas.size() > 0 ? validDatas : null;
        }
        return validDatas;

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The base setup runs before the title is set.
        super.onInflated(contentView, savedInstanceState);
        setTitle(getString(R.string.sim_bus_card_bind_history));
    }

}
