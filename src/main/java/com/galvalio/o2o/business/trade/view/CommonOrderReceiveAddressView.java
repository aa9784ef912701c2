package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.trade.activity.AddressListActivity;
import com.galvalio.o2o.business.trade.base.BaseOrderReceiveAddressView;
import com.galvalio.o2o.business.trade.request.VerifyEnAbleAddressReqBuild;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Map;

/**
 * 收货地址: the receiver, phone and address the goods go to. An address shown is checked against
 * the merchant's delivery range, and the page learns whether it is served and by which store. The
 * address lines open the address list; the chosen address comes back under request code 1001.
 */
@NBSInstrumented
public class CommonOrderReceiveAddressView extends BaseOrderReceiveAddressView implements View.OnClickListener {
    private static final int REQUEST_CODE_ADDRESS = 1001;
    private static final int RESULT_CODE_ADDRESS = 3321;

    private final TextView nameText;
    private final TextView phoneText;
    private final TextView addressText;
    private ReceiveAddress address;

    public CommonOrderReceiveAddressView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_common_order_receive_address, this);
        nameText = (TextView) findViewById(R.id.tv_receive_name);
        phoneText = (TextView) findViewById(R.id.tv_receive_phone);
        addressText = (TextView) findViewById(R.id.tv_receive_address);
        findViewById(R.id.ll_receive_address_info).setOnClickListener(this);
    }

    /**
     * The address list hands the chosen address back as JSON under "receive_address_info".
     */
    @Override
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_CODE_ADDRESS && data != null
                && data.hasExtra("receive_address_info")) {
            setAddress(GsonProvider.getGson().fromJson(data.getStringExtra("receive_address_info"), ReceiveAddress.class));
            showAddress();
        }
    }

    @Override
    protected void setAddress(ReceiveAddress address) {
        this.address = address;
    }

    @Override
    protected ReceiveAddress getAddress() {
        return address;
    }

    /**
     * Asks whether the merchant delivers to the address's province and city; the answer's data
     * names the store that does.
     */
    @Override
    public void loadAddress() {
        if (address == null) {
            return;
        }
        final ReceiveAddress checked = address;
        VerifyEnAbleAddressReqBuild request = new VerifyEnAbleAddressReqBuild(merchantNo, checked.getProvinceId(), checked.getCityId());
        request.setDataCallback(new DataCallback<VerifyEnAbleAddressReqBuild.RequestResult>() {
            @Override
            public void onDataCallback(VerifyEnAbleAddressReqBuild.RequestResult result) {
                if (fragment == null || fragment.getActivity() == null || checked != address) {
                    return;
                }
                if (result != null && result.getStatus() == VerifyEnAbleAddressReqBuild.RequestResult.SUC) {
                    Map<String, String> data = result.getData();
                    fragment.onReceiveAddressChanged(true, checked, data == null ? "" : data.get("storeId"));
                } else {
                    fragment.onReceiveAddressChanged(false, null, "");
                }
            }
        });
        request.build().start();
    }

    @Override
    public void showAddress() {
        if (address == null) {
            return;
        }
        nameText.setText(address.getName());
        phoneText.setText(address.getPhone());
        addressText.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getDetailAddress());
        loadAddress();
    }

    static final void onClick_aroundBody0(CommonOrderReceiveAddressView view, View v, JoinPoint joinPoint) {
        if (view.fragment != null) {
            AddressListActivity.startForResult(view.fragment, REQUEST_CODE_ADDRESS, view.address);
        }
    }

    private static final JoinPoint.StaticPart onClickStaticPart;

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new CommonOrderReceiveAddressClickJoinPoint(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw CommonOrderReceiveAddressView.<RuntimeException>rethrow(throwable);
        }
    }

    // rethrows checked exceptions from the click advice without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("CommonOrderReceiveAddressView.java", CommonOrderReceiveAddressView.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.view.CommonOrderReceiveAddressView", "android.view.View", "v", "", "void"), 0);
    }
}
