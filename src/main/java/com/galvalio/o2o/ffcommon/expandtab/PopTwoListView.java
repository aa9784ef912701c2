/*
 * Two-level cascading popup: a parent list and a child list, where childGroups holds one child
 * list per parent at the same index. Tapping a parent copies its group into the shared childItems
 * buffer and shows it. Tapping a child dismisses the owning tab's popup and reports the child
 * bean, its value, the last tapped parent key and the child key. setDefaults must run before
 * setData, which picks the initial child group and highlights defaults by value or by key.
 */
package com.galvalio.o2o.ffcommon.expandtab;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2o.ffcommon.expandtab.mvc.adapter.PopChildViewAdapter;
import com.galvalio.o2o.ffcommon.expandtab.mvc.adapter.PopParentViewAdapter;
import com.galvalio.o2o.ffcommon.expandtab.widget.MaxHeightListView;
import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

//ExpandTabView 下面第一层的view:两级联动菜单布局
public class PopTwoListView extends LinearLayout {

    private Context context;

    private PopParentViewAdapter parentAdapter;
    private PopChildViewAdapter childAdapter;

    private OnSelectedListener listener;

    private MaxHeightListView parentListView;
    private MaxHeightListView childListView;

    private int screenHeight;

    private List<KeyValueBean> parentItems;
    /**
     * Indexed in parallel with parentItems: group i holds the children of parent i.
     */
    private List<ArrayList<KeyValueBean>> childGroups;
    /**
     * A single list reused as the child adapter's data; it is cleared and refilled rather than
     * replaced.
     */
    private List<KeyValueBean> childItems;


    private String defaultParentValue = null;

    private String defaultChildValue = null;

    private String defaultParentKey = null;

    private String defaultChildKey = null;

    private ExpandPopTabView tabView;

    public void setDefaults(String parentValue, String childValue) {
        defaultParentValue = parentValue;
        defaultChildValue = childValue;
    }

    /**
     * Kept across setData calls and reset to 0 when it falls outside the new groups.
     */
    private int selectedParentIndex = 0;

    /**
     * Stays empty until a parent is tapped, so a child chosen before that reports an empty parent
     * key.
     */
    private String selectedParentKey = "";

    public PopTwoListView(Context context) {
        super(context);
        init(context);
    }

