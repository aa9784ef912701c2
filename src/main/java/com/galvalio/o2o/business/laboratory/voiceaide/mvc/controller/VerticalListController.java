/*
 * Binds a VoiceAideItemModel's message model into a VerticalListContainer. For a PlazaModel it
 * first sets the tab title and a look-more listener; then, for any model, it marks the first and
 * last children, fills the vertical list through a new VoiceAideListAdapter and fits the list to
 * its content. bind only delegates to this sequence.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.adapter.VoiceAideListAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PlazaModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.VerticalListContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class VerticalListController implements Controller<VerticalListContainer, VoiceAideItemModel> {

    @Override
    public void bind(VerticalListContainer container, VoiceAideItemModel item) {
        bindModel(container, item);
    }

    private void bindModel(VerticalListContainer container, VoiceAideItemModel item) {
        // The message model must be non-null, because bindVerticalList calls getItemList on it
        // unconditionally.
        ParentModel model = item.getMessageModel();
        bindTabTitle(container, model);
        bindVerticalList(container, model);
    }

    private void bindTabTitle(VerticalListContainer container, ParentModel model) {
        // For any other model type the tab title and its look-more listener are left as they were.
        if (model instanceof PlazaModel) {
            container.getTabTitle().setTitle(((PlazaModel) model).getTitle(), "全部广场");
            container.getTabTitle().getTabLookMore().setOnClickListener(new VerticalListController$1(this));
        }
    }

    private void bindVerticalList(VerticalListContainer container, ParentModel model) {
        List<ChildModel> childModels = model.getItemList();
        // A null or empty list returns early and leaves any earlier adapter on the list.
        if (CollectionUtils.isEmpty(childModels)) {
            return;
        }

        // Marks the first and last children for the adapter; with one child the same model gets
        // both flags.
        childModels.get(0).setFirst(true);
        childModels.get(childModels.size() - 1).setLast(true);

        ListView listView = container.getVerticalList();
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // A new adapter on every bind, so no items from a previous bind carry over.
        VoiceAideListAdapter adapter = new VoiceAideListAdapter(container.getContext());
        listView.setAdapter(adapter);
        adapter.setItems(childModels);
        // Fitting comes after setItems, so the adapter already holds the children when the list is
        // sized.
        ListViewScrollUtil.fitListViewToContent(listView);
    }
}
