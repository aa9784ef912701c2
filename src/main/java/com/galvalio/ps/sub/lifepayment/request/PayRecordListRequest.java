/*
 * Builds the paged request for bills the user has already paid, optionally narrowed to one bill
 * type and one family group. Callers chain the fluent setters, and setParams then sends each field
 * under its camelCase key with the paidBills action and the platform user id. It uses its own
 * paidBills path rather than the family-group path.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.lifepayment.model.PayRecordListModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 已缴账单列表分页数据
 */

public class PayRecordListRequest extends ApiRequest<PayRecordListModel> {

    /**
     * Method code 1, as in the other module requests.
     */
    public PayRecordListRequest(){
        setMethod(1);
    }

    private String actionParam = "action";
    private String actionValue = "paidBills";

    private String puidParam = "puid";

    /**
     * The three paging and type fields are primitive ints, so any of them left unset is sent as 0
     * rather than being left out.
     */
    private int    billType;
    private String billTypeParam = "billType";

    private int    pageSize;
    private String pageSizeParam = "pageSize";

    private int    pageIndex;
    private String pageIndexParam = "pageIndex";

    /**
     * The key is camelCase groupId, unlike group_id in the family-group requests.
     */
    private String groupId;
    private String groupIdParam = "groupId";

    /**
     * All four setters return this. For example, setBillType(1).setPageSize(20).setPageIndex(2)
     * yields billType=1, pageSize=20 and pageIndex=2.
     */
    public PayRecordListRequest setBillType(int billType) {
        this.billType = billType;
        return this;
    }

    public PayRecordListRequest setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public PayRecordListRequest setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public PayRecordListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The path already names paid bills, yet the action parameter below also carries
        // paidBills.
        return getServerApiUrl() + "/ffan/v1/smartLife/paidBills";
    }

    @Override
    public PayRecordListRequest setDataCallback(DataCallback<PayRecordListModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected Class<PayRecordListModel> getResponseClass() {
        return PayRecordListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,actionParam,actionValue);
        checkNullAndSet(params,puidParam, WandaAccountManager.getInstance().getPlatformUserId());
        // The ints are passed boxed to checkNullAndSet, so they are never null, unlike groupId.
        checkNullAndSet(params,billTypeParam,billType);
        checkNullAndSet(params,pageSizeParam,pageSize);
        checkNullAndSet(params,pageIndexParam,pageIndex);
        checkNullAndSet(params,groupIdParam,groupId);
    }
}
