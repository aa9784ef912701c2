/*
 * A ListView adapter for assistant messages, where each item's BaseViewModel view type chooses
 * both its view and its Controller. createView asks MessageContainerFactory for a view of that
 * type. bindItemView gets the Controller for the type, installs a click listener that forwards to
 * the adapter's listener, and binds the item. A model tag stored on the view lets it skip
 * rebinding when a recycled view already shows an equal item, though stats tracking runs on every
 * call.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.OnItemClickListener;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.VoiceAideItemBase;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.ViewHolder;
import com.galvalio.o2o.business.laboratory.voiceaide.factory.MessageContainerFactory;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.BaseViewModel;
import com.mirero.galvalio.laboratory.R;

/**
 * 智能小管家item adapter
 */
public class VoiceAideItemAdapter extends BaseListAdapter<VoiceAideItemModel> {
    /**
     * This may be null or set at any time, because the forwarding listener reads it only when a
     * click happens.
     */
    private OnItemClickListener itemClickListener;

    public VoiceAideItemAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected View createView(LayoutInflater inflater, int pos,ViewGroup parent) {
        // The view type must agree with bindItemView, which looks up its controller by the same
        // type for the same position.
        int type = getItemViewType(pos);


        return MessageContainerFactory.createView(getContext(),type);
    }

    @Override
    protected void bindItemView(int pos, VoiceAideItemModel item,ViewHolder holder, ViewGroup parent) {
        int type = getItemViewType(pos);
        View view = holder.getView();
        try {
            Controller controller = MessageContainerFactory.getItem(type);
            // This compares with equals. A recycled view whose tagged model equals the current
            // item keeps its earlier binding and listener untouched.
            if (!item.equals(view.getTag(R.id.voice_aide_adapter_model_tag))) {
                //这里进行了布局的复用，如果不是当前item的model的话，则需要
                // 重新更新下监听器
                if (controller instanceof VoiceAideItemBase) {
                    ((VoiceAideItemBase) controller).setListener(
                            new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Object model) {
                                    // Reading the field here means a listener set after binding
                                    // still receives clicks, and a null one drops them silently.
                                    if (itemClickListener != null) {
                                        itemClickListener.onItemClick(view, model);
                                    }
                                }
                            }
                    );
                }
                controller.bind(view,item);
                // The tag is written only after bind returns, so if bind throws, the view stays
                // untagged and is bound again next time.
                view.setTag(R.id.voice_aide_adapter_model_tag,item);
            }
            // This sits outside the equality check, so it runs each time ListView calls getView,
            // including for views that were not rebound.
            LaboratoryStats.trackAiFunctionSw(item.getMessageType());
        } catch (Exception e) {
            // Any exception from the factory, controller or stats call is printed and swallowed,
            // and getView still returns the view, possibly left unbound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // Every item must be a BaseViewModel, or this cast throws ClassCastException while the
        // list is laid out.
        BaseViewModel model = (BaseViewModel) getItem(pos);
        return model.getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value from getItemViewType to fall in 0 to this count minus 1.
        return MessageContainerFactory.getTypeCount();
    }

}
