/*
 * Shows the scanned text that the hosting activity provides through ResultProvider, with OK and
 * cancel buttons. The provider is captured in onAttach and read once in onCreateView. Cancel
 * launches the scanner screen again. OK passes the text view's auto-link mask to openSelectedLink,
 * which opens the provider's result as a type 101 deep link only when the mask equals WEB_URLS.
 */
package com.galvalio.o2o.business.scancode;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.deprecated.app.BaseFragment;
import com.galvalio.o2o.ffcommon.utils.DeepLinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ScanCodeResultFragment extends BaseFragment implements View.OnClickListener {

    private TextView resultText;

    private ResultProvider resultProvider;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If the host activity does not implement ResultProvider, the field stays null: the text
        // keeps its layout value and OK does nothing.
        if (activity instanceof ResultProvider) {
            resultProvider = (ResultProvider) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View scanCodeResultView = inflater.inflate(R.layout.scancode_result_fragment, container, false);

        resultText = (TextView) scanCodeResultView.findViewById(R.id.scancode_text);
        scanCodeResultView.findViewById(R.id.btn_ok).setOnClickListener(this);
        scanCodeResultView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        if (resultProvider != null) {
            // Read only once, at view creation, so a later change to the activity's result appears
            // only after the view is rebuilt.
            resultText.setText(resultProvider.getScanResult());
        }

        return scanCodeResultView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                // If this intent reaches the running ScanCode, its onNewIntent switches back to
                // the capture fragment.
                startActivity(ScanCode.createIntent(getActivity()));
                break;

            case R.id.btn_ok:
                // The mask is a bit set, and only an exact WEB_URLS value opens anything. For
                // example, WEB_URLS|EMAIL_ADDRESSES is 1|2 = 3, which falls to the default case
                // and does nothing.
                openSelectedLink(resultText.getAutoLinkMask(), resultText.getText().toString());
                break;

            default:
                break;
        }
    }

    /**
     * 打开经过选择的扫码链接
     * 
     * @param type 链接类型 参考{@link Linkify#WEB_URLS} 定义
     */
    public void openSelectedLink(int type, String url) {
        switch (type) {
            case Linkify.WEB_URLS:
                if (resultProvider != null) {
                    // Opens the provider's stored result, not the url argument, with deep link
                    // type 101, the same type as the scanner's URL dialog.
                    DeepLinkRouter.open(getActivity(), 101, resultProvider.getScanResult(), null);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 负责扫码结果向Fragment提供数据的接口
     */
    public interface ResultProvider {
        /**
         * 提供扫码的结果文本
         */
        String getScanResult();
    }
}
