/*
 * Sends identity card fields to the identityCardPass endpoint and parses the reply into
 * IdentityCardPassModel. Callers set fields before building. setParams then turns the two image
 * byte arrays into Base64 text and adds every field under its wire name. The occupation screen
 * sets only the occupation code before sending.
 */
package com.galvalio.pay.sub.identity.request;

import android.util.Base64;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.identity.model.IdentityCardPassModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @Description: 核身必要字段
 */

public class IdentityCardPassRequest extends SimpleApiRequest<IdentityCardPassModel> {


    /**
     * Raw image bytes, converted to Base64 strings only when the params are built.
     */
    private byte[] cardFaceImage;
    private byte[] cardBackImage;
    private String occupation;
    private String name;
    private String sex;
    private String nation;
    private String birthday;
    private String address;
    private String identityCardId;
    private String issuingAuthority;
    private String validStartTime;
    private String validEndTime;

    public void setCardFaceImage(byte[] cardFaceImage) {
        this.cardFaceImage = cardFaceImage;
    }

    public void setCardBackImage(byte[] cardBackImage) {
        this.cardBackImage = cardBackImage;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public IdentityCardPassRequest()
    {
        this.setMethod(1);
    }
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/bill99/identityCardPass";
    }

    @Override
    protected Class<IdentityCardPassModel> getResponseClass() {
        return IdentityCardPassModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // These start empty. If an encode throws, the exception is printed and not passed on. The
        // id being encoded and any id not yet reached keep the empty string, while one already
        // encoded keeps its value.
        String cardFaceFileId = "";
        String cardBackFileId = "";
        try {
            // Base64.DEFAULT output inserts a line break every 76 characters.
            cardFaceFileId = new String(Base64.encode(cardFaceImage, Base64.DEFAULT), "UTF-8");
            cardBackFileId = new String(Base64.encode(cardBackImage, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkNullAndSet(params, "cardFaceFileId", cardFaceFileId);
        checkNullAndSet(params, "cardBackFileId", cardBackFileId);
        checkNullAndSet(params, "name", name);
        checkNullAndSet(params, "sex", sex);
        // The wire names differ from the field names here ("national") and for the card id below
        // ("identitycardId").
        checkNullAndSet(params, "national", nation);
        checkNullAndSet(params, "birthday", birthday);
        checkNullAndSet(params, "address", address);
        checkNullAndSet(params, "identitycardId", identityCardId);
        checkNullAndSet(params, "issuingAuthority", issuingAuthority);
        checkNullAndSet(params, "validStartTime", validStartTime);
        checkNullAndSet(params, "validEndTime", validEndTime);
        checkNullAndSet(params, "occupation", occupation);
    }
}
