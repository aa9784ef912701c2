/*
 * Builds H5 page URLs on top of ApiVersionProvider's H5 base URL, with one constant per page kind,
 * each reading its pieces from the varargs of getUrl.
 */
package com.galvalio.basecore.h5;

import com.galvalio.basecore.config.api.ApiVersionProvider;

public enum BCH5Pages {
    DEFAULT_URL {
        @Override
        public String getUrl(String... queryParams) {
            // Values that already look absolute pass through unchanged: those starting with "http"
            // (which also covers "https") or containing either H5 host. At least one argument is
            // needed, since index 0 is read unchecked.
            if (queryParams[0] != null && (
                    queryParams[0].startsWith("http") ||
                    queryParams[0].startsWith("https") ||
                    queryParams[0].contains(ApiVersionProvider.getH5BaseUrl()) ||
                    queryParams[0].contains(ApiVersionProvider.getAlternateH5Host()))) {

                return queryParams[0];
            }

            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("%s");
            // A slash is added only when missing, so "app/x" and "/app/x" both give base +
            // "/app/x".
            if (queryParams[0] != null && queryParams[0].startsWith("/")) {
                urlBuilder.append("%s");
            }else {
                urlBuilder.append("/%s");
            }
            return String.format(urlBuilder.toString(), ApiVersionProvider.getH5BaseUrl(), queryParams[0]);
        }
    },
    MERCHANT_STORE {
        @Override
        public String getUrl(String... queryParams) {
            // Only exactly two arguments add simpleVersion; one, three or more fall back to the
            // store id alone.
            if (queryParams != null && queryParams.length == 2) {
                return String.format("%s/app/merchant?storeid=%s&simpleVersion=%s", ApiVersionProvider.getH5BaseUrl(), queryParams[0], queryParams[1]);
            }

            return String.format("%s/app/merchant?storeid=%s", ApiVersionProvider.getH5BaseUrl(), queryParams[0]);
        }
    };

    /**
     * return the page url
     */
    public abstract String getUrl(String... queryParams);
}
