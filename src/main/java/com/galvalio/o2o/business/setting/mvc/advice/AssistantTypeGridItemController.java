/*
 * Binds one category model to a grid cell by setting the model as the cell's tag and showing its
 * name; AssistantTypeController's click handler reads that tag back to launch the category.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import com.galvalio.o2o.business.setting.model.AssistantTypeDataModel;
import com.galvalio.o2o.business.setting.mvc.view.AssistantTypeGridItemView;
import com.mirero.mvc.BaseBinder;

/**
 * 
 * 小二问题分类item adapter
 *
 */

public class AssistantTypeGridItemController extends BaseBinder<AssistantTypeGridItemView, AssistantTypeDataModel> {

    @Override
    public void bind(AssistantTypeGridItemView itemView, AssistantTypeDataModel model) {
       if(null != model){
           itemView.setTag(model);
           itemView.getAssistantTypeName().setText(model.getName());
       }
    }
}
