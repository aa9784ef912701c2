/*
 * Binds a talent article item to its view: picture, title, the first non-empty tag, a page-view
 * count with its eye icon, and the model itself as the view's tag. It then records an exposure
 * event with the item's id, type, first tag and index.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.model.TalentItem;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.TalentItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

public class TalentController extends BaseBinder<TalentItemView, TalentItem> {

    @Override
    public void bind(final TalentItemView view, final TalentItem model) {
        if (view == null || model == null) {
            return;
        }
        view.getPic().loadImage(model.getPic());
        view.getTitle().setText(model.getTitle());
        // If the list holds no non-empty tag, the tag text is left empty.
        view.getTagText().setText("");
        if (model.getTagList() != null) {
            // 显示第一个非空标签
            for (String title : model.getTagList()) {
                if (TextUtils.isEmpty(title)) {
                    continue;
                }
                view.getTagText().setText(title);
                break;
            }

        }
        // The eye icon and the count are shown or hidden together, both decided by whether pv is
        // empty.
        view.getTvEyes().setVisibility(TextUtils.isEmpty(model.getPv()) ? View.GONE : View.VISIBLE);
        view.getNumber().setVisibility(TextUtils.isEmpty(model.getPv()) ? View.GONE : View.VISIBLE);
        view.getNumber().setText(model.getPv());
        // Stores the model on the view so code holding only the view can get the bound item back.
        view.setTag(model);

        // The tracked tag is the list's first entry even when it is empty, unlike the displayed
        // tag; e.g. ["", "food"] shows "food" but reports "".
        HomeTrackUtils.trackExpertArticleAreaExposure(model.getId(), model.getType(), (CollectionUtils.isEmpty(model.getTagList()) ? "" : model.getTagList().get(0)) , model.index);
    }
}
