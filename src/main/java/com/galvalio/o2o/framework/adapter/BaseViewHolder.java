/*
 * RecyclerView holder that remembers the model it was last bound to. bind stores the model before
 * calling onBind, so getData returns null until the first bind.
 */
package com.galvalio.o2o.framework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private T data;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void onBind(T model, int position);

    public T getData() {
        return data;
    }

    public final void bind(T model, int position) {
        this.data = model;
        onBind(model, position);
    }
}
