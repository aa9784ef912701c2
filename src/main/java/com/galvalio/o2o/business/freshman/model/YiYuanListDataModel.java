/*
 * Response wrapper whose inherited status is checked before its data, the explain URL and the
 * goods list, is used.
 */
package com.galvalio.o2o.business.freshman.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class YiYuanListDataModel extends BaseErrorModel implements BaseModel, Serializable{

    private YiYuanListModel data;

    public YiYuanListModel getData() {
        return data;
    }
}
