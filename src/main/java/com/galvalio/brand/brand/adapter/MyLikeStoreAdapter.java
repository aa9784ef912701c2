/*
 * Lists favourite stores with a single view type: each holder is a MyLikeStoreItemView and each
 * binder a MyLikeStoreController holding the delete callback and a reference back to this adapter.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeStoreModel;
import com.galvalio.brand.brand.mvc.controller.MyLikeStoreController;
import com.galvalio.brand.brand.mvc.view.MyLikeStoreItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description:我的收藏中门店列表适配器
 */
public class MyLikeStoreAdapter extends BaseListAdapter<MyLikeStoreModel.MyLikeStoreItemModel> {

    private MyLikeDeleteDialogFragment.DeleteCallback deleteListener;

    public void setDeleteListener(MyLikeDeleteDialogFragment.DeleteCallback listener) {
        this.deleteListener = listener;
    }
    
    public void removeItem(Object model) {
        // Drops the first element equal to model, then refreshes; an absent model leaves the list
        // as it was.
        dataList.remove(model);
        notifyDataSetChanged();
    }
    
    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return MyLikeStoreItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        MyLikeStoreController controller = new MyLikeStoreController();
        // Reads the callback at creation time, so later setDeleteListener calls do not update
        // controllers already built.
        controller.setDeleteListener(deleteListener);
        controller.setAdapter(this);
        return controller;
    }
}
