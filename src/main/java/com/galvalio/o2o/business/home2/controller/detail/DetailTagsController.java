/*
 * Fills a DetailTagsView with one clickable text chip for each tag of the detail model, and hides
 * the view when there are no tags. Each chip is inflated from a layout, spaced 10dp from the next
 * one, and given a DetailTagsClickListener that opens a search for that tag.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.view.detail.DetailTagsView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class DetailTagsController extends BaseBinder<DetailTagsView, Home2DetailModel> {
    @Override
    public void bind(DetailTagsView view, Home2DetailModel item) {
        if (view == null || item == null) {
            return;
        }
        // A missing data object counts as no tags, the same as a null or empty list.
        List<String> tags = item.getData() == null ? null : item.getData().tags;
        if (CollectionUtils.isEmpty(tags)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Old chips are removed first, so binding the view again does not append to the
            // previous tags.
            view.getTagsLayout().removeAllViews();
            TextView tagText;
            LinearLayout.LayoutParams params;
            String tag;
            for (int i = 0, size = tags.size(); i < size; i++) {
                tag = tags.get(i);
                tagText = (TextView) TextView.inflate(view.getContext(), R.layout.home2_detail_tag, null);
                tagText.setText(tag);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only a right margin is set, so chips are spaced apart while the first one stays
                // flush with the row start.
                params.rightMargin = ScreenUtils.dpToPx(view.getContext(), 10);
                tagText.setOnClickListener(new DetailTagsClickListener(this, view, tag));
                view.getTagsLayout().addView(tagText, params);
            }
        }
    }

}
