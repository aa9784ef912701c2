/*
 * Binds a message into a list container. It takes the message from AideDialogModel and sets a
 * title only for a DialogFoodModel. It then fills the vertical ListView with the message's child
 * items through a fresh DialogListAdapter and fits the list to its content. An empty or null item
 * list leaves the list untouched.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.galvalio.o2o.business.laboratory.aidedialog.model.AideDialogModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.adapter.DialogListAdapter;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogFoodModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.view.DialogListContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class DialogListBinder implements Controller<DialogListContainer, AideDialogModel> {
    public DialogListBinder() {
    }

    @Override
    public void bind(DialogListContainer container, AideDialogModel data) {

        bindMessage(container, data);
    }

    private void bindMessage(DialogListContainer container, AideDialogModel data) {

        // getMessageModel falls back to an error receive message, so this is not null.
        ParentModel messageModel = data.getMessageModel();
        bindTitle(container, messageModel);
        bindItemList(container, messageModel);
    }

    private void bindTitle(DialogListContainer container, ParentModel messageModel) {
        // For any other message type the container's current title is left as it was.
        if (messageModel instanceof DialogFoodModel) {
            DialogFoodModel foodModel = (DialogFoodModel) messageModel;
            container.setTitle(foodModel.getTip());
        }
    }

    private void bindItemList(DialogListContainer container, ParentModel messageModel) {
        List<ChildModel> itemList = messageModel.getItemList();
        if (!CollectionUtils.isEmpty(itemList)) {
            // Marks the edge items for the row views. With a single item, that item gets both the
            // first and last flags.
            itemList.get(0).setFirst(true);
            itemList.get(itemList.size() - 1).setLast(true);
            ListView listView = container.getVerticalList();
            // ColorDrawable(0) is fully transparent, so pressed rows show no selector highlight.
            listView.setSelector(new ColorDrawable(0));
            // A new adapter is created on every bind and replaces whatever adapter the list held.
            DialogListAdapter mAdapter = new DialogListAdapter(container.getContext());
            listView.setAdapter(mAdapter);
            mAdapter.setItems(itemList);
            // Runs after setItems so the fitting sees the new rows.
            ListViewScrollUtil.fitListViewToContent(listView);
        }

    }

}
