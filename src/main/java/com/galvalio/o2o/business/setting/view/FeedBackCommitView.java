/*
 * Bottom bar of the feedback form that holds the submit button and hands it out so callers can
 * attach the submit action.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;

public class FeedBackCommitView extends RelativeLayout {
    
    private Button commitButton;

    public FeedBackCommitView(Context context) {
        super(context);
    }

    public FeedBackCommitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FeedBackCommitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bindViews();
    }
    
    private void bindViews(){
        commitButton = (Button)findViewById(R.id.btn_feedback_submit);
    }

    /**
     * Returns null until onFinishInflate has bound the button, so fetch it only after inflation.
     */
    public Button getBtnCommitView() {
        return this.commitButton;
    }
  
}
