/*
 * Shows a first-level feedback type's name and a preview of its subcategories: the names of at
 * most the first two, joined by " / ". Empty names are skipped by joinNames, and a null or empty
 * subcategory list clears the preview text.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.text.TextUtils;
import android.widget.TextView;

import com.galvalio.o2o.business.setting.model.FeelBack1LevelTypeModel;
import com.galvalio.o2o.business.setting.model.FeelBack2LevelTypeModel;
import com.galvalio.o2o.business.setting.mvc.view.FeelbackTypeItemView;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class FeelbackTypeRenderer extends BaseBinder<FeelbackTypeItemView, FeelBack1LevelTypeModel> {

    @Override
    public void bind(FeelbackTypeItemView itemView, FeelBack1LevelTypeModel model) {
        if (itemView == null || model == null) {
            return;
        }
        itemView.type1Text.setText(model.getName());
        showSubCategories(model.getSubCates(), itemView.type2Text);
    }

    private void showSubCategories(List<FeelBack2LevelTypeModel> models, TextView textView) {
        if (models == null || models.size() <= 0) {
            textView.setText("");
            return;
        }
        // Example: subcategories A, B, C give "A / B"; a single subcategory X gives "X".
        String firstItem = models.size() >= 1 ? models.get(0).getName() : "";
        String secondItem = models.size() >= 2 ? models.get(1).getName() : "";
        String fullText = joinNames(firstItem, secondItem);
        textView.setText(fullText);
    }

    private String joinNames(String first, String second) {
        // If first is empty the result is second, which may itself be empty.
        if (TextUtils.isEmpty(first)) {
            return second;
        } else {
            if (TextUtils.isEmpty(second)) {
                return first;
            } else {
                return first + " / " + second;
            }
        }
    }
}
