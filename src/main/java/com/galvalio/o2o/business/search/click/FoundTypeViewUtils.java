/*
 * Builds the search result rows: each create method inflates a fresh row view, fills it from one
 * FoundItemDataModel, and attaches a click listener that keeps the item and, for the row
 * listeners, the source type for opening pages and logging. setTextOrHide and loadPicture hold the
 * shared empty-value rules. The movie row also picks labels, button state and styled counts from
 * the movie item's sale state.
 */
package com.galvalio.o2o.business.search.click;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.mvc.view.FoundListItemDiscountView;
import com.galvalio.o2o.business.search.mvc.view.FoundListItemGoodlifeView;
import com.galvalio.o2o.business.search.mvc.view.FoundListItemGoodstoreView;
import com.galvalio.o2o.business.search.mvc.view.FoundListItemMovieView;
import com.galvalio.o2o.business.search.type.SourceType;
import com.mirero.base.utils.ResourceUtils;

public class FoundTypeViewUtils {

    /**
     * 创建优惠券的列表项view
     */
    public static View createDiscountView(ViewGroup parent, final FoundItemDataModel item, final SourceType type) {
        // A new row view is inflated on every call; nothing is reused.
        FoundListItemDiscountView view = FoundListItemDiscountView.inflate(parent);
        setTextOrHide(view.getTitleView(), item.getTitle());
        // Duration takes precedence over subtitle; when both are empty, setTextOrHide is never
        // called and the subtitle view keeps its inflated state.
        if (!TextUtils.isEmpty(item.getDuration())) {
            setTextOrHide(view.getSubTitleView(), item.getDuration());
        } else {
            if (!TextUtils.isEmpty(item.getSubTitle())) {
                setTextOrHide(view.getSubTitleView(), item.getSubTitle());
            }
        }
        setTextOrHide(view.getDistanceView(), item.getDistance());
        
        loadPicture(view.getPictureView(), item.getPicUrl());
        
       //设置是优惠券还是活动优惠 
        if (!TextUtils.isEmpty(item.getDiscountType())) {
            switch (item.getDiscountType()) {
                case "coupon":
                    view.getmFlagView().setImageResource(R.drawable.icon_counpe);
                    break;
                case "activity":
                    view.getmFlagView().setImageResource(R.drawable.icon_activity);
                           break;
                default:
                    view.getmFlagView().setVisibility(View.GONE);
                    break;
            }
        }

        // The listener keeps the item and type, so the click opens and logs according to the
        // item's discount type.
        view.setOnClickListener(new DiscountClickListener(item, type));
        return view;
    }
    
    /**
     * 创建可购买优惠 - 生活库
     */
    public static View createGoodlifeView(ViewGroup parent, final FoundItemDataModel item, final SourceType type) {
        FoundListItemGoodlifeView view = FoundListItemGoodlifeView.inflate(parent);
        setTextOrHide(view.getTitleView(), item.getTitle());
        setTextOrHide(view.getSubTitleView(), item.getSubTitle());
        loadPicture(view.getPictureView(), item.getPicUrl());
        view.setOnClickListener(new GoodlifeClickListener(item, type));
        return view;
    }
    
