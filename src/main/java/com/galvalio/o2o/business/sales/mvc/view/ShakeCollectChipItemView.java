/*
 * A list row view holding a chip name text and a chip count text. inflate builds it from
 * shake_collect_chip_item_view under the given parent, onFinishInflate then binds both TextViews,
 * and getView returns the row itself for ViewProvider users.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class ShakeCollectChipItemView extends RelativeLayout implements ViewProvider {
    private TextView chipNameView;
    private TextView chipCountView;

    public ShakeCollectChipItemView(Context context) {
        super(context);
    }

    public ShakeCollectChipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShakeCollectChipItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The layout's root must be this class, or the cast throws ClassCastException.
     */
    public static ShakeCollectChipItemView inflate(ViewGroup parent) {
        return (ShakeCollectChipItemView) ViewInflater.inflate(parent, R.layout.shake_collect_chip_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The getters return null until this runs, so callers must use them only after inflation
        // has finished.
        bindViews();
    }

    private void bindViews() {
        chipNameView = (TextView) findViewById(R.id.chip_name);
        chipCountView = (TextView) findViewById(R.id.chip_count);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getChipName() {
        return chipNameView;
    }

    public TextView getChipCount() {
        return chipCountView;
    }
}
