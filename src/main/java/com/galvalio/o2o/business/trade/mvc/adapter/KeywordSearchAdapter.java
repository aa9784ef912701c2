/*
 * Reuses the search header option adapter but gives each row a flash-pay option controller. A
 * selection on any row passes its text to the inherited listener's onOptionClick.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import com.galvalio.o2o.business.search.mvc.adapter.AppSearchHeaderOptionAdapter;
import com.galvalio.o2o.business.trade.mvc.binder.AppFlashPayHeaderOptionItemController;
import com.mirero.mvc.BaseBinder;

public class KeywordSearchAdapter extends AppSearchHeaderOptionAdapter {
    @Override
    protected BaseBinder createBinder(int position) {
        AppFlashPayHeaderOptionItemController controller = new AppFlashPayHeaderOptionItemController();
        controller.setListener(new AppFlashPayHeaderOptionItemController.OptionSelectListener() {
            @Override
            public void onOptionSelected(String text) {
                // The inherited listener field is read when an option is selected, not when the
                // binder is built, so a listener set later still receives clicks; while it is
                // null, selections are dropped.
                if (listener != null) {
                    listener.onOptionClick(text);
                }
            }
        });
        return controller;
    }
}
