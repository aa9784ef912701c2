package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.ParkingRecordDetailModel;
import com.galvalio.o2o.business.parking.model.ParkBaseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Detail of one parking record.
 */
public class RecordDetailRequest<T extends ParkBaseModel> extends ApiRequest<T> {

    private String financeId;
    private String orderFlag;
    private String orderNo;

    public RecordDetailRequest() {
        super();
        setMethod(0);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Class<T> getResponseClass() {
        return (Class<T>) (Class<?>) ParkingRecordDetailModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/records/detail";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public RecordDetailRequest<T> setCallback(DataCallback<T> callback) {
        setDataCallback(callback);
        return this;
    }

    public RecordDetailRequest<T> setFinanceId(int financeId) {
        return setFinanceId(String.valueOf(financeId));
    }

    public RecordDetailRequest<T> setFinanceId(String financeId) {
        this.financeId = financeId;
        return this;
    }

    public RecordDetailRequest<T> setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
        return this;
    }

    public RecordDetailRequest<T> setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "financeId", financeId);
        checkNullAndSet(params, "orderFlag", orderFlag);
        checkNullAndSet(params, "orderNo", orderNo);
    }
}
