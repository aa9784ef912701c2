/*
 * Shows a single list of key-value options as the panel of one ExpandPopTabView tab. Picking a row
 * closes the tab's popup, writes the row's value onto the selected tab button and reports the
 * value and bean to the listener. setData supplies the rows, the tab strip and the listener, and a
 * default value set beforehand is passed to the adapter as the highlighted row.
 */
package com.galvalio.o2o.business.search.expandtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.expandtab.mvc.adapter.PopChildViewAdapter;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;

import java.util.List;

public class PopOneListView extends RelativeLayout {
    private Context context;
    private ListView listView;
    private PopChildViewAdapter adapter;
    private OnValueSelectedListener listener;
    private ExpandPopTabView tabView;
    private String defaultSelectValue = null;
    private String defaultSelectKey = null;

    public PopOneListView(Context context) {
        super(context);
        initView(context);
    }

    public PopOneListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PopOneListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context) {
        if (context != null) {
            this.context = context;
            LayoutInflater inflater = LayoutInflater.from(this.context);
            inflater.inflate(R.layout.expand_tab_popview1_layout, this, true);
            listView = (ListView) findViewById(R.id.expand_tab_popview1_listView);
            // The ViewStub header is added before setAdapter, as ListView requires on older
            // platform versions; row clicks arrive through the adapter's own listener with adapter
            // positions.
            listView.addHeaderView(new ViewStub(this.context));
            this.adapter = new PopChildViewAdapter();
            listView.setAdapter(this.adapter);
            adapter.setOnItemClickListener(new PopChildViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(PopChildViewAdapter adapter, int position) {
                    // Until setData provides a listener, row clicks do nothing at all, not even
                    // closing the popup.
                    if (listener != null) {
                        KeyValueBean bean = (KeyValueBean) adapter.getItem(position);
                        String selectedValue = bean.getValue();
                        updateTabText(selectedValue);
                        listener.onSelected(selectedValue, bean);
                    }
                }
            });
        }
    }
    
    /**
     * Needs tabView from setData. The popup is closed first, which leaves selectedIndex unchanged,
     * so the new text goes onto the tab that opened this list.
     */
    public void updateTabText(String text) {
        tabView.dismissPopup();
        tabView.setToggleButtonText(text);
    }
    
    public void setDefaultSelectByValue(String value) {
        this.defaultSelectValue = value;
    }
    
    /**
     * A non-empty default value wins over a default key; for a key, the first bean with that key
     * supplies the value to highlight. Defaults must be set before this call to take effect.
     */
    public void setData(List<KeyValueBean> objects, ExpandPopTabView expandTabView, OnValueSelectedListener listener) {
        if (defaultSelectValue != null && !defaultSelectValue.equals("")) {
            this.adapter.setSelectedValue(defaultSelectValue);
        } else if (defaultSelectKey != null && !defaultSelectKey.equals("")) {
            for (KeyValueBean bean : objects) {
                // A bean with a null key throws NullPointerException here.
                if (bean.getKey().equals(defaultSelectKey)) {
                    this.adapter.setSelectedValue(bean.getValue());
                    break;
                }
            }
        }
        
        this.adapter.setData(objects);
        this.listener = listener;
        this.tabView = expandTabView;
    }
    
    /**
     * Receives the chosen value, already written onto the tab, and the full bean.
     */
    public interface OnValueSelectedListener {
        public void onSelected(String selectedText, KeyValueBean bean);
    }
}
