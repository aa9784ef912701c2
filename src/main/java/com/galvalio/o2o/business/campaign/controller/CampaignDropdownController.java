package com.galvalio.o2o.business.campaign.controller;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview.DropdownAdapter;
import com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewItem;
import com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * Fills a MultipleHeadersDropdownListView with one header per model (its key is the header text)
 * and reports the picked row (header index and row text) to the listener. Picking the "all" row
 * restores the header's real key; any other row becomes the header's key.
 */
public class CampaignDropdownController {

    public interface DropdownSelectListener {
        void onItemSelected(int index, String value);
    }

    private DropdownSelectListener listener;

    /**
     * A null view or empty headers leave the view's current adapter in place.
     */
    public void setData(MultipleHeadersDropdownListView view, List<MultipleHeadersDropdownListViewModel> headers) {
        if (view == null || CollectionUtils.isEmpty(headers)) {
            return;
        }
        view.setAdapter(new Adapter(this, view, headers));
    }

    public void bind(MultipleHeadersDropdownListView view, List<MultipleHeadersDropdownListViewModel> headers) {
        setData(view, headers);
    }

    public void setDropdownSelectListener(DropdownSelectListener listener) {
        this.listener = listener;
    }

    public void setOnItemSelectedListener(DropdownSelectListener listener) {
        setDropdownSelectListener(listener);
    }

    private static class Adapter implements DropdownAdapter {
        private final CampaignDropdownController owner;
        private final MultipleHeadersDropdownListView view;
        private final List<MultipleHeadersDropdownListViewModel> headers;

        Adapter(CampaignDropdownController owner, MultipleHeadersDropdownListView view,
                List<MultipleHeadersDropdownListViewModel> headers) {
            this.owner = owner;
            this.view = view;
            this.headers = headers;
        }

        private String allText() {
            return view.getContext().getString(R.string.multiple_headers_dropdown_listview_all);
        }

        @Override
        public int getHeaderCount() {
            return headers.size();
        }

        @Override
        public String getHeaderText(int headerIndex) {
            return headers.get(headerIndex).getKey();
        }

        @Override
        public int getHeaderTextMaxLength() {
            return 9;
        }

        @Override
        public int getItemCount(int headerIndex) {
            if (headerIndex < 0 || headerIndex >= headers.size()
                    || CollectionUtils.isEmpty(headers.get(headerIndex).getValues())) {
                return 0;
            }
            return headers.get(headerIndex).getValues().size();
        }

        @Override
        public String getItemText(int headerIndex, int position) {
            return headers.get(headerIndex).getValues().get(position);
        }

        @Override
        public View createItemView(int headerIndex) {
            return MultipleHeadersDropdownListViewItem.inflate(view.getContext());
        }

        @Override
        public void bindItemView(View itemView, String text, int headerIndex, int position) {
            MultipleHeadersDropdownListViewModel header = headers.get(headerIndex);
            // The current key marks its row; the "all" row is marked while the real key is current.
            boolean selected = text.equals(header.getKey())
                    || (text.equals(allText()) && header.getKey() != null && header.getKey().equals(header.getRealKey()));
            MultipleHeadersDropdownListViewItem item = (MultipleHeadersDropdownListViewItem) itemView;
            item.setStatus(selected);
            item.setName(text);
        }

        @Override
        public void onItemClick(int headerIndex, int position) {
            if (headerIndex < 0 || headerIndex >= headers.size()
                    || position < 0 || position >= getItemCount(headerIndex)) {
                return;
            }
            MultipleHeadersDropdownListViewModel header = headers.get(headerIndex);
            String value = header.getValues().get(position);
            header.setKey(value.equals(allText()) ? header.getRealKey() : value);
            view.setAdapter(this);
            if (owner.listener != null) {
                owner.listener.onItemSelected(headerIndex, value);
            }
        }
    }
}
