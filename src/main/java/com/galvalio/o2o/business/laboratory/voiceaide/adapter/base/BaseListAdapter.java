/*
 * A generic BaseAdapter that holds a list of items and recycles row views. getView calls
 * createView only when ListView offers no view to reuse. It then stores a ViewHolder on the new
 * view under a fixed tag key, or reads the holder back from a reused view. After that it always
 * hands the position, item and holder to bindItemView.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mirero.galvalio.laboratory.R;

import java.util.List;

/**
 * item 复用处理
 */
public abstract  class   BaseListAdapter<T> extends BaseAdapter{
    /**
     * A keyed tag keeps the holder separate from other tags on the same view, such as the model
     * tag VoiceAideItemAdapter sets.
     */
    private static final int holderTagKey = R.id.voice_aide_adapter_view_holder;
    protected Context context;
    protected List<T> items;
    private LayoutInflater inflater;
    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }
    public Context getContext(){
        return context;
    }

    public List<T> getItems(){
        return items;
    }
    public void setItems(List<T> items){
        // The list reference is stored as given, so later changes to it take effect only after
        // another notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so ListView asks for no rows before setItems is called.
        return items==null?0:items.size();
    }

    @Override
    public T getItem(int position) {
        // A position outside the list makes List.get throw IndexOutOfBoundsException.
        return items==null?null:items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are positions, so an item's ID changes when items are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView = createView(inflater,position,parent);
            //初始化viewholder
            holder = new ViewHolder(convertView);
            //将holder绑定到view的tag上边
            convertView.setTag(holderTagKey, holder);
        }else{
            //进行了布局的复用里边取出缓存的holder//
            holder = (ViewHolder)convertView.getTag(holderTagKey);
        }

        //让子类来绑定item的view
        bindItemView(position,getItem(position),holder,parent);
        return convertView;
    }

    protected abstract void bindItemView(int position,T entry,ViewHolder holder,ViewGroup parent);
    protected abstract View createView(LayoutInflater inflater, int position, ViewGroup parent);


}
