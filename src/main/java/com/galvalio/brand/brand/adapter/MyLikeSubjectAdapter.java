/*
 * Lists favourite subjects split into available and unavailable view types by each model's
 * isAvailable text, giving each type a MyLikeSubjectController built with different settings, the
 * delete callback and this adapter.
 */
package com.galvalio.brand.brand.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeSubjectModel;
import com.galvalio.brand.brand.mvc.controller.MyLikeSubjectController;
import com.galvalio.brand.brand.mvc.view.MyLikeSubjectItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MyLikeSubjectAdapter extends BaseListAdapter<MyLikeSubjectModel.MyLikeSubjectItemModel> {

    private final int availableFlag = 1;
    private final int unavailableFlag = 0;

    private MyLikeDeleteDialogFragment.DeleteCallback deleteListener;

    @Override
    public int getItemViewType(int position) {
        MyLikeSubjectModel.MyLikeSubjectItemModel model = getItem(position);
        // Only the exact string "1" yields availableFlag; null, empty or any other value yields
        // unavailableFlag, so "0" and "yes" both map to 0.
        return TextUtils.isEmpty(model.getIsAvailable())
                || !model.getIsAvailable().equals(String.valueOf(availableFlag))
                ? unavailableFlag : availableFlag;
    }

    public void removeItem(Object model) {
        // Removes the first equal element and redraws even if nothing matched.
        dataList.remove(model);
        notifyDataSetChanged();
    }
    
    public void setDeleteListener(MyLikeDeleteDialogFragment.DeleteCallback listener) {
        this.deleteListener = listener;
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return MyLikeSubjectItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        MyLikeSubjectController controller;
        // The unavailable configuration passes 0, 0 and false; the available one passes 1, 8 and
        // true.
        if (viewType == unavailableFlag) {
            controller = new MyLikeSubjectController(
                    unavailableFlag, 0, false);
        } else {
            controller = new MyLikeSubjectController(
                    1, 8, true);
        }
        // The listener is copied now, so set it before binders are created.
        controller.setDeleteListener(deleteListener);
        controller.setAdapter(this);
        return controller;
    }
}
