/*
 * Final step of the application. When inflated it fetches the agreement HTML into a WebView, shows
 * the checkbox once the user scrolls to the bottom, and keeps submit enabled only while the box is
 * checked. Submitting sends the shared KuaiyihuaCommitApplyRequestModel filled by earlier steps,
 * and on success it clears that model, calls ApplyPageNavigator.finishAll, opens the entry
 * activity and finishes this one. The WebView is paused and resumed together with the fragment.
 */
package com.galvalio.pay.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyiHuaEntryActivity;
import com.galvalio.pay.model.CreditAgreeMent;
import com.galvalio.pay.model.KuaiyihuaCommitApplyRequestModel;
import com.galvalio.pay.mvc.view.KuaiyihuaApplyHeaderView;
import com.galvalio.pay.request.KuaiyihuaAgreementRequest;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyihuaCommitApplyRequest;
import com.galvalio.pay.util.ApplyPageNavigator;
import com.galvalio.pay.sub.main.view.ObservableWebView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

public class KuaiyihuaApplyConfirmFragment extends AsyncLoadFragment implements View.OnClickListener {

    private KuaiyihuaApplyHeaderView headerView;
    private GalvalioLoadingView loadingView;
    private TextView operatorTips;

    private ObservableWebView webView;
    private TextView submitButton;
    private CheckBox protocolCheckBox;
    /**
     * Holds the agreement checkbox, and the scroll callback is the only code here that makes it
     * visible.
     */
    private LinearLayout checkCover;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kyh_apply_confirm_info;
    }

    /**
     * Loading is started from onInflated instead, right after the views are bound.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

        bindViews();
        setupHeaderSteps();
        setupListeners();

        // Called after bindViews because it uses loadingView and webView.
        loadAgreement();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.apply_submit) {
            StatManager.onEvent("CARD_KYHLINE_DELIVER");
            // Checked here as well, so a tap never submits while the box is unchecked, whatever
            // the button's enabled state.
            if (!protocolCheckBox.isChecked()) {
                ToastUtils2.show(getString(R.string.please_check_the_agreement));
                return;
            }

            loadingView.showLoading();

            KuaiyihuaCommitApplyRequest applyRequest = new KuaiyihuaCommitApplyRequest();
            applyRequest.setCallback(new ResponseListener<StatusModel>() {
                @Override
                public void onResponse(StatusModel httpResponse) {
                    // A detached fragment ignores the result, and a null response only hides the
                    // loader without a toast.
                    if (isAdded()) {
                        loadingView.hideLoading();
                        if (httpResponse != null) {
                            if (ResponseUtils.isSuccess(httpResponse.getStatus())) {
                                // The model is cleared before the steps are finished, so a later
                                // application starts from an empty model.
                                KuaiyihuaCommitApplyRequestModel.clearApplyRequestModel();
                                ApplyPageNavigator.finishAll();
                                navigateToEntry();
                            } else {
                                ToastUtils2.show(httpResponse.getMessage());
                            }
                        }
                    }
                }
            });
            // Submits the same instance that the company and other steps filled.
            applyRequest.setRequestModel(KuaiyihuaCommitApplyRequestModel.getInstance());
            RpcRequest<StatusModel> httpRequest = applyRequest.buildRequest();
            // Each submission uses the same arguments, TimeoutRetryPolicy(6000, 15000, 0, 1.0f).
            httpRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0f));
            httpRequest.execute();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void bindViews() {
        headerView = (KuaiyihuaApplyHeaderView) mContentView.findViewById(R.id.kyf_apple_header);
        submitButton = (TextView) mContentView.findViewById(R.id.apply_submit);
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
        operatorTips = (TextView) mContentView.findViewById(R.id.operator_tips);

        protocolCheckBox = (CheckBox) mContentView.findViewById(R.id.apply_protocol_check);
        webView = (ObservableWebView) mContentView.findViewById(R.id.web_view);
        checkCover = (LinearLayout) mContentView.findViewById(R.id.check_cover);

        // JavaScript is enabled for the agreement HTML loaded below.
        webView.getSettings().setJavaScriptEnabled(true);
        // 默认的是UTF-8
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    private void setupHeaderSteps() {
        headerView.getmPersonalInfor()
                .setup(R.drawable.apply_profile_icon_n, getString(R.string.personal_information), true);
        headerView.getmUnitInfor()
                .setup(R.drawable.apply_company_icon_n, getString(R.string.company_information),
                        true);
        headerView.getmOtherInfor()
                .setup(R.drawable.apply_other_icon_n, getString(R.string.other_information), true);
        headerView.getmConfirmAuth()
                .setup(R.drawable.apply_confirm_icon_s, getString(R.string.confirm_authorization),
                        false);
    }


    private void setupListeners() {
        submitButton.setOnClickListener(this);
        webView.setmOnScrollChanedCallback(new ObservableWebView.OnScrollChangedCallback() {

            @Override
            public void onWebScrolled(int x, int y) {
                // Compares the rendered content height (content height times scale) with the
                // visible bottom edge (view height plus scrollY). For example, content 1000 at
                // scale 2.0 gives 2000, and a view of 800 scrolled to 1195 gives 1995, a
                // difference of 5, which is under 10 and counts as the bottom.
                if (Math.abs(webView.getContentHeight()
                                * webView.getScale()
                                - (webView.getHeight() + webView
                                .getScrollY())) < 10) {
                    // 滑动到底部
                    checkCover.setVisibility(View.VISIBLE);
                    // The tips are hidden at the point where the checkbox is revealed.
                    operatorTips.setVisibility(View.GONE);

                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links in the agreement open in a separate H5Activity, and returning true keeps
                // this WebView on the agreement.
                H5Activity.start(getActivity(), url);
                return true;
            }
        });
        protocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The enabled state of the submit button always mirrors the checkbox.
                if (isChecked) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });
    }

    private void loadAgreement() {
        loadingView.showLoading();
        KuaiyihuaAgreementRequest agreementRequest = new KuaiyihuaAgreementRequest();

        agreementRequest.setResponseListener(new ResponseListener<CreditAgreeMent>() {

            @Override
            public void onResponse(CreditAgreeMent httpResponse) {
                if (isAdded() == false) {
                    return;
                }
                loadingView.hideLoading();
                if (httpResponse != null) {
                    if (ResponseUtils.isSuccess(httpResponse.getStatus())) {
                        if (httpResponse.getData() != null) {
                            // The HTML is loaded as a UTF-8 string with a null base URL.
                            webView.loadDataWithBaseURL(null, httpResponse.getData().getH5(), "text/html",
                                    "utf-8", null);
                        }
                    } else {
                        ToastUtils2.show(httpResponse.getMessage());
                    }
                }
            }
        });

        RpcRequest<CreditAgreeMent> httpRequest = agreementRequest.buildRequest();
        // Uses the same timeout policy as the submission.
        httpRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0f));
        httpRequest.execute();
    }

    private void navigateToEntry() {
        KuaiyiHuaEntryActivity.start(getActivity(), null);
        // Finishes the host activity after starting the entry page, and getActivity is non-null
        // here because isAdded was checked.
        getActivity().finish();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // resumeTimers resumes timers for every WebView in the process, and onPause undoes
            // these two calls in reverse order.
            webView.onResume();
            webView.resumeTimers();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
            webView.onPause();
        }
    }

}
