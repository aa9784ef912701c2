/*
 * Lists favourite brands: every holder gets a MyLikeBrandItemView and every binder is a
 * MyLikeBrandController given the delete callback and a reference back to this adapter.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeBrandModel;
import com.galvalio.brand.brand.mvc.controller.MyLikeBrandController;
import com.galvalio.brand.brand.mvc.view.MyLikeBrandItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description:我的收藏中品牌列表适配器
 */
public class MyLikeBrandAdapter extends BaseListAdapter<MyLikeBrandModel.MyLikeBrandItemModel> {

    private MyLikeDeleteDialogFragment.DeleteCallback deleteListener;
    
    public void setDeleteListener(MyLikeDeleteDialogFragment.DeleteCallback listener) {
        this.deleteListener = listener;
    }
    
    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return MyLikeBrandItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // The callback is copied into each new controller, so setDeleteListener must run before
        // binders are created; changing it later does not reach controllers already built.
        MyLikeBrandController controller = new MyLikeBrandController();
        controller.setDeleteListener(deleteListener);
        controller.setAdapter(this);
        return controller;
    }
    
    public void removeItem(Object model) {
        // Removes the first element equal to model; if none matches the list is unchanged but is
        // still refreshed.
        dataList.remove(model);
        notifyDataSetChanged();
    }
}
