/*
 * A single row of the About screen that shows one localized label; its parent sets the text by
 * string resource id after inflation.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class AboutContentItemView  extends RelativeLayout {
    
    private TextView nameView;

    public AboutContentItemView(Context context) {
        super(context);
    }

    public AboutContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    private void bindViews(){
        nameView = (TextView)findViewById(R.id.name);
    }
    
    /**
     * Works only after onFinishInflate has bound nameView, and resId must be a string resource id.
     */
    public void setNameInfo(int resId){
        nameView.setText(resId);
    }

}
