/*
 * Panel that lists chip items in a ListView. The list is looked up once in onFinishInflate, so
 * setChipItems works only on an instance inflated from a layout that holds chip_detail_list. Each
 * call builds a fresh ShakeChipAdapter and replaces the list's adapter.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ShakeChipItemModel;
import com.galvalio.o2o.business.sales.mvc.adapter.ShakeChipAdapter;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class ShakeCollectDetailView extends RelativeLayout implements ViewProvider {
    public ShakeCollectDetailView(Context context) {
        super(context);
    }

    public ShakeCollectDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShakeCollectDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private ListView chipDetailList;

    private void bindViews() {
        chipDetailList = (ListView) this.findViewById(R.id.chip_detail_list);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setChipItems(List<ShakeChipItemModel> models) {
        ShakeChipAdapter adapter = new ShakeChipAdapter();
        // Data goes into the adapter before it is attached, so the list's first layout already has
        // the items.
        adapter.setData(models);
        chipDetailList.setAdapter(adapter);
    }
}
