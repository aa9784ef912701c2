/*
 * Turns a list of AideDialogModel items into chat rows. Each item's own getViewType picks the row
 * type. DialogViewFactory inflates a container for that type and hands out one cached controller
 * per type, which binds the model into the row. Binding is skipped when the row's tag already
 * holds an equal model, so a recycled view is rebound only when its item changes. Clicks raised by
 * controllers of type VoiceAideItemBase are passed on to itemClickListener, which is read only at
 * click time.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.laboratory.aidedialog.factory.DialogViewFactory;
import com.galvalio.o2o.business.laboratory.aidedialog.model.AideDialogModel;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.OnItemClickListener;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.ViewHolder;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.VoiceAideItemBase;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.BaseViewModel;
import com.mirero.galvalio.laboratory.R;

/**
 * 聊天窗口消息列表适配器
 *
 */
public class ChatMessageAdapter extends BaseListAdapter<AideDialogModel> {
    /**
     * Receives clicks passed on from item controllers; it is checked for null on each click, so
     * clicks are dropped while it is null.
     */
    private OnItemClickListener itemClickListener;

    public ChatMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        int type = getItemViewType(position);

        // The inflater is not used: the factory builds the row from the type alone and returns
        // null for a type it does not handle.
        View view = DialogViewFactory.createView(getContext(), type);
        
        return view;
    }

    @Override
    protected void bindItemView(int position, AideDialogModel model, ViewHolder holder,
            ViewGroup view) {
        int type = getItemViewType(position);
        View convertView = holder.getView();
        
        try{
            // The factory caches one controller per type, so the same instance binds every row of
            // that type and must take all its data from each bind call.
            Controller viewController = DialogViewFactory.getViewController(type);
            
            // Compares with the model last bound into this view, using equals, so a redraw of
            // unchanged data does no rebinding.
            if(!model.equals(convertView.getTag(R.id.aide_dialog_adapter_model_tag))){
                // Every rebind sets a new listener on the shared controller, replacing the one set
                // for a previous row.
                if (viewController instanceof VoiceAideItemBase) {
                    ((VoiceAideItemBase) viewController)
                            .setListener(new OnItemClickListener() {
                                
                                @Override
                                public void onItemClick(View view, Object object) {
                                    if(itemClickListener != null){
                                        itemClickListener.onItemClick(view, object);
                                    }
                                }
                            });
                }
                
                viewController.bind(convertView, model);
                // The tag is set only after bind returns, so if bind throws, the old tag stays and
                // the next call tries again.
                convertView.setTag(R.id.aide_dialog_adapter_model_tag, model);
            }
            
        }catch(Exception e){
            // Any failure, such as a null controller for an unknown type, is only logged and the
            // row keeps its previous content.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must be a BaseViewModel, and its type must lie in 0 to getViewTypeCount() -
        // 1, as list adapters require.
        BaseViewModel model = (BaseViewModel) getItem(position);
        int type = model.getViewType();
        
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return DialogViewFactory.getViewTypeCount();
    }
}
