/*
 * Row container for the Found tab list, inflated from found_list_item_view. It binds no children
 * and returns itself from getView, so the layout XML supplies all of its content.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/** 
 * 发现Tab每一个列表项布局文件View类
 */
public class FoundListItemView extends LinearLayout implements ViewProvider {

    /**
     * The only constructor takes an AttributeSet, which is the form XML inflation calls.
     */
    public FoundListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FoundListItemView inflate(ViewGroup parent) {
        FoundListItemView instance = (FoundListItemView) ViewInflater.inflate(parent,
                R.layout.found_list_item_view);
        return instance;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public View getView() {
        return this;
    }


}
