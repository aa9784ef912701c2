/*
 * Fills one cinema row from a CinemaModel: name, address, a styled lowest price when the data is
 * live, a formatted distance, a single-line strip of cinema and hall tags, and one tappable entry
 * per discount tag. Clicks on the row go to StoreMovieCinemaClickListener, and clicks on discount
 * entries go to CinemaTagClickListener; each listener holds this binder and its data. Both tag
 * containers are cleared before views are added, so rebinding a recycled row replaces old tags
 * instead of stacking them.
 */
package com.galvalio.movie.home.mvc.controller;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.R;
import com.galvalio.movie.home.model.StoreMovieCinemasModel;
import com.galvalio.movie.home.mvc.view.StoreMovieCinemaItemContainer;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.mvc.view.CinemaEquityTagItem;
import com.galvalio.movie.widget.MovieShapeTextView;
import com.galvalio.movie.widget.TagLayout;
import com.galvalio.movie.utils.ColorUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 影院
 *
 */
public class CinemaBinder
        extends BaseBinder<StoreMovieCinemaItemContainer, StoreMovieCinemasModel.CinemaModel> {
    @Override
    public void bind(final StoreMovieCinemaItemContainer cinemaItemVew, StoreMovieCinemasModel.CinemaModel item) {
        // A null item leaves the row's views as they were from any earlier binding.
        if(item !=null) {
            cinemaItemVew.getName().setText(item.getFullName());
            //是否有实时价格
            if (!item.isCacheData()) {
                StringBuilder startStr =  new StringBuilder().append(ResourceUtils.getString(R.string.filmnew_buying_start, item.getLowestPrice()));
                SpannableString priceStr = new SpannableString(startStr.toString());
                // The first character of the formatted price gets one text appearance and the rest
                // get another. The string must be at least one character long, or setSpan throws
                // IndexOutOfBoundsException.
                priceStr.setSpan(new TextAppearanceSpan(cinemaItemVew.getContext(), R.style.cinema_list_real_price_size_13_color_fd6154), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceStr.setSpan(new TextAppearanceSpan(cinemaItemVew.getContext(), R.style.cinema_list_real_price_size_18_color_fd6154), 1, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cinemaItemVew.getPrice().setText(priceStr);
                cinemaItemVew.getPriceStart().setVisibility(View.VISIBLE);
            } else {
                // Cached data shows no price and hides the price prefix view.
                cinemaItemVew.getPrice().setText("");
                cinemaItemVew.getPriceStart().setVisibility(View.GONE);
            }
            //影院地址
            cinemaItemVew.getAddress().setText(item.getAddress());
            //距离
            if (!TextUtils.isEmpty(item.getDistance())) {
                cinemaItemVew.getDistance().setVisibility(View.VISIBLE);
                // The distance string must parse as a number, or formatDistance throws
                // NumberFormatException.
                cinemaItemVew.getDistance().setText(formatDistance(item.getDistance()));
            } else {
                cinemaItemVew.getDistance().setVisibility(View.GONE);
            }
            //点击事件
            cinemaItemVew.setOnClickListener(new StoreMovieCinemaClickListener(this, item));

            bindTags(cinemaItemVew, item.getPromotionTags(), item.getCinemaTags(), item.getHall_tag());
            //折扣信息
            bindDiscountTags(cinemaItemVew, item.getDiscounts_tag(), String.valueOf(item.getId()));
        }
    }

    /**
     * Rebuilds the discount list with one CinemaEquityTagItem per entry. Each entry is labelled by
     * its type and gets a 7 dp top margin and its own click listener.
     */
    private void bindDiscountTags(StoreMovieCinemaItemContainer cinemaItemVew, List<CinemasModel.DiscountTagItem> discountTags, String id) {
        LinearLayout cinemaTag= cinemaItemVew.getCinemaTag();
        // Clearing first keeps a recycled row from showing the previous cinema's discounts.
        cinemaTag.removeAllViews();
        if(!CollectionUtils.isEmpty(discountTags)) {
            cinemaTag.setVisibility(View.VISIBLE);
            for(CinemasModel.DiscountTagItem tagItem :discountTags){
                if(tagItem!=null) {
                    CinemaEquityTagItem home_movie_cinema_equity_tag_item = CinemaEquityTagItem.inflate(cinemaItemVew.getContext());
                    // Type "1" shows a card label, and type "2" shows a discount label with its
                    // own background. Any other type sets neither text but is still added with a
                    // click listener.
                    if("1".equals(tagItem.getType())){
                        home_movie_cinema_equity_tag_item.getCinemaTagType().setText("卡");
                        home_movie_cinema_equity_tag_item.getCinemaTagContent().setText(tagItem.getTag());
                    }else if("2".equals(tagItem.getType())){
                        home_movie_cinema_equity_tag_item.getCinemaTagType().setText("惠");
                        home_movie_cinema_equity_tag_item.getCinemaTagContent().setText(tagItem.getTag());
                        home_movie_cinema_equity_tag_item.getCinemaTagType().setBackgroundResource(R.drawable.shape_movie_hui_tag);
                    }
                    home_movie_cinema_equity_tag_item.setClickable(true);
                    home_movie_cinema_equity_tag_item.setOnClickListener(new CinemaTagClickListener(this,tagItem,id));
                    cinemaTag.addView(home_movie_cinema_equity_tag_item);
                    // Reading the params after addView yields LinearLayout.LayoutParams, because
                    // LinearLayout assigns or converts a child's params when it is added.
                    int topMargin = Utils.dip2px(AppContextHolder.getContext(), 7);
                    LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) home_movie_cinema_equity_tag_item.getLayoutParams();
                    params.setMargins(0,topMargin,0,0);
                    home_movie_cinema_equity_tag_item.setLayoutParams(params);
                }else{
                    // A null entry ends the loop, so entries after it are not shown.
                    break;
                }
            }
        }else{
            // An empty or null list hides the container entirely.
            cinemaTag.setVisibility(View.GONE);
        }

    }

    /**
     * 绑定标签
     */
    private void bindTags(StoreMovieCinemaItemContainer cinemaItemVew, List<String> promotionTags, List<String> cinemaTags, List<String> hallTags) {
        TagLayout tagLayout = cinemaItemVew.getTagLayout();
        tagLayout.setVisibility(View.GONE);
        // The strip shows when either the hall list or the cinema list has entries; otherwise it
        // stays hidden.
        if (CollectionUtils.isEmpty(hallTags) && CollectionUtils.isEmpty(cinemaTags)) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.removeAllViews();
            // The strip uses single-line mode with a 4 dp gap to the right of each child.
            tagLayout.setIsSingleLine(true);
            tagLayout.setChildRightMargin(ScreenUtils.dpToPx(tagLayout.getContext(), 4));
            // Cinema tags are added first, then hall tags, and null or empty strings are skipped.
            // Each tag view uses the same colour for its text and its 1 dp border, and applyShape
            // runs after text and border are set.
            if (!CollectionUtils.isEmpty(cinemaTags)) {
                for (String tag : cinemaTags) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(tag)) {
                        MovieShapeTextView tagView = (MovieShapeTextView) ViewUtils.newInstance(tagLayout, R.layout.movie_cinema_tag);
                        tagView.setTextColor(ColorUtils.getColor2(R.color.fc_00badb));
                        tagView.setAllLine(true);
                        tagView.setBorderWidth(Utils.dip2px(AppContextHolder.getContext(), 1));
                        tagView.setBorderColor(ColorUtils.getColor2(R.color.fc_00badb));
                        tagView.setText(tag);
                        tagView.applyShape();
                        tagLayout.addView(tagView);
                    }
                }
            }
            if (!CollectionUtils.isEmpty(hallTags)) {
                for (String tag : hallTags) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(tag)) {
                        MovieShapeTextView tagView = (MovieShapeTextView) ViewUtils.newInstance(tagLayout, R.layout.movie_cinema_tag);
                        tagView.setTextColor(ColorUtils.getColor2(R.color.fc_00badb));
                        tagView.setAllLine(true);
                        tagView.setBorderWidth(Utils.dip2px(AppContextHolder.getContext(), 1));
                        tagView.setBorderColor(ColorUtils.getColor2(R.color.fc_00badb));
                        tagView.setText(tag);
                        tagView.applyShape();
                        tagLayout.addView(tagView);
                    }
                }
            }

        }
    }

    /**
     * Turns a distance string in metres into display text. At 1,000,000 or more it shows whole
     * kilometres, from 1000 up it shows kilometres to one decimal, and below 1000 it shows metres
     * with at most one decimal.
     */
    private String formatDistance(String distanceStr) {
        float distance = Float.parseFloat(distanceStr);
        String distanceDesc;
        if (distance >= 1000000) {
            // For example, 1500000 becomes 1500000 / 1000 = 1500, shown as "1500 km".
            distanceDesc = Integer.valueOf((int) (distance / 1000)) + " km";
        } else if (distance >= 1000 && distance < 1000000) {
            // For example, 2345 gives 2345 / 100.0 = 23.45, rounded to 23, then / 10.0 = 2.3,
            // shown as "2.3 km".
            distanceDesc = Float.toString((float) (Math.round(distance / 100.0) / 10.0)) + " km";
        } else {
            // Uses the original string, so an integer value such as "850" stays "850 m".
            distanceDesc = trimDecimal(distanceStr) + " m";
        }

        return distanceDesc;
    }


    /**
     * Rounds a decimal string half-up to one decimal place; strings without a dot are returned
     * unchanged.
     */
    private String trimDecimal(String str) {
        if (str.contains(".")) {
            Float f = Float.parseFloat(str);
            // The BigDecimal is built from the float's exact binary value, and rounding acts on
            // that value. For example, "123.456" rounds to 123.5 and returns "123.5".
            BigDecimal b = new BigDecimal(f);
            f = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            str = Float.toString(f);
        }
        return str;
    }
}
