package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The problem section of the feedback form (type, text and pictures are laid out inside it).
 */
public class ProblemContainerView extends LinearLayout {

    public ProblemContainerView(Context context) {
        super(context);
    }

    public ProblemContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
