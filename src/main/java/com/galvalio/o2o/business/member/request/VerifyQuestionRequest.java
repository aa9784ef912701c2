/*
 * Submits a security question answer, the numeric code of the question and a mobile number to the
 * member verifyquestion endpoint. Risk control status is turned on in the constructor, and the
 * reply is parsed as BaseErrorModel, so the callback receives a status or error outcome. Callers
 * set the three fields through chained setters and attach a callback with withDataCallback before
 * the base class calls setParams.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 验证安全问题
 */
public class VerifyQuestionRequest extends ApiRequest<BaseErrorModel> {

    private String answer;
    /**
     * questionCode is a primitive int, so it is sent as 0 if setQuestionCode is never called.
     */
    private int questionCode;
    private String mobile;

    public VerifyQuestionRequest() {
        setMethod(0);
        setRiskControlStatus(true);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/verifyquestion";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // The untyped override goes through withDataCallback so the callback is registered through
        // the superclass once and the request itself is returned.
        return withDataCallback(callback);
    }

    public VerifyQuestionRequest withDataCallback(DataCallback<BaseErrorModel> callback){
        super.setDataCallback(callback);
        return this;
    }

    public VerifyQuestionRequest setAnswer(String answer) {
        this.answer = answer;
        return this;
    }

    public VerifyQuestionRequest setQuestionCode(int questionCode) {
        this.questionCode = questionCode;
        return this;
    }

    public VerifyQuestionRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    protected void setParams(Params pArgs) {
        super.setParams(pArgs);
        pArgs.put("answer", answer);
        // The int is boxed to an Integer when it is put into the parameters.
        pArgs.put("questionCode", questionCode);
        pArgs.put("mobile", mobile);
    }
}
