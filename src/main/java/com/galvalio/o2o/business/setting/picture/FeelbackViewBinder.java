/*
 * Fills feedback list views from a FeelbackModel: a category text joined from the top and sub
 * category, and a status icon.
 */
package com.galvalio.o2o.business.setting.picture;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.FeelbackModel;

/**
 * 反馈界面View的数据绑定模块
 */
public class FeelbackViewBinder {
    /**
     * 绑定反馈类别文本内容
     * @param textView
     * @param model
     */
    public static void bindCategoryText(TextView textView, FeelbackModel model) {
        // A null view or model leaves the view untouched.
        if (textView != null && model != null) {
            String categoryName = "";
            if (!TextUtils.isEmpty(model.getTopCateName())) {
                // Top category A with sub B shows "A>B"; with no sub it shows only "A"; with no
                // top category the text is empty even if a sub exists.
                categoryName = TextUtils.isEmpty(model.getCateName()) ? model.getTopCateName() :
                                model.getTopCateName() + ">" + model.getCateName();
            }
            textView.setText(categoryName);
        }
    }
    /**
     * 绑定反馈状态 未处理（处理中）/已处理
     * @param imageView
     * @param model
     */
    public static void bindStatusIcon(ImageView imageView, FeelbackModel model) {
        if (imageView != null && model != null) {
            // Statuses 0 and 1 show the processing icon; every other value shows the resolved
            // icon.
            if (model.getStatus() == 0 || model.getStatus() == 1) {
                imageView.setImageResource(R.drawable.setting_feelback_status_processing);
            } else {
                imageView.setImageResource(R.drawable.setting_feelback_status_resolved);
            }
        }
    }
}
