/*
 * Binds one star-meeting entry to its item view, which is either a full-width list row or a card
 * in a horizontal strip, as the container's isList flag says. bindData first sizes the poster for
 * that mode and position. It then fills the hot label, poster, title, description and colored tag,
 * and attaches tag and item click listeners that carry the bound data and container.
 */
package com.galvalio.movie.mvc.controller;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.model.StarMeetingData;
import com.galvalio.movie.mvc.view.StarMeetingItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

public class StarMeetingItemController extends BaseBinder<StarMeetingItemContainer, StarMeetingData> {

    @Override
    public void bindData(StarMeetingItemContainer view, StarMeetingData model) {
        adjustLayout(view, model.getPosition());
        // Only position 0 shows the hot label; every other position hides it explicitly.
        if (model.getPosition() == 0) {
            view.getHotLabel().setVisibility(View.VISIBLE);
        } else {
            view.getHotLabel().setVisibility(View.GONE);
        }
        if (!CollectionUtils.isEmpty(model.getImg())) {
            view.getMeetingPoster().loadImage(model.getImg().get(0));
        }
        if (!TextUtils.isEmpty(model.getTitle())) {
            view.getMeetingName().setText(Html.fromHtml(model.getTitle()));
        }
        view.getHashAttention().setText(model.getShowDesc());
        if (model.getShowTag() != null && !TextUtils.isEmpty(model.getShowTag().getTag())) {
            view.getLabel().setVisibility(View.VISIBLE);
            view.getLabel().setText(model.getShowTag().getTag());
            // The color is applied only when it has 7 or 9 characters and contains '#', the
            // lengths of the #RRGGBB and #AARRGGBB forms Color.parseColor reads, such as #FF5A5F;
            // otherwise the label keeps its current color.
            if (!TextUtils.isEmpty(model.getShowTag().getColor()) && (model.getShowTag().getColor().length() == 7 || model.getShowTag().getColor().length() == 9) && model.getShowTag().getColor().contains("#")) {
                view.getLabel().setSolidColor(Color.parseColor(model.getShowTag().getColor()));
                view.getLabel().refresh();
            }
        } else {
            view.getLabel().setVisibility(View.GONE);
        }

        // Both listeners are attached even when the label is hidden.
        view.getLabel().setOnClickListener(new StarMeetingTagClickListener(this, model, view));
        view.setOnClickListener(new StarMeetingItemClickListener(this, view, model));
    }

    private void adjustLayout(StarMeetingItemContainer view, int position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getMeetingPoster().getLayoutParams();
        int screenWidth = Utils.getScreenWidth(AppContextHolder.getContext());
        if (view.isList()) {
            // List rows span the screen inside two 15dp margins at a 1.78 aspect ratio: at 1080 px
            // with 15dp = 45 px, 990 / 1.78 is about 556 px tall.
            double imgHeight = (double) (screenWidth - Utils.dip2px(AppContextHolder.getContext(), 15.0f) * 2) / 1.78d;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) imgHeight;
            view.getMeetingPoster().setLayoutParams(layoutParams);
        } else {
            // In the strip, the item view must already carry RecyclerView.LayoutParams. Each card
            // is the screen width divided by 1.3, so 1080 px gives 830 px, and its poster is the
            // unrounded 830.77 divided by 1.78, about 466 px.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            double imgWidth = (double) screenWidth / 1.3d;
            params.width = (int) imgWidth;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (imgWidth / 1.78d);
            view.getMeetingPoster().setLayoutParams(layoutParams);
            // The first card gets a 15dp left inset and later cards 8dp, which sets the gap from
            // the screen edge and between cards.
            if (position == 0) {
                view.setPadding(Utils.dip2px(AppContextHolder.getContext(), 15.0f), 0, 0, 0);
            } else {
                view.setPadding(Utils.dip2px(AppContextHolder.getContext(), 8.0f), 0, 0, 0);
            }
        }
    }

}
