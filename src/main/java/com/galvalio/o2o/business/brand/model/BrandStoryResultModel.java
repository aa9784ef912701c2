/*
 * Response model for brand stories: it extends BaseErrorModel and holds a total record count
 * beside a data wrapper whose datas list carries the story rows, both readable only through
 * getters.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;
import com.galvalio.brand.brand.model.BrandStoryListItemModel;

/**
 * 品牌故事返回结果对象模型 
 * 
 */
public class BrandStoryResultModel extends BaseErrorModel implements BaseModel, Serializable {
    
    /**
     * 列表详情类
     */
    private BrandStoryDataModel data;
    
    /**
     * 总记录数量
     */
    private int totalCount;
    
    /**
     * BrandStoryDataModel is a non-static inner class, so each instance is tied to an enclosing
     * BrandStoryResultModel.
     */
    public BrandStoryDataModel getData() {
        return data;
    }
    
    public int getTotalCount() {
        return totalCount;
    }
    
    /**
     * 列表数据
     *
     */
    public class BrandStoryDataModel implements BaseModel, Serializable {
        
        /**
         * listview的数据
         * 显示对象
         */
        private List<BrandStoryListItemModel> datas;

        public List<BrandStoryListItemModel> getDatas() {
            return datas;
        }
    }
}
