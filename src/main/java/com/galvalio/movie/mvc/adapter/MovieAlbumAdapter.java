/*
 * A grid adapter for local images. Each cell is square, sized to a quarter of the screen width
 * after a 15 dp margin on each side. bindItemView loads the thumbnail asynchronously at that cell
 * size, shows the select marker from isSelected, and installs an AlbumItemClickListener2 that
 * passes clicks on to itemClickListener.
 */
package com.galvalio.movie.mvc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.utils.CommonUtils;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.mirero.image.ImageCallback;

import org.apache.commons.lang3.StringUtils;

public class MovieAlbumAdapter extends ViewHolderBaseAdapter<ImageItem>{

    /**
     * Receives the tapped cell's position, image item, view holder and parent.
     */
    public static interface AlbumItemClickListener {
        void onItemClick(int position, ImageItem item, ViewHolder holder, ViewGroup parent);
    }

    /**
     * The constructor tags the ImageView with its path, so the newest callback for a recycled view
     * owns it. A bitmap arriving for an earlier path fails the tag check and is dropped.
     */
    public static class AlbumThumbnailCallback implements ImageCallback {
        private String imagePath;
        private ImageView imageView;

        public AlbumThumbnailCallback(ImageView imageView, String imagePath) {
            this.imageView = imageView;
            this.imagePath = imagePath;
            imageView.setTag(imagePath);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, boolean isCompleted) {
            // Skip bitmaps for a view that has since been rebound to another image
            if (StringUtils.equals((String)imageView.getTag(), imagePath)) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Package-private so AlbumItemClickListener2 can read it at click time; while it is null,
     * clicks are ignored.
     */
    AlbumItemClickListener itemClickListener;

    @Override
    protected View createItemView(LayoutInflater layoutInflater, int position, ViewGroup parent) {
        View imageItem = layoutInflater.inflate(R.layout.image_picker_album_item, parent, false);
        imageItem.setLayoutParams(createLayoutParams());
        return imageItem;
    }

    @Override
    protected void bindItemView(final int pos, final ImageItem item, final ViewHolder holder, final ViewGroup parent) {
        // A new listener is attached on every bind, replacing the one left on a recycled view, so
        // clicks report the current position and item.
        holder.getItemView().setOnClickListener(new AlbumItemClickListener2(this, pos, item, holder, parent));

        final ImageView imageView = holder.getImageView(R.id.iv_image);
        // The requested bitmap size equals the cell size, so the thumbnail is decoded no larger
        // than the cell needs.
        final AbsListView.LayoutParams params = createLayoutParams();
        CommonUtils
        .getImageLoader().loadImage(item.imagePath, new AlbumThumbnailCallback(imageView, item.imagePath),
                    params.width, params.height);

        View selectFlag = holder.getView(R.id.btn_select);
        selectFlag.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    protected AbsListView.LayoutParams createLayoutParams() {
        DisplayMetrics dpMetrics = context.getResources().getDisplayMetrics();
        int margin = Utils.dip2px(context, 15);
        // Integer division truncates. For example, a 1080 px wide screen where dip2px gives 45
        // yields (1080 − 90) / 4 = 247 px per side.
        int size = (dpMetrics.widthPixels - margin * 2) / 4;
        return new AbsListView.LayoutParams(size, size);
    }

    public MovieAlbumAdapter(Context context) {
        super(context);
    }
}
