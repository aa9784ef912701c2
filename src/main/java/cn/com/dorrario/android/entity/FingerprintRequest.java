/*
 * Holds the five string fields of a fingerprint request and turns them into a JSON object for
 * sending. Setters fill the fields, and toJsonObject is the only place that reads nonceStr and
 * signature, since those two have no getters.
 */
package cn.com.dorrario.android.entity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FingerprintRequest {
    private String partnerCode;
    private String nonceStr;
    private String signature;
    private String platform;
    private String packageStr;

    /**
     * Copies each field into a map under its own field name and builds the JSON object from that
     * map. Being static, it reads the private fields of the given request directly.
     */
    public static JSONObject toJsonObject(FingerprintRequest request) {
        Map<String, String> m = new HashMap<>();
        m.put("partnerCode", request.partnerCode);
        m.put("packageStr", request.packageStr);
        m.put("nonceStr", request.nonceStr);
        m.put("platform", request.platform);
        m.put("signature", request.signature);
        return new JSONObject(m);
    }

    public String getPackageStr() {
        return packageStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

}
