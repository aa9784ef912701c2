/*
 * Grid adapter for picking photos from an album. Each cell is inflated from
 * image_picker_album_item and sized to a quarter of the screen width, less side padding. It loads
 * its thumbnail asynchronously through the application image manager and shows the select button
 * only for selected items. Clicks go through AlbumClickListener, which calls back into the
 * OnItemClickListener stored here. FolderAdapter and ImageGridAdapter reuse ImageViewCallback so
 * that a late bitmap is never set on a view that has since been rebound.
 */
package com.galvalio.o2o.business.mycomment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.GalvalioApplication;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.mirero.image.ImageCallback;

public class AlbumAdapter extends BaseImageAdapter<ImageItem> {
    
    public interface OnItemClickListener {
        public void onItemClick(int position, ImageItem item, ViewHolder holder, ViewGroup parent);
    }
    
    /**
     * Ties one asynchronous load to one view. The constructor tags the view with the requested
     * path, and a later bind of the same view to another path overwrites that tag.
     */
    public static class ImageViewCallback implements ImageCallback {
        private ImageView imageView;
        private String tag;
        
        public ImageViewCallback(ImageView imageView, String tag) {
            this.imageView = imageView;
            this.tag = tag;
            this.imageView.setTag(tag);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, boolean fromCache) {
            // Skip bitmaps for a path the (recycled) view no longer shows
            if (org.apache.commons.lang3.StringUtils.equals((String)imageView.getTag(), tag)) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
    
    /**
     * Read at click time by AlbumClickListener.dispatchClick; while it is null, taps do nothing.
     */
    OnItemClickListener itemClickListener;
    
    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.image_picker_album_item, parent, false);
        view.setLayoutParams(getItemLayoutParams());
        return view;
    }

    @Override
    protected void bindView(final int position ,final ImageItem item, final ViewHolder holder, final ViewGroup parent) {
        // A new listener is attached on each bind, so a click reports this bind's position and
        // item rather than those from when the view was created.
        holder.getRootView().setOnClickListener(new AlbumClickListener(this, position, item, holder, parent));
        ImageView imageView = holder.findImageView(R.id.iv_image);
        AbsListView.LayoutParams layoutParams = getItemLayoutParams();
        // The decode size equals the cell size from getItemLayoutParams, so thumbnails are
        // requested at the size they are displayed.
        GalvalioApplication.getImageManager().loadImage(item.imagePath, new ImageViewCallback(imageView, item.imagePath), layoutParams.width, layoutParams.height);
        View selectButton = holder.findView(R.id.btn_select);
        selectButton.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
    }
    
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected AbsListView.LayoutParams getItemLayoutParams() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int padding = Utils.dip2px(context, 15f);
        // Four square columns, with 15 dp on each side and no gaps between them. For example, a
        // 1080 px screen with 45 px padding gives (1080 - 90) / 4 = 247 px after integer division.
        int width = (dm.widthPixels - padding * 2) / 4;
        return new AbsListView.LayoutParams(width, width);
    }
}
