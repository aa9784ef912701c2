/*
 * Binds one filter group to a PopFilterItemView. It sets the title text and style, attaches click
 * listeners to the title and the expand label, and fills the grid through one FilterSonItemAdapter
 * holding the group's child items. Tapping a grid item edits the selectedItems list given to the
 * constructor in place, passes that same list to the SelectionListener, then hands it to the
 * adapter so the selection marks redraw. The expanded flag lives here and is read and flipped by
 * PopExpandClickListener.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.controller;

import android.view.View;
import android.widget.AdapterView;

import com.galvalio.o2o.ffcommon.expandtab.mvc.adapter.FilterSonItemAdapter;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopFilterItemView;
import com.galvalio.o2ocommon.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.BaseBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 筛选菜单主标题viewController
 */
public class PopFilterController extends BaseBinder<PopFilterItemView, FiltersDataModel.Data.FilterItem> {
    /**
     * Created on the first bind and reused afterwards, so every view bound by this controller
     * shares one adapter and the last model given to setFilterItem.
     */
    private FilterSonItemAdapter adapter;
    private List<FiltersDataModel.Data.SonsItem> selectedItems;
    private SelectionListener listener;
    boolean expanded = true;

    public PopFilterController(List<FiltersDataModel.Data.SonsItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(final PopFilterItemView view, FiltersDataModel.Data.FilterItem model) {
        if (view != null && model != null) {
            view.getTvName().setText(model.name);
            // Type 1 gets the textH4C4 style; 0 and any other value fall through to textH3C2.
            switch (model.type) {
                case 1:
                    view.getTvName().setTextAppearance(view.getTvName().getContext(), R.style.textH4C4);
                    break;
                case 0:
                default:
                    view.getTvName().setTextAppearance(view.getTvName().getContext(), R.style.textH3C2);
                    break;
            }
            view.getTvName().setOnClickListener(new PopFilterClickListener(this, view));
            if (adapter == null) {
                adapter = new FilterSonItemAdapter();
            }
            view.getGridView().setAdapter(adapter);
            view.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    FiltersDataModel.Data.SonsItem sonsItem = adapter.getSonsItem(position);
                    // Tapping an item that is already selected deselects it; contains and remove
                    // rely on SonsItem's equality.
                    if (selectedItems.contains(sonsItem)) {//已经包含，则移除
                        selectedItems.remove(sonsItem);
                    } else {//不包含，先移除同类项,再添加
                        try {
                            // Items with the same flag replace one another, except flag 4, which
                            // allows several. With [A(flag 1), B(flag 2)] selected, tapping C(flag
                            // 2) removes B and gives [A, C]; tapping D(flag 4) just appends it.
                            if (sonsItem.flag != 4) {
                                if (selectedItems != null && selectedItems.size() > 0) {
                                    // Looping over a clone lets the loop remove from selectedItems
                                    // without a ConcurrentModificationException; the cast requires
                                    // selectedItems to be an ArrayList.
                                    List<FiltersDataModel.Data.SonsItem> copyItems = (List<FiltersDataModel.Data.SonsItem>) ((ArrayList) selectedItems).clone();
                                    for (FiltersDataModel.Data.SonsItem sonsItem1 : copyItems) {
                                        if (sonsItem1.flag == sonsItem.flag) {
                                            selectedItems.remove(sonsItem1);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // On any exception the trace is printed and the tapped item is still
                            // added below, keeping whatever removals already happened.
                            e.printStackTrace();
                        }
                        selectedItems.add(sonsItem);
                    }
                    if (listener != null) {
                        listener.onSelectionChanged(selectedItems);
                    }
                    adapter.setSelectedSons(selectedItems);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
            adapter.setFilterItem(model);
            view.getTvAll().setOnClickListener(new PopExpandClickListener(this, view));
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(List<FiltersDataModel.Data.SonsItem> selected);
    }
}
