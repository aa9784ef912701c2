/*
 * A list row wrapping a single reply text view: onFinishInflate looks up tv_reply after XML
 * inflation, getTvReply lets an adapter fill it, and getView returns the row itself.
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

public class CommentsRepliesListItemView extends LinearLayout implements ViewProvider {
	
    private TextView tvReply;
    
    public CommentsRepliesListItemView(Context context) {
        super(context);
    }

    public CommentsRepliesListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentsRepliesListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    	bindViews();
    	afterBind();
    }
    
    private void bindViews() {
        tvReply = (TextView)findViewById(R.id.tv_reply);        
    }

    private void afterBind() {}

    /**
     * Returns null if the row was built in code instead of inflated, or if the layout has no
     * tv_reply.
     */
    public TextView getTvReply() { return tvReply; }
    
    @Override
    public View getView() {
        return this;
    }
}
