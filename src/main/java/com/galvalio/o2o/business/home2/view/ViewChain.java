/*
 * Defines chainable setters for a target view's offset and clickability; ChainCallback passes back
 * an action code with the chain and view.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

public interface ViewChain {

    ViewChain setOffset(float x, float y, boolean shouldOffset);

    ViewChain setTarget(View view);

    ViewChain setClickable(boolean clickable);

    interface ChainCallback {
        void onAction(int action, ViewChain chain, View view);
    }

}
