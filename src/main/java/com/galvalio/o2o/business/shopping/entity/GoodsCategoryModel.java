/*
 * Represents one category with an id, a name and a list of second-level categories, plus a local
 * selection flag.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

//商品品类实体类
public class GoodsCategoryModel extends BaseErrorModel implements BaseModel{
    
    private long id;
    private String name;
    private List<GoodsSecondCategoryModel> secondCate;
    
    /**
     * Read and written only through setSelected and getSelected; a new instance starts with false.
     */
    private boolean isSelected;
    
    public long getId() {
        return id;
    }
    
    public String getName() {
        return name;
    }
    
    public List<GoodsSecondCategoryModel> getSecondCate() {
        return secondCate;
    }
    
    
    /**
     * Replaces the whole child list reference rather than merging into the old one.
     */
    public void setSecondCate(List<GoodsSecondCategoryModel> secondCate) {
        this.secondCate = secondCate;
    }
    
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
    
    public boolean getSelected(){
        return isSelected;
    }
}
