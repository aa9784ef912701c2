/*
 * Result of a store list request. Besides the fields inherited from BaseErrorModel, it carries the
 * list header options and the store rows; both are read-only and null when not filled.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandStoresListResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private BrandStoresListHeaderModel header;
    private List<BrandStoresListItemModel> data;

    public List<BrandStoresListItemModel> getData() {
        return data;
    }

    public BrandStoresListHeaderModel getHeader() {
        return header;
    }
}
