/*
 * Binds an image pager page by always showing the same bundled drawable, whatever the model holds;
 * the model only has to be non-null for the image to be set.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.FeelbackDetailImagePagerModel;
import com.galvalio.o2o.business.setting.mvc.view.FeelbackDetailImagePagerView;
import com.mirero.mvc.BaseBinder;

public class FeelbackDetailImagePagerRenderer extends BaseBinder<FeelbackDetailImagePagerView, FeelbackDetailImagePagerModel> {

    @Override
    public void bind(FeelbackDetailImagePagerView view, FeelbackDetailImagePagerModel model) {
        if (view == null || model == null) {
            return;
        }
        view.image.setImageResource(R.drawable.user_assistant_customer_service_weibo_qrcode);
    }
}
