/*
 * Presents a liked brand as a logo, a name and a container for further rows. After inflation from
 * view_my_like_brand it keeps references to these three children and exposes them through getters
 * for the caller to fill.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyLikeBrandItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView pic;

    private TextView        name;

    private LinearLayout    activityLayout;

    public MyLikeBrandItemView(Context context) {
        super(context);
    }
    
    public MyLikeBrandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static MyLikeBrandItemView create(ViewGroup container){
        return ViewInflater.inflate(container, R.layout.view_my_like_brand);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    /**
     * Runs from onFinishInflate. Each cast needs the layout's element to be of that type, or a
     * ClassCastException follows.
     */
    private void initViews() {
        pic = (GalvalioImageView) findViewById(R.id.my_like_brand_logo);
        name = (TextView) findViewById(R.id.my_like_brand_name);
        activityLayout = (LinearLayout) findViewById(R.id.ll_brand_activity);
    }
    public GalvalioImageView getPic() {
        return pic;
    }

    /**
     * Returned as a LinearLayout so callers can add or remove child views inside it.
     */
    public LinearLayout getActivityLayout() {
        return activityLayout;
    }
    
    public TextView getName() {
        return name;
    }
}
