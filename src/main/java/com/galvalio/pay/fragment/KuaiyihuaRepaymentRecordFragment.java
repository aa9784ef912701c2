/*
 * Lists repayment records page by page, using a row cursor returned by the server instead of the
 * page index. The loader keeps lastRowNum between calls: page 0 resets it, each successful
 * response replaces it with the server's value, and the next page request sends that value back.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.model.KuaiyihuaRepaymentRecordResultModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.adapter.RepaymentRecordAdapter;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class KuaiyihuaRepaymentRecordFragment extends AsyncLoadListFragment<KuaiyihuaRepaymentRecordResultModel.Data.RepaymentRecord> {
    /**
     * -1 marks the start of the list and is what every page-0 request sends.
     */
    private int lastRowNum = -1;

    public static KuaiyihuaRepaymentRecordFragment newInstance() {
        KuaiyihuaRepaymentRecordFragment fragment = new KuaiyihuaRepaymentRecordFragment();
        return fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
    }

    @Override
    protected DataLoader<KuaiyihuaRepaymentRecordResultModel.Data.RepaymentRecord> createRecordLoader() {
        return new DataLoader<KuaiyihuaRepaymentRecordResultModel.Data.RepaymentRecord>() {
            @Override
            protected List<KuaiyihuaRepaymentRecordResultModel.Data.RepaymentRecord> loadData(int pageSize, int page) {
                // restart paging from the beginning on the first page
                if (page == 0) {
                    lastRowNum = -1;
                }
                // Example: the first call sends (-1, pageSize); if the server returns lastRowNum
                // "20", the next page sends (20, pageSize).
                KuaiyihuaRepaymentRecordResultModel repaymentRecordList = PayApi.getRepaymentRecords(lastRowNum, pageSize);
                KuaiyihuaRepaymentRecordResultModel.Data data = null;
                if (repaymentRecordList != null && ResponseUtils.isSuccess(repaymentRecordList.getStatus())) {
                    data = repaymentRecordList.getData();
                    if (data != null) {
                        lastRowNum = Integer.parseInt(data.getLastRowNum());
                        return data.getRepayList();
                    }
                }
                // A failed status or missing data returns null and leaves the cursor unchanged, so
                // a retry asks for the same rows.
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter<KuaiyihuaRepaymentRecordResultModel.Data.RepaymentRecord> createAdapter() {
        return new RepaymentRecordAdapter();
    }
}
