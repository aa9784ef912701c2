/*
 * Binds Home2HotFilmItemModel entries into film cards in a RecyclerView. RecyclerView callbacks
 * route through the base adapter's create and bind methods, and bindItem casts each element to the
 * model. bindFilmModel sizes the card and its poster from the screen width, then renderFilm fills
 * in the poster, title, label bubble and either the score or the premiere date. Each render also
 * installs a fresh HotFilmClickListener and logs a stat event with the film id and the position
 * stored on the card.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.utils.ColorUtils;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.HotFilmViewHolder;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.Home2HotFilmItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.home2.view.Home2HotFilmItemView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class HotFilmAdapter extends BaseRecyclerAdapter {


    /**
     * Every element of the data list must be a Home2HotFilmItemModel; anything else throws
     * ClassCastException here.
     */
    @Override
    public void bindItem(ItemViewHolder b_, Object o) {
        bindFilmModel(b_, (Home2HotFilmItemModel) o);
    }

    /**
     * Holders come from createItemViewHolder, so the cast to ItemViewHolder holds for every view
     * this adapter created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public HotFilmAdapter(List data) {
        super(data);
    }

    /**
     * Each card is a HotFilmViewHolder around a newly created Home2HotFilmItemView; viewType is
     * not used.
     */
    @Override
    public ItemViewHolder<Home2HotFilmItemView> createItemViewHolder(ViewGroup parent, int viewType) {
        return new HotFilmViewHolder(Home2HotFilmItemView.create(parent));
    }

    /**
     * The position is stored on the card after the base bind. renderFilm and HotFilmClickListener
     * read it back through getPosition for their stat events.
     */
    @Override
    public void bindViewHolder(ItemViewHolder b_, int position) {
        super.bindViewHolder(b_, position);
        ((Home2HotFilmItemView)b_.contentView).setPosition(position);
    }

    public void bindFilmModel(ItemViewHolder<Home2HotFilmItemView> b_, Home2HotFilmItemModel item) {
        Home2HotFilmItemView filmView = b_.contentView;


        // Card width is the screen width divided by 3.8, so about 3.8 cards span the screen. On a
        // 1080 px screen this gives about 284.2.
        double widthVal = Utils.getScreenWidth(AppContextHolder.getContext())/3.8;

        // 根据widthVal设定view的宽高
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)filmView.getHotPosterIv().getLayoutParams();
        // Poster height is 4/3 of the card width: 284.2 / 3 * 4 = 378.9, truncated to 378. The
        // cast above requires the poster's layout params to be FrameLayout params.
        lp.height = (int) (widthVal/3*4);
        // The poster fills its parent's width, so with the card width set below it gets a 3:4
        // shape.
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        filmView.getHotPosterIv().setLayoutParams(lp);

        ViewGroup.LayoutParams layoutParams = filmView.getLayoutParams();
        // Card width is truncated to an int (284 in the example). Height follows the content.
        layoutParams.width = (int)(widthVal);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        filmView.setLayoutParams(layoutParams);

        // render UI
        renderFilm(filmView, item);

    }

    /**
     * 主页热门电影
     */
    private void renderFilm(Home2HotFilmItemView hotFilmView, Home2HotFilmItemModel item) {
        // Every branch of the label chain and of the score chain sets visibility, so a recycled
        // card does not carry over the previous film's label or rating visibility.
        hotFilmView.getHotPosterIv().loadImage(item.getImg());
        hotFilmView.getFilmNameTv().setText(item.getTitle());

        //bubble UI>>>>>.
        if(item.isDiscounting()){
            // Checked first: a discounting film gets this label even when isSold is 1 or a corner
            // text exists. Exactly one branch of the chain runs.
            hotFilmView.getFilmLabelTv().setBackgroundColor(ColorUtils.getColor2(R.color.fc_ff4e5a));
            hotFilmView.getFilmLabelTv().setText(ResourceUtils.getString(R.string.film_indulgence));
            hotFilmView.getFilmLabelTv().setVisibility(View.VISIBLE);
        }else if(1 == item.getIsSold()){
            hotFilmView.getFilmLabelTv().setVisibility(View.VISIBLE);
            hotFilmView.getFilmLabelTv().setBackgroundColor(ColorUtils.getColor2(R.color.ticket_film_color_orange));
            hotFilmView.getFilmLabelTv().setText(ResourceUtils.getString(R.string.film_pre_sale));
        }else if(!TextUtils.isEmpty(item.getCorner())){
            // A corner equal to the localized 2D string is hidden and any other corner is shown.
            // Text and background are still set in the hidden case.
            if(item.getCorner().equals(ResourceUtils.getString(R.string.film_system_2d))) {
                hotFilmView.getFilmLabelTv().setVisibility(View.GONE);
            }else{
                hotFilmView.getFilmLabelTv().setVisibility(View.VISIBLE);
            }
            hotFilmView.getFilmLabelTv().setText(item.getCorner());
            hotFilmView.getFilmLabelTv().setBackgroundColor(ColorUtils.getColor2(R.color.home2_fc_2abfff));
        }else{
            // Reached when the film is not discounting, isSold is not 1, and the corner is null or
            // empty: no label.
            hotFilmView.getFilmLabelTv().setVisibility(View.GONE);
        }
        //bubble UI<<<<<<<.

        if(1 == item.getIsSold()){
            // When isSold is 1 the rating bar is hidden and the score text shows the premiere date
            // through the ticket_film_main_on_date format string.
            hotFilmView.getScoreRb().setVisibility(View.GONE);
            hotFilmView.getFilmScoreTv().setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Utils.px2dip(
                    AppContextHolder.getContext(), 13f), AppContextHolder.getContext().getResources().getDisplayMetrics()));
            hotFilmView.getFilmScoreTv().setTextColor(ColorUtils.getColor2(R.color.fc_666666));
            hotFilmView.getFilmScoreTv().setText(ResourceUtils.getString(R.string.ticket_film_main_on_date,
                    item.getPremiereDate()));
        }else{
            hotFilmView.getScoreRb().setVisibility(View.VISIBLE);
            // The bar gets half the score, so "8.6" gives 4.3 stars. A null score gives 0 stars.
            hotFilmView.getScoreRb().setStar(item.getScore() == null?0f: NumberUtils.parseFloatSafe(item.getScore()).floatValue()/2);
            // The text uses the trimmed score, or an empty string when the score is null. Only
            // "10.0" is shortened, to "10"; other values such as "9.0" are shown as given.
            String score = item.getScore() == null ? "" : item.getScore().trim();
            if("10.0".equals(score)){
                score = "10";
            }
            // Same size as in the pre-sale branch; only the color and the text differ.
            hotFilmView.getFilmScoreTv().setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Utils.px2dip(
                    AppContextHolder.getContext(), 13f), AppContextHolder.getContext().getResources().getDisplayMetrics()));
            hotFilmView.getFilmScoreTv().setTextColor(ColorUtils.getColor2(R.color.home2_fc_00badb));
            hotFilmView.getFilmScoreTv().setText(score);
        }
        // A new listener is made on each render, so a click uses this bind's item and view.
        hotFilmView.setOnClickListener(new HotFilmClickListener(this, item, hotFilmView));
        // This runs on every render, so a card bound again while scrolling logs again.
        HomeStatTracker2.logFilmRecomMovieSwitch(item.getId(), String.valueOf(hotFilmView.getPosition()));
    }

}
