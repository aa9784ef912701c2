/*
 * A goods category with a name, an id and a list of second-level categories. It also carries a
 * selection flag that UI code toggles through setSelected and reads back with getSelected.
 */
package com.galvalio.o2o.business.plaza.model;

import com.galvalio.o2o.business.shopping.entity.GoodsSecondCategoryModel;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class GoodsCategoryModel extends BaseErrorModel implements BaseModel {

    private String name;
    private long id;
    /**
     * Starts false, so a newly built category is unselected until setSelected(true) is called.
     * Nothing here clears the flag on other categories.
     */
    private boolean isSelected = false;

    /**
     * Only this list has a setter among the parsed fields, so callers can replace the second-level
     * categories after loading.
     */
    private List<GoodsSecondCategoryModel> secondCate;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoodsSecondCategoryModel> getSecondCate() {
        return secondCate;
    }

    public void setSecondCate(List<GoodsSecondCategoryModel> secondCate) {
        this.secondCate = secondCate;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getSelected() {
        return this.isSelected;
    }
}
