/*
 * Binds the last-position card by giving it a click listener that forwards taps to the fragment
 * callback passed in at construction.
 */
package com.galvalio.o2o.business.home.controller.selection;

import com.galvalio.o2o.business.home.fragment.ChoiceFragment;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionLastPositionModel;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionLastPositionView;
import com.mirero.mvc.BaseBinder;

public class LastPositionController extends BaseBinder<HomeSelectionLastPositionView, HomeSelectionLastPositionModel>{
    
    /**
     * Package-private so LastPositionClickListener can call onLastPositionClick on it.
     */
    ChoiceFragment.ChoiceFragmentCallback listener;
    
    public LastPositionController(ChoiceFragment.ChoiceFragmentCallback l){
        listener = l;
    }

    @Override
    public void bind(HomeSelectionLastPositionView view, HomeSelectionLastPositionModel model) {
        // A null model binds no listener.
        if (model != null) {
            view.setOnClickListener(new LastPositionClickListener(this));
        }
    }

}
