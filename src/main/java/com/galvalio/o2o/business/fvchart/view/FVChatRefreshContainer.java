/*
 * Serves as a tip strip that inflates fvchat_refresh_container into itself in its constructor.
 * When it is itself inflated from XML, onFinishInflate then finds the tip TextView. setRefreshTips
 * writes text into that view.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class FVChatRefreshContainer extends LinearLayout implements ViewProvider {
    TextView tipsText;

    public FVChatRefreshContainer(Context context) {
        this(context, null);
    }

    /**
     * Inflating with this as the root attaches the layout's views as children right away. That is
     * why findViewById in onFinishInflate can see them.
     */
    public FVChatRefreshContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fvchat_refresh_container, this);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This only runs when the view is inflated from XML. A view built in code keeps tipsText null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void initViews(){
        tipsText = (TextView)findViewById(R.id.fvchat_refresh_tips);
    }

    /**
     * The null check covers an instance built in code, where the text is silently not set.
     */
    public void setRefreshTips(String tips) {
        if(tipsText != null) {
            tipsText.setText(tips);
        }
    }


}
