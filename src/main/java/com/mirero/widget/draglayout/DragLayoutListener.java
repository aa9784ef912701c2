package com.mirero.widget.draglayout;

/**
 * Asked by a DragLayout whether the content inside it can still scroll up; while it can, the
 * layout leaves downward drags to the content. Implementers answer through whichever of these
 * methods they override; each default falls through to the next, and a listener that overrides
 * none reports that the content cannot scroll, so the layout may drag.
 */
public interface DragLayoutListener {

    /** True while the content can still scroll up (it is not at its top). */
    default boolean canScrollUp() {
        return canChildScrollUp();
    }

    default boolean canChildScrollUp() {
        return isChildNeedPullDownOrUp();
    }

    /** True when the child wants the vertical gesture for itself. */
    default boolean isChildNeedPullDownOrUp() {
        return isContentAtTop();
    }

    /** Answered with DragLayoutHelper.isAtTop, which reports whether the content can scroll up. */
    default boolean isContentAtTop() {
        return !canDrag();
    }

    /** True when the layout may drag, that is when the content cannot scroll up. */
    default boolean canDrag() {
        return true;
    }
}
