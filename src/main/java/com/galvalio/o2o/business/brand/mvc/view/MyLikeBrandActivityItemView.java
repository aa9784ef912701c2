/*
 * Holds one row for a liked brand activity: a type label, a name label and a divider line. Built
 * through create, it looks the three children up when inflation finishes. It hands them out
 * unfilled through getters, leaving the text and the divider's visibility to the caller.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyLikeBrandActivityItemView extends RelativeLayout implements ViewProvider {


    private TextView  typeView;

    private TextView  nameView;

    private View dividerLineView;

    public MyLikeBrandActivityItemView(Context context) {
        super(context);
    }
    
    public MyLikeBrandActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Child fields are set only in onFinishInflate, so a view made with a constructor alone
     * returns null from every getter.
     */
    public static MyLikeBrandActivityItemView create(ViewGroup container){
        return ViewInflater.inflate(container, R.layout.view_my_like_brand_activity);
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

    private void initViews() {
        typeView = (TextView) findViewById(R.id.activity_type);
        nameView = (TextView) findViewById(R.id.activity_name);
        dividerLineView = findViewById(R.id.divider_line);
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getTypeView() {
        return typeView;
    }    
    
    public View getDividerLineView() {
        return dividerLineView;
    }    
}
