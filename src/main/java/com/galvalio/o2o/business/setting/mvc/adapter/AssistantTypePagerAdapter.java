/*
 * Builds pager pages from AssistantTypePagerModel items. Each page is an AssistantTypeGridView
 * inflated from its layout and bound by a new AssistantTypeController, and the position argument
 * does not change that choice.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.setting.model.AssistantTypePagerModel;
import com.galvalio.o2o.business.setting.mvc.advice.AssistantTypeController;
import com.galvalio.o2o.business.setting.mvc.view.AssistantTypeGridView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AssistantTypePagerAdapter  extends BasePagerAdapter<AssistantTypePagerModel>{

    @Override
    protected ViewProvider createView(ViewGroup container, int position) {
        return AssistantTypeGridView.inflate(container);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new AssistantTypeController();
    }

}
