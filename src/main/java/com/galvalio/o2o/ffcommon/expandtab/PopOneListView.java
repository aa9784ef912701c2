/*
 * Single-column popup list for one ExpandPopTabView tab. init inflates the layout, caps the list
 * height and wires an adapter plus an empty-state view. bindData later supplies the items, the
 * owning tab view and the listener. Picking a row dismisses the tab's popup and then reports the
 * chosen value and its bean.
 */
package com.galvalio.o2o.ffcommon.expandtab;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2o.ffcommon.expandtab.mvc.adapter.PopChildViewAdapter;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.NoResultForFilterView;
import com.galvalio.o2o.ffcommon.expandtab.widget.MaxHeightListView;
import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

//ExpandTabView 下面第一层的view:自定义view
public class PopOneListView extends RelativeLayout {

    private Context context;
    private PopChildViewAdapter adapter;
    private OnValueSelectedListener listener;
    private MaxHeightListView listView;
    private ExpandPopTabView tabView;
    private NoResultForFilterView emptyView;

    private int screenHeight;

    /**
     * Takes priority over defaultKey and must be set before bindData, which reads it once.
     */
    private String defaultValue = null;

    /**
     * Consulted only when defaultValue is null or empty.
     */
    private String defaultKey = null;

    public void setDefaultSelectByValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public PopOneListView(Context context) {
        super(context);
        init(context);
    }

    public PopOneListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PopOneListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * A null context leaves the view uninflated. Otherwise the context must be an Activity,
     * because the screen height is read from its window manager.
     */
    public void init(Context context) {
        if( context == null ) {
            return;
        }

        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.com_expand_tab_popview1_layout, this, true);
        screenHeight = ((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight();
        listView = (MaxHeightListView) findViewById(R.id.expand_tab_popview1_listView);
        screenHeight = ((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight();
        // Caps the list at 60% of the screen height; for example, 1920 px gives 1152 px.
        listView.setListViewHeight((int) (screenHeight * 0.6f));
        listView.addHeaderView(new ViewStub(this.context));
        adapter = new PopChildViewAdapter();
        listView.setAdapter(adapter);

        emptyView = NoResultForFilterView.newInstance(this.context);
        emptyView.getTopText().setText(ResourceUtils.getString(R.string.base_default_no_content));
        emptyView.getContentText().setVisibility(View.INVISIBLE);

        // The empty view is added beside the list in the same parent, so setEmptyView can show it
        // in place of the list while the adapter has no items.
        final ViewGroup parent = (ViewGroup) listView.getParent();
        parent.addView(emptyView);
        listView.setEmptyView(emptyView);

        adapter.setListener(new PopChildViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(PopChildViewAdapter adapter, final int index) {
                // The listener stays null until bindData runs, so earlier taps are ignored and
                // closePopup never reaches the still-null tabView.
                if (listener != null) {
                    KeyValueBean child = (KeyValueBean) adapter.getItem(index);
                    final String value = child.getValue();
                    // The popup is dismissed before the listener is notified.
                    closePopup(value);
                    listener.onSelected(value, child);
                }

            }
        });

    }

    /**
     * The value argument is not used; only the owning tab's popup is dismissed.
     */
    public void closePopup(String value){
        tabView.dismissPopup();
    }

    public void bindData(List<KeyValueBean> items, ExpandPopTabView tabView, OnValueSelectedListener listener) {

        // A non-empty defaultValue is used as is. Otherwise the first item whose key equals
        // defaultKey lends its value; for example, key "2" on items (1,A),(2,B) selects "B".
        if (defaultValue != null && !defaultValue.equals("")) {
            adapter.setSelectedValue(defaultValue);
        } else if (defaultKey != null && !defaultKey.equals("")) {
            for (KeyValueBean item : items) {
                if (item.getKey().equals(defaultKey)) {
                    adapter.setSelectedValue(item.getValue());
                    break;
                }
            }
        }

        // Items, listener and tab view are replaced on each call, and then the list is redrawn.
        adapter.setItems(items);
        this.listener = listener;
        this.tabView = tabView;

        adapter.notifyDataSetChanged();
    }

    public interface OnValueSelectedListener {

        public abstract void onSelected(String value, KeyValueBean keyValueBean);
    }

}
