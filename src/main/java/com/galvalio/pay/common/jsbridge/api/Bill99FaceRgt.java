package com.galvalio.pay.common.jsbridge.api;

import android.app.Activity;
import android.content.Intent;

import com.dalvonor.kuaiqian.facedetectionsdk.sdk.IKuaiqianApi;
import com.dalvonor.kuaiqian.facedetectionsdk.sdk.KuaiqianApiFactory;
import com.dalvonor.kuaiqian.facedetectionsdk.sdk.entity.Request;
import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.h5.H5Activity;

/**
 * 快钱人脸识别注册：用H5给的参数启动快钱人脸校验，结果码返回给H5
 *
 */
public class Bill99FaceRgt extends JSMessageHandler<Bill99FaceRgt.RequestData, Bill99FaceRgt.ResponseData> {

    H5Activity.H5ActivityResultListener activityResultListener;

    @Override
    public String getActionName() {
        return "common.99bill.faceRgt";
    }

    @Override
    public void handleRequest(RequestData data) {
        if (data == null || getFragment() == null || !getFragment().isAdded()) {
            return;
        }
        Activity activity = getFragment().getActivity();
        if (activity == null) {
            return;
        }
        registerResultListener();
        Request request = new Request();
        request.setMemberCode(data.memberCode);
        request.setMerchantId(data.merchantId);
        request.setSourceId(data.sourceId);
        request.setSign(data.sign);
        request.setDigitalEnvelope(data.digitalEnvelope);
        request.setIsOnlineLink(data.isOnlineLink);
        IKuaiqianApi kuaiqianApi = KuaiqianApiFactory.createKuaiqianApi(activity);
        kuaiqianApi.faceVerify(request);
    }

    private void registerResultListener() {
        if (activityResultListener == null) {
            activityResultListener = new H5Activity.H5ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    handleActivityResult(requestCode, resultCode, data);
                }
            };
            getFragment().addActivityResultListener(activityResultListener);
        }
    }

    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != IKuaiqianApi.REQUEST_CODE_FACE_VERIFY) {
            return;
        }
        String code = data != null ? data.getStringExtra(IKuaiqianApi.SDK_RESPONSE_CODE) : null;
        if (code == null) {
            code = IKuaiqianApi.SDK_RESP_CODE_FACE_DETECTION_FAILED;
        }
        respondSuccess(new ResponseData(code));
    }

    public class RequestData implements JSMessageHandler.RequestData {
        private String memberCode;
        private String merchantId;
        private String sourceId;
        private String sign;
        private String digitalEnvelope;
        private String isOnlineLink;
    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        private String sdkResponseCode;

        public ResponseData(String sdkResponseCode) {
            this.sdkResponseCode = sdkResponseCode;
        }
    }
}
