/*
 * Drives a multi-header dropdown filter bar. bind does nothing; bindFilters installs a
 * DropdownDataProvider over the given filter models. Its selectValue updates a group's key, its
 * bindView marks the entry matching that key, and each entry's click forwards the group and text
 * to the listener from setListener. The list passed in is kept and its keys are changed in place,
 * so the caller's own models hold the current selection.
 */
package com.galvalio.o2o.business.campaign.controller;

import android.view.View;

import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.DropdownDataProvider;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewItem;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.o2o.business.campaign.model.CampaignItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.galvalio.campaign.R;

import java.util.List;

public class CampaignFilterBinder extends BaseBinder<MultipleHeadersDropdownListView, CampaignItemModel> {

    /**
     * Receives the group index and the clicked entry's text, not the entry's position within its
     * group.
     */
    public interface OnFilterSelectListener {
        void onFilterSelected(int position, String filterName);
    }

    /**
     * Read at click time, so the listener may be set before or after bindFilters.
     */
    private OnFilterSelectListener listener;

    @Override
    public void bind(MultipleHeadersDropdownListView view, CampaignItemModel model) {
    }

    public void bindFilters(final MultipleHeadersDropdownListView view, final List<MultipleHeadersDropdownListViewModel> filters) {
        // A null view or an empty filter list returns without setting an adapter, leaving any
        // earlier one in place.
        if (view == null || CollectionUtils.isEmpty(filters)) {
            return;
        }

        view.setAdapter(new DropdownDataProvider(filters) {
            @Override
            public void selectValue(int groupPosition, int position) {
                // Out-of-range group or entry indices are ignored instead of throwing
                // IndexOutOfBoundsException.
                if (groupPosition < 0 || groupPosition >= filters.size() || position < 0
                        || position >= filters.get(groupPosition).getValues().size()) {
                    return;
                }
                // Choosing the entry equal to the localized multiple_headers_dropdown_listview_all
                // string resets the key to the group's real key, and any other entry becomes the
                // key itself; e.g. with real key "type" and values [all, "A"], picking "A" sets
                // key "A" and picking all sets "type".
                if (filters.get(groupPosition).getValues().get(position)
                        .equals(view.getContext()
                                .getString(R.string.multiple_headers_dropdown_listview_all))) {
                    filters.get(groupPosition).setKey(filters.get(groupPosition).getRealKey());
                } else {
                    filters.get(groupPosition).setKey(filters.get(groupPosition).getValues().get(position));
                }
            }

            @Override
            public View createView(int groupPosition) {
                // Items are inflated from the application context held by AppContextHolder, not
                // from the dropdown's own context.
                return MultipleHeadersDropdownListViewItem.inflate(AppContextHolder.getContext());
            }

            @Override
            protected void bindView(View view,
                                    final String text,
                                    final int groupPosition,
                                    final int position) {
                MultipleHeadersDropdownListViewItem item = (MultipleHeadersDropdownListViewItem) view;
                // An entry shows as selected when it equals the key, or when it is the all entry
                // and the key equals the real key, matching the two outcomes of selectValue.
                if (filters.get(groupPosition).getKey().equals(filters.get(groupPosition).getValues().get(position))
                    || (filters.get(groupPosition).getValues().get(position).equals(view.getContext().getString(R.string.multiple_headers_dropdown_listview_all))
                    && filters.get(groupPosition).getKey().equals(filters.get(groupPosition).getRealKey()))) {
                    item.setStatus(true);
                } else {
                    item.setStatus(false);
                }
                item.setName(text);
                // Each bindView sets a new listener, replacing the one from the view's previous
                // entry, with groupPosition and text captured from this call.
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        if (listener != null) {
                            listener.onFilterSelected(groupPosition, text);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }

        });
    }

    public void setListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }
}
