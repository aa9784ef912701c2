/*
 * Shows the user's parking coupons in a ListView and opens a coupon's detail page in an H5 view
 * when a row is tapped. Loading starts on first start and on retry from the empty view. The
 * callback either reports an error, reports an empty list, or stores the coupons and binds a new
 * adapter. The click handler reads the stored coupons field, so rows open only after a successful
 * non-empty load.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.model.ParkingCouponListModel;
import com.galvalio.o2o.business.parking.mvc.adapter.CouponListAdapter;
import com.galvalio.o2o.business.parking.request.CouponListRequest;
import com.galvalio.o2o.business.parking.view.ParkingCouponListEmptyView;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class ParkingCouponListFragment extends AsyncLoadFragment {

    private ParkingCouponListEmptyView emptyView;

    private ListView couponListView;

    private CouponListAdapter couponAdapter;
    /**
     * The same list backs the adapter, so a row position indexes it directly.
     */
    private List<ParkingCouponListModel.Coupons> coupons;

    @Override
    protected void onStartLoading() {
        loadCoupons();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        emptyView = (ParkingCouponListEmptyView) mContentView.findViewById(R.id.empty_view);
        emptyView.setOnRefreshListener(new ParkingCouponListEmptyView.CouponEmptyViewRefreshListener() {
            @Override
            public void onRefresh() {
                loadCoupons();
            }
        });
        couponListView = (ListView) mContentView.findViewById(R.id.parking_coupon_list);
        couponListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These enter and exit calls bracket the whole handler for NBSEventTraceEngine.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Before the first non-empty load, a tap does nothing beyond tracing.
                if (coupons != null) {
                    // getUrl receives the current user id, plus the coupon number with the order
                    // number appended as an extra "&orderNo=" query parameter.
                    H5Service.getH5Service()
                            .with(ActivityUtils.findActivity(view))
                            .url(H5Pages.MY_COUPON.getUrl(WandaAccountManager.getInstance().getUserId(), coupons.get(position).getCouponNo()+ "&orderNo=" + coupons.get(position).getOrderNo()))
                            .start();
                    // The stat event is recorded only when a detail page is opened.
                    StatHelper.trackEvent("PARK_PARKTICKET_TICKETDETAIL");
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.parking_all_coupon_list_layout;
    }

    private void loadCoupons() {
        showLoadingView();
        CouponListRequest request = new CouponListRequest();
        request.setDataCallback(new DataCallback<ParkingCouponListModel>() {
            @Override
            public void onDataCallback(ParkingCouponListModel data) {
                dismissLoadingView();
                // A null model shows the generic network error string on the empty view.
                if (data == null) {
                    emptyView.show();
                    emptyView.setEmptyText(ResourceUtils.getString(R.string.network_default_error));
                } else if (ResponseUtils.isSuccess(data.getStatus())) {
                    emptyView.hide();
                    // Created even when the list turns out empty, in which case it is never
                    // attached to the list.
                    couponAdapter = new CouponListAdapter();
                    if (CollectionUtils.isEmpty(data.getCoupons())) {
                        // A successful response with no coupons reuses the empty view with the
                        // parking_list_empty text.
                        emptyView.show();
                        emptyView.setEmptyText(ResourceUtils.getString(R.string.parking_list_empty));
                    } else {
                        // Stored before binding, so a click on any new row finds its coupon at the
                        // same index.
                        coupons =  data.getCoupons();
                        couponAdapter.setData(data.getCoupons());
                        couponListView.setAdapter(couponAdapter);
                    }
                } else {
                    // A non-success status shows the server's message on the empty view.
                    emptyView.show();
                    emptyView.setEmptyText(data.getMessage());
                }
            }
        });
        request.build().execute();
    }


}
