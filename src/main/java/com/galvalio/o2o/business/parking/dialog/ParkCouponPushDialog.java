/*
 * Dialog fragment that lists pushed parking coupons. setCoupons must be called before the view is
 * created, because onDialogViewCreated hands the stored list to the adapter only once. Tapping a
 * coupon opens its URL through the H5 service, logs a stat event chosen by coupon type and
 * dismisses the dialog. The close button only forwards its click to the listener given in
 * setListener.
 */
package com.galvalio.o2o.business.parking.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.fragment.ParkDialogFragment;
import com.galvalio.o2o.business.parking.model.ParkingPushCouponListModel;
import com.galvalio.o2o.business.parking.mvc.adapter.CouponPushListAdapter;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class ParkCouponPushDialog extends ParkDialogFragment implements View.OnClickListener {

    private DialogClickListener listener;
    private List<ParkingPushCouponListModel.DataBean.CouponsBean> coupons;

    @Override
    protected int getLayoutRes() {
        return R.layout.parking_dialog_coupon_push;
    }

    @Override
    protected void onDialogViewCreated(Bundle savedInstanceState, View view) {
        ((ImageView) view.findViewById(R.id.turnOffBT)).setOnClickListener(this);
        ListView listView = (ListView) view.findViewById(R.id.coupon_list);
        // The adapter is built fresh each time the view is created and receives whatever list is
        // stored at that moment.
        CouponPushListAdapter adapter = new CouponPushListAdapter(getActivity());
        adapter.setItems(coupons);
        adapter.setListener(new CouponPushListAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(String url, String type, String id) {
                H5Service.getH5Service()
                        .with(getActivity())
                        .url(url)
                        .open();
                HashMap<String, String> params = new HashMap<>();
                params.put("coupon_id", id);
                // Only types "001", "002" and "004" log an event, each carrying the coupon id.
                // Other types log nothing, but the page still opens and the dialog still
                // dismisses.
                switch (type) {
                    case "001":
                        StatHelper.trackEventWithParams("PARK_SALE_ALERT_QUANFREERECEIVE", params);
                        break;
                    case "002":
                        StatHelper.trackEventWithParams("PARK_SALE_ALERT_QUANBUY", params);
                        break;
                    case "004":
                        StatHelper.trackEventWithParams("PARK_SALE_ALERT_QUANSEE", params);
                        break;
                }

                // Dismissal comes after the page is opened, so the dialog closes as the coupon
                // page appears.
                ParkCouponPushDialog.this.dismiss();
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected boolean onBackPressed() {
        return false;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    /**
     * Click body run by the around-closure of the click advice.
     */
    static final void proceed(ParkCouponPushDialog dialog, View v, org.aspectj.lang.JoinPoint joinPoint) {
        dialog.onClick(v);
    }

    @Override
    public void onClick(View view) {
        // Clicks are only forwarded; this method does not dismiss the dialog itself.
        if (listener != null) {
            listener.onDialogButtonClick(view);
        }
    }

    /**
     * Both setters return this for chaining and must run before the dialog view is created.
     */
    public ParkCouponPushDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ParkCouponPushDialog setCoupons(List<ParkingPushCouponListModel.DataBean.CouponsBean> coupons){
        this.coupons = coupons;
        return this;
    }
}
