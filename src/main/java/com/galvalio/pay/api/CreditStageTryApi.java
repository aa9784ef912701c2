package com.galvalio.pay.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvonor.kuaiqian.facedetectionsdk.sdk.IKuaiqianApi;
import com.dalvonor.kuaiqian.facedetectionsdk.sdk.KuaiqianApiFactory;
import com.dalvonor.kuaiqian.facedetectionsdk.sdk.entity.Request;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.activity.KuaiyiHuaEntryActivity;
import com.galvalio.pay.fragment.KuaiyiHuaApplyActiveFragment;
import com.galvalio.pay.fragment.KuaiyiHuaApplyStartFragment;
import com.galvalio.pay.fragment.KuaiyiHuaMainFragment;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.KuaiyiHuaBaseDataModel;
import com.galvalio.pay.model.KuaiyiHuaBindAccountModel;
import com.galvalio.pay.model.KuaiyiHuaConfirmProtocolModel;
import com.galvalio.pay.model.KuaiyiHuaCreditStageTryModel;
import com.galvalio.pay.model.KuaiyiHuaFaceDetectResultModel;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.request.KuaiyihuaRequest;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * The calls of the credit (kyh) pages. Each one builds its request, sets the listener and starts
 * it; the answer (null when there is none) arrives only through the listener.
 */
public class CreditStageTryApi {

    private CreditStageTryApi() {
    }

    /**
     * The account's credit data (credit/billLimit): activation status, step, limits.
     */
    public static void requestBaseData(ResponseListener<KuaiyiHuaBaseDataModel> listener) {
        KuaiyihuaRequest<KuaiyiHuaBaseDataModel> request =
                new KuaiyihuaRequest<KuaiyiHuaBaseDataModel>(0, "/kyh/v1/credit/billLimit", KuaiyiHuaBaseDataModel.class);
        request.setResponseListener(listener);
        request.build().start();
    }

    /**
     * The application date comes with the credit data.
     */
    public static void queryApplyDate(ResponseListener<KuaiyiHuaBaseDataModel> listener) {
        requestBaseData(listener);
    }

    public static void checkBindAccount(ResponseListener<KuaiyiHuaBindAccountModel> listener) {
        KuaiyihuaRequest<KuaiyiHuaBindAccountModel> request =
                new KuaiyihuaRequest<KuaiyiHuaBindAccountModel>(1, "/kyh/v1/credit/bandAccountByLhq", KuaiyiHuaBindAccountModel.class);
        request.setResponseListener(listener);
        request.build().start();
    }

    /**
     * The face check's state and, when not yet verified, the parameters for the face SDK.
     */
    public static void checkFaceResult(ResponseListener<KuaiyiHuaFaceDetectResultModel> listener) {
        KuaiyihuaRequest<KuaiyiHuaFaceDetectResultModel> request =
                new KuaiyihuaRequest<KuaiyiHuaFaceDetectResultModel>(0, "/kyh/v1/credit/sdkStream", KuaiyiHuaFaceDetectResultModel.class);
        request.setResponseListener(listener);
        request.build().start();
    }

    public static void queryPasswordSet(ResponseListener<CheckIsSetPasswordModel> listener) {
        CheckPasswordSetRequest request = new CheckPasswordSetRequest();
        request.setResponseListener(listener);
        request.build().start();
    }

    /**
     * Activates the granted credit (credit/active).
     */
    public static void submitConfirm(ResponseListener<BaseErrorModel> listener) {
        KuaiyihuaRequest<BaseErrorModel> request =
                new KuaiyihuaRequest<BaseErrorModel>(1, "/kyh/v1/credit/active", BaseErrorModel.class);
        request.setResponseListener(listener);
        request.build().start();
    }