    public PopTwoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The context must be an Activity because the screen height comes from its window manager;
     * both lists are capped at 60% of that height.
     */
    private void init(Context context) {
        if(context == null) {
            return;
        }

        this.context = context;
        parentItems = new ArrayList<>();
        childItems = new ArrayList<>();
        childGroups = new ArrayList<>();
        screenHeight = ((Activity)this.context).getWindowManager().getDefaultDisplay().getHeight();
        LayoutInflater.from(this.context).inflate(R.layout.com_expand_tab_popview2_layout, this, true);

        parentListView = (MaxHeightListView) findViewById(R.id.parent_listView);
        childListView = (MaxHeightListView) findViewById(R.id.child_listView);

        parentListView.setListViewHeight((int)(screenHeight * 0.6f));
        childListView.setListViewHeight((int)(screenHeight * 0.6f));

        parentAdapter = new PopParentViewAdapter();
        parentAdapter.setBackgrounds(R.drawable.expand_tab_popview_item_selector, R.drawable.transparent_drawable);
        parentListView.setAdapter(parentAdapter);
        parentAdapter.setListener(new PopParentViewAdapter.OnParentClickListener() {
            @Override
            public void onParentClick(PopParentViewAdapter adapter, final int index) {
                // Taps on parents that have no matching group are ignored, leaving the current
                // child list in place.
                if (index < childGroups.size()){
                    selectedParentIndex = index;

                    KeyValueBean parentItem = adapter.getKeyValueBean(index);
                    selectedParentKey = parentItem.getKey();

                    childItems.clear();
                    childItems.addAll(childGroups.get(index));
                    childAdapter.setItems(childItems);
                }
            }
        });

        childAdapter = new PopChildViewAdapter();
        childListView.setAdapter(childAdapter);
        childAdapter.setListener(new PopChildViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(PopChildViewAdapter adapter, final int index) {
                KeyValueBean keyValueBean = (KeyValueBean)adapter.getItem(index);
                // setData stores the listener and tab view only when groups exist, so child taps
                // do nothing before that.
                if(listener != null) {
                    tabView.dismissPopup();
                    listener.onSelected(keyValueBean, keyValueBean.getValue(), selectedParentKey, keyValueBean.getKey());
                }
            }
        });
    }

    /**
     * Finds the first parent whose value equals defaultParentValue. With no match, i ends at the
     * parent count and the modulo wraps it; for example, 3 parents and 3 groups with no match
     * gives 3 % 3 = 0, the first group.
     */
    private void selectDefaultByValue() {
        if(childGroups.size() > 0) {
            parentAdapter.setSelectedValue(defaultParentValue);

            int i = 0;
            for (KeyValueBean bean : parentItems) {
                if (bean.getValue() != null && bean.getValue().equals(defaultParentValue)) {
                    break;
                }
                i++;
            }
            childItems.clear();
            childItems.addAll(childGroups.get(i % childGroups.size()));
            // The child highlight is matched by value inside the chosen group only.
            childAdapter.setSelectedValue(defaultChildValue);
            childAdapter.setItems(childItems);
        }
    }

    /**
     * Matches by key instead of by value. The index is used without wrap-around, so it must be a
     * valid position in childGroups.
     */
    private void selectDefaultByKey() {
        if(childGroups.size() > 0) {
            int i = 0;

            for (KeyValueBean bean : parentItems) {
                if (bean.getKey().equals(defaultParentKey)) {
                    parentAdapter.setSelectedValue(bean.getValue());
                    break;
                }
                i++;
            }
            childItems.clear();
            childItems.addAll(childGroups.get(i));
            // Only the first child whose key equals defaultChildKey is highlighted, and it is
            // highlighted through its value.
            for (KeyValueBean bean : childItems) {
                if (bean.getKey().equals(defaultChildKey)) {
                    childAdapter.setSelectedValue(bean.getValue());
                    break;
                }
            }
            childAdapter.setItems(childItems);
        }
    }

    // 外层是一个ListView,里面是key-list的结构
    public void setData(ExpandPopTabView tabView, List<KeyValueBean> parentItems, List<ArrayList<KeyValueBean>> childGroups, OnSelectedListener listener) {
        this.parentItems = parentItems;
        this.childGroups = childGroups;

        parentAdapter.setItems(parentItems);

        // With no child groups only the parent list is filled; listener, tab view and defaults are
        // left untouched.
        if(!CollectionUtils.isEmpty(this.childGroups)) {
            if (selectedParentIndex >= this.childGroups.size()) {
                selectedParentIndex = 0;
            }
            childItems.clear();
            childItems.addAll(this.childGroups.get(selectedParentIndex));
            childAdapter.setItems(childItems);

            this.tabView = tabView;
            this.listener = listener;

            // Value defaults take priority. The key path runs when no value default exists or when
            // the parent list is empty.
            if (defaultParentValue != null || defaultParentKey != null) {
                if (defaultParentValue != null && !CollectionUtils.isEmpty(this.parentItems)) {
                    selectDefaultByValue();
                } else {
                    selectDefaultByKey();
                }

            } else if (this.childGroups.size() >= 0 && !CollectionUtils.isEmpty(this.parentItems)) {
                // Without defaults, the first parent is highlighted.
                parentAdapter.setSelectedValue(this.parentItems.get(0).getValue());
            }
        }
    }

    public interface OnSelectedListener {

        public abstract void onSelected(KeyValueBean keyValueBean, String value, String id, String key);
    }

}
