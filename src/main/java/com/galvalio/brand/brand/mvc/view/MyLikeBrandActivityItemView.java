/*
 * A row showing one activity's type and name plus a divider line, for a liked brand or store.
 * inflate() builds it under a parent, onFinishInflate caches the three children, and the getters
 * hand them to the caller to fill.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 我喜欢的-品牌Brand或商户Store活动的Item
 */
public class MyLikeBrandActivityItemView extends RelativeLayout implements ViewProvider {

    private TextView typeView;
    private TextView nameView;
    private View dividerLine;

    public MyLikeBrandActivityItemView(Context context) {
        super(context);
    }

    public MyLikeBrandActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MyLikeBrandActivityItemView inflate(ViewGroup parent) {
        // The cast requires the root of view_my_like_brand_activity to be this class; otherwise it
        // throws ClassCastException.
        return (MyLikeBrandActivityItemView) ViewInflater.inflate(parent, R.layout.view_my_like_brand_activity);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        typeView = (TextView) findViewById(R.id.activity_type);
        nameView = (TextView) findViewById(R.id.activity_name);
        // Kept as a plain View, so any widget type may carry the divider_line id.
        dividerLine = findViewById(R.id.divider_line);
    }

    public TextView getNameView(){
        return nameView;
    }

    public TextView getTypeView(){
        return typeView;
    }

    public View getDividerLineView(){
        return dividerLine;
    }
}
