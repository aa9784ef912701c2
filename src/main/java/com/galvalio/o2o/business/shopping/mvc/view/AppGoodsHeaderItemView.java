/*
 * A header tab item that shows a name label and carries a SearchOptionType tag for whoever reads
 * it back. onFinishInflate looks up the label (tv_name) and the divider (divider_line), so every
 * method except the type accessors needs the view to come from a layout that contains both ids.
 * Otherwise nameView or dividerLine stays null. The selected state is kept on the label, and the
 * divider is visible only while the item is selected.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.mirero.mvc.ViewProvider;

/**
 * 商品模块
 */
public class AppGoodsHeaderItemView extends RelativeLayout implements ViewProvider {
    private TextView nameView;
    private SearchOptionType type;
    private View dividerLine;

    public AppGoodsHeaderItemView(Context context) {
        super(context);
    }

    public AppGoodsHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppGoodsHeaderItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        nameView = (TextView) findViewById(R.id.tv_name);
        dividerLine = findViewById(R.id.divider_line);
    }

    /**
     * Reads the text currently shown, so it reflects whichever setter ran last: setNameAndType,
     * setText(int) or setText(String).
     */
    public String getName() {
        return nameView.getText().toString();
    }

    public SearchOptionType getType() {
        return type;
    }

    public void setType(SearchOptionType type) {
        this.type = type;
    }

    /**
     * Reports the label's selected flag rather than this layout's own, which makes setViewSelected
     * the source of truth for isSelected().
     */
    @Override
    public boolean isSelected() {
        return nameView.isSelected();
    }

    /**
     * Sets the tag and the label together so getType() and getName() describe the same option.
     */
    public void setNameAndType(String name, SearchOptionType type) {
        this.type = type;
        nameView.setText(name);
    }

    public void setText(int resid) {
        nameView.setText(resid);
    }

    public void setText(String text) {
        nameView.setText(text);
    }

    /**
     * The divider goes INVISIBLE instead of GONE, so it keeps its space and the item does not
     * change size when selection toggles.
     */
    public void setViewSelected(boolean selected) {
        nameView.setSelected(selected);
        if (selected) {
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
