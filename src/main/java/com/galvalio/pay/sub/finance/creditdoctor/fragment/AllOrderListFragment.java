/*
 * Paged list of all orders built on FFBaseListFragment. createAdapter supplies the
 * AllOrdersAdapter, onInflated attaches the row click listener to it, and the DataSource fetches
 * each page through PayModelRequests.getAllOrders. Each response carries a last-row number that is
 * stored in lastRowNum and sent with the next request along with the page number. onInflated needs
 * createAdapter to have run first, since adapter is assigned only there.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.base.fragment.FFBaseListFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.common.base.PayModelRequests;
import com.galvalio.pay.sub.kuaiyihua.mvc.adapter.AllOrdersAdapter;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel.Data;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel.Trade;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 快意花全部订单列表
 */
public class AllOrderListFragment extends FFBaseListFragment<Trade> {
    private AllOrdersAdapter adapter;

    private int lastRowNum = -1;
    @Override
    protected int getTitleResId() {
        return R.string.apply_all_order;
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        adapter.setClickListener(new AllOrderListFragment$1(this));
    }

    @Override
    protected DataSource<Trade> createDataSource() {
        return new DataSource<Trade>() {
            @Override
            protected List<Trade> fetchPage(int page, int pageSize) {

                // A page size of zero resets the cursor to -1; otherwise the value left by the
                // last successful page is sent, e.g. 20 after a page that ended at row 20.
                if(pageSize == 0)
                    lastRowNum = -1;
                KuaiyihuaAllOrdersModel model = PayModelRequests.getAllOrders(lastRowNum,page);
                List<Trade> list = null;
                if(model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    Data data = model.getData();
                  if(data != null) {
                      // Throws NumberFormatException on a null or non-numeric value; the cursor
                      // moves only on a successful response with data, so a failed page re-sends
                      // the old cursor.
                      lastRowNum = Integer.parseInt(data.getLastRowNum());
                      list = data.getTradeList();
                  }

                }

                // Null rather than an empty list when the response was null, unsuccessful or had
                // no data.
                return list;
            }
        };
    }


    @Override
    protected BaseListAdapter2<Trade> createAdapter() {
        adapter = new AllOrdersAdapter();
        return adapter;
    }


}
