/*
 * Renders a block of up to three recommended cinemas into a container found after inflation. Each
 * call to setData clears the container, then creates one item view per model, binds it and appends
 * it. Binding styles the lowest price with text spans, formats the distance in metres or
 * kilometres, adds a discount icon when one applies, and wires a click that opens the cinema
 * detail page and logs the tap. The container field is only set in onFinishInflate, so instances
 * must come from create (layout inflation) before setData is called.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.Home2CinemaItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.math.BigDecimal;
import java.util.List;

public class Home2CinemaView extends LinearLayout implements ViewProvider {

    /**
     * Holds the item rows; assigned in onFinishInflate and cleared on every setData call.
     */
    private LinearLayout cinemaContainer;

    public Home2CinemaView(Context context) {
        super(context);
    }

    public Home2CinemaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home2CinemaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Home2CinemaView create(Context context) {
        return (Home2CinemaView) ViewUtils.newInstance(context, R.layout.home2_movie_recommend_cinema);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cinemaContainer = (LinearLayout) findViewById(R.id.ll_home2_cinemas);
    }

    public void setData(List<Home2CinemaItemModel> cinemaList) {
        // Clearing first means an empty or null list leaves the block with no rows, not stale
        // ones.
        cinemaContainer.removeAllViews();

        if (CollectionUtils.isEmpty(cinemaList)) {
            return;
        }

        int count = 0;
        for (Home2CinemaItemModel cinemaItem : cinemaList) {
            // Item views are built from the app-wide context, not this view's own context.
            Home2CinemaItemView cinemaView = Home2CinemaItemView.create(AppContextHolder.getContext());
            // count is post-incremented, so the bound position is 0-based (0, 1, 2) while count
            // becomes 1, 2, 3. A null model still adds an unbound row and counts toward the three.
            bindCinemaItem(cinemaView, cinemaItem, count++);
            cinemaContainer.addView(cinemaView);
            // 只显示前三个影院，最后一个的分割线底部间距为0
            if (3 == count) {
                // Only the third row loses its separator's bottom margin; a list of one or two
                // keeps the margin on its last row.
                LinearLayout.LayoutParams params = (LayoutParams) cinemaView.getCinemaDashV().getLayoutParams();
                params.bottomMargin = 0;
                cinemaView.getCinemaDashV().setLayoutParams(params);
                break;
            }
        }
    }

    private void bindCinemaItem(final Home2CinemaItemView cinemaView, final Home2CinemaItemModel cinemaItem, final int position) {
        if (cinemaItem == null) {
            return;
        }

        cinemaView.getName().setText(cinemaItem.getFullName());

        if (!TextUtils.isEmpty(cinemaItem.getLowestPrice())) {
            SpannableString priceText = new SpannableString(ResourceUtils.getString(R.string.filmnew_buying_start, cinemaItem.getLowestPrice()));

            // The check runs on the whole formatted string, not only the price. In both branches
            // the first character gets the 10 style and the rest gets the 15 style. With a dot,
            // the last two characters are set back to 10: for a 6-character text the spans cover
            // [0,1), [1,4) and [4,6).
            if (priceText.toString().contains(".")) {
                priceText.setSpan(new TextAppearanceSpan(cinemaView.getContext(), R.style.home_cinema_price_label_10), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceText.setSpan(new TextAppearanceSpan(cinemaView.getContext(), R.style.home2_cinema_price_15), 1, priceText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceText.setSpan(new TextAppearanceSpan(cinemaView.getContext(), R.style.home_cinema_price_label_10), priceText.length() - 2, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                priceText.setSpan(new TextAppearanceSpan(cinemaView.getContext(), R.style.home_cinema_price_label_10), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceText.setSpan(new TextAppearanceSpan(cinemaView.getContext(), R.style.home2_cinema_price_15), 1, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Price and its "start" label are shown or hidden together.
            cinemaView.getPrice().setVisibility(View.VISIBLE);
            cinemaView.getPriceStart().setVisibility(View.VISIBLE);
            cinemaView.getPrice().setText(priceText);

        } else {
            cinemaView.getPrice().setVisibility(View.GONE);
            cinemaView.getPriceStart().setVisibility(View.GONE);
        }

        cinemaView.getAddress().setText(cinemaItem.getAddress());

        // Only the exact strings "0" and "0.0" count as zero; something like "0.00" is still
        // shown.
        if (!TextUtils.isEmpty(cinemaItem.getDistance()) && !cinemaItem.getDistance().equals("0") && !cinemaItem.getDistance().equals("0.0")) {
            cinemaView.getDistance().setVisibility(View.VISIBLE);
            cinemaView.getDistance().setText(formatDistance(cinemaItem.getDistance()));

        } else {
            cinemaView.getDistance().setVisibility(View.GONE);
        }

        if (cinemaItem.isDiscounting()) {
            Drawable drawable = AppContextHolder.getContext().getResources().getDrawable(R.drawable.cinema_icon_hui);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the icon draws with empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            cinemaView.getName().setCompoundDrawables(null, null, drawable, null);
        } else {
            // Removes any discount icon when the cinema is not discounting.
            cinemaView.getName().setCompoundDrawables(null, null, null, null);
        }

        cinemaView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CinemaServiceHolder.getModule().getCinemaNavigator().openCinemaDetail(v.getContext(), null, null, String.valueOf(cinemaItem.getId()), null);
                // position is the 0-based row index captured at bind time.
                HomeStatTracker2.logFilmRecomCinema(cinemaItem.getId(), String.valueOf(position));
            }
        });

    }

    @Override
    public View getView() {
        return this;
    }

    // 距离以米给出，满1000米时以千米显示
    private String formatDistance(String distance) {
        float distanceValue = Float.parseFloat(distance);

        if (distanceValue >= 1000 * 1000) {
            return (int) (distanceValue / 1000) + " km";
        } else if (distanceValue >= 1000 && distanceValue < 1000 * 1000) {
            return Float.toString((float) (Math.round(distanceValue / 100.0) / 10.0)) + " km";
        } else {
            return this.trimDecimal(distance) + " m";
        }
    }

    /**
     * Text without a dot is returned unchanged ("850" stays "850"). Otherwise it is rounded
     * half-up to one decimal through BigDecimal, so "850.46" becomes "850.5".
     */
    private String trimDecimal(String number) {
        String result = number;
        if (number.contains(".")) {
            float num = Float.parseFloat(number);
            BigDecimal b = new BigDecimal(num);
            result = Float.toString(b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        return result;
    }
}
