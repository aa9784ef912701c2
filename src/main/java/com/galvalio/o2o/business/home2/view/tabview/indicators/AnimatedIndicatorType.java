/*
 * Declares two indicator animation kinds, LINE_MOVE and LINE_FADE, with no behaviour.
 */
package com.galvalio.o2o.business.home2.view.tabview.indicators;

public enum AnimatedIndicatorType {
    LINE_MOVE,
    LINE_FADE
}
