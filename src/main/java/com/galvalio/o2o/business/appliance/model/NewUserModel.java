/*
 * List entry with view type 8 that wraps a NewUserItemModel. create returns null for a null model
 * so callers can skip the entry, while the constructor accepts null.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.base.ViewTypeItemModel;

/**
 * 新用户引导 Mode
 **/
public class NewUserModel implements ViewTypeItemModel{
    private NewUserItemModel newUser;

    public static NewUserModel create(NewUserItemModel model){
        return model == null ? null : new NewUserModel(model);
    }

    public NewUserModel(NewUserItemModel model){
        this.newUser = model;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    public NewUserItemModel getNewUser(){
        return this.newUser;
    }
}
