/*
 * Fills the upper film detail card from one MovieDetailData, or hides the card when the data is
 * null. bind sets the poster and summary, fits the film name beside an optional format tag, merges
 * directors and cast into one line, and shows a buy button whose label depends on is_sold. It then
 * shows either a score with stars or a premiere date with a want-to-see count, depending on
 * left_days. The right margins of the cast and summary text follow the buy button's visibility.
 * Each bind attaches a new BuyClickListener to the button and a new DetailClickListener to the
 * whole card, both holding this binder and the data.
 */
package com.galvalio.movie.mvc.controller;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieDetailModel.MovieDetailData;
import com.galvalio.movie.mvc.view.MovieInformationTabItem;
import com.galvalio.movie.utils.ColorUtils;
import com.galvalio.movie.utils.NumberUtils;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 影片详情中上部分展示
 */

public class MovieInformationFilmDetailController extends BaseBinder<MovieInformationTabItem, MovieDetailData> {

    @Override
    public void bind(final MovieInformationTabItem view, final MovieDetailData model) {
        if (model == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.getIvImage().loadImage(model.getMainPoster());
            view.getTvDes().setText(model.getSummary());
            String name = model.getName();
            // 展示系统
            if (TextUtils.isEmpty(model.getCorner()) || ResourceUtils.getString(R.string.film_system_2d).equals(model.getCorner())) {
                view.getMovieItemSystem().setVisibility(View.GONE);
                LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) view.getMovieNameSystemRl().getLayoutParams();
                rlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                rlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                rlp.setMargins(0, 0, Utils.dip2px(AppContextHolder.getContext(), 70), 0);
                view.getMovieNameSystemRl().setLayoutParams(rlp);
                view.getTvName().setText(name);
            } else {
                view.getMovieItemSystem().setVisibility(View.VISIBLE);
                view.getMovieItemSystem().setText(model.getCorner());
                LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) view.getMovieNameSystemRl().getLayoutParams();
                rlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                rlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                // With a tag beside it, the name row's right margin drops to 10dp and the name is
                // capped at 8 characters.
                rlp.setMargins(0, 0, Utils.dip2px(AppContextHolder.getContext(), 10), 0);
                view.getMovieNameSystemRl().setLayoutParams(rlp);
                if (!TextUtils.isEmpty(name)) {
                    view.getTvName().setVisibility(View.VISIBLE);
                    // A name longer than 8 characters keeps its first 8 and is passed into the
                    // format_common_ellipses string; names of 8 or fewer are shown unchanged.
                    name =
                            name.length() <= 8 ? name : ResourceUtils.getString(R.string.format_common_ellipses,
                                    name.substring(0, 8));
                    view.getTvName().setText(name);
                } else {
                    // INVISIBLE rather than GONE keeps the name's space in the layout.
                    view.getTvName().setVisibility(View.INVISIBLE);
                }
            }

            List<String> directorsList = null;
            List<String> starrysList = null;
            String director = "";
            String starring = "";
            if (!TextUtils.isEmpty(model.getDirector())) {
                // A value made only of slashes splits into an empty array, which leaves the list
                // null so the plain joined text below is used.
                String[] directors = model.getDirector().trim().split("/");
                if (directors.length > 0) {
                    directorsList = new ArrayList<String>(Arrays.asList(directors));
                }
                // In the display text, each slash is replaced by two spaces.
                director = model.getDirector().trim().replace("/", "  ");
            }

            if (!TextUtils.isEmpty(model.getStarring())) {
                String[] starrys = model.getStarring().trim().split("/");
                if (starrys.length > 0) {
                    starrysList = new ArrayList<String>(Arrays.asList(starrys));
                }
                starring = model.getStarring().trim().replace("/", "  ");
            }

            // If either list is missing, the two strings are shown side by side as they are.
            if (CollectionUtils.isEmpty(directorsList) || CollectionUtils.isEmpty(starrysList)) {
                view.getMovieActors().setText(director + "  " + starring);
            } else {
                // Cast entries that equal a director after trimming are dropped, so a person
                // listed in both places appears once.
                for (int i = 0; i < directorsList.size(); i++) {
                    for (int j = 0; j < starrysList.size(); j++) {
                        if (directorsList.get(i).trim().equals(starrysList.get(j).trim())) {
                            starrysList.remove(j);
                        }
                    }
                }
                // Joins the directors and then the remaining cast, each followed by two spaces:
                // directors Ann/Bo and cast Bo/Cy give "Ann  Bo  Cy  ".
                String directorss = "";
                for (int i = 0; i < directorsList.size(); i++) {
                    directorss += directorsList.get(i) + "  ";
                }
                for (int i = 0; i < starrysList.size(); i++) {
                    directorss += starrysList.get(i) + "  ";
                }

                view.getMovieActors().setText(directorss);
            }

