/*
 * Header tab view holding a name label, a divider and a SearchOptionType tag. Selection is kept on
 * the label rather than on this layout, because isSelected and setSelected are overridden to
 * delegate to it. Child views are found after inflation.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;

public class AppSearchHeaderItemView extends RelativeLayout implements ViewProvider {
    private TextView nameView;
    private View dividerLine;
    /**
     * Set by setType or setData and only returned by getType. It never changes what is displayed.
     */
    private SearchOptionType type;

    public AppSearchHeaderItemView(Context context) {
        super(context);
    }

    public AppSearchHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSearchHeaderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        nameView = (TextView) this.findViewById(R.id.tv_name);
        dividerLine = this.findViewById(R.id.divider_line);
    }

    /**
     * Returns whatever the label currently shows, including text set through either setText
     * overload.
     */
    public String getName(){
        return nameView.getText().toString();
    }
    /**
     * Uses GONE rather than INVISIBLE, so a hidden divider takes up no space.
     */
    public void setDividerVisible(boolean visible){
        dividerLine.setVisibility(visible? View.VISIBLE: View.GONE);
    }

    public SearchOptionType getType(){
        return type;
    }
    public void setType(SearchOptionType type){
        this.type = type;
    }
    @Override
    public boolean isSelected(){
        return nameView.isSelected();
    }
    public void setData(String name, SearchOptionType type) {
        this.type = type;
        nameView.setText(name);
    }
    public void setText(int textId){
        nameView.setText(textId);
    }
    public void setText(String text){
        nameView.setText(text);
    }
    /**
     * Does not call super, so this layout's own selected flag and its other children stay
     * unchanged.
     */
    @Override
    public void setSelected(boolean state){
        nameView.setSelected(state);
    }


    @Override
    public View getView() {
        return this;
    }
}
