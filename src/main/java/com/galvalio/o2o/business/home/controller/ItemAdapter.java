/*
 * Binds one plaza card. bindItem fills the image, name, address and distance, rebuilds the service
 * tags and summary rows, attaches the info-area click listener, and finally logs an exposure event
 * for the card. bindSummary adds up to four rows in a fixed order: activity, film, brand, then
 * flash-buy. Each row gets its own listener, ItemAdapter$2 to ItemAdapter$5, and logs its own
 * exposure. Each bind clears the tag layout and the content list first, so a reused view keeps no
 * rows from an earlier item.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.widget.TagLayout;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingActivityTagContainer;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingMovieTagContainer;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingSquareItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * Holds no fields of its own; each call reads only the view and item passed in.
 */
public class ItemAdapter extends BaseBinder<NewShoppingSquareItemContainer, StoreSquareModel.Item>
{

    @Override
    public void bindItem(NewShoppingSquareItemContainer view, StoreSquareModel.Item item) {
        view.getShoppingSquareIv().loadImage(item.getPic());
        view.getSquareName().setText(item.getPlazaName());
        view.getSquareAddress().setText(item.getPlazaAddress());
        // The type label is hidden whatever the item holds.
        view.getSquareType().setVisibility(View.GONE);

        // A null or empty distance hides the location view; any other distance is shown as given,
        // with no formatting.
        if(TextUtils.isEmpty(item.getDistance())) {
            view.getLocation().setVisibility(View.GONE);
        }else{
            view.getLocation().setVisibility(View.VISIBLE);
            view.getLocation().setText(item.getDistance());
        }

        bindServeTags(view.getTagTl(), item);
        bindSummary(view, item);
        // The new listener captures this binder, the view and the item, replacing the listener set
        // by an earlier bind.
        bindShoppingInfoClick(view, item);
        //埋点
        HomeTrackUtils.trackShoppingPlazaAreaExposure(item.mIndex + "", item.getPlazaId());
    }


    /**
     * Builds a single-line tag row with a 4 dp gap between tags and one TextView per icon entry,
     * showing only that entry's title.
     */
    private void bindServeTags(TagLayout tagLayout, StoreSquareModel.Item item ) {
        //居然每次都数据填充一次，什么鬼
        tagLayout.removeAllViews();
        tagLayout.setIsSingleLine(true);
        tagLayout.setChildRightMargin(ScreenUtils.dpToPx(tagLayout.getContext(), 4f));
        List<StoreSquareModel.Item.IconBean> iconBeans = item.getIcon();

        // A null or empty icon list hides the whole row; the row has already been cleared above.
        if (!CollectionUtils.isEmpty(iconBeans)) {
            tagLayout.setVisibility(View.VISIBLE);
            for (StoreSquareModel.Item.IconBean iconBean : iconBeans) {
                TextView textView = (TextView) ViewUtils.newInstance(tagLayout, R.layout.new_shopping_serve_tag);
                textView.setText(iconBean.getTitle());
                textView.setBackgroundResource(R.drawable.shape_new_shopping_serve_tag);
                tagLayout.addView(textView);
            }
        } else {
            tagLayout.setVisibility(View.GONE);
        }
    }

    private void bindShoppingInfoClick(final NewShoppingSquareItemContainer view, final StoreSquareModel.Item item ) {
        view.getShoppingInfoRl().setOnClickListener(new ItemAdapter$1(this, view, item));
    }


