/*
 * Fills one business list row: it sets the name and shows the selected state by switching the row
 * background color and the check icon's visibility from the model's select flag. A null view or
 * model leaves the row untouched.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.FeelbackBusinessModel;
import com.galvalio.o2o.business.setting.mvc.view.FeelbackBusinessListItemView;
import com.mirero.mvc.BaseBinder;

public class FeelbackBusinessRenderer extends BaseBinder<FeelbackBusinessListItemView, FeelbackBusinessModel> {

    @Override
    public void bind(FeelbackBusinessListItemView view, FeelbackBusinessModel model) {
        if (view == null || model == null) {
            return;
        }
        view.nameText.setText(model.getName());
        if (model.isSelect()) {
            view.setBackgroundResource(R.color.business_item_bg);
            view.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundResource(R.color.white);
            // GONE takes the icon out of the layout, so unselected rows reserve no space for it.
            view.selectedIcon.setVisibility(View.GONE);
        }
    }
}
