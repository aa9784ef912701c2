package com.mirero.accordion.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One item of an accordion list: a vertical row whose children come from its layout.
 */
public class AccordionItemView extends LinearLayout {

    public AccordionItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AccordionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
