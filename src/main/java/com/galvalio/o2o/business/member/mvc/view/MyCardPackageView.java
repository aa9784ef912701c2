/*
 * The background layer of the card package screen, with no state or behavior of its own. create
 * inflates layout_card_package_bg from a context and casts the root to this class, and getView
 * returns the same instance for the ViewProvider side.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 卡包--背景布局
 */

public class MyCardPackageView extends RelativeLayout implements ViewProvider {

    public MyCardPackageView(Context context) {
        super(context);
    }

    public MyCardPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MyCardPackageView create(Context context) {
        return (MyCardPackageView) ViewInflater.inflate(context, R.layout.layout_card_package_bg);
    }

    @Override
    public View getView() {
        return this;
    }
}
