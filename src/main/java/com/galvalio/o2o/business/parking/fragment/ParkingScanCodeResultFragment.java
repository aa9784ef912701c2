/*
 * Shows a scanned code with confirm and cancel buttons. The code comes from the host activity when
 * that activity implements ScanCodeProvider: it is captured in onAttach and read in onCreateView.
 * If the host does not implement it, the text stays as the layout sets it and confirm does
 * nothing. Confirm opens the scanned code through UrlOpener when the text view's auto-link mask is
 * web URLs, and cancel starts ParkingScanCodeChargeActivity.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.activity.ParkingScanCodeChargeActivity;
import com.galvalio.o2o.deprecated.app.BaseFragment;
import com.galvalio.o2o.ffcommon.utils.UrlOpener;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 停车场内扫码结果
 */

@NBSInstrumented
public class ParkingScanCodeResultFragment extends BaseFragment implements View.OnClickListener{
    private TextView mScanCodeText;
    /**
     * Null unless the host activity implements ScanCodeProvider.
     */
    private ScanCodeProvider mScanCodeProvider;

    public interface ScanCodeProvider {
        String getScanCode();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof ScanCodeProvider) {
            mScanCodeProvider = (ScanCodeProvider) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.scancode_result_fragment, container, false);

        mScanCodeText = (TextView)contentView.findViewById(R.id.scancode_text);

        contentView.findViewById(R.id.btn_ok).setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        if (mScanCodeProvider != null) {
            mScanCodeText.setText(mScanCodeProvider.getScanCode());
        }

        return contentView;
    }

    /**
     * Click body run by the around-closure of the click advice.
     */
    static final void handleButtonClick(ParkingScanCodeResultFragment fragment, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The join point is not consulted; the click goes straight to onClick.
        fragment.onClick(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                String url = mScanCodeText.getText().toString();
                // The text view's auto-link mask, not the text it shows, decides what handleAction
                // does.
                handleAction(mScanCodeText.getAutoLinkMask(), url);
                break;
            case R.id.btn_cancel:
                startActivity(ParkingScanCodeChargeActivity.buildIntent(getActivity()));
                break;
        }
    }

    public void handleAction(int type, String data) {
        // Only a mask exactly equal to Linkify.WEB_URLS acts; a mask of zero, or one combining
        // several flags, matches no case and nothing happens.
        switch (type) {
            case Linkify.WEB_URLS:
                if (mScanCodeProvider != null) {
                    UrlOpener.openByType(getActivity(), 101, mScanCodeProvider.getScanCode(), null);
                }
                break;
        }
    }

}
