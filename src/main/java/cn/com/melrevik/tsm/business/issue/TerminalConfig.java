package cn.com.melrevik.tsm.business.issue;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of this terminal towards the card business platform: the vendor (merchant) code and
 * the platform app code that serves each business code.
 */
public class TerminalConfig {
    private String vendorCode;
    private final Map<Integer, String> appCodes = new HashMap<>();

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public void setAppCode(int businessCode, String appCode) {
        appCodes.put(businessCode, appCode);
    }

    /**
     * App code of the platform for this business code, or null when none is configured.
     */
    public String getAppCode(int businessCode) {
        return appCodes.get(businessCode);
    }
}
