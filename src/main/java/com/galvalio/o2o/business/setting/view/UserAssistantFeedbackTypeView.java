package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.view.FlowLayout;

/**
 * The feedback type section: its flow layout holds one item per second-level type.
 */
public class UserAssistantFeedbackTypeView extends LinearLayout {

    private FlowLayout layoutType;

    public UserAssistantFeedbackTypeView(Context context) {
        super(context);
    }

    public UserAssistantFeedbackTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layoutType = (FlowLayout) findViewById(R.id.layout_type);
    }

    /**
     * Returns null until inflation has finished.
     */
    public FlowLayout getLayoutType() {
        return layoutType;
    }
}
