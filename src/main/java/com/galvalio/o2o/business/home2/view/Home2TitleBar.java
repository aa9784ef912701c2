/*
 * Title bar that exposes its promotion text view, found by id after inflation, and returns itself
 * as the ViewProvider view.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class Home2TitleBar extends LinearLayout implements ViewProvider {

    private TextView titleText;

    public Home2TitleBar(Context context) {
        super(context);
    }

    public Home2TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home2TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Children are already attached when this callback runs, so binding before the super call
        // still finds them. getTitle returns null until this point.
        bindViews();
        super.onFinishInflate();
    }

    private void bindViews(){
        titleText = (TextView)findViewById(R.id.tv_promotion);
    }

    public TextView getTitle(){
        return titleText;
    }

    @Override
    public View getView() {
        return this;
    }
}
