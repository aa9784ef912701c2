/*
 * Sends an SP id, SE id and package name to obtain an authorization code, parsed into
 * UnicomAuthCodeModel. The constructor selects method 1 and turns on risk-control status before
 * any parameters exist. setParams adds the three fields after the base parameters, and the full
 * URL sits on the HTTPS server base.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.UnicomAuthCodeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**********************************
 * 卡网关联通SE终端格式转换，得到授权码文件 *
 **********************************/
public class UnicomAuthCodeRequest extends ApiRequest<UnicomAuthCodeModel> {

    /**
     * SP商编
     */
    private String spId;
    /**
     * SEID
     */
    private String seId;

    /**
     * 包名
     */
    private String packageName;

    public UnicomAuthCodeRequest() {
        setMethod(1);
        // Risk-control status is switched on for every instance at construction, so callers never
        // need to set it.
        setRiskControlStatus(true);
    }

    @Override
    protected String getUrl() {
        // Full URL override on the HTTPS base rather than a relative path.
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/puc/authCode";
    }

    @Override
    protected Class<UnicomAuthCodeModel> getResponseClass() {
        return UnicomAuthCodeModel.class;
    }

    /**
     * The API version comes from ApiVersionProvider each time this is called, instead of being
     * fixed at 0 as in the other getUrl-based requests in this package.
     */
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The three fields go in unchecked, so any that was never set reaches checkNullAndSet as
        // null.
        checkNullAndSet(params, "spId", spId);
        checkNullAndSet(params, "seId", seId);
        checkNullAndSet(params, "packageName", packageName);
    }

    public UnicomAuthCodeRequest setSpId(String spId) {
        this.spId = spId;
        return this;
    }

    public UnicomAuthCodeRequest setSeId(String seId) {
        this.seId = seId;
        return this;
    }

    public UnicomAuthCodeRequest setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

}
