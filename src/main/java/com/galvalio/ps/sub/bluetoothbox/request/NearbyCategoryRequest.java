package com.galvalio.ps.sub.bluetoothbox.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxNearbyCategoryModel;

/**
 * 服务端接口，查询附近蓝牙宝的分类
 */
public class NearbyCategoryRequest extends ApiRequest<BtBoxNearbyCategoryModel> {

    public NearbyCategoryRequest() {
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/puc/v1/sharebox/categories";
    }

    @Override
    protected Class<BtBoxNearbyCategoryModel> getResponseClass() {
        return BtBoxNearbyCategoryModel.class;
    }
}
