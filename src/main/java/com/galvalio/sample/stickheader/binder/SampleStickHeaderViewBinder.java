/*
 * Fills a SampleStickHeaderView's TextView with a HeaderModel's text. When the model is null
 * nothing is set, so a reused view keeps the header text it last showed.
 */
package com.galvalio.sample.stickheader.binder;

import com.galvalio.sample.stickheader.model.HeaderModel;
import com.galvalio.sample.stickheader.view.SampleStickHeaderView;
import com.mirero.mvc.BaseBinder;

/**
 * Sample stick header view binder
 */
public class SampleStickHeaderViewBinder extends BaseBinder<SampleStickHeaderView, HeaderModel> {
    @Override
    public void bind(SampleStickHeaderView sampleItemView, HeaderModel headerModel) {
        if (headerModel != null) {
            sampleItemView.getTextView().setText(headerModel.getText());
        }
    }
}
