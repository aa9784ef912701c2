/*
 * Pages a shopping directory list in a ViewPager, six entries per page in three columns. Each page
 * is built on demand in instantiateItem and removed in destroyItem, and every item view gets the
 * city and plaza ids as its find-store parameters.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.plaza.model.PlazaDetailShoppingDirectoryModel;
import com.galvalio.o2o.business.plaza.modelview.ShoppingDirectoryItemView;
import com.galvalio.o2o.business.plaza.modelview.ShoppingDirectoryViewGroup;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 购物指南Adapter
 * </pre>
 */
public class PlazaShoppingDirectoryAdapter extends PagerAdapter {

    private Context context;
    private List<PlazaDetailShoppingDirectoryModel> items;
    private String plazaId;
    private String cityId;

    public PlazaShoppingDirectoryAdapter(Context context, List<PlazaDetailShoppingDirectoryModel> items, String cityId, String plazaId) {
        this.context = context;
        this.items = items;
        this.cityId = cityId;
        this.plazaId = plazaId;
    }

    @Override
    public int getCount() {
        // Rounds up to whole pages: 13 items give 13/6 = 2, plus 1 for the remainder, so 3 pages.
        int size = items.size();
        return size / 6 + (size % 6 == 0 ? 0 : 1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // page key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = buildPage(position);
        container.addView(page);
        return page;
    }

    /**
     * A page starts at item position*6; for example, page 2 of 13 items begins at index 12, adds
     * that single item and stops at the size check. Cells are spaced 5 dp apart, with 10 dp
     * padding on each side.
     */
    private View buildPage(int position) {
        int index = position * 6;

        ShoppingDirectoryViewGroup viewGroup = ShoppingDirectoryViewGroup.inflate(context);
        int space = ScreenUtils.dpToPx(5.0F, context);
        viewGroup.setColumnCount(3);
        viewGroup.setHorizontalMargin(space);
        viewGroup.setPadding(space * 2, 0, space * 2, 0);
        viewGroup.setVerticalMargin(space);

        for (int i = 0; i < 6; i++) {
            int whichItem = index + i;
            if (whichItem >= items.size()) {
                break;
            }
            ShoppingDirectoryItemView itemView = ShoppingDirectoryItemView.inflate(context);
            itemView.setFindStoreParams(cityId, plazaId);
            itemView.bind(items.get(whichItem));
            viewGroup.addView(itemView);
        }
        viewGroup.requestLayout();
        return viewGroup;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    @Override
    public Parcelable saveState() {
        return null;
    }

}
