package com.dalvonor.kuaiqian.facedetectionsdk.sdk;

import com.dalvonor.kuaiqian.facedetectionsdk.sdk.entity.Request;

/**
 * 快钱sdk的接口
 */
public interface IKuaiqianApi
{

        /**
         * 请求码
         */
        int REQUEST_CODE_FACE_VERIFY = 1010;
        /**
         * 数据key值
         */
        String SDK_RESPONSE_CODE = "sdkResponseCode";
        /**
         * 人脸校验成功
         */
        String SDK_RESP_CODE_FACE_DETECTION_SUCCESS = "100";
        /**
         * 错误的参数
         */
        String SDK_RESP_CODE_WRONG_PARAMS = "101";
        /**
         * 授权失败
         */
        String SDK_RESP_CODE_AUTH_FAILED = "102";
        /**
         * 人脸校验失败
         */
        String SDK_RESP_CODE_FACE_DETECTION_FAILED = "103";

        /**
         * 启动快钱人脸校验
         * 
         * @param sdkbag
         *            必要参数
         */
        void faceVerify(Request sdkbag);
}
