/*
 * Payload of the flash-pay store listing: the stores plus the category and sort lists offered with
 * them.
 */
package com.galvalio.o2o.business.trade.model;

import com.galvalio.o2o.business.trade.entity.Sort;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlashPayDataListModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<FlashPayDataModel> stores;
    private List<FlashPayCatsModel> cates;
    private List<Sort> sorts;

    public List<FlashPayDataModel> getStores() {
        return stores;
    }

    /**
     * 为了防止返回cates字段为null的情况
     */
    public List<FlashPayCatsModel> getCats() {
        // A missing list yields a new empty ArrayList on every call, so items added to it are not
        // kept in the model; a present list is returned itself.
        return cates == null ? new ArrayList<FlashPayCatsModel>() : cates;
    };

    /**
     * 为了防止返回sorts字段为null的情况
     */
    public List<Sort> getSorts() {
        // Same null handling as getCats.
        return sorts == null ? new ArrayList<Sort>() : sorts;
    };
}
