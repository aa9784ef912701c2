/*
 * Fills one cinema list row from a CinemaModel: the name, a price string in two styles, the
 * address, an optional formatted distance, a single-line strip of cinema and hall tags, and a
 * vertical list of discount tags. bind is the entry point and calls the private helpers in that
 * order, and each helper clears its container before adding children. Row taps and discount-tag
 * taps are wired to listener objects that hold this controller. Row taps reach outside code only
 * through the OnCinemaClickListener set with setClickListener.
 */
package com.galvalio.movie.mvc.controller;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.R;
import com.galvalio.movie.model.CinemasModel.CinemaModel;
import com.galvalio.movie.model.CinemasModel.DiscountTagItem;
import com.galvalio.movie.mvc.view.CinemaEquityTagItem;
import com.galvalio.movie.mvc.view.CinemaSelectItem;
import com.galvalio.movie.widget.MovieShapeTextView;
import com.galvalio.movie.widget.TagLayout;
import com.galvalio.movie.utils.ColorUtils;
import com.galvalio.movie.utils.NumberUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 影院选择列表item绑定
 */
public class CinemaSelectItemController extends BaseBinder<CinemaSelectItem, CinemaModel> {

    /**
     * Read by CinemaItemClickListener when a row is tapped; if it is left null, row taps are
     * ignored.
     */
    OnCinemaClickListener clickListener;

