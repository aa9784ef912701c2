/*
 * Fills the movie home header from a MovieHomeBundle: bind runs the advertise, equity, cinema tag,
 * gallery and stop-time steps on the container. Selecting a gallery film shows its name and score,
 * blurs its poster into the background and builds date tabs. The chosen date item goes through
 * bindSelectedFilm, which fills each show, rebuilds promotion rows and calls the
 * FilmSelectListener. The package's click listeners share the package-private fields, and all
 * instances share the static collapsedCount. Without a FilmSelectListener, no show or promotion
 * data is bound.
 */
package com.galvalio.movie.mvc.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.location.map.activity.BDNavigationActivity;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.model.CinemaInfoModel;
import com.galvalio.movie.model.MovieHomeBundle;
import com.galvalio.movie.model.MovieHomeEquityResModel;
import com.galvalio.movie.mvc.adapter.MovieHomeGalleryAdapter;
import com.galvalio.movie.mvc.adapter.MovieHomePromotionAdapter;
import com.galvalio.movie.mvc.view.MovieHomeGallery;
import com.galvalio.movie.mvc.view.MovieHomeGalleryContainer;
import com.galvalio.movie.mvc.view.MovieHomeGalleryItem;
import com.galvalio.movie.mvc.view.MovieHomeHeaderContainer;
import com.galvalio.movie.mvc.view.MovieHomePromotionItem;
import com.galvalio.movie.mvc.view.MovieHomeStopTimeItem;
import com.galvalio.movie.mvc.view.MovieHomeTagContainer;
import com.galvalio.movie.utils.ColorUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.view.MovieCommonRecyclerView;
import com.galvalio.movie.widget.MovieShapeTextView;
import com.galvalio.movie.widget.TagLayout;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResultModel;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.imageblur.DownsampleBlurHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieHomeHeaderController extends BaseBinder<MovieHomeHeaderContainer, MovieHomeBundle> {

    /**
     * Set on each non-null bind and read later by bindFilmData, bindPromotions, navigateToCinema
     * and the skip listener, all of which run after bind.
     */
    MovieHomeHeaderContainer headerContainer;
    /**
     * Replaced by bindCinemaTags on every bind, null included; bindSelectedFilm copies name and
     * store id from it, and the store listener reads it at click time.
     */
    CinemaInfoModel cinemaInfo;
    /**
     * Replaced on each bind that has films; the gallery listeners and MovieItemClickListener read
     * this field at event time, not a captured copy.
     */
    MovieHomeGalleryAdapter galleryAdapter;
    /**
     * Created once and reused across binds; bindPromotions and PromotionToggleClickListener both
     * feed it promotionList.
     */
    MovieHomePromotionAdapter promotionAdapter;
    /**
     * Backing list for promotionAdapter that is cleared and refilled in place;
     * PromotionToggleClickListener changes it directly.
     */
    List<CinemaFilmItemModel.PromotionInfo> promotionList;
    /**
     * Expanded state of the promotion list; bindPromotions resets it to false, so each new film
     * item starts collapsed.
     */
    boolean promotionsExpanded;
    /**
     * Rows shown while collapsed: 2, or 1 when an equity card row is present. Being static, the
     * last bindPromotions call of any instance decides it for every toggle listener.
     */
    static int collapsedCount = 2;
    private String movieName;

    @Override
    public void bind(MovieHomeHeaderContainer container, MovieHomeBundle movieHomeBundle) {
        // A null bundle leaves all views and fields as the previous bind left them.
        if (movieHomeBundle != null) {
            this.headerContainer = container;
            bindAdvertise(container.getAdvertiseListContainer(), movieHomeBundle.adResponse);
            bindEquityRes(container, movieHomeBundle.equityRes);
            // Runs before bindGallery, so cinemaInfo is already set when gallery selection reaches
            // bindSelectedFilm and copies cinema details into shows.
            bindCinemaTags(container.getTagContainer(), movieHomeBundle.cinemaInfo);
            bindGallery(container.getGalleryContainer(), movieHomeBundle);
            bindStopTime(container.getStopTimeItem(), movieHomeBundle.cinemaInfo);
        }
    }

    /**
     * 权益活动、服务入口
     */
    private void bindEquityRes(MovieHomeHeaderContainer container, MovieHomeEquityResModel equityRes) {
        // With no equity data the whole equity frame is hidden.
        if (null == equityRes || null == equityRes.getData()) {
            container.getEquityResEntranceFl().setVisibility(View.GONE);
            return;
        }

        AdCommercialResultModel equityResEntrance = equityRes.getData().getLEEB96190C47AEA16BA67EF249F4E7CA6();
        AdCommercialResultModel equityResActivity = equityRes.getData().getL127789456E0DF6CE173A5B411FBC45D3();
        // The activity model wins over the entrance model; the entrance image shows only when the
        // activity model is null or has no impressions.
        if (null != equityResActivity && !CollectionUtils.isEmpty(equityResActivity.getImpressionList())) {
            container.getEquityResEntranceFl().setVisibility(View.VISIBLE);
            container.getEquityResLl().setVisibility(View.VISIBLE);
            // Two or more impressions fill the left and right slots from impressions 0 and 1. For
            // example, three impressions show two images, and the third is ignored.
            if (equityResActivity.getImpressionList().size() >= 2) {
                List<AdCommercialImpressionModel.Creation> creations1 = equityResActivity.getImpressionList().get(0).getCreations();
                List<AdCommercialImpressionModel.Creation> creations2 = equityResActivity.getImpressionList().get(1).getCreations();
                // Each slot hides itself when its impression has no creations; only the first
                // creation's picture and link are used.
                if (CollectionUtils.isEmpty(creations1)) {
                    container.getEquityResLeft().setVisibility(View.GONE);
                } else {
                    container.getEquityResLeft().setVisibility(View.VISIBLE);
                    container.getEquityResLeft().loadImage(creations1.get(0).getCreationPicUrl());
                    String url = creations1.get(0).getCreationLinkContent();
                    container.getEquityResLeft().setOnClickListener(
                            new EquityResLeftClickListener(this, url, creations1, equityResActivity));
                }
                if (CollectionUtils.isEmpty(creations2)) {
                    container.getEquityResRight().setVisibility(View.GONE);
                } else {
                    container.getEquityResRight().setVisibility(View.VISIBLE);
                    container.getEquityResRight().loadImage(creations2.get(0).getCreationPicUrl());
                    String url = creations2.get(0).getCreationLinkContent();
                    container.getEquityResRight().setOnClickListener(
                            new EquityResRightClickListener(this, url, creations2, equityResActivity));
                }
            } else {
                // Exactly one impression: only the left slot is shown, with a listener that reads
                // impression 0.
                container.getEquityResRight().setVisibility(View.GONE);
                List<AdCommercialImpressionModel.Creation> creations1 = equityResActivity.getImpressionList().get(0).getCreations();
                if (CollectionUtils.isEmpty(creations1)) {
                    container.getEquityResLeft().setVisibility(View.GONE);
                } else {
                    container.getEquityResLeft().setVisibility(View.VISIBLE);
                    container.getEquityResLeft().loadImage(creations1.get(0).getCreationPicUrl());
                    String url = creations1.get(0).getCreationLinkContent();
                    container.getEquityResLeft().setOnClickListener(
                            new EquityResSingleClickListener(this, url, creations1, equityResActivity));
                }
            }
        } else if (null != equityResEntrance && !CollectionUtils.isEmpty(equityResEntrance.getImpressionList())) {
            // Only the first impression's creations are used for the entrance image.
            List<AdCommercialImpressionModel.Creation> creations = equityResEntrance.getImpressionList().get(0).getCreations();
            if (CollectionUtils.isEmpty(creations)) {
                container.getEquityResEntranceFl().setVisibility(View.GONE);
            } else {
                container.getEquityResEntranceFl().setVisibility(View.VISIBLE);
                container.getEquityRes().setVisibility(View.VISIBLE);
                container.getEquityRes().setVisibility(View.VISIBLE);
                // The two-slot activity row is hidden so only the single entrance image shows.
                container.getEquityResLl().setVisibility(View.GONE);
                container.getEquityRes().loadImage(creations.get(0).getCreationPicUrl());
                String url = creations.get(0).getCreationLinkContent();
                container.getEquityRes().setOnClickListener(
                        new EquityResEntranceClickListener(this, url, creations, equityResEntrance));
            }
        } else {
            container.getEquityResEntranceFl().setVisibility(View.GONE);
        }
    }

    /**
     * 电影停售时间提示
     */
    private void bindStopTime(MovieHomeStopTimeItem stopTimeItem, CinemaInfoModel cinemaInfo) {
        // A deadline of 0 counts as none and hides the tip; any other value is formatted into the
        // movie_home_stop_tip string.
        if (cinemaInfo == null || cinemaInfo.getData() == null || cinemaInfo.getData().getBookDeadLine() == 0) {
            stopTimeItem.setVisibility(View.GONE);
        } else {
            stopTimeItem.setVisibility(View.VISIBLE);
            stopTimeItem.getStopTimeTip()
                    .setText(String.format(ResourceUtils.getString(R.string.movie_home_stop_tip), cinemaInfo.getData().getBookDeadLine()));
        }
    }

    private void bindCinemaTags(MovieHomeTagContainer tagContainer, CinemaInfoModel cinemaInfo) {
        // Stored before the null check, so a missing cinema clears the field and later shows get
        // no cinema name or store id.
        this.cinemaInfo = cinemaInfo;
        if (cinemaInfo == null || cinemaInfo.getData() == null) {
            tagContainer.setVisibility(View.GONE);
        } else {
            tagContainer.setVisibility(View.VISIBLE);
            tagContainer.getCinemaName().setText(cinemaInfo.getData().getFullName());
            // Only an empty score or the exact text "0.0" hides the score; text such as "0" or
            // "0.00" is still shown.
            if (TextUtils.isEmpty(cinemaInfo.getData().getScore()) || "0.0".equals(cinemaInfo.getData().getScore())) {
                tagContainer.getScoreCinema().setVisibility(View.GONE);
            } else {
                tagContainer.getScoreCinema().setVisibility(View.VISIBLE);
                tagContainer.getScoreCinema().setScoreTextColor(R.color.fc_ff9800);
                tagContainer.getScoreCinema().setScoreTextSize(15);
                tagContainer.getScoreCinema().setScore(cinemaInfo.getData().getScore());
            }

            // A store id of 0 is only logged; the store listener below is still attached.
            if (0L == cinemaInfo.getData().getStoreId()) {
                MovieStatHelper.trackRawEvent("MOVIE_CINEMA_INDEX_STOREID1");
            }

            final CinemaInfoModel.CinemaInfoData data = cinemaInfo.getData();
            //影院地址
            tagContainer.getmAddress().setText(data.getAddress());

            tagContainer.getMovieHomeLocation().setOnClickListener(new CinemaLocationClickListener(this, data));

            List<String> tags = cinemaInfo.getData().getTags();
            List<String> hall_tag = cinemaInfo.getData().getHall_tag();
            List<String> cinema_tag = cinemaInfo.getData().getCinema_tag();

            TagLayout tagLayout = tagContainer.getTags();
            tagLayout.setIsSingleLine(true);
            tagLayout.setChildRightMargin(ScreenUtils.dpToPx(tagLayout.getContext(), 4.0f));

            // The layout stays visible if any of the three lists has entries; views are built from
            // cinema_tag first and then hall_tag.
            if (CollectionUtils.isEmpty(tags) && CollectionUtils.isEmpty(hall_tag) && CollectionUtils.isEmpty(cinema_tag)) {
                tagLayout.setVisibility(View.GONE);
            } else {
                // Clears views from the previous bind so rebinding does not append duplicate tags.
                tagLayout.removeAllViews();
                if (!CollectionUtils.isEmpty(cinema_tag)) {
                    for (String tag : cinema_tag) {
                        // Each tag inflates its own view from movie_cinema_tag and gets the same
                        // colour, full border and 1 dp border width before applyStyle.
                        MovieShapeTextView tagView = (MovieShapeTextView) ViewUtils.newInstance(tagLayout, R.layout.movie_cinema_tag);
                        tagView.setTextColor(ColorUtils.getColor(R.color.fc_00badb));
                        tagView.setAllLine(true);
                        tagView.setBorderWidth(Utils.dip2px(AppContextHolder.getContext(), 1.0f));
                        tagView.setBorderColor(ColorUtils.getColor(R.color.fc_00badb));
                        tagView.applyStyle();
                        tagView.setText(tag);
                        tagLayout.addView(tagView);
                    }
                }

                if (!CollectionUtils.isEmpty(hall_tag)) {
                    for (String tag : hall_tag) {
                        MovieShapeTextView tagView = (MovieShapeTextView) ViewUtils.newInstance(tagLayout, R.layout.movie_cinema_tag);
                        tagView.setTextColor(ColorUtils.getColor(R.color.fc_00badb));
                        tagView.setAllLine(true);
                        tagView.setBorderWidth(Utils.dip2px(AppContextHolder.getContext(), 1.0f));
                        tagView.setBorderColor(ColorUtils.getColor(R.color.fc_00badb));
                        tagView.applyStyle();
                        tagView.setText(tag);
                        tagLayout.addView(tagView);
                    }
                }

                tagLayout.setVisibility(View.VISIBLE);
            }

            //bind store profile
            tagContainer.setOnClickListener(new CinemaStoreClickListener(this, cinemaInfo));
        }
    }

    /**
     * 广告
     */
    private void bindAdvertise(AdCommercialListContainer advertiseListContainer, AdCommercialResponseModel adResponseModel) {
        // A new ad controller is made on every bind and not kept.
        AdCommercialListController controller = new AdCommercialListController();
        controller.bind(advertiseListContainer, adResponseModel);
    }

    private void bindGallery(final MovieHomeGalleryContainer galleryContainer, MovieHomeBundle bundle) {
        // Without films, the gallery keeps whatever adapter and listeners an earlier bind gave it.
        if (bundle.cinemaFilm != null && !CollectionUtils.isEmpty(bundle.cinemaFilm.getData())) {
            final MovieHomeGallery gallery = galleryContainer.getGallery();
            galleryAdapter = new MovieHomeGalleryAdapter();
            galleryAdapter.setData(bundle.cinemaFilm.getData());
            gallery.setAdapter(galleryAdapter);
            gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 点击电影item进入电影详情
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    // Only a click on the already selected item opens detail and logs the film
                    // stat; a click on any other position does nothing here.
                    if (gallery.getSelectedItemPosition() == position) {
                        openFilmDetail(view.getContext(), galleryAdapter.getItem(position));
                        MovieStatHelper.statCinemaFilm(String.valueOf(
                                galleryAdapter.getItem(position).getId()));
                    }
                    NBSEventTraceEngine.onItemClickExit();
                }
            });

            // 点击轮播图下面的电影名称，也能进入电影详情
            galleryContainer.getMovieItem().setOnClickListener(new MovieItemClickListener(this, gallery));

            gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
                    // Each selection rebinds three things in order: the name and score, the date
                    // tabs with their shows, and the blurred poster background.
                    CinemaFilmModel.CinemaFilmData filmData = galleryAdapter.getItem(position);

                    //显示影片信息
                    bindFilmInfo(galleryContainer, filmData);

                    //显示影片影讯数据
                    bindFilmData(filmData);
                    //blur the poster image to get the background effect
                    blurFromGalleryItem(galleryContainer, filmData, view);
                    NBSEventTraceEngine.onItemSelectedExit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void blurFromGalleryItem(final MovieHomeGalleryContainer galleryContainer, final CinemaFilmModel.CinemaFilmData filmData,
            final View view) {
        // A selection with no item view has no poster to blur.
        if (view == null) {
            return;
        }
        // Assumes the adapter's item views are MovieHomeGalleryItem whose first child is a
        // GalvalioImageView; any other layout throws ClassCastException.
        MovieHomeGalleryItem galleryItem = (MovieHomeGalleryItem) view;
        // An item with no children has no poster view, so no blur is attempted.
        if (galleryItem.getChildCount() <= 0) {
            return;
        }

        final GalvalioImageView posterImage = (GalvalioImageView) (galleryItem.getChildAt(0));
        if (posterImage == null) {
            return;
        }

        // A single retry runs after 1000 ms; if the poster is still empty or has no size then, no
        // blur happens and nothing tries again.
        if (posterImage.getDrawable() == null) {
            //海报尚未加载时延迟获取
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // a poster still loading has no size yet: no bitmap can be made of it
                    if (posterImage.getDrawable() != null && posterImage.getDrawable().getIntrinsicWidth() > 0
                            && posterImage.getDrawable().getIntrinsicHeight() > 0) {
                        Bitmap bitmap;
                        // A BitmapDrawable's bitmap is used as is; any other drawable is drawn
                        // into a new ARGB_8888 bitmap of its intrinsic size.
                        if (posterImage.getDrawable() instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) (posterImage.getDrawable())).getBitmap();
                        } else {
                            bitmap = Bitmap.createBitmap(posterImage.getDrawable().getIntrinsicWidth(), posterImage.getDrawable().getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888);
                            drawInto(bitmap, posterImage.getDrawable());
                        }

                        blurBackground(bitmap, galleryContainer);
                    }
                }
            }, 1000);
        } else if (posterImage.getDrawable() instanceof BitmapDrawable) {
            blurBackground(((BitmapDrawable) (posterImage.getDrawable())).getBitmap(), galleryContainer);
        } else {
            // Non-bitmap drawables are also read again after 1000 ms, using whatever drawable the
            // view holds at that point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Bitmap.createBitmap rejects a width or height of 0 or less, so the blur is
                    // skipped in that case.
                    if (posterImage.getDrawable().getIntrinsicWidth() <= 0 || posterImage.getDrawable().getIntrinsicHeight() <= 0) {
                        return;
                    }
                    Bitmap bitmap;
                    if (posterImage.getDrawable() instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) (posterImage.getDrawable())).getBitmap();
                    } else {
                        bitmap = Bitmap.createBitmap(posterImage.getDrawable().getIntrinsicWidth(), posterImage.getDrawable().getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                        drawInto(bitmap, posterImage.getDrawable());
                    }
                    blurBackground(bitmap, galleryContainer);
                }
            }, 1000);
        }
    }

    private static void drawInto(Bitmap bitmap, Drawable drawable) {
        // Saves the current bounds, stretches the drawable over the bitmap for the draw, then
        // restores them so the view showing it keeps its layout. For example, a 300 by 450
        // intrinsic size gives a 300 by 450 bitmap and bounds of 0, 0, 300, 450 during the draw.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
    }

    private void blurBackground(final Bitmap src, final MovieHomeGalleryContainer galleryContainer) {
        // subscribeOn runs the blur on an io thread and observeOn delivers the result on the main
        // thread, where the background view can be changed.
        rx.Observable.create(new rx.Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(rx.Subscriber<? super Bitmap> subscriber) {
                Bitmap dst = DownsampleBlurHelper.blurScaledNative(src, 100, 20);
                subscriber.onNext(dst);
                subscriber.onCompleted();
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {
            }

            // A failed blur leaves the previous background in place.
            @Override
            public void onError(Throwable e) {
                // do nothing
            }

            @Override
            public void onNext(Bitmap bitmap) {
                applyBackground(bitmap);
            }

            private void applyBackground(Bitmap bitmap) {
                // A null blur result also leaves the background unchanged.
                if (bitmap != null) {
                    BitmapDrawable background = new BitmapDrawable(AppContextHolder.getContext().getResources(), bitmap);
                    ViewUtils.setBackground(galleryContainer.getGalleryBg(), background);
                }
            }
        });
    }

    private void bindFilmInfo(MovieHomeGalleryContainer container, CinemaFilmModel.CinemaFilmData filmData) {
        // A null film keeps the previous name and score on screen.
        if (filmData != null) {
            container.getMovieName().setText(filmData.getName());
            container.getFilmScoreView().setScoreTextColor(R.color.fc_ff9800);
            container.getFilmScoreView().setScoreTextSize(15);
            container.getFilmScoreView().setScore(filmData.getScore());
        }
    }

    private void bindFilmData(final CinemaFilmModel.CinemaFilmData filmData) {
        // No film or no date items: bindSelectedFilm gets nulls and returns at once, so the
        // previous promotions and shows stay.
        if (filmData == null || CollectionUtils.isEmpty(filmData.getData())) {
            bindSelectedFilm((String) null, (CinemaFilmItemModel) null, (CinemaFilmModel.CinemaFilmData) null);
        } else {
            // A new date tab controller per selection; its listener captures this filmData, so
            // later date taps bind shows of this film.
            MovieDateTabController controller = new MovieDateTabController();
            controller.setListener(new MovieDateTabController.DateSelectListener() {
                @Override
                public void onDateSelected(CinemaFilmItemModel model) {
                    MovieStatHelper.statCinemaTime();
                    bindSelectedFilm(filmData.getPoster(), model, filmData);
                }
            });
            CinemaFilmItemModel selectedModel = null;
            // The first item flagged as selected wins.
            for (CinemaFilmItemModel model : filmData.getData()) {
                if (model != null && model.isSelected) {
                    selectedModel = model;
                    break;
                }
            }

            if (selectedModel == null) { // 没有默认被选定的项 默认选定第一个
                // Marks the first date as selected in the model itself, so findSelectedIndex and
                // later binds see it; index 0 exists because the list was checked non-empty.
                selectedModel = filmData.getData().get(0);
                selectedModel.isSelected = true;
            }

            // Set before bindSelectedFilm, which copies it into each show.
            movieName = filmData.getName();
            bindSelectedFilm(filmData.getPoster(), selectedModel, filmData);
            // Static field of the date tab controller, set just before scrolling to the selected
            // date.
            MovieDateTabController.selectedPosition = findSelectedIndex(filmData);
            controller.scrollToSelectedDate(headerContainer.getHorizontalContainer(), filmData.getData());
            // A new skip listener is attached for each selected film.
            headerContainer.getMovieHeaderSkip().setOnClickListener(new MovieHeaderSkipClickListener(this));
        }
    }

    private int findSelectedIndex(CinemaFilmModel.CinemaFilmData filmData) {
        // Returns the last index whose flag is set, or 0 when none is. For example, flags false,
        // true, true give 2.
        int index = 0;
        for (int i = 0; i < filmData.getData().size(); i++) {
            if (filmData.getData().get(i).isSelected) {
                index = i;
            }
        }
        return index;
    }

    private void bindSelectedFilm(String poster, CinemaFilmItemModel cinemaFilmItemModel, CinemaFilmModel.CinemaFilmData filmData) {
        // Both a listener and an item are required; without a listener nothing is bound,
        // promotions included.
        if (filmSelectListener != null && cinemaFilmItemModel != null) {
            bindPromotions(cinemaFilmItemModel);
            List<CinemaFilmItemModel.SceneItemModel> sceneItemModels = cinemaFilmItemModel.getPlays();
            // getPlays must return a list, while null entries in it are skipped.
            for (CinemaFilmItemModel.SceneItemModel sceneItemModel : sceneItemModels) {
                if (sceneItemModel != null) {
                    sceneItemModel.movieName = movieName;
                    // Cinema fields are copied only when cinemaInfo has data; otherwise the shows
                    // keep whatever values they had.
                    if (null != cinemaInfo && null != cinemaInfo.getData()) {
                        sceneItemModel.cinemaName = cinemaInfo.getData().getFullName();
                        sceneItemModel.storeId = cinemaInfo.getData().getStoreId();
                    }
                    sceneItemModel.poster = poster;
                }
            }
            filmSelectListener.onFilmSelected(cinemaFilmItemModel, filmData);
        }
    }

    private void bindPromotions(CinemaFilmItemModel cinemaFilmItemModel) { // 电影优惠活动
        // Each new film item starts with the promotion list collapsed.
        promotionsExpanded = false;
        List promotions = cinemaFilmItemModel.getPromotions();
        List<CinemaFilmItemModel.PromotionInfo> promotionInfos = cinemaFilmItemModel.getCardInfo();
        if (cinemaFilmItemModel != null) {
            final LinearLayout equityPromotionItemLl = headerContainer.getEquityPromotionItemLl(); // 权益卡
            // No card leaves two collapsed rows; a card takes one, leaving one. For example, three
            // promotions plus a card show one row and a toggle.
            if (CollectionUtils.isEmpty(promotionInfos)) {
                equityPromotionItemLl.setVisibility(View.GONE);
                collapsedCount = 2;
            } else {
                collapsedCount = 1;
                // Old card views are removed and only the first card is shown.
                equityPromotionItemLl.removeAllViews();
                equityPromotionItemLl.setVisibility(View.VISIBLE);

                CinemaFilmItemModel.PromotionInfo equityInfo = promotionInfos.get(0);
                MovieHomePromotionItem movieHomePromotionItem = MovieHomePromotionItem.inflate(AppContextHolder.getContext());
                movieHomePromotionItem.setBackgroundResource(R.color.fc_10f21849);
                movieHomePromotionItem.getPromotionLabel().setText("权益卡");
                movieHomePromotionItem.getPromotionLabel().setBackgroundResource(R.drawable.shape_equity_activity_lable_bg);
                movieHomePromotionItem.getPromotionExplain().setText(equityInfo.getTag());
                movieHomePromotionItem.getPromotionExplain().setTextColor(ColorUtils.getColor(R.color.fc_ff9800));
                equityPromotionItemLl.addView(movieHomePromotionItem);
                // Read after addView, which gives the child LinearLayout params if it had none, so
                // the cast and the size change rely on that order.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) movieHomePromotionItem.getLayoutParams();
                lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                movieHomePromotionItem.setLayoutParams(lp);
                movieHomePromotionItem.getLookEquity().setVisibility(View.VISIBLE);
                // Only the text "0" gives the open-card label; any other value, null included,
                // gives the view label.
                if ("0".equals(equityInfo.getIs_open())) {
                    movieHomePromotionItem.getLookEquity().setText("开卡");
                } else {
                    movieHomePromotionItem.getLookEquity().setText("查看");
                }
                movieHomePromotionItem.setOnClickListener(new EquityCardClickListener(this, equityInfo));
            }

            if (CollectionUtils.isEmpty(promotions)) { // 判断活动是否存在
                headerContainer.getPromotionActivities().setVisibility(View.GONE);
                return;
            } else {
                // 影院首页影院优惠活动
                headerContainer.getPromotionActivities().setVisibility(View.VISIBLE);
                MovieCommonRecyclerView movieHomePromrecyclerView = headerContainer.getMovieHomePromotion();
                final TextView activitiesCount = headerContainer.getActivitiesCount();
                // The count text is formatted with the total number of promotions, not the number
                // shown.
                activitiesCount.setText(ResourceUtils.formatString(R.string.movie_home_promotion_activities_count, promotions.size()));
                if (promotionAdapter == null) { // 绑定数据源
                    promotionAdapter = new MovieHomePromotionAdapter();
                }
                // Also replaces a list that exists but is empty; a non-empty list is kept and
                // cleared below.
                if (CollectionUtils.isEmpty(promotionList)) {
                    promotionList = new ArrayList<>();
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(headerContainer.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                movieHomePromrecyclerView.setLayoutManager(linearLayoutManager);
                movieHomePromrecyclerView.setAdapter(promotionAdapter);
                // Both the list and the adapter are emptied before refilling, so rows from the
                // previous film item do not remain.
                promotionList.clear();
                promotionAdapter.clear();
                // Example with collapsedCount 2: two promotions show both rows with the count
                // hidden and disabled, while five show the first two with the count enabled as a
                // toggle.
                if (promotions.size() <= collapsedCount) {
                    activitiesCount.setVisibility(View.GONE);
                    for (int i = 0; i < promotions.size(); i++) {
                        ((List) promotionList).add(i, promotions.get(i));
                    }
                    promotionAdapter.setData(promotionList);
                    activitiesCount.setEnabled(false);
                } else {
                    activitiesCount.setEnabled(true);
                    // The same drawable goes to the toggle listener, which switches its level
                    // between 0 and 1 on each tap.
                    final Drawable drawable = headerContainer.getResources().getDrawable(R.drawable.film_red_arrow_filter);
                    activitiesCount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    activitiesCount.setVisibility(View.VISIBLE);
                    //初始状态只显示前collapsedCount条
                    for (int i = 0; i < collapsedCount; i++) {
                        ((List) promotionList).add(i, promotions.get(i));
                    }
                    promotionAdapter.setData(promotionList);

                    // The listener gets the full promotions list so it can show all rows when
                    // expanded.
                    activitiesCount.setOnClickListener(new PromotionToggleClickListener(this, drawable, promotions));
                }
            }
        }
    }

    void openFilmDetail(Context context, CinemaFilmModel.CinemaFilmData data) { // 打开电影详情
        // Null film data is ignored.
        if (data != null) {
            MovieDetailActivity.launch(context, String.valueOf(data.getId()), data.getName());
        }
    }

    /**
     * data must be non-null; the location listener passes the object bindCinemaTags checked.
     */
    void navigateToCinema(CinemaInfoModel.CinemaInfoData data) { // 导航至影院
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", data.getLongitude());
        bundle.putDouble("longitude", data.getLatitude());
        // The navigation screen gets the data's latitude and longitude in that order.
        BDNavigationActivity.start(headerContainer.getContext(), data.getLatitude(), data.getLongitude());
    }

    /**
     * Null until setFilmSelectListener is called; bindSelectedFilm does nothing while it is null.
     */
    private FilmSelectListener filmSelectListener;

    public void setFilmSelectListener(FilmSelectListener listener) {
        filmSelectListener = listener;
    }

    /**
     * Receives the chosen date item after its shows have been filled with film and cinema details.
     */
    public interface FilmSelectListener {
        void onFilmSelected(CinemaFilmItemModel selectedItem, CinemaFilmModel.CinemaFilmData filmData);
    }
}
