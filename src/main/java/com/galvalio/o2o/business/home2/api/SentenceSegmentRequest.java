/*
 * Sends one sentence to the text analysis service with the action fixed to "segment" and reads the
 * words back as a HotWordModel. The sentence is given once in the constructor and has no setter,
 * so each sentence needs its own request object.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.HotWordModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @desc 句子分析接口，分词接口
 */
public class SentenceSegmentRequest extends ApiRequest<HotWordModel> {

    private String sentence;
    /**
     * Unlike the other requests here, this constructor makes no setMethod call, so the method code
     * is whatever ApiRequest's constructor leaves in place.
     */
    public SentenceSegmentRequest(String sentence) {
        this.sentence = sentence;
    }


    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/lab/v1/syntax";
    }

    @Override
    protected Class<HotWordModel> getResponseClass() {
        return HotWordModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "sentence", sentence);
        checkNullAndSet(params, "action", "segment");
    }
}
