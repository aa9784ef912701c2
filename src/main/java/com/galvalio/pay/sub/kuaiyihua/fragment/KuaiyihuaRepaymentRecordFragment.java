/*
 * Lists repayment records page by page on a list fragment base. Each page is fetched through
 * PayModelRequests and shown with RepaymentRecordAdapter. Paging uses a row cursor kept in
 * lastRowNum, not the page number: each successful fetch stores the server's last row number, and
 * the next fetch sends it back.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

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

public class KuaiyihuaRepaymentRecordFragment extends FFBaseListFragment<KuaiyihuaRepaymentRecordModel.RepaymentRecord>{

    /**
     * Cursor sent with each fetch; -1 is the value for the first page.
     */
    private int lastRowNum = -1;

    @Override
    protected int getTitleResId() {
        return R.string.apply_pay_history;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
    }

    
    @Override
    protected DataSource<KuaiyihuaRepaymentRecordModel.RepaymentRecord> createDataSource() {
       
        return new DataSource<KuaiyihuaRepaymentRecordModel.RepaymentRecord>() {

            // Page 0 resets the cursor, so a refresh starts from the beginning. For example, if
            // the first page's data carries last row "20", the next fetch sends 20 with the same
            // paginator. The fetch returns null when the response is missing, has a failed status
            // or has no data. A last row value that is not an integer makes parseInt throw.
            @Override
            protected List<KuaiyihuaRepaymentRecordModel.RepaymentRecord> fetchPage(int paginator, int page) {
                if (page == 0) {
                    lastRowNum = -1;
                }
                KuaiyihuaRepaymentRecordModel repaymentRecordModel = PayModelRequests.getRepaymentRecords(lastRowNum, paginator);
                List<KuaiyihuaRepaymentRecordModel.RepaymentRecord> result = null;
                if (repaymentRecordModel != null && ResponseUtils.isSuccess(repaymentRecordModel.getStatus())) {
                    KuaiyihuaRepaymentRecordModel.Data data = repaymentRecordModel.getData();
                    if (data==null){
                        return  null;
                    }
                    lastRowNum = Integer.parseInt(data.getLastRowNum());
                    result = data.getRepayList();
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
