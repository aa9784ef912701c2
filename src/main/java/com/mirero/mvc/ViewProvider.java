package com.mirero.mvc;

import android.view.View;

/**
 * Anything that can hand out the view it stands for; usually the view itself ("return this").
 * Binders and list adapters work with these instead of raw views.
 */
public interface ViewProvider<V extends View> {

    V getView();

}
