/*
 * Pairs the top category tabs with a brand list model for one page. Only getters are exposed, and
 * both fields start as null.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandDataModel implements BaseModel, Serializable {

    private List<BrandTabModel> cates; //顶部分类
    private BrandListModel list;
	
	public List<BrandTabModel> getCates() {
        return cates;
    }
	
	public BrandListModel getList() {
	    return list;
	}

}
