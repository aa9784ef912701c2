/*
 * Backs a four-column photo grid for a note being published. When the add button is on, a shared
 * placeholder item is kept at the end of the list and drawn as an add tile. Real photos get square
 * image views sized from the screen width. Their images load from the local crop path, or a
 * default image is shown while editable is set. Reorders are forwarded to an optional move
 * listener.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.GalvalioApplication;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.mycomment.adapter.AlbumAdapter;
import com.galvalio.o2o.business.mycomment.adapter.BaseImageAdapter;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class PublishNotesPhotoAdapter extends AbstractGridImageAdapter<ImageWithTagsModel> {
    private boolean showAddButton = false;
    private boolean editable = false;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * A single static instance shared by every adapter; setItems finds and adds it by list
     * membership.
     */
    private static final ImageWithTagsModel addPlaceholder = new ImageWithTagsModel();

    public interface OnItemMoveListener {
        public void onPhotoMoved(int fromPosition, int toPosition);
    }

    public void setMoveListener(OnItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    private OnItemMoveListener moveListener;

    public PublishNotesPhotoAdapter(Context context, boolean showAddButton) {
        super(context);

        this.showAddButton = showAddButton;
        // With the add button on, items starts as an empty list rather than whatever the base
        // adapter sets.
        if (this.showAddButton) {
            this.items = new ArrayList<ImageWithTagsModel>();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void setItems(List<ImageWithTagsModel> list) {
        // The placeholder is appended to the caller's own list, once: a list passed again keeps
        // the one it holds.
        if (showAddButton) {
            // A null list becomes a new list, so with the add button on, the grid still shows the
            // add tile alone.
            if (list == null) {
                list = new ArrayList<ImageWithTagsModel>();
            }

            if (list != null && !list.contains(addPlaceholder)) {
                list.add(addPlaceholder);
            }
        }

        super.setItems(list);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, int position, ViewGroup parent) {
        return (RelativeLayout) ViewInflater.inflate(context, R.layout.home2_publish_notes_photo_item);
    }

    @Override
    protected void bindItemView(int position, ImageWithTagsModel model, BaseImageAdapter.ViewHolder holder, ViewGroup parent) {
        AbsListView.LayoutParams param = createLayoutParams();
        String localPath = model.getCropData();

        ImageView photoView = (ImageView) holder.getRootView().findViewById(R.id.img_picture);
        // The last position is taken to be the add tile, which holds only if the placeholder sits
        // at the end of the list, as setItems puts it.
        if (showAddButton && position == items.size() - 1) {
            photoView.setTag(localPath);
            photoView.setImageResource(R.drawable.icon_note_add_photo);
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams photoViewParams = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
            if (photoViewParams != null) {
                photoViewParams.width = param.width;
                photoViewParams.height = param.width;
                // The add tile gets 3dp side margins and 6dp top and bottom margins, and a
                // width-by-width square.
                photoViewParams.leftMargin = ScreenUtils.dpToPx(context, 3);
                photoViewParams.rightMargin = ScreenUtils.dpToPx(context, 3);
                photoViewParams.topMargin = ScreenUtils.dpToPx(context, 6);
                photoViewParams.bottomMargin = ScreenUtils.dpToPx(context, 6);
            }
            photoView.setLayoutParams(photoViewParams);
        } else {
            // A photo with an empty crop path is not touched, so its recycled view keeps whatever
            // it showed before.
            if (!TextUtils.isEmpty(localPath)) {
                RelativeLayout.LayoutParams photoViewParams = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
                if (photoViewParams != null) {
                    photoViewParams.width = param.width;
                    photoViewParams.height = param.width;
                    photoViewParams.leftMargin = ScreenUtils.dpToPx(context, 3);
                    photoViewParams.topMargin = ScreenUtils.dpToPx(context, 6);
                    photoViewParams.bottomMargin = ScreenUtils.dpToPx(context, 6);
                }
                photoView.setLayoutParams(photoViewParams);

                // While editable is set, a default image stands in and nothing is loaded;
                // otherwise the crop path is loaded at a width-by-width size.
                if (editable) {
                    photoView.setImageResource(R.drawable.brand_default_img_black_1_1);
                } else {
                    GalvalioApplication.getImageManager().loadImage(localPath,
                            new AlbumAdapter.ImageViewCallback(photoView, localPath), photoViewParams.width, photoViewParams.width);

                }
            }
        }
    }

    @Override
    protected AbsListView.LayoutParams createLayoutParams() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        float padding = ScreenUtils.dpToPx(context, 15);// 内容padding
        float interval = ScreenUtils.dpToPx(context, 1.67f);// item之间的间隔
        // Screen width minus three 15dp paddings and eight 1.67dp gaps, split over four columns.
        // The subtraction is cast to int before the integer division. E.g. on a 1080px screen, if
        // dpToPx gives 45 and 5, then (1080 - 135 - 40) / 4 = 226.
        int width = (int) (metrics.widthPixels - padding * 3 - interval * (8)) / 4;
        // The cell is 20dp taller than it is wide; with the numbers above and 20dp as 60px, that
        // is 226 + 60 = 286.
        int height = (width + ScreenUtils.dpToPx(context, 20));
        return new AbsListView.LayoutParams(width, height);
    }

    @Override
    public void onItemMoved(int src, int dst) {
        // A drop back on the same position, or no listener set, reports nothing.
        if (moveListener != null && src != dst) {
            moveListener.onPhotoMoved(src, dst);
        }
    }
}
