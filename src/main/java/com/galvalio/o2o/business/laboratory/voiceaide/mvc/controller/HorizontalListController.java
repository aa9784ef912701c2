/*
 * Fills a horizontal-list card in the voice assistant conversation from a VoiceAideItemModel. bind
 * passes the item's message model first to bindTabTitle and then to bindHorizontalList.
 * bindTabTitle resets the card's background and the visibility of its title and bottom area, then
 * styles the card by the model's concrete type. bindHorizontalList flags the two ends of the item
 * list and installs a new adapter. The two inner listeners keep what the "look more" tab needs at
 * click time: the film one opens the film list, and the food one opens FoodAllActivity for a
 * category.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.business.laboratory.voiceaide.activity.FoodAllActivity;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.adapter.VoiceAideListAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FilmModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.SmartCenterData;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.HorizontalListContainer;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.galvalio.laboratory.R;

import java.util.List;

/**
 * Holds no state of its own; all per-item data goes into listeners created during bind, so one
 * instance can bind any number of containers.
 */
public class HorizontalListController implements Controller<HorizontalListContainer, VoiceAideItemModel> {

    @Override
    public void bind(HorizontalListContainer container, VoiceAideItemModel model) {
        bindMessage(container, model);
    }

    /**
     * Both steps read the same ParentModel, and bindHorizontalList calls getItemList on it, so the
     * message model is expected to be non-null.
     */
    private void bindMessage(HorizontalListContainer container, VoiceAideItemModel model) {
        ParentModel parentModel = model.getMessageModel();
        bindTabTitle(container, parentModel);
        bindHorizontalList(container, parentModel);
    }

    /**
     * Starts by restoring the white background and the visible title and bottom area, so a
     * container last bound to SmartCenterData, which hides them, looks right when reused for a
     * film or food item. Model types other than the three checked keep these defaults but get no
     * titles or click listener from this method.
     */
    private void bindTabTitle(HorizontalListContainer container, ParentModel parentModel) {
        container.getContentView().setBackgroundResource(R.drawable.voiceaide_rectangle_white_bg);
        container.getTabTitle().setVisibility(View.VISIBLE);
        container.getBottomContent().setVisibility(View.VISIBLE);
        if (parentModel instanceof FilmModel) {
            container.getTabTitle().setTitles(((FilmModel) parentModel).getTitle(), "全部影片");
            container.getTabTitle().getTabLookMore().setOnClickListener(new FilmMoreListener(container));
        } else if (parentModel instanceof FoodModel) {
            FoodModel foodModel = (FoodModel) parentModel;
            String category = foodModel.getCategory();
            String allStoreTitle = foodModel.getAllStoreTitle();
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // fixed label in place of the model's all-store title.
            container.getTabTitle().setTitles(foodModel.getTitle(), TextUtils.isEmpty(allStoreTitle) ? "全部美食" : allStoreTitle);
            // The category string is read now, while the category id is read from the model only
            // when the tab is clicked.
            container.getTabTitle().getTabLookMore().setOnClickListener(new FoodMoreListener(category, foodModel));
        } else if (parentModel instanceof SmartCenterData) {
            // Smart center data is shown without background, title and bottom content
            container.getContentView().setBackgroundColor(Color.TRANSPARENT);
            container.getTabTitle().setVisibility(View.GONE);
            container.getBottomContent().setVisibility(View.GONE);
        }
    }

    /**
     * For a null or empty list nothing is bound, and the list view keeps whatever adapter it
     * already had. For a list of three items, item 0 gets setFirst(true) and item 2 gets
     * setLast(true); a one-item list gets both flags on the same item.
     */
    private void bindHorizontalList(HorizontalListContainer container, ParentModel parentModel) {
        List<? extends ChildModel> list = parentModel.getItemList();
        if (!CollectionUtils.isEmpty(list)) {
            list.get(0).setFirst(true);
            list.get(list.size() - 1).setLast(true);
            SlidingHorizontalListView slidingHorizontalListView = container.getHorizontalList();
            // Sliding is switched off, and the transparent selector leaves tapped rows without a
            // visible pressed highlight.
            slidingHorizontalListView.setSlideable(false);
            slidingHorizontalListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // A new adapter is built on every bind, attached to the list view, and only then given
            // the items.
            VoiceAideListAdapter adapter = new VoiceAideListAdapter(container.getContext());
            slidingHorizontalListView.setAdapter(adapter);
            adapter.setItems(list);
        }
    }

    /**
     * An inner class that keeps the container so the click can use the container's context rather
     * than the clicked view's.
     */
    private class FilmMoreListener implements View.OnClickListener {

        final HorizontalListContainer container;

        public FilmMoreListener(HorizontalListContainer container) {
            this.container = container;
        }

        @Override
        public void onClick(View v) {
            CinemaServiceHolder.getModule().getService().openFilmList(container.getContext(), 0);
        }
    }

    /**
     * Keeps the category read at bind time together with the model itself.
     */
    private class FoodMoreListener implements View.OnClickListener {

        final String category;

        final FoodModel model;

        public FoodMoreListener(String category, FoodModel model) {
            this.category = category;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            // The null second argument is passed unchanged; because getCategoryId is called here,
            // changes made to the model after binding are seen on click.
            FoodAllActivity.start(v.getContext(), null, this.category, this.model.getCategoryId());
        }
    }
}