    /**
     * Clears the content list, then either hides it together with the divider, or shows both and
     * appends one row for each non-null summary part.
     */
    private void bindSummary(NewShoppingSquareItemContainer view, StoreSquareModel.Item item ) {
        StoreSquareModel.Item.ContentModel contentModel = item.getSummary();
        // 8 dp converted to pixels; used as the top margin of every summary row.
        int margin = Utils.dip2px(AppContextHolder.getContext(),8);



        LinearLayout contentLl = view.getContentLl();
        // Cleared before the emptiness check, so a card whose new item has no summary shows no
        // rows left over from an earlier bind.
        contentLl.removeAllViews();

        // Example: with all four parts null, the list and divider are hidden; with only films set,
        // a single film row is added.
        if (contentModel == null || (contentModel.getActivities() == null && contentModel.getFilms() == null && contentModel.getBrand() == null && contentModel.getFlashbuys() == null)) {
            contentLl.setVisibility(View.GONE);
            view.getDivision().setVisibility(View.GONE);
            return;
        }
        contentLl.setVisibility(View.VISIBLE);
        view.getDivision().setVisibility(View.VISIBLE);

        if (contentModel.getActivities() != null) {

            //埋点
           HomeTrackUtils.trackShoppingPlazaNewsExposure(item.mIndex+"", item.getPlazaId());

            final StoreSquareModel.Item.ContentItemModel activityContentItemModel = contentModel.getActivities();
            // The activity row uses its own container and shows only the join name, with no tag
            // label.
            NewShoppingActivityTagContainer activityLl = NewShoppingActivityTagContainer.inflate(contentLl.getContext());
            activityLl.getActivityContentTv().setText(activityContentItemModel.getJoinName());
            contentLl.addView(activityLl);
            activityLl.setOnClickListener(new ItemAdapter$2(this, activityContentItemModel, item));

            // Read after addView, which gives the row LinearLayout params from its parent, so the
            // cast holds.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activityLl.getLayoutParams();
            layoutParams.setMargins(0, margin, 0, 0);
            activityLl.setLayoutParams(layoutParams);
        }


        if (contentModel.getFilms() != null) {
            final StoreSquareModel.Item.ContentItemModel movieContentItemModel = contentModel.getFilms();
            //埋点
            HomeTrackUtils.trackShoppingPlazaMovieExposure(item.mIndex+"", item.getPlazaId(),movieContentItemModel.getId());
            // Film, brand and flash-buy rows share one container type and differ only in tag text,
            // tag colours and background.
            NewShoppingMovieTagContainer movieLl = NewShoppingMovieTagContainer.inflate(contentLl.getContext());
            movieLl.getActivityTagTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_ff514a));
            movieLl.getActivityTagTv().setBackgroundResource(R.drawable.shape_new_shopping_content_movie_tag);
            movieLl.getActivityTagTv().setText(ResourceUtils.getString(R.string.new_shopping_tag_movie));
            movieLl.getActivityContentTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_424246));
            movieLl.getActivityContentTv().setText(movieContentItemModel.getJoinName());
            contentLl.addView(movieLl);

            movieLl.setOnClickListener(new ItemAdapter$3(this, movieContentItemModel, item));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) movieLl.getLayoutParams();
            layoutParams.setMargins(0, margin, 0, 0);
            movieLl.setLayoutParams(layoutParams);
        }

        if (contentModel.getBrand() != null) {

            final StoreSquareModel.Item.ContentItemModel brandContentItemModel = contentModel.getBrand();

            //埋点
            HomeTrackUtils.trackShoppingPlazaBrandExposure(item.mIndex+"", item.getPlazaId());

            NewShoppingMovieTagContainer brandLl = NewShoppingMovieTagContainer.inflate(contentLl.getContext());
            brandLl.getActivityTagTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_00bddf));
            brandLl.getActivityTagTv().setText(ResourceUtils.getString(R.string.new_shopping_tag_brand));
            brandLl.getActivityTagTv().setBackgroundResource(R.drawable.shape_new_shopping_content_brand_tag);
            brandLl.getActivityContentTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_424246));
            brandLl.getActivityContentTv().setText(brandContentItemModel.getJoinName());
            contentLl.addView(brandLl);
            // The brand listener receives only the item, not the brand entry.
            brandLl.setOnClickListener(new ItemAdapter$4(this, item));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) brandLl.getLayoutParams();
            layoutParams.setMargins(0, margin, 0, 0);
            brandLl.setLayoutParams(layoutParams);
        }

        if (contentModel.getFlashbuys() != null) {
            final StoreSquareModel.Item.FlashBuyModel flashBuyModel = contentModel.getFlashbuys();
            NewShoppingMovieTagContainer promotionLl = NewShoppingMovieTagContainer.inflate(contentLl.getContext());

            //埋点
            if (!TextUtils.isEmpty(flashBuyModel.getFlashType())) {
                // Exposure is logged only for the flash types "flashbuy" and "coupon". Flashbuy
                // sends the model id as the promotion id, and coupon sends it as the coupon id.
                // For any other type, or an empty one, the row is added with no exposure logged.
                if ("flashbuy".equals(flashBuyModel.getFlashType())) {
                    HomeTrackUtils.trackShoppingPlazaPromotionExposure(item.mIndex+"", item.getPlazaId(), flashBuyModel.getId(),flashBuyModel.getPromotionCode(),null);
                } else if ("coupon".equals(flashBuyModel.getFlashType())) {
                    HomeTrackUtils.trackShoppingPlazaPromotionExposure(item.mIndex+"", item.getPlazaId(), null,flashBuyModel.getPromotionCode(),flashBuyModel.getId());
                }
            }
            promotionLl.getActivityTagTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_f69900));
            promotionLl.getActivityTagTv().setText(ResourceUtils.getString(R.string.new_shopping_limit));
            promotionLl.getActivityTagTv().setBackgroundResource(R.drawable.shape_new_shopping_content_limit_tag);
            promotionLl.getActivityContentTv().setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.new_shopping_424246));
            promotionLl.getActivityContentTv().setText(flashBuyModel.getJoinName());
            contentLl.addView(promotionLl);
            // The listener gets the flash-buy model for its URL and ids, and the item for the
            // index and plaza id.
            promotionLl.setOnClickListener(new ItemAdapter$5(this, flashBuyModel, item));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) promotionLl.getLayoutParams();
            layoutParams.setMargins(0, margin, 0, 0);
            promotionLl.setLayoutParams(layoutParams);
        }
    }

}
