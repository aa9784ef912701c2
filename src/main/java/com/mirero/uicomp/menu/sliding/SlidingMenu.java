package com.mirero.uicomp.menu.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Content above a menu on the left (and optionally a secondary menu on the right): showing a menu
 * slides the content aside, leaving behindOffset pixels of it on screen; showing the content
 * slides it back.
 */
public class SlidingMenu extends FrameLayout {

    private static final int ANIMATION_DURATION = 250;

    private final FrameLayout menuFrame;
    private final FrameLayout secondaryMenuFrame;
    private final FrameLayout contentFrame;
    private final Scroller scroller;
    private int behindOffset;
    /** Where the content sits: 0 shown, > 0 moved right (menu), < 0 moved left (secondary). */
    private int contentOffset;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        menuFrame = new FrameLayout(context);
        secondaryMenuFrame = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(secondaryMenuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behindOffset = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setContent(int layoutResId) {
        setContent(LayoutInflater.from(getContext()).inflate(layoutResId, contentFrame, false));
    }

    public void setContent(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutResId, menuFrame, false));
    }

    public void setMenu(View view) {
        setMenu(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view, ViewGroup.LayoutParams params) {
        menuFrame.removeAllViews();
        menuFrame.addView(view, params);
    }

    public void setSecondaryMenu(View view) {
        secondaryMenuFrame.removeAllViews();
        secondaryMenuFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * How much of the content stays on screen while a menu is shown, in pixels.
     */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
    }

    public boolean isMenuShowing() {
        return contentOffset != 0;
    }

    public boolean isSecondaryMenuShowing() {
        return contentOffset < 0;
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        menuFrame.setVisibility(VISIBLE);
        secondaryMenuFrame.setVisibility(INVISIBLE);
        slideTo(Math.max(0, getWidth() - behindOffset));
    }

    public void showSecondaryMenu() {
        if (secondaryMenuFrame.getChildCount() == 0) {
            return;
        }
        secondaryMenuFrame.setVisibility(VISIBLE);
        menuFrame.setVisibility(INVISIBLE);
        slideTo(-Math.max(0, getWidth() - behindOffset));
    }

    public void showContent() {
        slideTo(0);
    }

    private void slideTo(int target) {
        scroller.forceFinished(true);
        scroller.startScroll(contentOffset, 0, target - contentOffset, 0, ANIMATION_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            contentFrame.offsetLeftAndRight(x - contentOffset);
            contentOffset = x;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        contentFrame.offsetLeftAndRight(contentOffset);
    }
}
