/*
 * Static entry point for the credit line's network calls, plus a few helpers around them. Each
 * request method creates its request builder, attaches the caller's DataCallback, builds the
 * request and starts it, so results arrive only through that callback. One helper opens the
 * product's web page under the API base URL. Another starts face verification through the face
 * detection SDK using fields from a face detection response. A third picks the step to show from
 * the base data's step fields.
 */
package com.galvalio.pay.sub.kuaiyihua.helper;

import android.app.Activity;
import android.content.Context;

import com.dalvonor.kuaiqian.facedetectionsdk.sdk.IKuaiqianApi;
import com.dalvonor.kuaiqian.facedetectionsdk.sdk.KuaiqianApiFactory;
import com.dalvonor.kuaiqian.facedetectionsdk.sdk.entity.Request;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBaseDataModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBindAccountModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaConfirmProtocolModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaFaceDetectModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaStageModel;
import com.galvalio.pay.sub.kuaiyihua.request.BillLimitRequestBuilder;
import com.galvalio.pay.sub.kuaiyihua.request.CreditActivateRequestBuilder;
import com.galvalio.pay.sub.kuaiyihua.request.FaceDetectStreamParamRequestBuilder;
import com.galvalio.pay.sub.kuaiyihua.request.FaceDetectStreamRequestBuilder;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyiHuaBindAccountRequestBuilder;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyiHuaConfirmProtocolRequestBuilder;
import com.galvalio.pay.sub.kuaiyihua.request.StagingModeRequestBuilder;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.mirero.base.config.AppEnvironment;
import com.mirero.rpc.http.callback.DataCallback;

public class KuaiyiHuaApi {

    private static KuaiyiHuaApi instance = new KuaiyiHuaApi();

    private KuaiyiHuaApi() {

    }

    /**
     * Fetches the base data whose step fields getCurrentStep reads and whose limit, tip and
     * contracts the confirmation page shows.
     */
    public static void requestBaseData(DataCallback<KuaiyiHuaBaseDataModel> dataCallback) {
        BillLimitRequestBuilder builder = new BillLimitRequestBuilder();
        builder.setDataCallback(dataCallback);
        builder.build().start();
    }

    public static void requestBindAccount(DataCallback<KuaiyiHuaBindAccountModel> dataCallback) {
        KuaiyiHuaBindAccountRequestBuilder builder = new KuaiyiHuaBindAccountRequestBuilder();
        builder.setDataCallback(dataCallback);
        builder.build().start();
    }

    public static void requestFaceDetect(DataCallback<KuaiyiHuaFaceDetectModel> dataCallback) {
        FaceDetectStreamRequestBuilder builder = new FaceDetectStreamRequestBuilder();
        builder.setDataCallback(dataCallback);
        builder.build().start();
    }

    public static void requestFaceDetectStatus(DataCallback<KuaiyiHuaFaceDetectModel> dataCallback) {
        FaceDetectStreamParamRequestBuilder builder = new FaceDetectStreamParamRequestBuilder();
        builder.setDataCallback(dataCallback);
        builder.build().start();
    }

    /**
     * Sends the activation request used by the confirmation page's submit; the callback receives a
     * StatusModel, which that page checks with ResponseUtils.
     */
    public static void requestApplyActive(DataCallback<StatusModel> dataCallback) {
        CreditActivateRequestBuilder builder = new CreditActivateRequestBuilder();
        builder.setDataCallback(dataCallback);
        builder.build().start();
    }

    public static void requestConfirmProtocol(DataCallback<KuaiyiHuaConfirmProtocolModel> dataCallback) {
        KuaiyiHuaConfirmProtocolRequestBuilder builder = new KuaiyiHuaConfirmProtocolRequestBuilder();
        builder.setDataCallback(dataCallback);
        builder.build().start();
    }

    public static void requestCheckPassword(DataCallback<CheckIsSetPasswordModel> dataCallback) {
        CheckIsSetPasswordRequest request = new CheckIsSetPasswordRequest();
        request.setDataCallback(dataCallback);
        request.build().start();
    }

    public static void requestRealNameInfo(DataCallback<RealNameInfoResult> dataCallback) {
        RealNameInfoRequest request = new RealNameInfoRequest();
        request.setDataCallback(dataCallback);
        request.build().start();
    }

    public static void requestStage(DataCallback<KuaiyiHuaStageModel> dataCallback) {
        StagingModeRequestBuilder builder = new StagingModeRequestBuilder();
        builder.setDataCallback(dataCallback);
        builder.build().start();
    }

    /**
     * 正式环境和UAT环境返回"true"，其他环境返回"false"
     */
    public static String getOnlineLinkFlag() {
        // Only the Product and Uat environments yield "true"; any other environment falls to the
        // default branch.
        String value = "false";
        switch (AppEnvironment.getEnvironment()) {
            case Product:
            case Uat:
                value = "true";
                break;
            default:
                value = "false";
        }
        return value;
    }
    
    public static void openWebPage(Context context, String title) {
        // The page address is the current API base URL with a fixed path appended.
        H5Service.getH5Service().from(context).setUrl(ApiVersionProvider.getBaseUrl() + "/app/kyh/kyhmobile")
                .setTitle(title).start();
    }

    public static void startFaceVerify(Activity activity, KuaiyiHuaFaceDetectModel.Data data) {
        IKuaiqianApi kuaiqianApi = KuaiqianApiFactory.createKuaiqianApi(activity);
        // Copies the member code, source id, merchant id, sign flag and PIN from the face
        // detection data into the SDK request, adds the online-link flag for the current
        // environment, and hands the request to the SDK. The data argument must be non-null.
        Request request = new Request();
        request.setMemberCode(data.getUserMemCode());
        request.setSourceId(data.getSourceId());
        request.setMerchantId(data.getMerchantId());
        request.setSign(data.getSignFlag());
        request.setDigitalEnvelope(data.getPin());
        request.setIsOnlineLink(getOnlineLinkFlag());
        kuaiqianApi.faceVerify(request);
    }

    public static String getCurrentStep(KuaiyiHuaBaseDataModel.Data data) {
        // Without data, the step "09" is returned.
        if (data == null) {
            return "09";
        }
        // Status "00" returns the next step; "01", "02" and any other status fall through to the
        // current step. For example, status "00" with next step "03" gives "03", while status "01"
        // gives getStep().
        switch (data.getStepStatus()) {
            case "00":
                return data.getNextStep();

            case "01":
            case "02":
            default:
                break;
        }
        return data.getStep();
    }

}
