/*
 * Reacts to the second poster finishing its load. It makes the poster tappable to open a photo
 * viewer and paints a blurred copy as the info container's background.
 * MovieDetailInfoController.bindData creates it before setting the image URL. A null bitmap leaves
 * both the click handler and the background unchanged.
 */
package com.galvalio.movie.mvc.controller;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.model.MovieDetailModel.MovieDetailData;
import com.galvalio.movie.mvc.view.MovieDetailInfoContainer;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.image.view.AsyncImageView;
import com.mirero.imageblur.DownsampleBlurHelper;

import java.util.ArrayList;

/*package*/ class PosterImageLoadedListener implements AsyncImageView.ImageLoadedListener {
    final MovieDetailInfoController controller;
    final MovieDetailData data;
    final GalvalioImageView imageView;
    final MovieDetailInfoContainer container;
    /*package*/ PosterImageLoadedListener(MovieDetailInfoController controller, MovieDetailData data, GalvalioImageView imageView, MovieDetailInfoContainer container) {
        this.controller = controller;
        this.data = data;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public void onImageLoaded(AsyncImageView target, Bitmap bitmap) {
        if (bitmap != null) {
            // Builds a one-item list with the main poster's URL and no description;
            // PhotoClickListener opens it at index 0.
            ArrayList<FilmPhotoListItemModel> photos = new ArrayList<>();
            FilmPhotoListItemModel photoItem = new FilmPhotoListItemModel();
            photoItem.setPhotoDes(null);
            photoItem.setPhotoUrl(data.getMainPoster());
            photos.add(photoItem);
            imageView.setOnClickListener(new PhotoClickListener(this,photos));

            // If blurring returns null, the background is left as it was.
            Bitmap scaledBitmap = DownsampleBlurHelper.blurScaled(bitmap,60,20);
            if (scaledBitmap != null) {
                BitmapDrawable bd = new BitmapDrawable(
                        AppContextHolder.getContext().getResources(), scaledBitmap);
                ViewUtils.setBackground(container,bd);
            }
        }
    }
}
