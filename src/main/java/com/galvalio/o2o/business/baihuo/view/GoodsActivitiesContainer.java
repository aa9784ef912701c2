/*
 * A LinearLayout that the static inflate builds from its layout resource and that returns itself
 * through ViewProvider; it binds no children and offers no getters for them.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class GoodsActivitiesContainer extends LinearLayout implements ViewProvider {

    public GoodsActivitiesContainer(Context context) {
        super(context);
    }

    public GoodsActivitiesContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsActivitiesContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static GoodsActivitiesContainer inflate(Context context) {
        return (GoodsActivitiesContainer) ViewInflater.inflate(context, R.layout.baihuo_goods_activities_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    /**
     * Empty: no child is looked up here.
     */
    private void bindViews() {
    }

    @Override
    public View getView() {
        return this;
    }
}
