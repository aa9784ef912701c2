/*
 * Binds a subtype data model onto a list item view by storing the model as the view's tag, showing
 * its name and description, and attaching the shared click listener.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.o2o.business.setting.model.AssistantSubTypeDataModel;
import com.galvalio.o2o.business.setting.mvc.view.AssistantSubTypeListItemView;
import com.mirero.mvc.BaseBinder;

/**
 * 
 * 小二问题子分类adapter
 *
 */
public class AssistantSubTypeController extends BaseBinder<AssistantSubTypeListItemView, AssistantSubTypeDataModel>{
    
    /**
     * One listener instance serves every view this controller binds, and it tells the items apart
     * by the tag set in bind.
     */
    private View.OnClickListener clickListener = new AssistantSubTypeClickListener(this);

    @Override
    public void bind(AssistantSubTypeListItemView view, AssistantSubTypeDataModel model) {
        if (null != model) {
            view.setTag(model);
            view.setTexts(model.getTypeName(), model.getTypeDescription());
            view.setOnClickListener(clickListener);
        }
    }
}
