/*
 * Builds the validate request for a scanned c2b code and parses the reply as a QrcodeResult. The
 * raw codeStr is sent together with a sign parameter, which is an RSA signature over the text
 * "codeStr=" followed by the code.
 */
package com.galvalio.o2o.business.scancode.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.pay.framework.util.Base642;
import com.galvalio.o2o.business.pay.model.QrcodeResult;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class C2bCodeValidateRequest extends ApiRequest<QrcodeResult> {
    
    private String codeStr;
    
    public C2bCodeValidateRequest() {
        super();
        setRiskControlStatus(true);
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffantongxapi/v2/c2bCode/validate";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // The signed text "codeStr=<value>" has to match what the server rebuilds from this same
        // parameter.
        params.put("codeStr", codeStr);

        // The signature is recomputed every time the parameters are built.
        params.put("sign", signRsa("codeStr=" + codeStr, "YOUR_RSA_PRIVATE_KEY"));
    }

    /**
     * 生成签名
     * @param content
     * @param privateKey
     * @return
     */
    public static String signRsa(String content, String privateKey) {
        // Base64-decodes the key as PKCS#8 DER, builds an RSA private key, signs the UTF-8 bytes
        // with SHA1withRSA, and Base64-encodes the result. Any exception is printed and null is
        // returned, so the sign parameter is then null.
        String signed = null;
        try {
            // 密钥编码( PKCS8EncodedKeySpec可处理的是DER编码的密钥)
            PKCS8EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(Base642.decode(privateKey));

            // 创建RSA的密钥工厂
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // 利用密钥工厂获取PrivateKey
            PrivateKey privateKey2 = keyFactory.generatePrivate(encodedKeySpec);

            // 签名Signature类
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(privateKey2);
            signature.update(content.getBytes("utf-8"));
            signed = Base642.encode(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return signed;
    }

    @Override
    protected Class<QrcodeResult> getResponseClass() {
        return QrcodeResult.class;
    }

    /**
     * Must be set before the parameters are built. Otherwise the string concatenation produces the
     * signed text "codeStr=null".
     */
    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }
}
