/*
 * Shows a message's child items in a list. Each item's view type picks both the row view that
 * AideDialogFactory builds and the controller that fills it. A recycled row is refilled only when
 * it holds a different item or the item reports a change. Each bind of a food item also records an
 * exposure stat.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.laboratory.aidedialog.factory.AideDialogFactory;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogFoodItemModel;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.ViewHolder;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.BaseViewModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;
import com.mirero.galvalio.laboratory.R;

/**
 * 数据显示适配器
 */
public class DialogListAdapter extends BaseListAdapter<ChildModel> {

    public DialogListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        int viewType = getItemViewType(position);
        return AideDialogFactory.createView(getContext(), viewType);
    }

    @Override
    protected void bindItemView(int position, ChildModel item, 
            ViewHolder viewHolder, ViewGroup parent) {

        int viewType = getItemViewType(position);
        View convertView = viewHolder.getView();

        Controller controller = AideDialogFactory.getViewController(viewType);

        // The tag holds the item last bound into this row view. A recycled row from another
        // position fails the equals check and is rebound. A changed item is rebound even when it
        // is the same object.
        Object tag = convertView.getTag(R.id.aide_dialog_list_item_tag);
        if (item.isChange() || !item.equals(tag)) {
            controller.bind(convertView, item);
            convertView.setTag(R.id.aide_dialog_list_item_tag, item);
        }
        // This runs on every bind, including skipped rebinds, so a food row scrolled back into
        // view is counted again.
        trackFoodItem(item);
    }

    private void trackFoodItem(ChildModel item) {
        if (item instanceof DialogFoodItemModel) {
            LaboratoryStats.trackXiaofanRecommendSw();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item must implement BaseViewModel or this cast throws ClassCastException. The
        // returned type must lie within 0 to getViewTypeCount() minus one, as ListView requires.
        return ((BaseViewModel) getItem(position)).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        return AideDialogFactory.getViewTypeCount();
    }
}
