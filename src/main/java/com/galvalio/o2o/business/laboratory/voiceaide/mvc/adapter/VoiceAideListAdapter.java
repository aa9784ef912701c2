/*
 * Adapts a mixed list of voice-aide child models into rows whose view and controller are both
 * chosen through VoiceAideViewFactory by the item's view type. createView and bindItemView read
 * the type for the same position through getItemViewType, so a row's view and its controller
 * always come from the same type.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.laboratory.voiceaide.base.adapter.BaseHolderAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.ViewHolder;
import com.galvalio.o2o.business.laboratory.voiceaide.factory.VoiceAideViewFactory;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.BaseViewModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;
import com.mirero.galvalio.laboratory.R;

/**
 * 语音助手列表adapter
 *
 */
public class VoiceAideListAdapter extends BaseHolderAdapter<ChildModel> {

    public VoiceAideListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        int viewType = getItemViewType(position);
        return VoiceAideViewFactory.createView(getContext(), viewType);
    }

    @Override
    protected void bindItemView(int position, ChildModel item, ViewHolder holder, ViewGroup parent) {
        int viewType = getItemViewType(position);
        View view = holder.getView();
        Controller controller = VoiceAideViewFactory.getItem(viewType);
        // A row is rebound when the model reports a change or when the view's tag holds a
        // different item; an unchanged, equal item keeps its existing binding.
        if (item.isChange() || !item.equals(view.getTag(R.id.voice_aide_list_item_tag_tag))) {
            controller.bind(view, item);
            view.setTag(R.id.voice_aide_list_item_tag_tag, item);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every item must be a BaseViewModel, else this cast throws.
        BaseViewModel item = (BaseViewModel) getItem(position);
        return item.getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // ListView expects each view type to lie between zero and this count minus one, so the
        // factory's type values and its count must match.
        return VoiceAideViewFactory.getTypeCount();
    }
}
