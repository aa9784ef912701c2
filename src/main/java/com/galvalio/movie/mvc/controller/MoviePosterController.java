/*
 * Binds a film list into a poster gallery whose selection drives the rest of the container. bind
 * shows or hides the container, installs click, select, buy and back listeners, and gives the
 * gallery a CinemaFilmAdapter; for three or more films it starts far into the position range. Each
 * selection records the film id, fills name, score and buy button, and blurs the selected poster
 * into the container background. The blur runs on an io thread and its result is applied on the
 * main thread. A click on the already selected item opens the film detail screen.
 */
package com.galvalio.movie.mvc.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.CinemaSelectActivity;
import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.mvc.adapter.CinemaFilmAdapter;
import com.galvalio.movie.mvc.view.MovieHomeGallery;
import com.galvalio.movie.mvc.view.MovieHomeGalleryItem;
import com.galvalio.movie.mvc.view.MoviePosterContainer;
import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.imageblur.DownsampleBlurHelper;
import com.mirero.mvc.BaseBinder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoviePosterController extends BaseBinder<MoviePosterContainer, CinemaFilmModel> {


    /**
     * Id of the last non-null selected film. It is 0 until a film has been selected, and it is
     * kept unchanged when a selection resolves to null.
     */
    private long selectedFilmId;

    @Override
    public void bind(final MoviePosterContainer container, final CinemaFilmModel model) {
        // A null model or empty data only hides the container.
        if (model != null && !CollectionUtils.isEmpty(model.getData())) {
            container.setVisibility(View.VISIBLE);
            final MovieHomeGallery gallery = container.getGallery();
            final CinemaFilmAdapter adapter = new CinemaFilmAdapter();
            adapter.setUseGalleryLayout(true);
            gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    // Clicking an item that is not the current selection does nothing here.
                    if (gallery.getSelectedItemPosition() == position) {
                        // Gallery positions can exceed the list size, so they are folded back with
                        // modulo; with 5 films, position 7 maps to item 2.
                        CinemaFilmModel.CinemaFilmData filmData = adapter.getItem(position % model.getData().size());
                        openMovieDetail(view.getContext(), filmData);
                    }
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
            gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
                    CinemaFilmModel.CinemaFilmData filmData = adapter.getItem(position % model.getData().size());
                    if (filmData != null) {
                        selectedFilmId = filmData.getId();
                    }
                    // Both helpers return at once on a null film. A null entry therefore leaves
                    // the name, score, button and background from the previous selection.
                    bindFilmInfo(container, filmData);
                    blurPosterBackground(container, filmData, view);
                    NBSEventTraceEngine.onItemSelectedExit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            container.getBuy().setOnClickListener(new BuyClickListener(this, model, gallery, adapter));
            gallery.setAdapter(adapter);
            adapter.setData(model.getData());
            // 设置在中间位置
            if(null!=model.getData() && model.getData().size()>=3){
                // Lists of one or two films keep the default start. Otherwise the start is the
                // largest multiple of the list size not above 1073741823, so it maps to item 0 far
                // from position 0. With 4 films, 1073741823 % 4 = 3 gives position 1073741820, and
                // 1073741820 % 4 = 0.
                int gravity = 1073741823;
                gallery.setSelection((gravity - gravity % model.getData().size()));
            }
            container.getBackArrowBtn().setOnClickListener(new BackClickListener(this));

        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Records a stat with the film id before launching the cinema picker for that film; a null
     * film does nothing.
     */
    void openCinemaSelect(final Context context, final CinemaFilmModel.CinemaFilmData filmData) {
        if (filmData == null) {
            return;
        }
        MovieStatHelper.statCitySelectBuy(String.valueOf(filmData.getId()));
        //选择影院
        CinemaSelectActivity.launch(context, String.valueOf(filmData.getId()), filmData.getName(), false);
    }

    /**
     * Same null guard and stat-then-launch order as openCinemaSelect, but it opens the film detail
     * screen with id and name.
     */
    private void openMovieDetail(Context context, CinemaFilmModel.CinemaFilmData filmData) {
        if (filmData == null) {
            return;
        }
        MovieStatHelper.statCityFilm(String.valueOf(filmData.getId()));
        MovieDetailActivity.launch(context, String.valueOf(filmData.getId()), filmData.getName());
    }

    private void bindFilmInfo(MoviePosterContainer container, CinemaFilmModel.CinemaFilmData filmData) {
        if (filmData == null) {
            return;
        }
        container.getMovieName().setText(filmData.getName());
        container.getMovieScore().setScore(filmData.getScore());
        // getIs_sold() equal to 1 selects the pre-sale text and button background and hides the
        // score. Any other value selects the buy text and background and shows the score again.
        // Both branches set all three, because the same views are reused across selections.
        if(filmData.getIs_sold() == 1){
            container.getBuy().setText(container.getContext().getString(R.string.film_pre_sell));
            container.getBuy().setBackgroundResource(R.drawable.film_buy_button_selector_origin);
            container.getMovieScore().setVisibility(View.GONE);

        }else{
            container.getBuy().setText(container.getContext().getString(R.string.ticket_film_buy));
            container.getBuy().setBackgroundResource(R.drawable.film_buy_button_selector);
            container.getMovieScore().setVisibility(View.VISIBLE);
        }
    }

    private void blurPosterBackground(final MoviePosterContainer container, final CinemaFilmModel.CinemaFilmData filmData, View view) {
        if (filmData == null || view == null) {
            return;
        }
        // view must be a MovieHomeGalleryItem whose first child, if any, is a GalvalioImageView;
        // otherwise these casts throw.
        MovieHomeGalleryItem item = (MovieHomeGalleryItem) view;
        if (item.getChildCount() > 0) {
            final GalvalioImageView posterImage = (GalvalioImageView) item.getChildAt(0);
            if (posterImage != null && posterImage.getDrawable() != null) {
                // A bitmap drawable is blurred at once. Any other drawable gets a single retry one
                // second later, on a Handler tied to the calling thread.
                if (posterImage.getDrawable() instanceof BitmapDrawable) {
                    setBlurredBackground(((BitmapDrawable) posterImage.getDrawable()).getBitmap(), container);
                } else {
                    // 稍后再取一次海报图片
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The drawable is read again here, since it may have changed during
                            // the delay.
                            Bitmap bitmap;
                            if (posterImage.getDrawable() instanceof BitmapDrawable) {
                                bitmap = ((BitmapDrawable) posterImage.getDrawable()).getBitmap();
                            } else {
                                // If the drawable is still not a bitmap but has a positive
                                // intrinsic size, it is drawn into a bitmap of that size, which
                                // is blurred; otherwise the background is left as it was.
                                if (posterImage.getDrawable() == null
                                        || posterImage.getDrawable().getIntrinsicWidth() <= 0
                                        || posterImage.getDrawable().getIntrinsicHeight() <= 0) {
                                    return;
                                }
                                // For example, a 300 by 450 intrinsic drawable is rendered into a
                                // 300 by 450 ARGB_8888 bitmap.
                                bitmap = Bitmap.createBitmap(posterImage.getDrawable().getIntrinsicWidth(), posterImage.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                Drawable drawable = posterImage.getDrawable();
                                // The drawable's own bounds are saved and restored around the
                                // draw, since posterImage still shows it and it must keep its
                                // layout bounds there.
                                Rect bounds = drawable.copyBounds();
                                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                drawable.draw(new Canvas(bitmap));
                                drawable.setBounds(bounds);
                            }
                            setBlurredBackground(bitmap, container);
                        }
                    }, 1000);
                }
            }
        }
    }

    private void setBlurredBackground(final Bitmap bitmap, final MoviePosterContainer container) {
        // The blur runs inside OnSubscribe, so subscribeOn(io) moves it off the main thread.
        // observeOn(mainThread) delivers the result where the container's background may be
        // changed.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap newBitmap = DownsampleBlurHelper.blurScaledNative(bitmap, 60, 4);
                subscriber.onNext(newBitmap);
                subscriber.onCompleted();
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            // A failure in the blur ends here without action, so the background stays as it was.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Bitmap background) {
                // A null blur result is ignored. Otherwise the background drawable is built with
                // the application context's resources.
                if (background != null) {
                    BitmapDrawable drawable = new BitmapDrawable(AppContextHolder.getContext().getResources(), background);
                    ViewUtils.setBackground(container, drawable);
                }
            }
        });
    }

    public long getSelectedFilmId() {
        return selectedFilmId;
    }

}
