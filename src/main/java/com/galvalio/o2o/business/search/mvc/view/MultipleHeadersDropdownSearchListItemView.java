/*
 * Dropdown list row with one text label and one divider line, both found in onFinishInflate. After
 * that, setName fills the label and setStatus recolours the label and the divider together to mark
 * the chosen entry. Calling setName or setStatus before inflation finishes throws
 * NullPointerException, because the fields are still null.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

public class MultipleHeadersDropdownSearchListItemView extends RelativeLayout implements ViewProvider {
    private TextView contentText;
    private View dividerLine;
    
    public MultipleHeadersDropdownSearchListItemView(Context context) {
        super(context);
    }
    
    public MultipleHeadersDropdownSearchListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MultipleHeadersDropdownSearchListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public static MultipleHeadersDropdownSearchListItemView inflate(ViewGroup parent) {
        return (MultipleHeadersDropdownSearchListItemView) ViewInflater.inflate(parent,
                R.layout.multiple_header_dropdown_search_list_item);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentText = (TextView) findViewById(R.id.content_text);
        dividerLine = findViewById(R.id.div_line);
    }

    /**
     * 改变列表中改变点击效果
     * 
     * @param isClick
     */
    public void setStatus(boolean isClick) {
        // A clicked row uses colour c9 for both text and divider, and any other row resets both to
        // c2. Colours stay as they are until this is called again.
        if (isClick) {
            contentText.setTextColor(getColor4(com.galvalio.o2o.R.color.c9));
            dividerLine.setBackgroundColor(getColor4(com.galvalio.o2o.R.color.c9));
        } else {
            contentText.setTextColor(getColor4(com.galvalio.o2o.R.color.c2));
            dividerLine.setBackgroundColor(getColor4(com.galvalio.o2o.R.color.c2));
        }
    }
    
    /**
     * Resolves a colour resource id to an ARGB int through this view's Context resources.
     */
    private int getColor4(int id) {
        return getContext().getResources().getColor(id);
    }

    /**
     * 设置列表项文字
     * 
     * @param resId
     *            文字资源id
     */
    public void setName(int resId) {
        // Resolves the string through ResourceUtils instead of this view's own Context.
        contentText.setText(ResourceUtils.getString(resId));
    }
    
    /**
     * 设置列表项文字
     * 
     * @param txt
     *            文字
     */
    public void setName(String txt) {
        contentText.setText(txt);
    }

    @Override
    public View getView() {
        return this;
    }
}
