/*
 * Wraps a list of FVChatRoomItemModel entries. The getter returns the list itself, which is null
 * until assigned and shares any caller edits.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class FVChatRoomListModel extends BaseErrorModel implements BaseModel, Serializable{
    private List<FVChatRoomItemModel> data;

    public List<FVChatRoomItemModel> getData() {
        return data;
    }
}
