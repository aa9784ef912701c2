/*
 * Displays the QR code a user shows when storing a bag, and reacts to pushed locker status. On
 * each resume it asks the SaveCodeManager singleton for a code and renders one string joining
 * plaza id, user id, that code, user phone and the current time. An empty code calls onCodeFailed
 * and stops the refresh timer. A push status listener registered in onViewCreated stops the timer
 * and shows the full or invalid-code overlay. That overlay's refresh button hides it and builds
 * the same string from a ServerTimerRequest result instead. The manager is released in onDestroy.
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
import com.galvalio.o2o.business.smartlocker.request.ServerTimerRequest;
import com.galvalio.o2o.business.smartlocker.push.PushEventManager;
import com.galvalio.o2o.business.smartlocker.fragment.base.BaseScanCodeFragment;
import com.galvalio.o2o.business.smartlocker.model.ServerTimerResponseModel;
import com.uuzuche.lib_zxing.widget.QRCodeView;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * 存包二维码界面
 */

public class SaveScanCodeFragment extends BaseScanCodeFragment {

    private QRCodeView qrCodeView;
    private RelativeLayout invalidCodeLayout;
    private RelativeLayout fullLayout;
    private Button refreshButton;
    private RelativeLayout autoRefreshLayout;
    private TextView acceptScanText;
    private ImageView acceptScanIcon;
    /**
     * Assigned in onCreate, so it is set before onResume first calls refreshCode.
     */
    private SaveCodeManager codeManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeManager = SaveCodeManager.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page requests a new code.
        refreshCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (codeManager != null) {
            // Releases the singleton obtained in onCreate once this fragment is gone.
            codeManager.release();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshCode() {
        codeManager.requestCode(new CodeListener() {

            @Override
            public void onCodeReceived(String smartQrCode) {
                // The code may arrive after the fragment has left its activity; returning then
                // avoids touching the views.
                if (!isAdded()) {
                    return;
                }
                if (!TextUtils.isEmpty(smartQrCode)) {
                    // The parts are joined by underscores after a fixed save prefix: plaza id,
                    // user id, received code, user phone, then current millis. So the same code
                    // renders a different string on every call.
                    qrCodeView.setCode("ffan_save_" + getPlazaId()
                            + "_" + GalvalioAccountManager.getInstance().getUserId()
                            + "_" + smartQrCode
                            + "_" + GalvalioAccountManager.getInstance().getUserPhone()
                            + "_" + System.currentTimeMillis());
                } else {
                    // A null or empty code is treated as failure, and the refresh timer is stopped
                    // as well.
                    onCodeFailed();
                    refreshTimer.stop();
                }

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_save_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        qrCodeView = (QRCodeView) view.findViewById(R.id.qrcode_view);
        invalidCodeLayout = (RelativeLayout) view.findViewById(R.id.rl_locker_invalid_code);
        fullLayout = (RelativeLayout) view.findViewById(R.id.rl_locker_full);
        refreshButton = (Button) view.findViewById(R.id.btn_refresh);
        autoRefreshLayout = (RelativeLayout) view.findViewById(R.id.rl_auto_refresh);
        acceptScanText = (TextView) view.findViewById(R.id.tv_accept_scan);
        acceptScanIcon = (ImageView) view.findViewById(R.id.iv_accept_scan);
        // Hides whichever overlay is showing before asking the server for a fresh value; the
        // hidden hint views are not restored here.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullLayout.getVisibility() == View.VISIBLE) {
                    fullLayout.setVisibility(View.INVISIBLE);
                }
                if (invalidCodeLayout.getVisibility() == View.VISIBLE) {
                    invalidCodeLayout.setVisibility(View.INVISIBLE);
                }
                requestServerCode();
            }
        });
        // Registered after the views are bound, because the listener's handling shows overlays
        // built from these fields.
        registerStatusListener();
    }

    private void registerStatusListener() {
        PushEventManager.getInstance().addStatusListener(statusListener);
    }

    /**
     * Builds the same string as refreshCode, with the response data in place of the manager's
     * code. A failed or null response leaves the previous code on screen.
     */
    private void requestServerCode() {
        ServerTimerRequest request = new ServerTimerRequest();
        request.setCallback(new ResponseCallback<ServerTimerResponseModel>() {

            @Override
            public void onResponse(ServerTimerResponseModel resultModel) {
                if (resultModel == null || !ResponseUtils.isSuccess(resultModel.getStatus())) {
                    return;
                }
                qrCodeView.setCode("ffan_save_" + getPlazaId()
                        + "_" + GalvalioAccountManager.getInstance().getUserId()
                        + "_" + resultModel.getData()
                        + "_" + GalvalioAccountManager.getInstance().getUserPhone()
                        + "_" + System.currentTimeMillis());
            }
        });
        request.build().start();
    }

    /**
     * Shows the invalid-code overlay with the refresh button and hides the auto-refresh and
     * accept-scan hints; showFullState differs only in which overlay it shows.
     */
    private void showInvalidCode() {
        invalidCodeLayout.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.VISIBLE);
        autoRefreshLayout.setVisibility(View.INVISIBLE);
        acceptScanText.setVisibility(View.INVISIBLE);
        acceptScanIcon.setVisibility(View.INVISIBLE);
    }

    private void showFullState() {
        fullLayout.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.VISIBLE);
        autoRefreshLayout.setVisibility(View.INVISIBLE);
        acceptScanText.setVisibility(View.INVISIBLE);
        acceptScanIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Held in a field so the same instance is what PushEventManager receives.
     */
    private StatusListener statusListener = new StatusListener() {

        @Override
        public void onStatusChanged(final int status) {
            // Every status stops the timer, including statuses the switch below ignores.
            refreshTimer.stop();
            // The view changes run inside a Runnable handed to ToastUtils2.post, so status is
            // final for capture.
            ToastUtils2.post(new Runnable() {

                @Override
                public void run() {
                    switch (status) {
                        case 4101://机柜已满
                            showFullState();
                            break;
                        case 4301://二维码不存在
                            showInvalidCode();
                            break;
                        // Any other status changes no view; only the timer stop above applies.
                        default:
                            break;
                    }
                }
            });
        }
    };

}
