/*
 * Wraps one HomeFeedsListModel under BaseErrorModel. Because HomeFeedsListModel also extends
 * BaseErrorModel, the feed items sit two levels down, at getData().getData().
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class HomeFeedsDataModel extends BaseErrorModel implements BaseModel, Serializable{


    HomeFeedsListModel data;

    public HomeFeedsListModel getData() {
        return data;
    }

    public void setData(HomeFeedsListModel data) {
        this.data = data;
    }
}
