/*
 * A pull-to-refresh list for common questions that serves as its own view for the view framework.
 * getListView exposes the wrapped ListView for setting an adapter and listeners.
 */
package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.mvc.ViewProvider;

public class CommonQuestionsListView extends RefreshableListView implements ViewProvider {

    public CommonQuestionsListView(Context context) {
        super(context);
    }

    public CommonQuestionsListView(Context context, AttributeSet attrs) {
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
