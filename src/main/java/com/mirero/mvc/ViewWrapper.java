package com.mirero.mvc;

import android.view.View;

/**
 * Another name for ViewProvider used by some views; it adds nothing.
 */
public interface ViewWrapper extends ViewProvider<View> {

}
