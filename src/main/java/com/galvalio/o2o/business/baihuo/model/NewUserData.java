/*
 * Wraps the new-user goods block as a list item of view type 8.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.baihuo.model.base.BaihuoItem;

/**
 * 新手数据
 */
public class NewUserData implements BaihuoItem {
    private NewUserItemModel newUser;

    public NewUserData(NewUserItemModel newUser) {
        this.newUser = newUser;
    }

    /**
     * Returns null for a null model, so an absent new-user block adds no item.
     */
    public static NewUserData create(NewUserItemModel model) {
        return model == null ? null : new NewUserData(model);
    }

    @Override
    public int getViewType() {
        return 8;
    }

    public NewUserItemModel getNewUser() {
        return newUser;
    }
}
