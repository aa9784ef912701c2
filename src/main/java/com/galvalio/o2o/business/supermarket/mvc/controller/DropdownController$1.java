/*
 * Adapts the header models to the dropdown widget. It creates each value row, marks the row
 * selected when it matches its header's current key, and attaches a click listener that reports
 * the choice. selectValue writes the chosen value back into the header model, and bindView reads
 * that key on the next bind, so the two methods share each header's key as selection state.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.DropdownDataProvider;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewItem;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;

import java.util.List;

/**
 * 数据提供者
 */
class DropdownController$1 extends DropdownDataProvider {
  final  List headers;
  
  final  DropdownController controller;
  
  final  MultipleHeadersDropdownListView dropdownView;

  /**
   * bindHeaders passes the same list as both the provider's items and headers.
   */
  DropdownController$1(DropdownController controller, List items, List headers, MultipleHeadersDropdownListView dropdownView) {
    super(items);
    this.controller = controller;
    this.headers = headers;
    this.dropdownView = dropdownView;
  }
  
  @Override
  protected void bindView(View view, final String content, final int headerPosition, final int valuePosition) {
    MultipleHeadersDropdownListViewItem item = (MultipleHeadersDropdownListViewItem)view;
    // 选中的在列表里面，或点中的是“全部”且当前选中的就是真实的key
    if (((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).getKey().equals(((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).getValues().get(valuePosition)) || (
      ((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).getValues().get(valuePosition).equals(view.getContext().getString(R.string.multiple_headers_dropdown_listview_all)) && ((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).getKey().equals(((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).getRealKey()))) {
      // Example for values ["All", "Fruit"] and realKey "K": with key "K" the "All" row is
      // selected. After "Fruit" is chosen, the key becomes "Fruit" and that row is selected
      // instead.
      item.setStatus(true);
    } else {
      item.setStatus(false);
    } 
    item.setName(content);
    // A new listener is made on each bind, so a recycled row always reports its current header and
    // content.
    view.setOnClickListener(new DropdownController$1$1(this, headerPosition, content));
  }
  
  @Override
  public View createView(int groupIndex) {
    // Inflates with the application context whatever the group index is.
    return MultipleHeadersDropdownListViewItem.inflate(AppContextHolder.getContext());
  }
  
  @Override
  public void selectValue(int headerPosition, int valuePosition) {
    // Out-of-range header or value positions are ignored silently and the key keeps its old value.
    if (headerPosition >= 0 && headerPosition < this.headers.size() && valuePosition >= 0 && valuePosition < ((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).getValues().size()) {
      // Choosing the "all" label restores realKey. Any other choice stores the value text itself
      // as the key.
      if (((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).getValues().get(valuePosition).equals(this.dropdownView.getContext().getString(R.string.multiple_headers_dropdown_listview_all))) {
        ((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).setKey(((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).getRealKey());
      } else {
        ((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).setKey(((MultipleHeadersDropdownListViewModel)this.headers.get(headerPosition)).getValues().get(valuePosition));
      } 
    }
  }
}
