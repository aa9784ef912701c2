/*
 * Drives a grid of chosen images followed by a trailing add cell, letting the user remove a
 * picture or ask to add more. The adapter keeps the list it is given and removes entries from that
 * same list on delete. Each change is reported through OnImageChangeListener with a status code,
 * and then the grid is refreshed. In getView, positions below the list size are bound as
 * thumbnails loaded through Fresco, and the next position is bound as the add cell.
 */
package com.galvalio.o2o.business.home.adapter.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.SelectImageModel;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

/**
 * 选择图片adapter
 */
public class SelectImageAdapter extends BaseAdapter {

    private Context context;

    List<SelectImageModel> images;

    OnImageChangeListener listener;

    public SelectImageAdapter(Context context, List<SelectImageModel> images, OnImageChangeListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.images = images;
    }

    @Override
    public int getCount() {
        int count = images == null ? 1 : images.size();
        // Adds one cell for the add button until nine images are held; for example, 3 images give
        // 4 cells and 9 images give 9, so the add cell drops out at the limit.
        return count < 9 ? count + 1 : count;
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.home_select_image_item,
                    null);
            holder.image = (GalvalioImageView) convertView.findViewById(R.id.choose_img);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_btn);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions inside the list show thumbnails, and the position just past the end shows the
        // add cell.
        if (i < images.size()) {
            String path = "file://" + images.get(i).path;
            Uri uri;

            uri = Uri.parse(path);
            // Decodes each thumbnail as a square a quarter of the screen width, in RGB_565, to
            // keep its bitmap small; for example, a 1080-pixel-wide screen gives 270 by 270.
            int size = ScreenUtils.getScreenWidth(context) / 4;
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setImageDecodeOptions(com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder()
                        .setBitmapConfig(Bitmap.Config.RGB_565)
                        .build()
                )
                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(size, size))
                .setAutoRotateEnabled(true)
                .build();

            // Passing the old controller lets Fresco reuse it when a recycled view is rebound to
            // another image.
            com.facebook.drawee.controller.AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setOldController(holder.image.getController())
                    .setImageRequest(imageRequest)
                    .build();
            holder.image.setController(controller);

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 已选图片点击不做处理
                }
            });
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Removes the entry at the position captured when the row was bound, then
                    // reports status 0 and redraws so that positions and the add cell are worked
                    // out again.
                    images.remove(i);
                    listener.onImagesChanged(images, 0);
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.image.setActualImageResource(R.drawable.select_image_plus_frame);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (listener != null) {
                        // Status 1 only asks the listener to add images, and the adapter itself
                        // adds nothing.
                        listener.onImagesChanged(images, 1);
                    }
                }
            });
            if (images.size() == 9) {
                convertView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        GalvalioImageView image;
        ImageView deleteButton;
    }

    /**
     * Replaces the held list, which later deletes then modify directly, and refreshes the grid.
     */
    public void setImages(List<SelectImageModel> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public interface OnImageChangeListener {

        /**
         * @param status 0：删除图片，1：添加图片
         */
        void onImagesChanged(List<SelectImageModel> images, int status);
    }
}
