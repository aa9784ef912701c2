/*
 * Shows the QR code the user scans to pick up from a locker, beside the locker place and number
 * fetched by MyLockerRequest. The code string joins a fixed prefix, getCodeTag, the user id, a
 * middle token, the phone number and the current time. The token comes from SaveCodeManager when
 * one is saved, or from ServerTimerRequest when the refresh button is tapped. A push status
 * listener, registered once the views are bound, resets refreshTimer and shows the invalid-code
 * panel for status 4301. onResume reloads the code, and onDestroy releases SaveCodeManager.
 */
package com.galvalio.o2o.business.smartlocker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.smartlocker.listener.CodeListener;
import com.galvalio.o2o.business.smartlocker.listener.StatusListener;
import com.galvalio.o2o.business.smartlocker.manager.SaveCodeManager;
import com.galvalio.o2o.business.smartlocker.request.MyLockerRequest;
import com.galvalio.o2o.business.smartlocker.request.ServerTimerRequest;
import com.galvalio.o2o.business.smartlocker.push.PushEventManager;
import com.galvalio.o2o.business.smartlocker.fragment.base.BaseScanCodeFragment;
import com.galvalio.o2o.business.smartlocker.model.MyLockerResponseModel;
import com.galvalio.o2o.business.smartlocker.model.ServerTimerResponseModel;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.uuzuche.lib_zxing.widget.QRCodeView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 取柜扫码Fragment
 *
 */
public class GetScanCodeFragment extends BaseScanCodeFragment {

    /**
     * Static parts for onResume and onCreate, assigned by initStaticParts in the static block
     * below.
     */
    private static JoinPoint.StaticPart onResumeStaticPart;
    private static JoinPoint.StaticPart onCreateStaticPart;

    static {
        initStaticParts();
    }
    /**
     * Declared after the static block but without an initializer, so the value initStaticParts
     * stored is kept rather than reset.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart;
    private TextView locationView;
    private TextView numberView;
    private QRCodeView qrCodeView;
    private RelativeLayout detailLayout;
    private RelativeLayout invalidCodeLayout;
    private RelativeLayout autoRefreshLayout;
    private ImageView acceptScanImage;
    private TextView acceptScanText;
    private Button refreshButton;
    /**
     * Obtained in onCreate and released in onDestroy; refreshQrCode uses it without a null check,
     * so it relies on onCreate having run.
     */
    private SaveCodeManager saveCodeManager;
    /**
     * Added to PushEventManager in onViewCreated. Every status resets refreshTimer, but only 4301
     * changes the views. The switch runs inside a Runnable handed to ToastUtils2.post, and any
     * other status is ignored.
     */
    private StatusListener codeListener = new StatusListener() {

        @Override
        public void onStatus(final int status) {
            refreshTimer.reset();
            ToastUtils2.post(new Runnable() {

                @Override
                public void run() {
                    switch (status) {
                        // 二维码失效
                        case 4301:
                            showInvalidCode();
                            break;

                        default:
                            break;
                    }
                }
            });
        }
    };

    @Override
    protected void initData() {
        // Locker details are requested here and again in onCreate; whichever response arrives last
        // sets the fields and redraws.
        fetchLockerInfo();
    }

