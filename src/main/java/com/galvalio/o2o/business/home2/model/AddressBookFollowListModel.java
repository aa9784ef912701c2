/*
 * Response for following friends through the address book. It extends BaseErrorModel and holds the
 * list of contact entries under data, which stays null until set.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * desc  : 通过通讯录关注好友集合数据
 */

public class AddressBookFollowListModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<AddressBookFollowItemModel> data;

    public List<AddressBookFollowItemModel> getData() {
        return data;
    }

    public void setData(List<AddressBookFollowItemModel> data) {
        this.data = data;
    }
}
