/*
 * Base for one row of an editable list: a subclass names its layout and fills a
 * BusQrcodeViewHolder from its data, and the base keeps that data, its parent group and the list
 * it sits in.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter.a;

import com.galvalio.ps.sub.busqrcode.mvc.adapter.ListEditor;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeViewHolder;

/**
 *
 * 适配器父类，abstract子类需要实现抽象方法
 *
 */

public abstract class AdapterItem<D> {

    //记录单元数据
    private D data;
    //记录其父单元
    private AdapterItem parent;
    //适配器
    private ListEditor adapter;

    public abstract int getLayoutId();

    public abstract void bindView(BusQrcodeViewHolder holder);


    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void setParent(AdapterItem parent) {
        this.parent = parent;
    }

    public ListEditor getAdapter() {
        return adapter;
    }

    /**
     * GroupItem.expand and collapse edit the list through this, so it must be set before a group
     * is toggled.
     */
    public void setAdapter(ListEditor adapter) {
        this.adapter = adapter;
    }
}
