/*
 * Lists favourite products in two view types, available (1) and unavailable (0), and builds a
 * MyLikeProductController per type with different colors and settings. getItemViewType decides the
 * type from each model, createBinder maps that type to a controller configuration, and each
 * controller receives the delete callback and this adapter.
 */
package com.galvalio.brand.brand.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment;
import com.galvalio.brand.brand.model.MyLikeProductModel;
import com.galvalio.brand.brand.mvc.controller.MyLikeProductController;
import com.galvalio.brand.brand.mvc.view.MyLikeProductItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;

/**
 * Description:我的收藏中商品列表适配器
 */
public class MyLikeProductAdapter extends BaseListAdapter<MyLikeProductModel.MyLikeProductItemModel> {
    private final int availableFlag = 1;
    private final int unavailableFlag = 0;
    private final String productTypeCode = "2";
    
    private MyLikeDeleteDialogFragment.DeleteCallback deleteListener;
    
    @Override
    public int getItemViewType(int position) {
        MyLikeProductModel.MyLikeProductItemModel model = getItem(position);
        // 类型为"2"且没有促销码时视为不可用
        if(productTypeCode.equals(model.getType()) && (model.getActivity()==null || TextUtils.isEmpty(model.getActivity().getPromotionCode()))){
            return unavailableFlag;
        }
        // Otherwise only an isAvailable of exactly "1" counts as available; null, "" or any other
        // text such as "true" gives unavailable.
        return TextUtils.isEmpty(model.getIsAvailable())
                || !model.getIsAvailable().equals(String.valueOf(availableFlag))
                ? unavailableFlag : availableFlag;
    }

    public void setDeleteListener(MyLikeDeleteDialogFragment.DeleteCallback listener) {
        this.deleteListener = listener;
    }
    
    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return MyLikeProductItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        MyLikeProductController controller;
        // Unavailable rows pass color c4 for both color arguments with zeros and false; available
        // rows pass c5 and c7 with 3, 1, 8 and true.
        if (viewType == unavailableFlag) {
            int unavailableTextColor = AppContextHolder.getContext().getResources().getColor(R.color.c4);
            controller = new MyLikeProductController(unavailableTextColor, 0,
                    unavailableTextColor, 0,0, false);
        } else {
            controller = new MyLikeProductController(
                    AppContextHolder.getContext().getResources().getColor(R.color.c5),
                    3, AppContextHolder.getContext().getResources().getColor(R.color.c7),
                    1, 8, true);
        }
        // The listener is captured here, so it must be set before binders are made.
        controller.setDeleteListener(deleteListener);
        controller.setAdapter(this);
        return controller;
    }
    
    public void removeItem(Object model) {
        dataList.remove(model);
        notifyDataSetChanged();
    }
}
