/*
 * Copies an ItemModel's text into the TextView of a SampleItemView. A null model leaves the view
 * untouched, so whatever text it showed before stays.
 */
package com.galvalio.sample.stickheader.binder;

import com.galvalio.sample.stickheader.model.ItemModel;
import com.galvalio.sample.stickheader.view.SampleItemView;
import com.mirero.mvc.BaseBinder;

/**
 * Sample item view binder
 */
public class SampleItemViewBinder extends BaseBinder<SampleItemView, ItemModel> {
    @Override
    public void bind(SampleItemView sampleItemView, ItemModel itemModel) {
        if (itemModel != null) {
            sampleItemView.getTextView().setText(itemModel.getText());
        }
    }
}