    /**
     * 创建买单优惠 - 商户库
     */
    public static View createGoodstoreView(ViewGroup parent, final FoundItemDataModel item, final SourceType type) {
        FoundListItemGoodstoreView view = FoundListItemGoodstoreView.inflate(parent);
        // Goodstore rows use the view name and county name instead of title and subtitle.
        setTextOrHide(view.getTitleView(), item.getViewName());
        setTextOrHide(view.getmSubTitleView(), item.getCountyName());
        setTextOrHide(view.getDistanceView(), item.getDistance());
        loadPicture(view.getPictureView(), item.getPicUrl());
        // Any exception from reading the score or setting the rating is printed and swallowed, so
        // the row is still returned with the rating bar unchanged.
        try {
            view.getRatingBar().setRating(item.getScore());
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setOnClickListener(new GoodstoreClickListener(item, type));
        return view;
    }
    
   //设置文本，内容为空时隐藏
    private static void setTextOrHide(TextView view, String content) {
        // INVISIBLE keeps the view's space in the layout; the existing text is not cleared when
        // hiding.
        if(TextUtils.isEmpty(content)) {
            view.setVisibility(View.INVISIBLE);
        }else {
            view.setVisibility(View.VISIBLE);
            view.setText(content);
        }
    }
    
    //加载图片
    private static void loadPicture(GalvalioImageView pictureView, String picUrl) {
        // A null picture view is skipped; an empty URL shows the default small photo instead of
        // loading.
        if(pictureView != null) {
            if (!TextUtils.isEmpty(picUrl)) {
                ImageUtils.displayImage(pictureView, picUrl);
            }else {
                pictureView.setImageResource(R.drawable.default_photo_small);
            }
        }
    }
    
    /** 创建电影项 */
    public static View createMovieView(ViewGroup parent,
            final FoundItemDataModel item, final SourceType type) {
        FoundListItemMovieView view = FoundListItemMovieView.inflate(parent);
        // Only the first row, sort index 0, shows the top separator.
        if (item.getSortIndex() == 0) {
            view.getFirstlineSperatorView().setVisibility(View.VISIBLE);
        }else {
            view.getFirstlineSperatorView().setVisibility(View.GONE);
        }
        // getMovieItem must be non-null for a movie row, since every field below reads from it.
        loadPicture(view.getIvImage(), item.getMovieItem().getMainPoster());
        
        String nameStr = item.getMovieItem().getName();
        if (!TextUtils.isEmpty(nameStr)) {
            view.getTvName().setVisibility(View.VISIBLE);
            // Names over 8 characters keep their first 8 and go through the ellipsis format; a
            // 10-character name passes only its first 8.
            if (nameStr.length() > 8) {
                view.getTvName().setText(ResourceUtils.getString(R.string.format_common_ellipses, nameStr.substring(0, 8)));
            } else {
                view.getTvName().setText(nameStr);
            }
        }else {
            view.getTvName().setVisibility(View.INVISIBLE);
        }

        view.getTvType().setText(item.getMovieItem().getDimensionals());
        // nameStr is reused for the types; the divider shows only when types exist, and empty
        // types leave the type text as inflated.
        nameStr = item.getMovieItem().getTypes();
        if (!TextUtils.isEmpty(nameStr)) {
            if (nameStr.length() > 8) {
                view.getMovieType().setText(ResourceUtils.getString(R.string.format_common_ellipses, nameStr.substring(0, 8)));
            } else {
                view.getMovieType().setText(nameStr);
            }
            
            view.getViewDivider().setVisibility(View.VISIBLE);
        }else {
            view.getViewDivider().setVisibility(View.GONE);
        }
        view.getTvStarringInfo().setText(item.getMovieItem().getFootage());
        view.getTvDes().setText(item.getMovieItem().getSummary());

        if (!TextUtils.isEmpty(item.getMovieItem().getCorner())) {
            view.getMovieItemSystem().setVisibility(View.VISIBLE);
            view.getMovieItemSystem().setText(item.getMovieItem().getCorner());
            // A corner equal to the 2D label is set but then hidden, so only other corner labels
            // stay visible.
            if (view.getContext().getString(R.string.film_system_2d).equals(item.getMovieItem().getCorner())) {
                view.getMovieItemSystem().setVisibility(View.INVISIBLE);
            }
        } else {
            view.getMovieItemSystem().setVisibility(View.INVISIBLE);
        }
        // Sale state 1 shows a pre-sale button, 2 a choose-seat button, and any other value hides
        // the button.
        if (item.getMovieItem().getIsSold() == 1) {
            view.getTvBuy().setVisibility(View.VISIBLE);
            view.getTvBuy().setText(view.getContext().getString(R.string.film_pre_sale));
            view.getTvBuy().setBackgroundResource(R.drawable.film_selector_btn_common_origin);
        } else if (item.getMovieItem().getIsSold() == 2) {
            view.getTvBuy().setVisibility(View.VISIBLE);
            view.getTvBuy().setText(view.getContext().getString(R.string.film_choose_seat));
            view.getTvBuy().setBackgroundResource(R.drawable.film_selector_btn_common_red);
        } else {
            view.getTvBuy().setVisibility(View.GONE);
        }

        long fav = 0;
        CharSequence favStr = null;
        SpannableString numSs = null;
        try {
            favStr = item.getMovieItem().getFavourCnt();
            // An empty count parses as 0; a non-numeric count throws here, leaving numSs null and
            // skipping the text color and size below.
            fav = Long.parseLong(TextUtils.isEmpty(favStr) ? "0"
                    : favStr.toString());
            // Counts of 10000 and up are shown scaled: 25000 passes 2.5 to formatDecimal with the
            // max-number format, while smaller counts go to the plain count format.
            boolean isOverTenThousand = fav >= 10000 ? true : false;
            if (isOverTenThousand) {
                favStr = ResourceUtils.getString(
                        R.string.ticket_film_fav_max_num, ResourceUtils.formatDecimal(1, (float) fav / 10000));
            } else {
                favStr = ResourceUtils.getString(
                        R.string.ticket_film_fav_num, fav);
            }
            view.getTvFollowNum().setTextColor(
                    view.getResources().getColor(R.color.c2));
            view.getTvFollowNum().setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            numSs = new SpannableString(favStr);
            // The spans split the text before its last two characters: a 6-character string is
            // styled 0 to 4 and 4 to 6. Under two characters the end index is negative, setSpan
            // throws, and numSs keeps the unstyled text.
            numSs.setSpan(
                    new TextAppearanceSpan(view.getContext(),
                            R.style.film_union_favour_style), 0,
                    favStr.length() - 2,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            numSs.setSpan(
                    new TextAppearanceSpan(view.getContext(),
                            R.style.film_favour_style),
                    favStr.length() - 2, favStr.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sale state 2 replaces the favour text built above with the score, at 15sp in orange, and
        // moves the summary from the description line into the date line.
        if (item.getMovieItem().getIsSold() == 2) { // 上映中
            view.getTvDes().setVisibility(View.GONE);
            view.getTvDate().setText(item.getMovieItem().getSummary());
            view.getTvFollowNum().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.getTvFollowNum().setTextColor(
                    view.getResources().getColor(
                            R.color.ticket_film_color_orange));

            // An empty score falls back to "10.0"; the spans then split off only the last
            // character, so a 4-character string is styled 0 to 3 and 3 to 4.
            favStr = item.getMovieItem().getScore();
            favStr = ResourceUtils.getString(
                    R.string.ticket_film_score_after_zero_without_fen,
                    TextUtils.isEmpty(favStr) ? "10.0" : favStr);
            numSs = new SpannableString(favStr);

            numSs.setSpan(
                    new TextAppearanceSpan(view.getContext(),
                            R.style.film_unon_favournum_style), 0,
                    favStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            numSs.setSpan(
                    new TextAppearanceSpan(view.getContext(),
                            R.style.film_unon_favourlable_style),
                    favStr.length() - 1, favStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            view.getTvFollowNum().setText(numSs);
        } else { // 其他状态
            // Other states show the premiere date text followed by the days-left text, plus the
            // favour text, which is null when parsing failed.
            view.getTvDate().setVisibility(View.VISIBLE);
            CharSequence dateStr = ResourceUtils.getString(
                    R.string.ticket_film_main_on_date, item.getMovieItem().getPremiereDate());
            view.getTvDate().setText(
                    dateStr + ResourceUtils.getString(
                            R.string.ticket_film_main_left_date,
                            item.getMovieItem().getLeftDays()));
            view.getTvFollowNum().setText(numSs);
        }
        // The buy listener is attached even when the buy button is gone; the row listener also
        // keeps the source type for logging.
        view.getTvBuy().setOnClickListener(new MovieBuyClickListener(item));
        view.setOnClickListener(new MovieClickListener(item, type));
        return view;
    }
}
