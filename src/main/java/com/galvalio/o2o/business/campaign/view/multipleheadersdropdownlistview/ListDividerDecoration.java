package com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview;

import android.content.Context;

import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.DividerItemDecoration2;

/**
 * Divider under every dropdown row; gray when grayDivider is set.
 */
public class ListDividerDecoration extends DividerItemDecoration2 {

    public ListDividerDecoration(Context context, boolean grayDivider) {
        super(context, grayDivider);
    }
}
