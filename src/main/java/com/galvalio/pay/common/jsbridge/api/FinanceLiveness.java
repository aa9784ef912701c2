package com.galvalio.pay.common.jsbridge.api;

/**
 * 金融页面活体检测：用H5给的参数启动快钱人脸校验，结果码返回给H5（与快钱人脸识别注册同一流程）
 */
public class FinanceLiveness extends Bill99FaceRgt {

    @Override
    public String getActionName() {
        return "common.finance.liveness";
    }
}
