/*
 * Abstract data source for the dropdown. It holds a list of group models, each with a display key
 * and a list of option strings, and answers counts and texts by group and option index. Creating,
 * binding and selecting option views are left to subclasses.
 */
package com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview;

import android.view.View;

import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public abstract class DropdownDataProvider {
    private List<MultipleHeadersDropdownListViewModel> items;

    public DropdownDataProvider(List<MultipleHeadersDropdownListViewModel> items) {
        this.items = items;
    }

    public int getCount() {
        if (CollectionUtils.isEmpty(items)) {
            return 0;
        } else {
            return items.size();
        }
    }

    public String getHeaderTitle(int index) {
        // An empty list, or an index at or past the size, gives an empty string instead of
        // throwing.
        return (CollectionUtils.isEmpty(items) || index >= items.size()) ? "" : items.get(index).getKey();
    }

    public String getItemText(int index, int inner) {
        // Only inner is range-checked, so index must name an existing group; the list adapter
        // passes the currently selected group here.
        return (CollectionUtils.isEmpty(items) || inner >= items.get(index).getValues().size()) ? "" : items.get(index).getValues().get(inner);
    }

    /**
     * Caps the header title length. The dropdown view applies it as a length filter, so longer
     * titles are cut to 9 characters unless a subclass overrides this.
     */
    public int getMaxItemLength() {
        return 9;
    }

    public int getItemCount(int id) {
        // Returns 0 for any invalid group, including -1 when nothing is selected. This keeps the
        // list adapter empty and stops a header click from opening an empty dropdown.
        if (CollectionUtils.isEmpty(items) || id >= items.size() || id < 0) {
            return 0;
        }
        List<String> values = items.get(id).getValues();
        return CollectionUtils.isEmpty(values) ? 0 : values.size();
    }

    /**
     * 绑定 view
     *
     * @param view       创建的view
     * @param text       文字
     * @param groupindex 下拉选项的组索引
     * @param index      下拉列表中的索引
     */
    protected abstract void bindView(View view, String text, int groupindex, int index);

    /**
     * 点击时的触发
     *
     * @param groupindex 下拉选项中的组索引
     * @param index      下拉列表中的索引
     */
    public abstract void selectValue(int groupindex, int index);

    /**
     * 创建 view
     *
     * @param groupIndex 下拉选项的组索引
     */
    public abstract View createView(int groupIndex);
}
