/*
 * Fills one feedback list row from a FeelbackModel: the content text is set directly, the status
 * icon and category text through FeelbackViewBinder helpers, and the creation time through
 * FeelbackTimeFormatter. A null row or model makes bind return without changes.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import com.galvalio.o2o.business.setting.model.FeelbackModel;
import com.galvalio.o2o.business.setting.mvc.view.FeelbackListItemView;
import com.galvalio.o2o.business.setting.picture.FeelbackTimeFormatter;
import com.galvalio.o2o.business.setting.picture.FeelbackViewBinder;
import com.mirero.mvc.BaseBinder;

public class FeelbackListItemRenderer extends BaseBinder<FeelbackListItemView, FeelbackModel> {

    @Override
    public void bind(FeelbackListItemView listItemView, FeelbackModel feelbackModel) {
        if (listItemView == null || feelbackModel == null) {
            return;
        }
        listItemView.contentText.setText(feelbackModel.getContent());
        FeelbackViewBinder.bindStatusIcon(listItemView.statusIcon, feelbackModel);
        FeelbackViewBinder.bindCategoryText(listItemView.typeText, feelbackModel);
        listItemView.timeText.setText(FeelbackTimeFormatter.formatFeedbackTime(feelbackModel.getCreateTime()));
    }
}