    public static void queryConfirmProtocol(ResponseListener<KuaiyiHuaConfirmProtocolModel> listener) {
        KuaiyihuaRequest<KuaiyiHuaConfirmProtocolModel> request =
                new KuaiyihuaRequest<KuaiyiHuaConfirmProtocolModel>(0, "/kyh/v1/credit/moreAgreeMent", KuaiyiHuaConfirmProtocolModel.class);
        request.putParam("osName", "Android");
        request.putParam("osVersion", android.os.Build.VERSION.SDK);
        request.setResponseListener(listener);
        request.build().start();
    }

    /**
     * The installment trial for an amount in fen, sent as given.
     */
    public static void queryStageTry(String totalAmount, ResponseListener<KuaiyiHuaCreditStageTryModel> listener) {
        KuaiyihuaRequest<KuaiyiHuaCreditStageTryModel> request =
                new KuaiyihuaRequest<KuaiyiHuaCreditStageTryModel>(1, "/kyh/v1/repay/creditStageTry", KuaiyiHuaCreditStageTryModel.class);
        request.putParam("totalAmt", totalAmount);
        request.putParam("productCode", "ffan");
        request.setResponseListener(listener);
        request.build().start();
    }

    /**
     * The step the application stands on: the next step once the current one is done ("00"),
     * else the current one. No data gives "09".
     */
    public static String getApplyStatus(KuaiyiHuaBaseDataModel.KuaiyiHuaBaseData data) {
        if (data == null) {
            return "09";
        }
        if ("00".equals(data.getStepStatus())) {
            return data.getNextStep();
        }
        return data.getStep();
    }

    /**
     * Opens the page for the account's state: activated credit (status "2") the main page, granted
     * credit (status "1") the activation page, a sent application the waiting page, else the
     * application start.
     */
    public static void launch(Context context, KuaiyiHuaBaseDataModel.KuaiyiHuaBaseData data) {
        Bundle args = new Bundle();
        args.putSerializable("kuaiyihua_base_data", data);
        String status = data != null ? data.getStatus() : null;
        if ("2".equals(status)) {
            KuaiyiHuaEntryActivity.launch(context, KuaiyiHuaMainFragment.class.getName(), null, args);
        } else if ("1".equals(status)) {
            KuaiyiHuaEntryActivity.launch(context, KuaiyiHuaApplyActiveFragment.class.getName(), null, args);
        } else if (data != null && !TextUtils.isEmpty(data.getAppliDate())) {
            KuaiyiHuaEntryActivity.start(context, data.getAppliDate());
        } else {
            KuaiyiHuaEntryActivity.launch(context, KuaiyiHuaApplyStartFragment.class.getName(), null, args);
        }
    }

    public static void showWhatIsKyh(Context context, String title) {
        openIntroPage(context, title);
    }

    public static void showAbout(Context context, String title) {
        openIntroPage(context, title);
    }

    private static void openIntroPage(Context context, String title) {
        H5Service.getH5Service().from(context).setUrl(ApiVersionProvider.getBaseUrl() + "/app/kyh/kyhmobile")
                .setTitle(title).start();
    }

    /**
     * Hands the server-issued face check fields to the face SDK; production and UAT run it online.
     */
    public static void startFaceVerify(Activity activity, KuaiyiHuaFaceDetectResultModel.FaceDetectResult data) {
        IKuaiqianApi kuaiqianApi = KuaiqianApiFactory.createKuaiqianApi(activity);
        Request request = new Request();
        request.setMemberCode(data.getUserMemCode());
        request.setSourceId(data.getSourceId());
        request.setMerchantId(data.getMerchantId());
        request.setSign(data.getSignFlag());
        request.setDigitalEnvelope(data.getPin());
        request.setIsOnlineLink(isOnlineEnvironment() ? "true" : "false");
        kuaiqianApi.faceVerify(request);
    }

    private static boolean isOnlineEnvironment() {
        switch (AppEnvironment.getEnvironment()) {
            case Product:
            case Uat:
                return true;
            default:
                return false;
        }
    }
}