            LinearLayout.LayoutParams lpActor = (LinearLayout.LayoutParams) view.getMovieActors().getLayoutParams();
            LinearLayout.LayoutParams lpDes = (LinearLayout.LayoutParams) view.getTvDes().getLayoutParams();
            // is_sold 1 shows the pre-sale label and is_sold 2 the seat choice label, and both
            // reserve a 65dp right margin on the cast and summary lines. Any other value hides the
            // button and leaves a 5dp margin.
            if (1 == model.getIs_sold()) {
                view.getTvBuy().setVisibility(View.VISIBLE);
                view.getTvBuy().setText(view.getContext().getString(R.string.film_pre_sale));
                view.getTvBuy().setBackgroundResource(R.drawable.movie_list_selector_btn_origin);
                lpActor.rightMargin = Utils.dip2px(AppContextHolder.getContext(), 65);
                lpDes.rightMargin = Utils.dip2px(AppContextHolder.getContext(), 65);

            } else if (2 == model.getIs_sold()) {
                view.getTvBuy().setVisibility(View.VISIBLE);
                view.getTvBuy().setText(view.getContext().getString(R.string.film_choose_seat));
                view.getTvBuy().setBackgroundResource(R.drawable.movie_list_selector_btn_red);
                lpActor.rightMargin = Utils.dip2px(AppContextHolder.getContext(), 65);
                lpDes.rightMargin = Utils.dip2px(AppContextHolder.getContext(), 65);
            } else {
                lpActor.rightMargin = Utils.dip2px(AppContextHolder.getContext(), 5);
                lpDes.rightMargin = Utils.dip2px(AppContextHolder.getContext(), 5);
                view.getTvBuy().setVisibility(View.INVISIBLE);

            }

            view.getMovieActors().setLayoutParams(lpActor);
            view.getTvDes().setLayoutParams(lpDes);

            String favs = null;

            // The want-to-see text is built only when is_sold is not 2; otherwise favs stays null.
            if (2 != model.getIs_sold()) {
                long fav = 0;
                try {
                    // The count is converted to a string and parsed back to a long; an empty
                    // string leaves it at 0.
                    String favCount = NumberUtils.longToString(model.getFavourCnt());
                    if (!TextUtils.isEmpty(favCount)) {
                        fav = Long.parseLong(favCount);
                    }
                    // 超过一万时显示为如：5.0万人想看
                    boolean isMax = fav >= 100 * 100;
                    favs =
                            isMax ? ResourceUtils.getString(R.string.ticket_film_fav_max_num,
                                    ResourceUtils.formatDecimal(1, fav * 1.0f / (100 * 100))) : ResourceUtils.getString(R.string.ticket_film_fav,
                                    fav);

                    view.getTvFollowNum().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    view.getTvFollowNum().setTextColor(ColorUtils.getColor(R.color.fc_fea814));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // When left_days parses to 0, the date and the count are hidden and the score block is
            // shown with an 11dp top margin.
            if (NumberUtils.parseIntSafe(model.getLeft_days()) == 0) {
                view.getLlMovieDate().setVisibility(View.GONE);
                view.getTvFollowNum().setVisibility(View.GONE);

                view.getLlMovieGrade().setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams fenLp = (LinearLayout.LayoutParams) view.getFlMovieFen().getLayoutParams();
                fenLp.setMargins(0, Utils.dip2px(AppContextHolder.getContext(), 11), 0, 0);
                view.getFlMovieFen().setLayoutParams(fenLp);
                // 已上映
                String s;
                String star = model.getScore();
                if (TextUtils.isEmpty(star)) {
                    // A missing score is shown as 10.0.
                    star = "10.0";
                }
                s = ResourceUtils.getString(R.string.ticket_film_score_after_zero_without_fen, star);

                SpannableString spannableString = new SpannableString(s);
                view.getMovieFen().setText(spannableString);
                view.getMovieGradeBar().setmClickable(false);
                // The star bar receives half the score, so 8.6 becomes 4.3; taps on the bar are
                // turned off just before.
                view.getMovieGradeBar().setStar(star == null ? 0 : NumberUtils.parseFloatSafe(star) / 2);
            } else {
                view.getLlMovieGrade().setVisibility(View.GONE);
                view.getLlMovieDate().setVisibility(View.VISIBLE);
                view.getTvDate().setText(ResourceUtils.getString(R.string.ticket_film_main_on_date, model.getPremiereDate()));
                // 想看人数
                view.getTvFollowNum().setVisibility(View.VISIBLE);
                // favs is null here when is_sold is 2 or when building the count failed.
                view.getTvFollowNum().setText(favs);
            }

            // Listeners are attached on every bind, even when the buy button is invisible.
            view.getTvBuy().setOnClickListener(new BuyClickListener(this, model));
            view.setOnClickListener(new DetailClickListener(this, model));
        }
    }

}
