/*
 * Lists repayment records page by page. fetchPage resets the int cursor lastRowNum to -1 when
 * pageSize is 0, then sends it with pageNumber to PayModelRequests.getRepaymentRecords. On success
 * it stores the server's next cursor and returns its repay list; on any failure it returns null.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.base.fragment.FFBaseListFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.common.base.PayModelRequests;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaRepaymentRecordModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.adapter.RepaymentRecordAdapter;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class RepaymentRecordListFragment extends FFBaseListFragment<KuaiyihuaRepaymentRecordModel.RepaymentRecord> {
    /**
     * Cursor kept across fetches; -1 means start from the beginning.
     */
    private int lastRowNum = -1;
    
    @Override
    protected int getTitleResId() {
        return R.string.apply_pay_history;
    }

    @Override
    protected void onInflated(View v, Bundle savedInstanceState) {
        super.onInflated(v, savedInstanceState);
    }

    @Override
    protected DataSource<KuaiyihuaRepaymentRecordModel.RepaymentRecord> createDataSource() {
        return new DataSource<KuaiyihuaRepaymentRecordModel.RepaymentRecord>() {
            @Override
            protected List<KuaiyihuaRepaymentRecordModel.RepaymentRecord> fetchPage(int pageNumber, int pageSize) {
                // pageSize 0 restarts paging from -1. Any other value keeps the cursor from the
                // previous page.
                if (pageSize == 0) {
                    lastRowNum = -1;
                }
                KuaiyihuaRepaymentRecordModel recordModel = PayModelRequests.getRepaymentRecords(lastRowNum, pageNumber);
                List<KuaiyihuaRepaymentRecordModel.RepaymentRecord> result = null;
                // A null model, a failed status or null data leaves the cursor unchanged and
                // returns null.
                if (recordModel != null && ResponseUtils.isSuccess(recordModel.getStatus())) {
                    KuaiyihuaRepaymentRecordModel.Data data = recordModel.getData();
                    if (data != null) {
                        // The server string must parse as an int, so "40" becomes 40. A null or
                        // non-numeric value throws NumberFormatException before any list is
                        // returned.
                        lastRowNum = Integer.parseInt(data.getLastRowNum());
                        result = data.getRepayList();
                    }
                }
                return result;
            }
        };
    }

    @Override
    protected BaseListAdapter2<KuaiyihuaRepaymentRecordModel.RepaymentRecord> createAdapter() {
        return new RepaymentRecordAdapter();
    }
}
