/*
 * Handles the btbox scan action by starting a Bluetooth box scan through the common service, with
 * the fragment's context and a null second argument, then replying true.
 */
package com.galvalio.ps.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.ps.common.provider.ServiceProvider;

public class ScanBtBox extends JSMessageHandler<ScanBtBox.RequestData, ScanBtBox.ResponseData> {

    @Override
    public String getActionName() {
        return "galvalio.btbox.scan";
    }

    @Override
    public void handleRequest(RequestData requestData) {
        // A missing or detached fragment gets no scan and no reply, because startScan needs the
        // fragment's context.
        if (getFragment() == null || !getFragment().isAdded()) {
            return;
        }

        ServiceProvider.getCommonService().getBtBoxService().startScan(getFragment().getContext(), null);
        respondSuccess(new ResponseData(true));
    }

    public class RequestData implements JSMessageHandler.RequestData {
    }

    public class ResponseData implements JSMessageHandler.ResponseData {

        private boolean result;

        public ResponseData(boolean result) {
            this.result = result;
        }
    }
}
