/*
 * Drop-down panel with a single selectable list of key/value entries for an expand-tab filter.
 * Every constructor calls initView, which inflates the layout and caps the list at 60 percent of
 * the screen height. It also attaches an empty-state view and forwards item clicks to the current
 * listener. setData marks an initial selection from defaultValue, or failing that from
 * selectedKey, then swaps in the items and the listener. The listener is read only at click time,
 * so clicks before setData are ignored.
 */
package com.galvalio.o2o.business.home2.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2o.ffcommon.expandtab.mvc.adapter.PopChildViewAdapter;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.NoResultForFilterView;
import com.galvalio.o2o.ffcommon.expandtab.widget.MaxHeightListView;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class PopupOneListView extends RelativeLayout {
    private Context context;
    private MaxHeightListView listView;
    private PopChildViewAdapter adapter;
    private OnItemSelectListener listener;
    private NoResultForFilterView emptyView;
    private String defaultValue = null;
    private String selectedKey = null;
    private int screenHeight;


    public PopupOneListView(Context context) {
        super(context);
        initView(context);
    }

    public PopupOneListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PopupOneListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Does nothing for a null context. Any other context must be an Activity, because the screen
     * height comes from its window manager and the cast fails otherwise.
     */
    public void initView(Context context) {
        if (context != null) {
            this.context = context;
            LayoutInflater.from(this.context).inflate(R.layout.com_expand_tab_popview1_layout, this,
                    true);
            screenHeight = ((Activity)this.context).getWindowManager().getDefaultDisplay().getHeight();
            listView = (MaxHeightListView) findViewById(R.id.expand_tab_popview1_listView);
            screenHeight = ((Activity)this.context).getWindowManager().getDefaultDisplay().getHeight();
            // For example, a 1920 px tall display caps the list at 1152 px.
            listView.setListViewHeight((int)(screenHeight * 0.6f));
            // Added before setAdapter, which older platform versions require for header views; the
            // stub shows no content of its own.
            listView.addHeaderView(new ViewStub(this.context));

            adapter = new PopChildViewAdapter();
            listView.setAdapter(adapter);

            emptyView = NoResultForFilterView.newInstance(this.context);
            emptyView.getTopText().setText(ResourceUtils.getString(R.string.base_default_no_content));
            // INVISIBLE hides the secondary text but keeps its layout space.
            emptyView.getContentText().setVisibility(INVISIBLE);
            ((ViewGroup) listView.getParent()).addView(emptyView);
            listView.setEmptyView(emptyView);

            adapter.setListener(new PopChildViewAdapter.OnChildClickListener() {

                @Override
                public void onChildClick(PopChildViewAdapter adapter, int position) {
                    if (PopupOneListView.this.listener != null) {
                        // position is the adapter's own item index, so the list header does not
                        // shift it; the item must be a KeyValueBean or the cast fails.
                        KeyValueBean keyValueBean = (KeyValueBean) adapter.getItem(position);
                        String value = keyValueBean.getValue();
                        PopupOneListView.this.listener.onItemSelected(value,keyValueBean);
                    }
                }

            });
        }
    }

    /**
     * Only stored here; it takes effect on the next setData call.
     */
    public void setDefaultSelectByValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setData(List<KeyValueBean> list, OnItemSelectListener listener) {
        // A non-empty defaultValue wins over selectedKey; if neither is set, no selection is
        // pushed to the adapter.
        if(defaultValue != null && !defaultValue.equals("")){
            adapter.setSelectedValue(defaultValue);
        }else if(selectedKey != null && !selectedKey.equals("")){
            // Stops at the first entry whose key matches, so with duplicate keys the earliest one
            // wins. The adapter is given that entry's value, not its key.
            for(KeyValueBean b : list){
                if(b.getKey().equals(selectedKey)){
                    adapter.setSelectedValue(b.getValue());
                    break;
                }
            }
        }
        adapter.setItems(list);
        this.listener = listener;
        // The selection and the items are set first, so a single refresh draws both.
        adapter.notifyDataSetChanged();
    }


    public static interface OnItemSelectListener {
        public void onItemSelected(String value,KeyValueBean keyValueBean);
    }

}
