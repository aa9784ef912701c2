/*
 * Fetches the record filter list model from the tranConfStatus endpoint and sends no parameters of
 * its own. The URL is built on getServerApiUrl, and the API version comes from ApiVersionProvider.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordFilterListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FilterListRequest extends VersionedRequest<BusQrcodeRecordFilterListModel> {

    public FilterListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/qrbiz/v1/tranConfStatus";
    }

    @Override
    protected Class<BusQrcodeRecordFilterListModel> getResponseClass() {
        return BusQrcodeRecordFilterListModel.class;
    }

    /**
     * This only delegates to super, so the request carries just the base parameters. Removing the
     * override would change nothing.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
