/*
 * 首页的icon列表：creates IconImageView rows bound by HomeIconBinder. Before each bind it stores the
 * row's adapter position as a view tag, so click handling above the adapter can tell which icon
 * was tapped. A listener set through setListener is passed into each binder created afterwards.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseItemListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.controller.HomeIconBinder;
import com.galvalio.o2o.business.home.view.IconImageView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页的icon列表adapter
 */
public class IconAdapter extends BaseItemListAdapter {
    /**
     * 用来存放icon在adapter中的position
     */
    public static int iconPositionTagId = R.id.home_icon_position;
    public static final Map<Object, Object> tagCache = new HashMap<>();
    /**
     * Read only when a binder is created, so binders made before setListener keep running without
     * this callback.
     */
    private IconClickListener listener;

    static public class IconViewHolder{
        public IconImageView leftIcon;
        public IconImageView rightIcon;
        public Object tag;
    }
    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return IconImageView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // The binder receives this adapter, and the callback only when one has been set; a null
        // listener is never passed in.
        HomeIconBinder binder = new HomeIconBinder(this);
        if(this.listener != null) {
            binder.setCallback(this.listener);
        }

        return binder;
    }

    public void setListener(IconClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(BaseBinder binder, ViewProvider v, BaseModel ble) {
        super.bind(binder, v, ble);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        /**
         * 绑定view同时绑定postion提供上层使用
         * */
        holder.itemView.setTag(IconAdapter.iconPositionTagId, position);
        // The position tag is written before super binds, so code run during binding reads this
        // row's current position and not a recycled row's old one.
        super.onBindViewHolder(holder, position);
    }


    /**
     * Implemented by the screen that owns this adapter. The clicked view carries its position
     * under iconPositionTagId.
     */
    public interface IconClickListener {
        void onIconClick(View view);
    }

}
