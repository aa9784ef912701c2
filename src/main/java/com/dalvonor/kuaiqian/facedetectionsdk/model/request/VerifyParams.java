package com.dalvonor.kuaiqian.facedetectionsdk.model.request;

import com.dalvonor.kuaiqian.facedetectionsdk.api.request.base.MbpRequestTask;
import com.dalvonor.kuaiqian.facedetectionsdk.model.response.VerifyResponse;
import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.dalvonor.kuaiqian.facedetectionsdk.util.RsaEncryptor;

/**
 * Query of the member's verify state with the merchant's request data: the member logs in with
 * the merchant's sign and digital envelope and the key the SDK generated (encodedKey). Built like
 * the login (PinRequest): same business type, the merchant id RSA-encrypted.
 */
public final class VerifyParams extends MbpRequestTask {

    public String merchantId;
    public String memberCode;
    public String sign;
    public String digitalEnvelope;
    public String encodedKey;

    @Override
    public final String getBizType() {
        return "M119";
    }

    @Override
    protected final MbpMessage.MsgContent buildContent() {
        MbpMessage.MsgContent.Builder builder = new MbpMessage.MsgContent.Builder();
        builder.userMebCode(this.memberCode);
        builder.globalMerchantId(RsaEncryptor.encrypt(this.merchantId));
        builder.publicKey(this.encodedKey);
        builder.sign(this.sign);
        builder.digitalEnvelope(this.digitalEnvelope);
        return builder.build();
    }

    @Override
    public final Class getResponseClass() {
        return VerifyResponse.class;
    }

    @Override
    protected final int getFlags() {
        return 0;
    }
}
