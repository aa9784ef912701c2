/*
 * Sectioned brand list in which rows are grouped under letter headers. getHeaderId turns each
 * brand's first letter into a section id. The header factories and the row factories supply the
 * letter view and the brand row, each with its controller.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.brand.brand.model.BrandListResultModel.BrandListDataModel;
import com.galvalio.brand.brand.mvc.controller.BrandStickListBinder;
import com.galvalio.brand.brand.mvc.view.BrandStickListItemView;
import com.galvalio.o2o.business.plaza.mvc.controller.LetterStickHeaderController;
import com.galvalio.o2o.business.plaza.view.LetterStickHeaderView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BrandListAdapter extends SectionedListAdapter<BrandListDataModel, BannerItemModel> {

    // Section id: 1 for 'A', 2 for 'B', ...
    @Override
    public long getHeaderId(int position) {
        BrandListDataModel item = getItem(position);
        // For first letter 'C' the id is 67 - 65 + 1 = 3. A character below 'A', such as '#',
        // gives a zero or negative id, and a lowercase 'c' gives 35, so case changes the section.
        return item.getFirstLetter() - 'A' + 1;
    }

    @Override
    protected ViewProvider createHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return LetterStickHeaderView.inflate(viewGroup);
    }

    @Override
    protected BaseBinder createHeaderBinder(int viewType) {
        return new LetterStickHeaderController();
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int viewType) {
        return BrandStickListItemView.inflate(viewGroup);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new BrandStickListBinder();
    }
}
