/*
 * Marks a no-access response: it has no fields, only the view type 9.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

/**
 * 无访问权限Model
 */
public class PermissionModel extends ParentModel {
    @Override
    public int getViewType() {
        return 9;
    }
}
