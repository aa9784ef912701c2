/*
 * Wraps a layout holding a pull-to-refresh list and exposes that list once inflation from XML
 * finishes.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.mvc.ViewProvider;

public class CardPackageView extends RelativeLayout implements ViewProvider {
    private RefreshableListView listView;

    public CardPackageView(Context context) {
        super(context);
    }

    public CardPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only for XML inflation; a view built with a constructor in code never looks the
        // list up, and getListView then returns null.
        listView = (RefreshableListView)findViewById(R.id.refreshable_list);
    }

    public RefreshableListView getListView() {
        return listView;
    }

    @Override
    public View getView() {
        return this;
    }
}
