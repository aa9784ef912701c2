/*
 * A screen container holding a pull-to-refresh grid with header and footer support. The grid is
 * looked up after inflation, and getGridView hands it to the caller to attach adapters and
 * listeners. It returns null if called before onFinishInflate.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.handmark.pulltorefresh.library.RefreshableHeaderAndFooterGridView;
import com.mirero.mvc.ViewProvider;

/**
 *
 * 我的会员卡列表
 */
public class MyMemberCardsView extends RelativeLayout implements ViewProvider{
    private RefreshableHeaderAndFooterGridView gridView;

    public MyMemberCardsView(Context context) {
        super(context);
    }

    public MyMemberCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        gridView = (RefreshableHeaderAndFooterGridView)findViewById(R.id.refreshable_list);
    }

    public RefreshableHeaderAndFooterGridView getGridView(){
        return gridView;
    }

    @Override
    public View getView() {
        return this;
    }

}
