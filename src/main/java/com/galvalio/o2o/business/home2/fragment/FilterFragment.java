package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;

/**
 * Lower panel of the photo editor (PhotoEditActivity's layout holds it): tab 0 shows the filter
 * list, which the editor fills and listens to; tab 1 the adjustment buttons, whose taps post the
 * adjustment type on "photo_prettify_pick_rxbus" (FilterFragment$4..$8) for the editor to open its
 * adjust panel.
 */
public class FilterFragment extends BaseFragment {

    private View filterTab;
    private View adjustTab;
    private View filterList;
    private View adjustGroup;

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_photo_edit_filter_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        filterTab = contentView.findViewById(R.id.photo_edit_filter_tab);
        adjustTab = contentView.findViewById(R.id.photo_edit_adjust_tab);
        filterList = contentView.findViewById(R.id.photo_edit_filter_list);
        adjustGroup = contentView.findViewById(R.id.photo_edit_adjust_group);
        filterTab.setOnClickListener(new FilterFragment$2(this));
        adjustTab.setOnClickListener(new FilterFragment$3(this));
        contentView.findViewById(R.id.photo_edit_adjust_brightness).setOnClickListener(new FilterFragment$4(this));
        contentView.findViewById(R.id.photo_edit_adjust_contrast).setOnClickListener(new FilterFragment$5(this));
        contentView.findViewById(R.id.photo_edit_adjust_saturation).setOnClickListener(new FilterFragment$6(this));
        contentView.findViewById(R.id.photo_edit_adjust_sharpen).setOnClickListener(new FilterFragment$7(this));
        contentView.findViewById(R.id.photo_edit_adjust_white_balance).setOnClickListener(new FilterFragment$8(this));
        showTab(0);
    }

    /** Tab 0 the filters, 1 the adjustments. */
    static void selectTab(FilterFragment fragment, int index) {
        fragment.showTab(index);
    }

    private void showTab(int index) {
        filterTab.setSelected(index == 0);
        adjustTab.setSelected(index == 1);
        filterList.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        adjustGroup.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }
}
