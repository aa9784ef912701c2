package com.mirero.widget.draglayout;

/**
 * A DragLayoutListener that answers with needPullDown: true while its content wants the pull
 * gesture for itself.
 */
public interface PullDownChecker extends DragLayoutListener {

    boolean needPullDown();

    @Override
    default boolean isChildNeedPullDownOrUp() {
        return needPullDown();
    }
}
