/*
 * A plain TextView that adds only ViewProvider support, so code working with ViewProvider can take
 * a sub-category text item and get it back through getView.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mirero.mvc.ViewProvider;

public class GoodsSubCategoryItemTextView extends TextView implements ViewProvider {

    public GoodsSubCategoryItemTextView(Context context) {
        super(context);
    }

    public GoodsSubCategoryItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
