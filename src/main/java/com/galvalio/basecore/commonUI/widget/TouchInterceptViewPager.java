/*
 * A CommonViewPager that answers the DragLayoutListener question of whether a child needs the pull
 * down or up. It forwards the question to an optional listener registered through
 * setOnChildNeedPullDownOrUpListener and answers false when none is set.
 */
package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mirero.widget.draglayout.DragLayoutListener;

public class TouchInterceptViewPager extends CommonViewPager implements DragLayoutListener {

    /**
     * Null until it is set; passing null later restores the default answer of false.
     */
    private OnChildNeedPullDownOrUpListener listener;

    public TouchInterceptViewPager(Context context) {
        super(context);
    }

    public TouchInterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChildNeedPullDownOrUp() {
        // With no listener registered the pager never asks a child for the pull.
        return listener != null ? listener.needPullDownOrUp() : false;
    }

    public void setOnChildNeedPullDownOrUpListener(OnChildNeedPullDownOrUpListener listener) {
        this.listener = listener;
    }

    /**
     * 当其子节点拉动或者下拉的时候调用此接口获取需要将事件分发给主体
     *
     * @see TouchInterceptViewPager#setOnChildNeedPullDownOrUpListener(OnChildNeedPullDownOrUpListener)
     */
    public interface OnChildNeedPullDownOrUpListener {
        boolean needPullDownOrUp();
    }
}
