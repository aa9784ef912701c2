/*
 * Lets layout code read an element's edges, measured size and DIRECTION, then place it by giving
 * new left, top, right and bottom bounds.
 */
package com.galvalio.o2o.business.home2.view;

import com.galvalio.o2o.business.home2.util.DIRECTION;

public interface LayoutElement {
    int getLeft();
    
    int getTop();
    
    int getRight();
    
    int getBottom();
    
    int getMeasuredWidth();
    
    int getMeasuredHeight();
    
    DIRECTION getDirection();
    
    void layout(int left, int top, int right, int bottom);
}
