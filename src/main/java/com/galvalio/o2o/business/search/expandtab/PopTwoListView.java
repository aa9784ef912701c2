/*
 * Shows a parent list beside a child list as the panel of one ExpandPopTabView tab.
 * childItemsByParent is parallel to parentItems by index, and a parent click refills the shared
 * childItems list from the matching entry. Once setData has run, a child click closes the tab
 * popup, writes the child's value on the tab and reports the child bean together with the current
 * parent key. setData loads both levels, then either highlights the first parent or applies a
 * preset chosen beforehand.
 */
package com.galvalio.o2o.business.search.expandtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.expandtab.mvc.adapter.PopChildViewAdapter;
import com.galvalio.o2o.business.search.expandtab.mvc.adapter.PopParentViewAdapter;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PopTwoListView extends LinearLayout {
    private Context context;
    private ListView childListView;
    private ListView parentListView;
    private int selectedParentIndex = 0;
    /**
     * Stays empty until a parent is chosen or preset; it is what the listener receives as
     * parentKey.
     */
    private String selectedParentKey = "";
    private List<KeyValueBean> parentItems;
    /**
     * One child list per parent, at the same index as that parent in parentItems.
     */
    private List<ArrayList<KeyValueBean>> childItemsByParent;
    /**
     * A single list instance reused for the visible children: every refill clears it and re-adds
     * into it before handing it to childAdapter.
     */
    private List<KeyValueBean> childItems;
    
    private PopChildViewAdapter childAdapter;
    private PopParentViewAdapter parentAdapter;
    private ExpandPopTabView tabView;
    
    private OnSelectionListener listener;
    private String presetParentValue = null;
    private String presetChildValue = null;
    private String presetParentKey = null;
    private String presetChildKey = null;
    
    public PopTwoListView(Context context) {
        super(context);
        initView(context);
    }
    
    public PopTwoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        if (context != null) {
            this.context = context;
            parentItems = new ArrayList<KeyValueBean>();
            childItems = new ArrayList<KeyValueBean>();
            childItemsByParent = new ArrayList<ArrayList<KeyValueBean>>();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            inflater.inflate(R.layout.expand_tab_popview2_layout, this, true);
            parentListView = (ListView) findViewById(R.id.parent_listView);
            childListView = (ListView) findViewById(R.id.child_listView);

            parentAdapter = new PopParentViewAdapter();
            parentAdapter.setBackgrounds(R.drawable.expand_tab_popview_item_selector, R.drawable.transparent_drawable);
            parentListView.setAdapter(parentAdapter);
            parentAdapter.setOnItemClickListener(new PopParentViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(PopParentViewAdapter adapter, int position) {
                    // Parents with no child list at their index are ignored, e.g. clicking the
                    // fourth parent when only three child lists exist changes nothing.
                    if (position < childItemsByParent.size()) {
                        selectedParentIndex = position;
                        KeyValueBean item = adapter.getBean(position);
                        selectedParentKey = item.getKey();

                        childItems.clear();
                        childItems.addAll(childItemsByParent.get(position));
                        childAdapter.setData(childItems);
                    }
                }
            });

            childAdapter = new PopChildViewAdapter();
            childListView.setAdapter(childAdapter);
            childAdapter.setOnItemClickListener(new PopChildViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(PopChildViewAdapter adapter, int position) {
                    KeyValueBean childBean = (KeyValueBean) adapter.getItem(position);

                    // As with the one-list view, nothing happens before setData stores a listener
                    // and tab view.
                    if (listener != null) {
                        tabView.dismissPopup();

                        tabView.setToggleButtonText(childBean.getValue());

                        // parentKey is the last chosen or preset parent, not looked up from the
                        // child.
                        listener.onSelected(childBean, childBean.getValue(),
                                selectedParentKey, childBean.getKey());
                    }
                }
            });
        }
    }
    
    /**
     * Finds the parent whose value equals the preset and shows its children. With parents A, B, C
     * and three child lists, preset B gives position 1; an unknown preset leaves position at 3,
     * which wraps to 3 % 3 = 0, so the first parent's children show with an empty parent key.
     */
    private void applyPresetByValue() {
        if (this.childItemsByParent.size() > 0) {
            // The adapter gets the preset value as it is, even when no parent matches it.
            this.parentAdapter.setSelectedValue(presetParentValue);

            // Index of the matching parent, or the item count when none matches (wrapped below)
            int position = 0;
            for (KeyValueBean parentBean : parentItems) {
                if (parentBean.getValue().equals(presetParentValue))
                    break;
                ++position;
            }

            this.childItems.clear();
            // Wrapping also covers fewer child lists than parents: with two child lists, a match
            // at position 2 shows the children of entry 0 while keeping the matched parent's key.
            this.selectedParentIndex = position % this.childItemsByParent.size();
            this.selectedParentKey = position < this.parentItems.size() ? this.parentItems.get(position).getKey() : "";
            this.childItems.addAll(this.childItemsByParent.get(this.selectedParentIndex));
            // The child preset is passed by value with no check that it exists among these
            // children.
            this.childAdapter.setSelectedValue(presetChildValue);
            this.childAdapter.setData(this.childItems);
        }
    }

    /**
     * Matches keys instead of values, and sets the parent highlight and key only on a match. There
     * is no wrap: an unmatched key leaves position equal to the parent count, which is used
     * directly as the child list index, so the key must match a parent that has a child list.
     */
    private void applyPresetByKey() {
        if (this.childItemsByParent.size() > 0) {
            int position = 0;
            for (KeyValueBean parentBean : this.parentItems) {
                if (parentBean.getKey().equals(presetParentKey)) {
                    this.parentAdapter.setSelectedValue(parentBean.getValue());
                    this.selectedParentKey = parentBean.getKey();
                    break;
                }
                ++position;
            }

            this.childItems.clear();
            this.childItems.addAll(this.childItemsByParent.get(position));
            this.selectedParentIndex = position;
            // The child highlight changes only when a child with the preset key is found.
            for (KeyValueBean childBean : this.childItems) {
                if (childBean.getKey().equals(presetChildKey)) {
                    this.childAdapter.setSelectedValue(childBean.getValue());
                    break;
                }
            }
            this.childAdapter.setData(this.childItems);
        }
    }
    
    /**
     * Takes effect only on the next setData, which is where presets are applied.
     */
    public void setPresetValues(String parentPresetValue, String childPresetValue) {
        this.presetParentValue = parentPresetValue;
        this.presetChildValue = childPresetValue;
    }
    
    public void setData(ExpandPopTabView expandTabView, 
            List<KeyValueBean> objects, List<ArrayList<KeyValueBean>> childObjects, OnSelectionListener listener) {
        // Both lists are kept as passed in, so later changes by the caller change what parent
        // indexes resolve to.
        this.parentItems = objects;
        this.childItemsByParent = childObjects;
        parentAdapter.setData(objects);
        // When CollectionUtils reports the child lists empty, tabView and listener stay unset, so
        // child clicks remain inert.
        if (!CollectionUtils.isEmpty(this.childItemsByParent)){
            // Refills in place from the first parent, matching the default highlight below.
            this.selectedParentIndex = 0;
            this.childItems.clear();
            this.childItems.addAll(this.childItemsByParent.get(selectedParentIndex));
            this.childAdapter.setData(this.childItems);
    
            this.tabView = expandTabView;
            this.listener = listener;
            
            // With no preset, the first parent is highlighted and its key becomes
            // selectedParentKey, matching the children just loaded.
            if (this.presetParentValue == null && this.presetParentKey == null) {
                if ((this.childItemsByParent.size() >= 0) && (!CollectionUtils.isEmpty(this.parentItems))) {
                    this.parentAdapter.setSelectedValue(this.parentItems.get(0).getValue());
                    this.selectedParentKey = this.parentItems.get(0).getKey();
                }
            } else {
                // A value preset takes priority over a key preset.
                if (this.presetParentValue != null) {
                    applyPresetByValue();
                } else {
                    applyPresetByKey();
                }
            }
        }
    }
    
    /**
     * Called with the clicked child bean, its value as shown on the tab, the current parent key
     * and the child's key.
     */
    public interface OnSelectionListener {
        public void onSelected(KeyValueBean viewHolder, String showText, String parentKey, String childKey);
    }
}
