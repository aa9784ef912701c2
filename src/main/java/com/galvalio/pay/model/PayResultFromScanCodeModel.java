/*
 * Wraps the outcome of a payment started from a scanned code: data holds an error code and
 * message, plus a success and a fail result object. The class does not require exactly one of
 * success and fail to be set, so callers must test each for null.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class PayResultFromScanCodeModel extends BaseErrorModel {

    private ResultModel data;

    public ResultModel getData() {
        return data;
    }

    /**
     * ResultModel is a non-static inner class bound to an enclosing PayResultFromScanCodeModel.
     */
    public class ResultModel implements Serializable{
        //errCode : [String]错误码
        //errMsg : [String]错误描述
        //success : 支付成功结果
        //fail : 支付失败结果
        private String errCode;
        private String errMsg;

        private PaySuccessModel success;
        private PayFailModel fail;


        public String getErrMsg() {
            return errMsg;
        }

        public String getErrCode() {
            return errCode;
        }

        public PaySuccessModel getSuccess() {
            return success;
        }

        public PayFailModel getFail() {
            return fail;
        }
    }
}
