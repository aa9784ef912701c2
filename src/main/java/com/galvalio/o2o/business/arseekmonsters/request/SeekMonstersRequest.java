/*
 * Requests the monsters for one plaza and floor from /ffan/v1/ar with action seekMonsters, and
 * parses the reply as ARSeekMonstersModel. The plaza id and floor number are set through chainable
 * setters before sending.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.ARSeekMonstersModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 宠物搜寻请求
 */
public class SeekMonstersRequest extends ArBaseRequest<ARSeekMonstersModel> {

    private String plazaId;
    /**
     * An int, so floor_no is sent as 0 when setFloorNo is not called.
     */
    private int floorNo;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public SeekMonstersRequest(){

        this.setMethod(0);
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "action", "seekMonsters");
        checkNullAndSet(params, "plaza_id", plazaId);
        checkNullAndSet(params, "floor_no", floorNo);

    }

    public SeekMonstersRequest setCallback(DataCallback<ARSeekMonstersModel> callback){
        super.setDataCallback(callback);
        return this;
    }

    public SeekMonstersRequest setFloorNo(int floor) {
        floorNo = floor;
        return this;
    }

    public SeekMonstersRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl()  { return getServerApiUrl()+"/ffan/v1/ar";
    }

    @Override
    protected Class<ARSeekMonstersModel> getResponseClass() {
        return ARSeekMonstersModel.class;
    }
}
