package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.fragment.FilmDetailPhotoFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;

import java.util.ArrayList;

/**
 * Full screen photo browser of a film, opened at a given photo.
 */
public class FilmDetailPhotoExplorActivity extends GalvalioBaseActivity {

    public static void launch(Context context, String filmId, String shareName,
            ArrayList<FilmPhotoListItemModel> photos, int defaultPhotoIndex) {
        Bundle bundle = new Bundle();
        // An empty list is left out, so the fragment sees no "photo_list" at all.
        if (photos != null && photos.size() > 0) {
            bundle.putSerializable("photo_list", photos);
        }
        bundle.putInt("default_photo_index", defaultPhotoIndex);
        if (!TextUtils.isEmpty(filmId)) {
            bundle.putString("film_id", filmId);
        }
        if (!TextUtils.isEmpty(shareName)) {
            bundle.putString("share_name", shareName);
        }
        Intent intent = new Intent(context, FilmDetailPhotoExplorActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void start(Context context, String filmId, String shareName,
            ArrayList<FilmPhotoListItemModel> photos, int defaultPhotoIndex) {
        launch(context, filmId, shareName, photos, defaultPhotoIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        contentFragment = (BaseFragment) Fragment.instantiate(this, FilmDetailPhotoFragment.class.getName(),
                intent == null ? null : intent.getExtras());
        addFragment(contentFragment);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
