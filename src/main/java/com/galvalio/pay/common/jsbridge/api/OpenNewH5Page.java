/*
 * Handles the JS bridge action galvalio.common.openNewPage by opening a URL in a new H5 page
 * through the pay service's H5 navigator, then replying with result true. Nothing is sent back
 * when the fragment is null or detached, or when the request is null.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.pay.common.service.PayServiceImpl;

public class OpenNewH5Page
    extends JSMessageHandler<OpenNewH5Page.RequestData,
    OpenNewH5Page.ResponseData> {

    @Override
    public String getActionName() {
        return "galvalio.common.openNewPage";
    }

    @Override
    public void handleRequest(RequestData requestData) {
        if (getFragment() != null && getFragment().isAdded() && requestData != null) {
            // With hasHost false, the URL is appended to ApiVersionProvider.getBaseUrl(), so url
            // "/a" becomes the base URL followed by "/a". With hasHost true, the URL is used
            // unchanged.
            PayServiceImpl.getInstance().getH5Navigator(getFragment().getActivity()).openUrl(requestData.isHasHost()
                    ? requestData.getUrl()
                    : ApiVersionProvider.getBaseUrl() + requestData.getUrl())
                                   .open();
            respondSuccess(new ResponseData(true));
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        private boolean result;

        public ResponseData(boolean result){
            this.result = result;
        }
    }

    public class RequestData implements JSMessageHandler.RequestData {

        private String url;

        private boolean hasHost;

        public String getUrl() {
            return url;
        }

        public boolean isHasHost() {
            return hasHost;
        }
    }
}
