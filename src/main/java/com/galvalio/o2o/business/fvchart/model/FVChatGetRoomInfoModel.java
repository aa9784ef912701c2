/*
 * Wraps an FVChatGetRoomInfoDataModel behind the fields inherited from BaseErrorModel.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FVChatGetRoomInfoModel extends BaseErrorModel implements BaseModel, Serializable{
    private FVChatGetRoomInfoDataModel data;

    public FVChatGetRoomInfoDataModel getData() {
        return data;
    }
}
