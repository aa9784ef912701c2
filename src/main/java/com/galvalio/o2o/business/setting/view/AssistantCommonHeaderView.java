/*
 * A section header whose single text label is bound after inflation and then set from a string
 * resource id.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class AssistantCommonHeaderView extends LinearLayout implements ViewProvider{
    
    private TextView labelView;

    public AssistantCommonHeaderView(Context context){
        super(context);
    }
    
    public AssistantCommonHeaderView(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bindViews();
    }
    
    private void bindViews(){
        labelView = (TextView)findViewById(R.id.txt_label);
    }
    
    public void setLabel(int id){
        // Ids of zero or below are ignored and the previous text stays, so a caller can pass 0 for
        // no label change; real resource ids are positive.
        if( id > 0 ){
            labelView.setText(id);
        }
    }
}
