/*
 * Shows a paged list of all orders using cursor paging. Each response carries a lastRowNum, which
 * is sent with the next request in place of a page number. Loading the first page resets the
 * cursor, which restarts the list from the top. A failed or empty response makes fetchPage return
 * null.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.base.fragment.FFBaseListFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.common.base.PayModelRequests;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.adapter.AllOrdersAdapter;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class KuaiyihuaAllOrdersFragment extends FFBaseListFragment<KuaiyihuaAllOrdersModel.Trade> {
    /**
     * -1 means start from the beginning, and it is also the value sent for page 0.
     */
    private int lastRowNum = -1;
    private AllOrdersAdapter orderAdapter;
    
    @Override
    protected DataSource<KuaiyihuaAllOrdersModel.Trade> createDataSource() {
        return new DataSource<KuaiyihuaAllOrdersModel.Trade>() {
            @Override
            protected List<KuaiyihuaAllOrdersModel.Trade> fetchPage(int pageSize, int page) {
                // Page 0 means a fresh load, so the cursor must be reset or the list would
                // continue from the last position.
                if(page == 0) {
                    lastRowNum = -1;
                }
                
                List<KuaiyihuaAllOrdersModel.Trade> list = null;
                KuaiyihuaAllOrdersModel model = PayModelRequests.getAllOrders(lastRowNum, pageSize);
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    KuaiyihuaAllOrdersModel.Data data = model.getData();
                    if (data != null) {
                        // The cursor arrives as a string, and a null or non-numeric value makes
                        // parseInt throw NumberFormatException.
                        lastRowNum = Integer.parseInt(data.getLastRowNum());
                        list = data.getTradeList();
                    }
                }

                return list;
            }
        };
    }
    
    @Override
    protected BaseListAdapter2<KuaiyihuaAllOrdersModel.Trade> createAdapter() {
        orderAdapter = new AllOrdersAdapter();
        return orderAdapter;
    }
    
    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // Relies on createAdapter having already run, so that orderAdapter is not null here.
        super.onInflated(view, savedInstanceState);
        orderAdapter.setClickListener(new KuaiyihuaAllOrdersFragment$1(this));
    }

    @Override
    protected int getTitleResId() {
        return R.string.apply_all_order;
    }
}
