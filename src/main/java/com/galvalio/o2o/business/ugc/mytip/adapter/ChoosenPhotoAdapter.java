/*
 * Backs a grid of chosen photos followed by one extra tile for adding more. getView recycles row
 * views through a ViewHolder stored as the tag. It loads each photo from its local file path
 * through Fresco, downsized to a quarter of the screen width. It wires three click listeners that
 * all hold this adapter: add, photo and delete. The items list is shared with DeleteClickListener,
 * which removes entries from it directly, while OnPhotosChangedListener hears of adds and deletes.
 */
package com.galvalio.o2o.business.ugc.mytip.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ugc.mytip.model.ImageItemWithMd5;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

public class ChoosenPhotoAdapter extends BaseAdapter {
    private Context context;
    OnPhotosChangedListener listener;
    /**
     * May be null, in which case only the add tile shows; DeleteClickListener removes from it in
     * place, so the list given must support remove.
     */
    List<ImageItemWithMd5> items;
    public ChoosenPhotoAdapter(Context context, List<ImageItemWithMd5> initItems, OnPhotosChangedListener listener) {
        this.items = initItems;
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<ImageItemWithMd5> items) {
        this.items = items;
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // One extra slot for the add tile: three photos give a count of 4, and a null list gives
        // 1.
        return items == null ? 1: items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_choosen_photo, null);
            viewHolder.photoView = (SimpleDraweeView) view.findViewById(R.id.chosenPhoto);
            viewHolder.deleteView = (ImageView) view.findViewById(R.id.deletePhoto);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The last position is always the add tile, so a photo index stays below items.size().
        if (position == getCount() - 1) {
            viewHolder.deleteView.setVisibility(View.INVISIBLE);
            viewHolder.photoView.setImageURI("res://com.mirero.app.wanhui/2130841307");
            viewHolder.photoView.setOnClickListener(new AddClickListener(this));
        } else {
            Uri uri = Uri.parse("file://" + items.get(position).path);
            // Both sides use the screen width, giving a square decode target, e.g. 270 by 270 on a
            // screen 1080 pixels wide.
            int screenW = ScreenUtils.getScreenWidth(context) / 4;
            int screenH = ScreenUtils.getScreenWidth(context) / 4;
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(screenW, screenH)).build();
            // Passing the recycled view's old controller lets Fresco reuse it rather than start
            // from scratch.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(viewHolder.photoView.getController()).setImageRequest(request).build();
            viewHolder.photoView.setController(controller);
            viewHolder.photoView.setOnClickListener(new PhotoClickListener(this));
            viewHolder.deleteView.setVisibility(View.VISIBLE);
            // The captured position is the list index the delete listener removes; after removal
            // notifyDataSetChanged rebinds every row with fresh positions.
            viewHolder.deleteView.setOnClickListener(new DeleteClickListener(this, position));
        }
        return view;
    }

    final void notifyListener (){
        // Sends a null list with action 1 (add), unlike delete, which sends the updated list.
        listener.onPhotosChanged(null, 1);
    }
    public class ViewHolder{
        SimpleDraweeView photoView;
        ImageView deleteView;
    }
    public interface OnPhotosChangedListener{
        /**
         * @param action 0 delete 1 add
         */
        void onPhotosChanged(List<ImageItemWithMd5> items, int action);
    }
}
