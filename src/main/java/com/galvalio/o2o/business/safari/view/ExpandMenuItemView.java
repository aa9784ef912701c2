/*
 * Shows one option of a secondary menu as a text label, keeps the bound category model and its
 * position, and reports a click to the listener only when the option changes from unselected to
 * selected.
 */
package com.galvalio.o2o.business.safari.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.plaza.model.CategoryItemModel;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 二级菜单中的单个选项视图
 */
public class ExpandMenuItemView extends RelativeLayout {
    private TextView label;
    private CategoryItemModel categoryItemModel;
    private OnTabItemSelectedListener listener;
    private int index;

    public interface OnTabItemSelectedListener {
        void onItemSelected(int position, CategoryItemModel categoryItemModel,
                ExpandMenuItemView itemView);
    }

    public static ExpandMenuItemView inflate(ViewGroup parent) {
        // The cast holds only if the root of this layout is an ExpandMenuItemView. The label is
        // looked up in onFinishInflate, so bind must not run before inflation.
        return (ExpandMenuItemView) ViewInflater.inflate(parent, R.layout.common_secondary_menu_item);
    }

    public ExpandMenuItemView(Context context) {
        super(context);
    }

    public ExpandMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        label = (TextView) findViewById(R.id.item_select_children_textview);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clicks on an already selected item are ignored. The item marks itself selected
                // before it notifies the listener, and nothing in this class ever clears that
                // state.
                if (!isSelected()) {
                    setSelected(true);
                    if (listener != null) {
                        listener.onItemSelected(index, categoryItemModel, ExpandMenuItemView.this);
                    }
                }
            }
        });
    }

    
    public void setOnTabItemSelectedListener(OnTabItemSelectedListener l) {
        listener = l;
    }

    public void bind(int index, CategoryItemModel child) {
        categoryItemModel = child;
        this.index = index;
        // With a null child or an empty name, the label keeps whatever text it had before, so a
        // reused view can show a stale name.
        if (child != null && !TextUtils.isEmpty(categoryItemModel.getCategoryName())) {
            label.setText(categoryItemModel.getCategoryName());
        }

    }

    public CategoryItemModel getCategoryItemModel() {
        return categoryItemModel;
    }

    public int getIndex() {
        return index;
    }

}