    @Override
    public void bind(CinemaSelectItem widget, CinemaModel data) {
        // A null model leaves the row untouched, so a recycled row keeps its previous content.
        if (null == data) {
            return;
        }
        widget.getName().setText(data.getFullName());

        // Index 1 splits the text: the first character takes the size_13 style and everything
        // after it the size_18 style, so the formatted text must be at least one character long.
        SpannableString priceText = new SpannableString(ResourceUtils.getString(R.string.filmnew_buying_start, data.getLowestPrice()));
        priceText.setSpan(new TextAppearanceSpan(widget.getContext(), R.style.cinema_list_real_price_size_13_color_fd6154),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setSpan(new TextAppearanceSpan(widget.getContext(), R.style.cinema_list_real_price_size_18_color_fd6154),
                1, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        widget.getPrice().setText(priceText);

        widget.getAddress().setText(data.getAddress());

        // An empty or null distance hides the view; otherwise the string must parse as a float, or
        // formatDistance throws.
        if (!TextUtils.isEmpty(data.getDistance())) {
            widget.getDistance().setVisibility(View.VISIBLE);
            widget.getDistance().setText(formatDistance(data.getDistance()));
        } else {
            widget.getDistance().setVisibility(View.GONE);
        }

        // A new listener per bind replaces the one from the previous bind, so a tap reports this
        // data.
        widget.setOnClickListener(new CinemaItemClickListener(this, data));
        bindTagLayout(widget, data.getPromotionTags(),data.getCinemaTags(),data.getHall_tag());

        bindDiscountTags(widget,data.getDiscounts_tag(), NumberUtils.intToString(data.getId()));
    }

    /**
     * Rebuilds the discount tag column: one CinemaEquityTagItem per tag, each with a 7 dp top
     * margin and its own CinemaTagClickListener carrying the tag and the cinema id string.
     */
    private void bindDiscountTags(CinemaSelectItem widget,List<DiscountTagItem> tags,String cinemaId){
        LinearLayout layout = widget.getCinemaListTag();
        layout.removeAllViews();

        if (CollectionUtils.isEmpty(tags)) {
            layout.setVisibility(View.GONE);
        }else {
            layout.setVisibility(View.VISIBLE);
            for (DiscountTagItem tag : tags) {
                // a null entry ends the tag list
                if (null == tag) {
                    break;
                }
                CinemaEquityTagItem item = CinemaEquityTagItem.inflate(layout.getContext());
                // Type "1" gets the 卡 label and type "2" the 惠 label with its own background; any
                // other type still adds a clickable item but sets no text on it.
                if ("1".equals(tag.getType())){
                    item.getCinemaTagType().setText("卡");
                    item.getCinemaTagContent().setText(tag.getTag());
                }else if ("2".equals(tag.getType())){
                    item.getCinemaTagType().setText("惠");
                    item.getCinemaTagContent().setText(tag.getTag());
                    item.getCinemaTagType().setBackgroundResource(R.drawable.shape_movie_hui_tag);
                }

                item.setClickable(true);
                item.setOnClickListener(new CinemaTagClickListener(this, tag,cinemaId));

                layout.addView(item);
                // Layout params are read after addView, when the LinearLayout has already assigned
                // params of its own type, which the cast relies on.
                int margin = Utils.dip2px(AppContextHolder.getContext(), 7);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
                layoutParams.setMargins(0,margin,0,0);
                item.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Builds a single-line tag strip with 4 dp between children: cinema tags first, then hall
     * tags, each drawn as an outlined text view in the same color with a 1 dp border.
     */
    private void bindTagLayout(CinemaSelectItem widget, List<String> promotionTags, List<String> cinemaTags, List<String> hallTagList) {
        TagLayout tagLayout = widget.getTagLayout();
        // When both lists are empty the method returns before removeAllViews, so old children stay
        // in the hidden layout until the next visible bind clears them.
        if (CollectionUtils.isEmpty(cinemaTags) && CollectionUtils.isEmpty(hallTagList)) {
            tagLayout.setVisibility(View.GONE);
            return;
        } else {
            tagLayout.setVisibility(View.VISIBLE);
        }
        tagLayout.removeAllViews();
        tagLayout.setIsSingleLine(true);
        tagLayout.setChildRightMargin(ScreenUtils.dip2px(tagLayout.getContext(), 4));
        if (!CollectionUtils.isEmpty(cinemaTags)) {
            for (String tag : cinemaTags) {
                // Entries for which StringUtils.isEmpty returns true add no view.
                if (org.apache.commons.lang3.StringUtils.isEmpty(tag)) {
                    continue;
                }
                MovieShapeTextView cinemaTag = (MovieShapeTextView) ViewUtils.newInstance(tagLayout, R.layout.movie_cinema_tag);
                cinemaTag.setTextColor(ColorUtils.getColor2(R.color.fc_00badb));
                cinemaTag.setAllLine(true);
                cinemaTag.setBorderWidth(Utils.dip2px(AppContextHolder.getContext(), 1));
                int borderColor = ColorUtils.getColor2(R.color.fc_00badb);
                cinemaTag.setBorderColor(borderColor);
                cinemaTag.setText(tag);
                cinemaTag.applyShape();
                tagLayout.addView(cinemaTag);
            }
        }

        if (!CollectionUtils.isEmpty(hallTagList)) {
            for (String tag : hallTagList) {
                // Uses the same skip rule and styling as the cinema tag loop.
                if (org.apache.commons.lang3.StringUtils.isEmpty(tag)) {
                    continue;
                }
                MovieShapeTextView cinemaTag = (MovieShapeTextView) ViewUtils.newInstance(tagLayout, R.layout.movie_cinema_tag);
                cinemaTag.setTextColor(ColorUtils.getColor2(R.color.fc_00badb));
                cinemaTag.setAllLine(true);
                cinemaTag.setBorderWidth(Utils.dip2px(AppContextHolder.getContext(), 1));
                int borderColor = ColorUtils.getColor2(R.color.fc_00badb);
                cinemaTag.setBorderColor(borderColor);
                cinemaTag.setText(tag);
                cinemaTag.applyShape();
                tagLayout.addView(cinemaTag);
            }
        }
    }

    /**
     * Distance is taken as meters. From 1,000,000 upward it shows whole kilometers, truncated:
     * 1234567 gives 1234 km. From 1000 it rounds to one decimal of a kilometer: 2345 / 100 =
     * 23.45, which rounds to 23, and / 10 gives 2.3 km. Below 1000 the string stays in meters,
     * rounded by formatOneDecimal.
     */
    private String formatDistance(String distanceValue) {
        float distance = Float.parseFloat(distanceValue);
        if (distance >= 1000 * 1000) {
            return Integer.valueOf((int) (distance / 1000)) + " km";
        } else if (distance >= 1000 && distance < 1000 * 1000) {
            return Float.toString((float) (Math.round(distance / 100.0) / 10.0)) + " km";
        } else {
            return formatOneDecimal(distanceValue) + " m";
        }
    }

    /**
     * Strings without a dot come back unchanged, so 800 stays 800. Otherwise the value goes
     * through float and then BigDecimal and is rounded half up to one place: 56.78 gives 56.8.
     */
    private String formatOneDecimal(String distanceValue) {
        if (distanceValue.contains(".")) {
            float dis = Float.parseFloat(distanceValue);
            BigDecimal decimal = new BigDecimal(dis);
            decimal = decimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            return Float.toString(decimal.floatValue());
        }

        return distanceValue;
    }

    /**
     * Can be called before or after bind, since the row listener reads the field only when a tap
     * happens.
     */
    public void setClickListener(OnCinemaClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnCinemaClickListener {
        void onClick(CinemaModel model);
    }
}
