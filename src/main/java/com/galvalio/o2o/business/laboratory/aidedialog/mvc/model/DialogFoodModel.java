/*
 * Groups a tip and a list of food item models under a parent model whose view type is fixed at 2.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

import java.util.List;

public class DialogFoodModel extends ParentModel {
    private String tip;

    private List<DialogFoodItemModel> signDishList;

    @Override
    public int getViewType() {
        return 2;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Hands back the held list reference itself, which is null until assigned.
     */
    @Override
    public List<DialogFoodItemModel> getItemList() {
        return signDishList;
    }
}
