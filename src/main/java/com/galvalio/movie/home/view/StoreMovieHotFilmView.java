package com.galvalio.movie.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.galvalio.movie.home.model.StoreMovieHotFilmModel;
import com.galvalio.movie.home.mvc.adapter.StoreHotFilmAdapter;
import com.galvalio.movie.home.request.StoreMovieHotFilmRequest;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;

import java.util.List;

import rx.functions.Action1;

/**
 * The hot films row of the store page: a horizontal list of the films now showing, a link to the
 * cinema list and up to two banners (left and right) under it.
 */
public class StoreMovieHotFilmView extends LinearLayout {

    private RecyclerView filmList;
    private StoreHotFilmAdapter adapter;
    private View allCinemas;
    private View bannerLayout;
    private GalvalioImageView leftBanner;
    private GalvalioImageView rightBanner;
    private TextView leftTitle;
    private TextView rightTitle;

    public StoreMovieHotFilmView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.store_movie_hot_film_view, this, true);
        filmList = (RecyclerView) findViewById(R.id.rv_store_hot_film);
        allCinemas = findViewById(R.id.tv_store_hot_film_all);
        bannerLayout = findViewById(R.id.ll_store_hot_film_banner);
        leftBanner = (GalvalioImageView) findViewById(R.id.iv_store_hot_film_banner_left);
        rightBanner = (GalvalioImageView) findViewById(R.id.iv_store_hot_film_banner_right);
        leftTitle = (TextView) findViewById(R.id.tv_store_hot_film_banner_left);
        rightTitle = (TextView) findViewById(R.id.tv_store_hot_film_banner_right);
        filmList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new StoreHotFilmAdapter();
        filmList.setAdapter(adapter);
        allCinemas.setOnClickListener(new StoreMovieHotFilmView$1(this));
        refresh();
    }

    /** Loads the films now showing again and rebinds the row. */
    public void refresh() {
        StoreMovieHotFilmRequest.fetchHotFilms().subscribe(new BindAction(this), new ErrorAction());
    }

    /** Binds the loaded films (named, not anonymous: the $N names belong to the click listeners). */
    private static class BindAction implements Action1<StoreMovieHotFilmModel> {
        private final StoreMovieHotFilmView view;

        BindAction(StoreMovieHotFilmView view) {
            this.view = view;
        }

        @Override
        public void call(StoreMovieHotFilmModel model) {
            view.bind(model);
        }
    }

    /** A failed load keeps what the row showed before. */
    private static class ErrorAction implements Action1<Throwable> {
        @Override
        public void call(Throwable throwable) {
        }
    }

    private void bind(StoreMovieHotFilmModel model) {
        if (model == null || model.getData() == null) {
            return;
        }
        adapter.setData(model.getData().getData());
        List<StoreMovieHotFilmModel.HotMovieBannerItem> banners = model.getData().getBanner();
        if (banners == null || banners.isEmpty()) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        bannerLayout.setVisibility(View.VISIBLE);
        StoreMovieHotFilmModel.HotMovieBannerItem left = banners.get(0);
        leftBanner.loadImage(left.getPic());
        leftTitle.setText(left.getTitle());
        leftBanner.setOnClickListener(new StoreMovieHotFilmView$2(this, left));
        if (banners.size() > 1) {
            StoreMovieHotFilmModel.HotMovieBannerItem right = banners.get(1);
            rightBanner.setVisibility(View.VISIBLE);
            rightTitle.setVisibility(View.VISIBLE);
            rightBanner.loadImage(right.getPic());
            rightTitle.setText(right.getTitle());
            rightBanner.setOnClickListener(new StoreMovieHotFilmView$3(this, right));
        } else {
            rightBanner.setVisibility(View.GONE);
            rightTitle.setVisibility(View.GONE);
        }
    }

    private void openLink(String link) {
        FFanRouter.route(getContext(), link);
    }

    /** Opens a banner's scene or link; called by the banner listeners. */
    static void openLink(StoreMovieHotFilmView view, String link) {
        view.openLink(link);
    }
}
