/*
 * Result of a brand story request. It extends BaseErrorModel with a total count and a nested data
 * wrapper whose datas list holds the story items.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandStoryResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private BrandStoryDataModel data;
    /**
     * Stored apart from the datas list, so it need not equal that list's size.
     */
    private int totalCount;

    public BrandStoryDataModel getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
    
    public class BrandStoryDataModel implements BaseModel, Serializable {

        private List<BrandStoryListItemModel> datas;

        public List<BrandStoryListItemModel> getDatas() {
            return datas;
        }
    }

}
