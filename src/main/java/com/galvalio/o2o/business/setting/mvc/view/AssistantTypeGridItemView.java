/*
 * A grid cell for one assistant type that is itself a TextView. inflate() builds it from the grid
 * item layout, and getAssistantTypeName returns the text view found at inflation so that it can be
 * filled.
 */
package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class AssistantTypeGridItemView extends TextView implements ViewProvider {

    private TextView assistantTypeNameView;

    public AssistantTypeGridItemView(Context context) {
        super(context);
    }

    public AssistantTypeGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public static AssistantTypeGridItemView inflate(ViewGroup parent) {
        return (AssistantTypeGridItemView) ViewInflater.inflate(parent, R.layout.layout_assistant_type_gridview_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public TextView getAssistantTypeName() {
        return assistantTypeNameView;
    }

    /**
     * On a view that is not a ViewGroup, findViewById matches only the view itself, so this field
     * is this cell when its id is assistant_type_name and null otherwise.
     */
    private void initViews(){
        assistantTypeNameView = (TextView) findViewById(R.id.assistant_type_name);
    }

}
