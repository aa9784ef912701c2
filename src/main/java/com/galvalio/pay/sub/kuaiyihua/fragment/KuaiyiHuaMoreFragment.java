/*
 * Shows a more-options screen with an auto-repay row, a stage row and a list of contract rows
 * built from the server. Starting the load sends two requests together. The contract request owns
 * the loading view and always reports errors by toast. The stage request runs silently and only
 * fills in the stage row's tip. Both callbacks return early once the fragment is no longer added.
 * When an activity returns with request code 2000, only the stages are reloaded, this time with
 * the loading view and error toasts.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.helper.KuaiyiHuaApi;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaConfirmProtocolModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaStageModel;
import com.galvalio.pay.sub.kuaiyihua.view.KuaiyiHuaMainItemView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import org.aspectj.lang.JoinPoint;

/**
 * 功能描述: 快易花-更多
 */
@NBSInstrumented
public class KuaiyiHuaMoreFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    /**
     * Holds the contract rows; bindProtocolData clears it and fills it again.
     */
    private LinearLayout rootLayout;
    private KuaiyiHuaMainItemView stageItemView;
    /**
     * Set from the contract response and stays null until one arrives with data.
     */
    private String accountNo;

    @Override
    protected void onStartLoading() {
        // The stage load gets false so that it neither shows nor dismisses the loading view that
        // the contract load shows, and its failures stay silent.
        loadConfirmProtocol();
        loadStages(false);
    }

    @Override
    protected int getTitleResId() {
        return R.string.apply_more;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_more;
    }

    @Override
    protected void onInflated(final View view, final Bundle savedInstanceState) {
        rootLayout = (LinearLayout) view.findViewById(R.id.root);
        KuaiyiHuaMainItemView autoRepay = (KuaiyiHuaMainItemView) view.findViewById(R.id.kyh_auto_repay);
        autoRepay.setTip(R.string.apply_auto_repay_tip, 0);
        autoRepay.setOnClickListener(new KuaiyiHuaMoreFragment$1(this));
        stageItemView = (KuaiyiHuaMainItemView) view.findViewById(R.id.kyh_stage);
        stageItemView.setName(getString(R.string.apply_assist_stage_name));
        stageItemView.setOnClickListener(new KuaiyiHuaMoreFragment$2(this));
    }

    /**
     * Runs the click handling for the click closure.
     */
    static final void handleClickAdvice(KuaiyiHuaMoreFragment fragment, View view, JoinPoint joinPoint) {
        fragment.onClick(view);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Wraps the given URL in a new Bundle under the key extra_url.
     */
    public static Bundle createArguments(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        return bundle;
    }

    private void loadConfirmProtocol() {
        showLoadingView();

        KuaiyiHuaApi.requestConfirmProtocol(new DataCallback<KuaiyiHuaConfirmProtocolModel>() {

            @Override
            public void onDataCallback(KuaiyiHuaConfirmProtocolModel model) {
                handleProtocol(model);
            }

            public void handleProtocol(KuaiyiHuaConfirmProtocolModel model) {
                // The response can arrive after the fragment has been detached, and calling
                // getString or touching views then would throw or act on a dead UI.
                if (!isAdded()) {
                    return;
                }

                dismissLoadingView();

                // A null model gives the generic network error, data with a success status is
                // bound, and anything else toasts the server's own message.
                if (model == null) {
                    ToastUtils2.show(R.string.network_error);
                } else if (model.getData() != null && ResponseUtils.isSuccess(model.getStatus())) {
                    bindProtocolData(model.getData());
                } else {
                    ToastUtils2.show(model.getMessage());
                }
            }
        });
    }

    /**
     * showLoading controls both the loading view and whether errors are toasted; false makes this
     * a silent background refresh.
     */
    private void loadStages(final boolean showLoading) {
        if (showLoading) {
            showLoadingView();
        }

        KuaiyiHuaApi.requestStage(new DataCallback<KuaiyiHuaStageModel>() {

            @Override
            public void onDataCallback(KuaiyiHuaStageModel model) {
                handleStage(model);
            }

            public void handleStage(KuaiyiHuaStageModel model) {
                if (!isAdded()) {
                    return;
                }

                if (showLoading) {
                    dismissLoadingView();
                }

                if (model == null) {
                    if (showLoading) {
                        ToastUtils2.show(R.string.network_error);
                    }
                } else if (model.getData() != null && ResponseUtils.isSuccess(model.getStatus())) {
                    showDefaultStages(model.getData().getDefaultStages());
                } else {
                    if (showLoading) {
                        ToastUtils2.show(model.getMessage());
                    }
                }
            }
        });
    }

    private void bindProtocolData(KuaiyiHuaConfirmProtocolModel.Data data) {
        accountNo = data.getKyAccountNo();
        ArrayList<KuaiyiHuaConfirmProtocolModel.ContractList> contractLists = data.getContractList();
        // A null or empty contract list keeps the rows already shown, but accountNo has already
        // been updated above.
        if (contractLists == null || contractLists.isEmpty()) {
            return;
        }

        // Clears earlier rows so that a repeated load does not add them twice.
        rootLayout.removeAllViewsInLayout();
        int i = 0;
        int len = contractLists.size();
        String name;
        while (i < len) {
            name = contractLists.get(i).getName();
            // Kept in a final local so that each row's listener keeps its own URL.
            final String contractUrl = contractLists.get(i).getUrl();
            KuaiyiHuaMainItemView view = KuaiyiHuaMainItemView.newInstance(rootLayout, R.layout.fragment_kuaiyihua_more_item_view);
            view.setName(name);
            view.setOnClickListener(new KuaiyiHuaMoreFragment$5(this, contractUrl));

            // Only the last row hides its divider; with three contracts, only index 2 gets GONE.
            if (i == len - 1) {
                view.setDividerVisibility(View.GONE);
            }

            rootLayout.addView(view);
            i++;
        }
    }


    private void showDefaultStages(String stages) {
        // Null or empty stages leave the tip unchanged; otherwise the value is formatted into the
        // stage-count string and drawn in the highlight colour.
        if (!TextUtils.isEmpty(stages)) {
            stageItemView.setTip(String.format(getString(R.string.apply_assist_stage_count), stages),
                    getResources().getColor(R.color.kyh_face_detect_intro_color));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with showLoading true, so the user sees progress and any error.
        if (requestCode == 2000) {
            loadStages(true);
        }
    }
}
