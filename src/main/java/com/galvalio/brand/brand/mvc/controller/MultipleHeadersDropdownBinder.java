package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.basecore.R;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.DropdownDataProvider;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewItem;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * Fills a MultipleHeadersDropdownListView with one header per model and reports the picked row
 * (header index and row text) to the listener. Picking the "all" row restores the header's real
 * key; any other row becomes the header's key.
 */
public class MultipleHeadersDropdownBinder {

    public interface DropdownSelectListener {
        void onSelect(int position, String name);
    }

    /**
     * Read at click time, so a listener set after bindLists still receives selections.
     */
    private DropdownSelectListener listener;

    /**
     * A null view or empty headers leave the view's current adapter in place.
     */
    public void bindLists(MultipleHeadersDropdownListView view, List<MultipleHeadersDropdownListViewModel> headers) {
        if (view == null || CollectionUtils.isEmpty(headers)) {
            return;
        }
        view.setAdapter(new Provider(this, headers, view));
    }

    public void setListener(DropdownSelectListener listener) {
        this.listener = listener;
    }

    private static class Provider extends DropdownDataProvider {
        private final MultipleHeadersDropdownBinder owner;
        private final List<MultipleHeadersDropdownListViewModel> headers;
        private final MultipleHeadersDropdownListView view;

        Provider(MultipleHeadersDropdownBinder owner, List<MultipleHeadersDropdownListViewModel> headers,
                 MultipleHeadersDropdownListView view) {
            super(headers);
            this.owner = owner;
            this.headers = headers;
            this.view = view;
        }

        private String allText() {
            return view.getContext().getString(R.string.multiple_headers_dropdown_listview_all);
        }

        @Override
        protected void bindView(View itemView, final String content, final int groupIndex, int index) {
            MultipleHeadersDropdownListViewItem item = (MultipleHeadersDropdownListViewItem) itemView;
            MultipleHeadersDropdownListViewModel header = headers.get(groupIndex);
            String value = header.getValues().get(index);
            // The current key marks its row; the "all" row is marked while the real key is current.
            boolean selected = value.equals(header.getKey())
                    || (value.equals(allText()) && header.getKey() != null && header.getKey().equals(header.getRealKey()));
            item.setStatus(selected);
            item.setName(content);
            itemView.setOnClickListener(new RowClickListener(owner, groupIndex, content));
        }

        @Override
        public View createView(int groupIndex) {
            return MultipleHeadersDropdownListViewItem.inflate(view.getContext());
        }

        @Override
        public void selectValue(int groupIndex, int index) {
            if (groupIndex < 0 || groupIndex >= headers.size()) {
                return;
            }
            MultipleHeadersDropdownListViewModel header = headers.get(groupIndex);
            if (index < 0 || index >= header.getValues().size()) {
                return;
            }
            String value = header.getValues().get(index);
            header.setKey(value.equals(allText()) ? header.getRealKey() : value);
        }
    }

    private static class RowClickListener implements View.OnClickListener {
        private final MultipleHeadersDropdownBinder owner;
        private final int position;
        private final String content;

        RowClickListener(MultipleHeadersDropdownBinder owner, int position, String content) {
            this.owner = owner;
            this.position = position;
            this.content = content;
        }

        @Override
        public void onClick(View v) {
            if (owner.listener != null) {
                owner.listener.onSelect(position, content);
            }
        }
    }
}
