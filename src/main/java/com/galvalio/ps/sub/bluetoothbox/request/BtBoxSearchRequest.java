package com.galvalio.ps.sub.bluetoothbox.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxSearchModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 服务端接口，按输入的设备编号片段搜索蓝牙宝设备
 */
public class BtBoxSearchRequest extends ApiRequest<BtBoxSearchModel> {

    private String keyword;

    public BtBoxSearchRequest() {
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/puc/v1/sharebox/search";
    }

    @Override
    protected Class<BtBoxSearchModel> getResponseClass() {
        return BtBoxSearchModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "keyword", keyword);
    }

    public BtBoxSearchRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public BtBoxSearchRequest setNeedCache(boolean needCache) {
        super.setNeedCache(needCache);
        return this;
    }
}
