// Stand-in for the PullToRefresh library (not served by any registry): lets an empty view be set
// on the wrapped view directly.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface EmptyViewMethodAccessor {

    void setEmptyViewInternal(View emptyView);

    void setEmptyView(View emptyView);
}
