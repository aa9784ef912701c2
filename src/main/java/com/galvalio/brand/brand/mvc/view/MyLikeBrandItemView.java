/*
 * A liked brand or store entry with a logo, a name and a LinearLayout for activities. inflate()
 * builds it from view_my_like_brand, onFinishInflate caches the three children, and the getters
 * return them.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 我喜欢的-品牌Brand或商户Store的Item
 */
public class MyLikeBrandItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView pic;

    private TextView name;
    private LinearLayout activityLayout;

    public MyLikeBrandItemView(Context context) {
        super(context);
    }

    public MyLikeBrandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MyLikeBrandItemView inflate(ViewGroup parent) {
        // The cast requires the layout root to be this class; otherwise it throws
        // ClassCastException.
        return (MyLikeBrandItemView) ViewInflater.inflate(parent, R.layout.view_my_like_brand);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run after super.onFinishInflate so the children already exist.
        findViews();
    }

    private void findViews() {
        pic = (GalvalioImageView) findViewById(R.id.my_like_brand_logo);
        name = (TextView) findViewById(R.id.my_like_brand_name);
        activityLayout = (LinearLayout) findViewById(R.id.ll_brand_activity);
    }

    public GalvalioImageView getPic() {
        return pic;
    }

    /**
     * This is a LinearLayout container, so callers can add child rows to it. It is null until
     * onFinishInflate runs.
     */
    public LinearLayout getActivityLayout() {
        return activityLayout;
    }

    public TextView getName() {
        return name;
    }

}