    /**
     * Works asynchronously. A null or unsuccessful response is ignored entirely. A successful one
     * with null data keeps the previous lockerPlace and cabinetNo but still calls showLockerInfo.
     */
    private void fetchLockerInfo() {
        MyLockerRequest request = new MyLockerRequest();
        request.setDataCallback(new ResponseCallback<MyLockerResponseModel>() {
            @Override
            public void onDataArrived(MyLockerResponseModel response) {
                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    MyLockerResponseModel.MyLockerTitleBarModel data = response.getData();
                    if (data != null) {
                        lockerPlace = data.getLockerPlace();
                        cabinetNo = data.getCabinetNo();
                    }
                    showLockerInfo();
                }
            }
        });
        request.build().start();
    }

    /**
     * Set only by fetchLockerInfo's callback and read by showLockerInfo; null until the first
     * successful response with data.
     */
    private String lockerPlace;

    private String cabinetNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Creation is reported before super.onCreate runs, whereas onResume reports afterwards in
        // a finally block.
        JoinPoint _tmp= Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatTracker.getInstance().trackCreate(_tmp);
        super.onCreate(savedInstanceState);
        fetchLockerInfo();
        saveCodeManager = SaveCodeManager.getInstance();
    }

    @Override
    public void onResume() {
        JoinPoint _tmp= Factory.makeJP(onResumeStaticPart, this, this);
        try {
            super.onResume();
            // Reloads the code on every resume, so coming back to the screen shows a new
            // timestamp.
            refreshQrCode();
        } finally {
            StatTracker.getInstance().trackAfter(_tmp);
        }
    }

    @Override
    public void onDestroy() {
        JoinPoint _tmp= Factory.makeJP(onDestroyStaticPart, this, this);
        StatTracker.getInstance().trackDestroy(_tmp);
        super.onDestroy();
        // The manager is released only if onCreate assigned it.
        if (saveCodeManager != null) {
            saveCodeManager.release();
        }
    }

    /**
     * Like onCreateViewStaticPart, it has no initializer, so the assignment made by the earlier
     * static block stands.
     */
    private static JoinPoint.StaticPart onDestroyStaticPart;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        JoinPoint _tmp= Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{});


        try {
            return inflater.inflate(R.layout.fragment_get_detail, container, false);
        } finally {
            StatTracker.getInstance().trackAfter(_tmp);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        locationView = (TextView) view.findViewById(R.id.tv_location);
        numberView = (TextView) view.findViewById(R.id.tv_number);
        qrCodeView = (QRCodeView) view.findViewById(R.id.qrcode_view);
        detailLayout = (RelativeLayout) view.findViewById(R.id.rl_locker_detail);
        invalidCodeLayout = (RelativeLayout) view.findViewById(R.id.rl_locker_invalid_code);
        autoRefreshLayout = (RelativeLayout) view.findViewById(R.id.rl_auto_refresh);
        acceptScanText = (TextView) view.findViewById(R.id.tv_accept_scan);
        acceptScanImage = (ImageView) view.findViewById(R.id.iv_accept_scan);
        refreshButton = (Button) view.findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {

            private static JoinPoint.StaticPart staticPart;
            static {
                initStaticPart();
            }
            private static void initStaticPart(){
                Factory factory = new Factory("GetScanCodeFragment.java", GetScanCodeFragment.class);
                staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1","onClick","","android.view.View","", "", "void"), 132);
            }

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);

                JoinPoint _ajc_aspect_= Factory.makeJP(staticPart, this, this, v);
                StatTracker.getInstance().trackClick(_ajc_aspect_);
                // The invalid-code panel is hidden before a new token is requested; the other
                // views changed by showInvalidCode are left as they are.
                if (invalidCodeLayout.getVisibility() == View.VISIBLE) {
                    invalidCodeLayout.setVisibility(View.INVISIBLE);
                }
                refreshCode();
            }
        });
        // Registered after every view is bound, because the 4301 path in codeListener touches
        // invalidCodeLayout and the other panels.
        registerCodeListener();
    }

    private void registerCodeListener() {
        PushEventManager.getInstance().addStatusListener(codeListener);
    }

    /**
     * Shows the invalid panel and the refresh button, and hides the auto-refresh and accept-scan
     * hints.
     */
    private void showInvalidCode() {
        invalidCodeLayout.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.VISIBLE);
        autoRefreshLayout.setVisibility(View.INVISIBLE);
        acceptScanText.setVisibility(View.INVISIBLE);
        acceptScanImage.setVisibility(View.INVISIBLE);
    }

    /**
     * The server's response data becomes the token between the user id and the phone. For example,
     * tag T, user 7, data 123, phone P and time 1700 give the fixed prefix followed by
     * T_7_123_P_1700. A null or failed response leaves the current code unchanged.
     */
    protected void refreshCode() {
        ServerTimerRequest request = new ServerTimerRequest();
        request.setDataCallback(new ResponseCallback<ServerTimerResponseModel>() {
            public void onDataArrived(ServerTimerResponseModel response) {
                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    qrCodeView.setCode("ffan_get_" + getCodeTag() + "_" + GalvalioAccountManager.getInstance().getUserId() + "_" + response.getData() + "_"
                            + GalvalioAccountManager.getInstance().getUserPhone() + "_" + System.currentTimeMillis());
                }
            }
        });
        request.build().start();
    }

    /**
     * Each text is set only when its value is non-empty, and the detail layout becomes visible
     * only when both are.
     */
    private void showLockerInfo() {
        if (!TextUtils.isEmpty(lockerPlace)) {
            locationView.setText(lockerPlace);
        }
        if (!TextUtils.isEmpty(cabinetNo)) {
            numberView.setText(ResourceUtils.getString(R.string.locker_number, new Object[]{cabinetNo}));
        }
        if (!TextUtils.isEmpty(lockerPlace) && !TextUtils.isEmpty(cabinetNo)) {
            detailLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshQrCode() {
        saveCodeManager.loadCode(new CodeListener() {
            @Override
            public void onCode(String lastCode) {
                if (isAdded()) {
                    if (!TextUtils.isEmpty(lastCode)) {
                        qrCodeView.setCode("ffan_get_" + getCodeTag() + "_" + GalvalioAccountManager.getInstance().getUserId() + "_" + lastCode + "_"
                                + GalvalioAccountManager.getInstance().getUserPhone() + "_" + System.currentTimeMillis());
                    } else {
                        createNewCode();
                        refreshTimer.reset();
                    }
                }
            }
        });
    }


    /**
     * Runs once from the static block, building all four static parts from one Factory.
     */
    private static void initStaticParts() {
		Factory factory = new Factory("GetScanCodeFragment.java", GetScanCodeFragment.class);
        onCreateStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onCreate","com.galvalio.o2o.business.smartlocker.fragment.GetScanCodeFragment","android.os.Bundle","savedInstanceState","","void"), 91);
        onResumeStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onResume","com.galvalio.o2o.business.smartlocker.fragment.GetScanCodeFragment","","","","void"), 98);
        onDestroyStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onDestroy","com.galvalio.o2o.business.smartlocker.fragment.GetScanCodeFragment","","","","void"), 104);
        onCreateViewStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onCreateView","com.galvalio.o2o.business.smartlocker.fragment.GetScanCodeFragment","android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle","inflater:container:savedInstanceState","","android.view.View"), 114);
    }
}
