/*
 * Full-screen photo viewer for a film. startWithPhotos builds a bundle holding the photo list, the
 * index of the photo to show first, the film id and the share name. start turns any bundle into
 * extras on the launch intent. onCreate hands those extras straight to the photo fragment as its
 * arguments.
 */
package com.galvalio.o2o.business.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.movie.fragment.FilmDetailPhotoFragment;

import java.util.ArrayList;

public class FilmDetailPhotoExplorActivity extends GalvalioBaseActivity {
    private GalvalioLoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The loading view is created against the window's decor view rather than against a layout
        // of this activity.
        loadingView = GalvalioLoadingView.create((ViewGroup) getWindow().getDecorView());

        Intent intent = getIntent();
        // A null intent gives the fragment null arguments rather than an empty bundle.
        contentFragment = (BaseFragment) Fragment.instantiate(this, FilmDetailPhotoFragment.class.getName(), intent == null ? null : intent.getExtras());
        addFragment(contentFragment);
    }

    public static void start(Context context, Bundle bundle) {
        Intent it = new Intent(context, FilmDetailPhotoExplorActivity.class);
        if(!(context instanceof Activity)){
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if(bundle != null) {
            it.putExtras(bundle);
        }
        context.startActivity(it);
    }
    
    public static void startWithPhotos(Context context, String filmId, String shareName, ArrayList<String> photos, int defaultPhotoIndex) {
        Bundle bundle = new Bundle();

        // A null or empty list is left out entirely, so the bundle holds no "photo_list" key
        // instead of an empty list.
        if (photos != null && photos.size() > 0) {
            bundle.putStringArrayList("photo_list", photos);
        }
        // The index is always written and is not checked against the list size. For example, 5 is
        // stored even when only three photos are passed.
        bundle.putInt("default_photo_index", defaultPhotoIndex);

        // Empty film ids and share names are left out, the same way an empty photo list is.
        if (!TextUtils.isEmpty(filmId)) {
            bundle.putString("film_id", filmId);
        }
        if (!TextUtils.isEmpty(shareName)) {
            bundle.putString("share_name", shareName);
        }

        start(context, bundle);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
