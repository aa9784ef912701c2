/*
 * Binds a multiple-header dropdown by installing a DropdownDataProvider that inflates, marks and
 * wires each option row. Each header model holds a current key, a real key and option values.
 * selectValue rewrites the current key, and row binding compares option labels against it to
 * decide which row looks selected.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.DropdownDataProvider;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.mvc.view.MultipleHeadersDropdownSearchListItemView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

import java.util.List;

public class MultipleHeadersDropdownPresenter extends
        BaseBinder<MultipleHeadersDropdownListView, BaseModel> {

    /**
     * Read when a row is clicked, not when rows are bound, so a listener set after
     * bindDropdownItems still receives clicks; while null, clicks are ignored.
     */
    KeySelectListener listener;

    public interface KeySelectListener {
        void onKeySelected(String key, String realKey);
    }

    public void bindDropdownItems(final MultipleHeadersDropdownListView dropdownView,
            final List<MultipleHeadersDropdownListViewModel> models) {
        // A null view or an empty model list leaves the dropdown's existing adapter untouched.
        if (dropdownView != null && !CollectionUtils.isEmpty(models)) {
            dropdownView.setAdapter(new DropdownDataProvider(models) {
                @Override
                public View createView(int dataPosition) {
                    return MultipleHeadersDropdownSearchListItemView.inflate(dropdownView);
                }

                @Override
                protected void bindView(View view, final String key, int dataPosition,
                        int viewPosition) {
                    MultipleHeadersDropdownSearchListItemView itemView =
                            (MultipleHeadersDropdownSearchListItemView) view;
                    final MultipleHeadersDropdownListViewModel model = models
                            .get(dataPosition);
                    // A row is selected when its label equals the current key, or when it is the
                    // all option and the key was reset to the real key, as selectValue does.
                    // Example: realKey Area, values [all, East]; picking all sets key to Area, so
                    // the all row matches through the second test.
                    if (TextUtils.equals(model.getKey(), key) ||
                            (TextUtils.equals(ResourceUtils.getString(R.string.all), key) &&
                            TextUtils.equals(model.getKey(), model.getRealKey()))) {
                        itemView.setStatus(true);
                    } else {
                        itemView.setStatus(false);
                    }
                    itemView.setName(key);
                    view.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (MultipleHeadersDropdownPresenter.this.listener != null) {
                                // Sends the row label with the header's real key, so the receiver
                                // knows which header the option belongs to.
                                MultipleHeadersDropdownPresenter.this.listener.onKeySelected(key, model.getRealKey());
                            }
                        }
                    });
                }

                // Here key is a header index into models and valueIndex an index into its values;
                // either index out of range changes nothing.
                @Override
                public void selectValue(int key, int valueIndex) {
                    if (models != null && key <= models.size() - 1 && key >= 0) {
                        MultipleHeadersDropdownListViewModel model = models.get(key);
                        if (model != null) {
                            List<String> values = model.getValues();
                            if (valueIndex >= 0 && !CollectionUtils.isEmpty(values)
                                    && valueIndex <= values.size() - 1) {
                                String name = values.get(valueIndex);
                                // Picking all stores the real key instead of the label, returning
                                // the header to its unfiltered state.
                                if (TextUtils.equals(name, ResourceUtils.getString(R.string.all))) {
                                    model.setKey(model.getRealKey());
                                } else {
                                    model.setKey(name);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Left empty because the dropdown is filled through bindDropdownItems.
     */
    @Override
    public void bindView(MultipleHeadersDropdownListView view, BaseModel model) {
    }

    public void setSelectionListener(KeySelectListener listener) {
        this.listener = listener;
    }
}
