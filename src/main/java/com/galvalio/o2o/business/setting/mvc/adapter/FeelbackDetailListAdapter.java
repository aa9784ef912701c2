/*
 * Supplies reply rows for a feedback detail list. Each FeelbackReplyItemModel is shown in a
 * FeelbackDetailListItemView inflated under the list and bound by a new FeelbackReplyItemRenderer,
 * the same for every position.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.setting.model.FeelbackReplyItemModel;
import com.galvalio.o2o.business.setting.mvc.advice.FeelbackReplyItemRenderer;
import com.galvalio.o2o.business.setting.mvc.view.FeelbackDetailListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FeelbackDetailListAdapter extends BaseListAdapter<FeelbackReplyItemModel> {

    @Override
    protected BaseBinder createBinder(int position) {
        return new FeelbackReplyItemRenderer();
    }

    @Override
    public ViewProvider createView(ViewGroup parent, int position) {
        return FeelbackDetailListItemView.inflate(parent);
    }

}
