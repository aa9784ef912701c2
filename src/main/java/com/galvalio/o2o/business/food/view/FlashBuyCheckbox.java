/*
 * Draws a two-state checkbox only through its background drawable and keeps the state in a
 * boolean. A click is reported to the trace engine, wrapped with a join point into a closure, and
 * passed to the event dispatcher's aroundClick. handleClick holds the toggle itself, switching
 * between showChecked and showUnchecked; each of those sets the flag and the matching drawable.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.brand.food.view.FlashBuyCheckboxClickClosure;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlashBuyCheckbox extends View implements View.OnClickListener {

    private boolean checked = false;

    public FlashBuyCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only this constructor, the one used when inflating from XML, registers the click listener
     * and sets the unchecked look; the other constructors do neither.
     */
    public FlashBuyCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        showUnchecked();
    }

    public FlashBuyCheckbox(Context context) {
        super(context);
    }


    public void showChecked() {
        setChecked(true);
        setBackground(getResources().getDrawable(R.drawable.flash_buy_checkbox_checked));
    }

    public void showUnchecked() {
        setChecked(false);
        setBackground(getResources().getDrawable(R.drawable.flash_buy_checkbox_unchecked));
    }

    /**
     * Changes only the flag and leaves the drawable as it is, so use showChecked or showUnchecked
     * to keep the two in step.
     */
    public void setChecked(boolean yesOrNo) {
        this.checked = yesOrNo;
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Static description of the onClick method, built once when the class loads and reused by
     * every click to make its join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("FlashBuyCheckbox.java", FlashBuyCheckbox.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.food.view.FlashBuyCheckbox", "android.view.View", "v", "", "void"), 56);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the dispatch, so the trace engine sees the whole click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // the click body runs through the click aspect
        EventDispatcher.getInstance().aroundClick(new FlashBuyCheckboxClickClosure(new Object[]{this, v, joinPoint})
                .linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Decides from the current flag, so a checked box becomes unchecked and an unchecked one
     * becomes checked; the view and join point arguments are not read.
     */
    public static final void handleClick(FlashBuyCheckbox checkbox, View v, JoinPoint joinPoint) {
        if (checkbox.isChecked()) {
            checkbox.showUnchecked();
        } else {
            checkbox.showChecked();
        }
    }
}
