/*
 * Store section of the plaza detail screen: once inflated, bindStores fills its row container with
 * up to five store item views and attaches a listener to the more text that opens the full store
 * list for the given city and plaza.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaStoreDataModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class PlazaStoreView extends LinearLayout implements ViewProvider {
    private LinearLayout storeContainer;
    private TextView moreText;

    public PlazaStoreView(Context context) {
        super(context);
    }

    public PlazaStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PlazaStoreView inflate(Context context) {
        // Views built through these constructors without the layout get no onFinishInflate, so the
        // child fields stay null and bindStores would throw.
        return (PlazaStoreView) ViewInflater.inflate(context, R.layout.plaza_store_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        storeContainer = (LinearLayout) findViewById(R.id.llStore);
        moreText = (TextView) findViewById(R.id.tvMore);
    }

    public void bindStores(List<PlazaStoreDataModel.DataBean> stores, String cityId, String plazaId) {
        // Clearing first means calling bindStores again replaces the rows instead of appending
        // duplicates.
        storeContainer.removeAllViews();
        // at most five stores are shown
        int size = stores.size() > 5 ? 5 : stores.size();
        for (int i = 0; i < size; i++) {
            PlazaStoreItemView storeItemView = PlazaStoreItemView.inflate(this);
            storeItemView.bindData(stores.get(i), i);
            storeContainer.addView(storeItemView);
            // Logs one exposure per row shown, passing its position as a string such as "0" to
            // "4".
            PlazaDetailTracker.trackNearbyStoreSw(i + "");
        }

        // Each call installs a fresh listener, replacing the earlier one, so the more text always
        // carries the latest city and plaza ids.
        moreText.setOnClickListener(new PlazaStoreView$1(this, cityId, plazaId));
    }
}
