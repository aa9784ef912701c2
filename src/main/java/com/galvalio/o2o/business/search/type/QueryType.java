/*
 * Two search modes, services or merchants, each turned by getValue into the lowercase string used
 * in a request.
 */
package com.galvalio.o2o.business.search.type;

public enum QueryType {
    /**
     * SERVICE 为按服务搜索<br />
     * MERCHANT 为按商户搜索
     */
    SERVICE,
    MERCHANT;

    /**
     * @return 获得用于HTTP请求的QueryType文字描述
     */
    public String getValue() {
        String result = "";
        switch (this) {
            case SERVICE:
                result = "service";
                break;
            case MERCHANT:
                result = "merchant";
                break;
            // Unreachable with the two current constants; it keeps "service" as the fallback.
            default:
                result = "service";
                break;
        }
        return result;
    }
}
