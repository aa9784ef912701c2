/*
 * A pull-to-refresh list for the assistant sub-types that serves as its own view for the view
 * framework. getListView exposes the wrapped ListView, which is where adapters and item listeners
 * are set.
 */
package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.mvc.ViewProvider;

public class AssistantSubTypeListView extends RefreshableListView implements ViewProvider {

    public AssistantSubTypeListView(Context context) {
        super(context);
    }

    public AssistantSubTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public ListView getListView() {
        return getRefreshableView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
