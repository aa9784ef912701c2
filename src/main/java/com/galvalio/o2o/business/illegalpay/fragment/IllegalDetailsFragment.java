/*
 * Shows the details of one traffic violation in one of three modes: unprocessed, cannot process or
 * processed. The mode is chosen by comparing the "is_unteated" argument with ProcessStateEnum
 * ordinals. In the unprocessed mode, a logged-in user's button tap sends IllegalOrderRequest, then
 * SupplyMaterialRequest for the returned order number, then opens either the confirm-order screen
 * or the supplementary-material screen. A logged-out user is sent to login instead, and a
 * successful login binds the car and posts a refresh_data event.
 */
package com.galvalio.o2o.business.illegalpay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.activity.IllegalConfirmOrderActivity;
import com.galvalio.o2o.business.illegalpay.activity.SuppleMaterialActivity;
import com.galvalio.o2o.business.illegalpay.request.BindCarRequest;
import com.galvalio.o2o.business.illegalpay.request.IllegalOrderRequest;
import com.galvalio.o2o.business.illegalpay.request.SupplyMaterialRequest;
import com.galvalio.o2o.business.illegalpay.model.CreateOrderDetailModel;
import com.galvalio.o2o.business.illegalpay.model.CreateOrderModel;
import com.galvalio.o2o.business.illegalpay.model.IllegalOrdersResultModel;
import com.galvalio.o2o.business.illegalpay.model.ProcessedTicketResultModel;
import com.galvalio.o2o.business.illegalpay.model.RefreshModeHeader;
import com.galvalio.o2o.business.illegalpay.model.SupplyMaterialExtraModel;
import com.galvalio.o2o.business.illegalpay.model.SupplyMaterialResultModel;
import com.galvalio.o2o.business.illegalpay.model.UntreatedTicketDetailModel;
import com.galvalio.o2o.business.illegalpay.utils.IllegalConstants;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.illegalpay.view.IllegalDetailsItemView;
import com.galvalio.o2o.business.illegalpay.view.IllegalConfirmDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class IllegalDetailsFragment extends AsyncLoadFragment {
    private IllegalDetailsItemView timeItem;
    private IllegalDetailsItemView locationItem;
    private IllegalDetailsItemView fineItem;
    private IllegalDetailsItemView feeItem;
    private IllegalDetailsItemView degreeItem;
    private IllegalDetailsItemView codeItem;
    private IllegalDetailsItemView statusItem;
    private RelativeLayout reasonLayout;
    private TextView reasonValue;
    private Button actionButton;
    private LinearLayout serviceLayout;

    /**
     * Used by the unprocessed and cannot-process modes, while processedTicket is read only in the
     * processed mode.
     */
    private UntreatedTicketDetailModel untreatedTicket;
    private ProcessedTicketResultModel.ProcessedTicketDataModel processedTicket;
    /**
     * Compared against ProcessStateEnum ordinals. Bundle.getInt gives 0 when the key is absent,
     * which equals the ordinal of the enum's first constant.
     */
    private int processState;
    /**
     * The car name, engine number and body frame number are sent with both the order request and
     * the bind-car request.
     */
    private String carName;
    private String engineNum;
    private String bodyFrameNum;

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.illegal_details_view;
    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        // Order matters here: readArguments fills the fields and bindViews finds the views, and
        // bindLabels then needs both.
        readArguments();
        bindViews();
        bindLabels();
    }

    private void bindViews() {
        timeItem = (IllegalDetailsItemView) mContentView.findViewById(R.id.layout_get_time);
        locationItem = (IllegalDetailsItemView) mContentView.findViewById(R.id.layout_get_location);
        reasonLayout = (RelativeLayout) mContentView.findViewById(R.id.layout_get_reason);
        // item_value is looked up inside reasonLayout, so the id is resolved within that row
        // rather than across the whole content view.
        reasonValue = (TextView) reasonLayout.findViewById(R.id.item_value);
        fineItem = (IllegalDetailsItemView) mContentView.findViewById(R.id.layout_get_count);
        feeItem = (IllegalDetailsItemView) mContentView.findViewById(R.id.layout_get_poundage);
        degreeItem = (IllegalDetailsItemView) mContentView.findViewById(R.id.layout_get_degree);
        codeItem = (IllegalDetailsItemView) mContentView.findViewById(R.id.layout_get_secondary);
        statusItem = (IllegalDetailsItemView) mContentView.findViewById(R.id.layout_get_status);
        actionButton = (Button) mContentView.findViewById(R.id.btn_nquire);
        serviceLayout = (LinearLayout) mContentView.findViewById(R.id.illegal_service);
    }

    private void bindLabels() {
        // The time row gets no label here, and only the other rows are labelled.
        locationItem.getItemName().setText(R.string.illegal_address);
        fineItem.getItemName().setText(R.string.illegal_fine);
        feeItem.getItemName().setText(R.string.illegal_fee);
        degreeItem.getItemName().setText(R.string.illegal_degree);
        codeItem.getItemName().setText(R.string.illegal_code);
        statusItem.getItemName().setText(R.string.illegal_status);

        // Each fill method checks processState itself, so at most one of them writes values. If
        // processState matches none of them, the rows show only their labels and the button has no
        // listener.
        fillUnprocessedDetails();

        fillCantProcessDetails();

        fillProcessedDetails();

        bindServiceClick();
    }

    private void bindServiceClick() {
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's confirm button only dismisses it.
                final IllegalConfirmDialog dialog = new IllegalConfirmDialog(view.getContext());
                dialog.show();
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void fillProcessedDetails() {
        if (processState == IllegalConstants.ProcessStateEnum.PROCESSED.ordinal()) {
            // substring(0, 10) needs an occur time string of at least ten characters and shows
            // only its first ten.
            timeItem.getItemValue().setText(processedTicket.getOccurTime().substring(0, 10));
            locationItem.getItemValue().setText(processedTicket.getLocation());
            reasonValue.setText(processedTicket.getReason());
            fineItem.getItemValue().setText(ResourceUtils.getString(R.string.lllegal_money, processedTicket.getFine()));
            feeItem.getItemValue().setText(ResourceUtils.getString(R.string.lllegal_money, processedTicket.getPoundage()));
            degreeItem.getItemValue().setText(ResourceUtils.getString(R.string.lllegal_point, processedTicket.getDegree()));
            codeItem.getItemValue().setText(processedTicket.getId());
            // The status string must match one of the four cases exactly. Any other value leaves
            // the status row's value unset.
            switch (processedTicket.getPreorderstatus()) {
                case "Payed":
                    statusItem.getItemValue().setText(R.string.illegal_payed);
                    break;
                case "Proceccing":
                    statusItem.getItemValue().setText(R.string.illegal_proceccing);
                    break;
                case "Drawbacked":
                    statusItem.getItemValue().setText(R.string.illegal_drawbacked);
                    break;
                case "Finished":
                    statusItem.getItemValue().setText(R.string.illegal_finished);
                    break;
            }
            // In this mode the button is restyled with a negative background and blue text but
            // gets no click listener.
            actionButton.setText(R.string.lllegal_isgodoing);
            actionButton.setBackgroundResource(R.drawable.std_btn_rect_negative);
            actionButton.setTextColor(getResources().getColor(R.color.theme_blue));
        }
    }

    private void fillCantProcessDetails() {
        if (processState == IllegalConstants.ProcessStateEnum.CANTPROCESSED.ordinal()) {
            // 无法代办
            timeItem.getItemValue().setText(untreatedTicket.getTime().substring(0, 10));
            locationItem.getItemValue().setText(untreatedTicket.getLocation());
            reasonValue.setText(untreatedTicket.getReason());
            // Count, poundage and degree are turned into strings by appending an empty string
            // before they are formatted.
            fineItem.getItemValue().setText(ResourceUtils.getString(R.string.lllegal_money, untreatedTicket.getCount() + ""));
            feeItem.getItemValue().setText(ResourceUtils.getString(R.string.lllegal_money, untreatedTicket.getCooperPoundge() + ""));
            degreeItem.getItemValue().setText(ResourceUtils.getString(R.string.lllegal_point, untreatedTicket.getDegree() + ""));
            codeItem.getItemValue().setText(untreatedTicket.getSecondaryUniqueCode());
            statusItem.getItemValue().setText(R.string.lllegal_untreated);
            // The grey button gets no listener, so tapping it does nothing in this mode.
            actionButton.setText(R.string.cannt_process);
            actionButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
        }
    }

    private void fillUnprocessedDetails() {
        if (processState == IllegalConstants.ProcessStateEnum.UNPROCESSED.ordinal()) {
            // 未处理详情
            timeItem.getItemValue().setText(untreatedTicket.getTime().substring(0, 10));
            locationItem.getItemValue().setText(untreatedTicket.getLocation());
            reasonValue.setText(untreatedTicket.getReason());
            fineItem.getItemValue().setText(ResourceUtils.getString(R.string.lllegal_money, untreatedTicket.getCount() + ""));
            feeItem.getItemValue().setText(ResourceUtils.getString(R.string.lllegal_money, untreatedTicket.getCooperPoundge() + ""));
            degreeItem.getItemValue().setText(ResourceUtils.getString(R.string.lllegal_point, untreatedTicket.getDegree() + ""));
            codeItem.getItemValue().setText(untreatedTicket.getSecondaryUniqueCode());
            statusItem.getItemValue().setText(R.string.lllegal_untreated);
            actionButton.setText(R.string.lllegal_godoing);
            actionButton.setBackgroundResource(R.drawable.selector_btn_common_blue);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-in users go straight to ordering. Others are sent to login, and
                    // loginListener continues when the login succeeds.
                    if (GalvalioAccountManager.getInstance().isLogin()) {
                        // The loading view is dismissed in the callback, and only while the
                        // fragment is still added.
                        showLoadingView();
                        IllegalOrderRequest request = new IllegalOrderRequest();
                        // The ticket's secondary unique code is sent as the TempID of a
                        // one-element JSON array built by buildTempIdArray.
                        request.setCarName(carName)
                                .setEngineNum(engineNum)
                                .setBodyFrameNum(bodyFrameNum)
                                .setTempIds(buildTempIdArray(untreatedTicket.getSecondaryUniqueCode()))
                                .setCallback(new ResponseCallback<IllegalOrdersResultModel>() {
                                    @Override
                                    public void onResponse(IllegalOrdersResultModel json) {
                                        // isAdded skips a response that arrives after the fragment
                                        // was detached, where dismissLoadingView and the later
                                        // getContext would have no attached host.
                                        if (IllegalDetailsFragment.this.isAdded()) {
                                            dismissLoadingView();
                                            // A null result is shown as a network error, and a
                                            // failed status shows the server's message. Only
                                            // success goes on to the material check.
                                            if (json != null) {
                                                if (ResponseUtils.isSuccess(json.getStatus())) {
                                                    proceedWithOrder(json);
                                                } else {
                                                    ToastUtils2.show(json.getMessage());
                                                }
                                            } else {
                                                ToastUtils2.show(R.string.network_error);
                                            }
                                        }
                                    }
                                });
                        request.buildRequest().execute();
                    } else {
                        LoginActivity.start(view.getContext());
                        // The listener is registered after login starts. It is a single field
                        // instance, so each logged-out tap passes the same object again.
                        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
                    }
                }
            });
        }
    }

    private LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(WandaAccountModel accountModel) {
            // Binds the car using the argument fields, then posts refresh_data whatever the
            // response is, even null.
            BindCarRequest request = new BindCarRequest();
            request.setCarName(carName).setBodyFrameNum(bodyFrameNum).setEngineNum(engineNum)
                    .setCallback(new ResponseCallback<BaseErrorModel>() {
                        @Override
                        public void onResponse(BaseErrorModel json) {
                            EventBus.getInstance().post("refresh_data", new RefreshModeHeader());
                        }
                    });
            request.buildRequest().execute();
        }

        // Login failure and logout are ignored.
        @Override
        public void onLoginFailure(String errorMsg) {

        }

        @Override
        public void onLogout() {

        }
    };

    private void proceedWithOrder(final IllegalOrdersResultModel json) {
        // The loading view is shown again because the order callback dismissed it before calling
        // this method.
        showLoadingView();
        final SupplyMaterialRequest supplyRequest = new SupplyMaterialRequest();
        // The order number from the first response selects the material rules. json.getData() is
        // also passed to whichever screen opens next.
        supplyRequest.setOrderNo(json.getData().getOrderNo())
                .setCallback(new ResponseCallback<SupplyMaterialResultModel>() {
                    @Override
                    public void onResponse(SupplyMaterialResultModel materialResult) {
                        if (IllegalDetailsFragment.this.isAdded()) {
                            dismissLoadingView();
                            // A null or failed material response stops here with the loading view
                            // already dismissed and no message.
                            if (materialResult != null && ResponseUtils.isSuccess(materialResult.getStatus())) {
                                final CreateOrderModel result = buildCreateOrderModel();
                                SupplyMaterialExtraModel rule = materialResult.getData().getExtraInfoRuleVo();
                                // A missing rule object also stops here without opening any
                                // screen.
                                if(rule != null) {
                                    // When every listed rule field equals the string "0", the user
                                    // goes straight to IllegalConfirmOrderActivity. Any other
                                    // value, even "00", opens SuppleMaterialActivity with the full
                                    // material result and the car name.
                                    if(rule.getCarOwnerLen().equals("0")
                                            && rule.getCarOwnerPhoneLen().equals("0")
                                            && rule.getCheliangZhengShuLen().equals("0")
                                            && rule.getDanganBianHaoLen().equals("0")
                                            && rule.getDrivingLicense().equals("0")
                                            && rule.getCarOwnerLen().equals("0")
                                            && rule.getFilePhoneLen().equals("0")
                                            && rule.getJashiZhengHaoLen().equals("0")
                                            && rule.getMajorViolation().equals("0")
                                            && rule.getOwnerCardLen().equals("0")
                                            && rule.getTiaoXingMaLen().equals("0")
                                            && rule.getXingShiZhengHaoLen().equals("0")) {
                                        IllegalConfirmOrderActivity.start(getContext(), result, json.getData());
                                    } else {
                                        SuppleMaterialActivity.start(getContext(), materialResult, carName, result, json.getData());
                                    }
                                }
                            }
                        }
                    }
                });
        supplyRequest.buildRequest().execute();
    }

    /**
     * Builds a one-item order from the unprocessed ticket by copying its time, count, poundage,
     * degree, location and reason. Count, poundage and degree are the values
     * IllegalConfirmOrderFragment adds into its totals.
     */
    private CreateOrderModel buildCreateOrderModel() {
        //单条模拟订单数据
        CreateOrderModel result = new CreateOrderModel();
        List<CreateOrderDetailModel> list = new ArrayList<>();
        CreateOrderDetailModel model = new CreateOrderDetailModel();
        model.setTime(untreatedTicket.getTime());
        model.setCount(untreatedTicket.getCount());
        model.setPoundage(untreatedTicket.getCooperPoundge());
        model.setDegree(untreatedTicket.getDegree());
        model.setLocation(untreatedTicket.getLocation());
        model.setReason(untreatedTicket.getReason());
        list.add(model);
        result.setOrderListModels(list);
        return result;
    }

    /**
     * For example, a tempId of "abc" gives the string [{"TempID":"abc"}].
     */
    private String buildTempIdArray(String tempId) {
        JsonArray array = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("TempID", tempId);
        array.add(object);
        return array.toString();
    }

    /**
     * The keys must match the caller's bundle. Missing car fields come back as null from
     * getString, and missing tickets leave their fields null.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            untreatedTicket = (UntreatedTicketDetailModel) bundle.getSerializable("untreateddetail_model");
            processedTicket = (ProcessedTicketResultModel.ProcessedTicketDataModel) bundle.getSerializable("processedticket_model");
            processState = bundle.getInt("is_unteated");
            carName = bundle.getString("carName");
            engineNum = bundle.getString("engineNum");
            bodyFrameNum = bundle.getString("bodyFrameNum");
        }
    }
}
