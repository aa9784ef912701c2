/*
 * Shows each brand entry as either a three-picture row or a one-picture row, chosen by how many
 * products the entry holds. The view factory and the controller factory branch on the same type
 * value.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel.BigBrandItemBrandModel;
import com.galvalio.brand.brand.mvc.controller.BigBrandItem3PicsController;
import com.galvalio.brand.brand.mvc.controller.BigBrandItemBrand1PicsController;
import com.galvalio.brand.brand.mvc.view.BigBrandItemBrand1PicsView;
import com.galvalio.brand.brand.mvc.view.BigBrandItemBrand3PicsView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BigBrandItemBrandAdapter extends BaseListAdapter<BigBrandItemBrandModel> {

    private final int threePicsType = 0;
    private final int onePicType = 1;

    @Override
    public int getItemViewType(int position) {
        BigBrandItemBrandModel model = getItem(position);
        // Three or more products pick the three-picture layout. A null list, or one with 0 to 2
        // entries, picks the one-picture layout, so an entry with 2 products gets type 1.
        return model.getProducts() != null && model.getProducts().size() >= 3 ? threePicsType : onePicType;
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == threePicsType) {
            return BigBrandItemBrand3PicsView.inflate(viewGroup);
        } else {
            return BigBrandItemBrand1PicsView.inflate(viewGroup);
        }
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        if (viewType == threePicsType) {
            return new BigBrandItem3PicsController();
        } else {
            return new BigBrandItemBrand1PicsController();
        }
    }
}
