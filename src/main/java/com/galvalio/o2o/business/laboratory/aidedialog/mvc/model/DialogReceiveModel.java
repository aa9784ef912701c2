/*
 * Wraps one incoming tip text as a parent model of view type 1; the text is set only by the
 * constructor and has no setter.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

public class DialogReceiveModel extends ParentModel {
    private String tipContent;

    public DialogReceiveModel(String tipContent) {
        this.tipContent = tipContent;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public String getTipContent() {
        return tipContent;
    }
}
