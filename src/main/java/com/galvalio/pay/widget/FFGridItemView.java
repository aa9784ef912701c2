/*
 * One cell of the card grids: a FrameLayout holding a text label with a themed icon above it,
 * where the whole cell takes clicks. create inflates it, onFinishInflate finds the label and
 * blanks it, and bind fills it in. Cells that are never bound stay blank and act as grid fillers.
 */
package com.galvalio.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.thememanager.ThemeManager;
import com.mirero.mvc.ViewProvider;

/**
 * 飞凡卡的单个item
 *
 */
public class FFGridItemView extends FrameLayout implements ViewProvider {

    private TextView contentView;

    public FFGridItemView(Context context) {
        super(context);
    }

    public FFGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public static FFGridItemView create(Context context) {
        // The cast requires the root element of the layout to be this class.
        return (FFGridItemView)ViewInflater.newInstance(context, R.layout.my_card_gridview_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        contentView = (TextView)findViewById(R.id.tv_content);
        // Blanked so that an unbound filler cell shows no text.
        contentView.setText(null);
    }

    public void bind(int contentResId,int CompoundDrawableResId,OnClickListener clickListener) {
        // The relative variant puts the icon in the top slot; the drawable is looked up through
        // ThemeManager by resource id.
        contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,ThemeManager.getInstance().getDrawable(CompoundDrawableResId),null,null);
        contentView.setText(contentResId);
        contentView.setCompoundDrawablePadding(ScreenUtils.dipToPx(1f, getContext()));
        // The listener goes on the cell rather than the label, so a tap anywhere in the cell
        // counts.
        setOnClickListener(clickListener);
    }
}
