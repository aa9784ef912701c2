/*
 * Declares two methods that each take a View to serve as an empty view.
 */
package com.mirero.uicomp.widget.refreshable;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public void setEmptyViewInternal(View emptyView);

	public void setEmptyView(View emptyView);

}
