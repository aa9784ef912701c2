package com.galvalio.pay.request;

import android.util.Base64;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.IdentityCardPassResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Sends the user's occupation and/or the identity card images for real-name verification.
 */
public class OccupationSubmitRequest extends SimpleApiRequest<IdentityCardPassResultModel> {

    private String occupationCode;
    private byte[] frontImage;
    private byte[] backImage;

    public OccupationSubmitRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/bill99/identityCardPass";
    }

    @Override
    protected Class<IdentityCardPassResultModel> getResponseClass() {
        return IdentityCardPassResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "occupation", occupationCode);
        checkNullAndSet(params, "cardFaceFileId", encode(frontImage));
        checkNullAndSet(params, "cardBackFileId", encode(backImage));
    }

    public OccupationSubmitRequest setOccupationCode(String occupationCode) {
        this.occupationCode = occupationCode;
        return this;
    }

    public OccupationSubmitRequest setFrontImage(byte[] frontImage) {
        this.frontImage = frontImage;
        return this;
    }

    public OccupationSubmitRequest setBackImage(byte[] backImage) {
        this.backImage = backImage;
        return this;
    }

    // Images go Base64-encoded, like IdentityCardPassRequest does.
    private static String encode(byte[] image) {
        if (image == null) {
            return null;
        }
        return Base64.encodeToString(image, Base64.DEFAULT);
    }
}
