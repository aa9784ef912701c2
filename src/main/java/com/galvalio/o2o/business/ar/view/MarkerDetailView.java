/*
 * Inflates its name-and-address layout into itself from every constructor, then shows a marker's
 * name and address.
 */
package com.galvalio.o2o.business.ar.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class MarkerDetailView extends RelativeLayout {
    private TextView nameView;
    private TextView addressView;

    public MarkerDetailView(Context context) {
        super(context);
        initView();
    }

    public MarkerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MarkerDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflating with this view as the root adds the layout's views as children, so the lookups
        // below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ar_marker_detail_view, this);
        nameView = (TextView)findViewById(R.id.txt_name);
        addressView = (TextView)findViewById(R.id.txt_address);
    }

    /**
     * Empty or null values are skipped, so the previous text stays in place rather than being
     * cleared: setDetails("A", null) keeps the old address.
     */
    public void setDetails(String name, String address) {
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }
        if (!TextUtils.isEmpty(address)) {
            addressView.setText(address);
        }
    }
}
