/*
 * Single-title list item: once its layout is inflated it finds the TextView with id name and hands
 * it out through getTitle, and it serves as its own BaseView.
 */
package com.galvalio.o2o.business.smartlife.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

public class LifeItemView extends LinearLayout implements BaseView{
    
    private TextView title;
    
    public LifeItemView(Context context) {
        super(context);
    }

    public LifeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LifeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children exist; before that, getTitle returns null.
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.name);
    }

    public TextView getTitle() {
        return title;
    }
    
}
