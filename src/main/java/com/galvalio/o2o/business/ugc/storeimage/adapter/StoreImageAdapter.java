/*
 * Adapter for a photo grid: one cell per ImageItemWithMd5, plus a last cell that shows an add
 * icon. Photo cells load the local file through Fresco, resized to a third of the screen width,
 * and get listeners for selecting and deleting. Changes go to OnImagesChangedListener: type 0 with
 * the changed list after a delete, or type 1 with a null list from the add cell. items and
 * listener are package-private so the click listeners in this package can use them.
 */
package com.galvalio.o2o.business.ugc.storeimage.adapter;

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

public class StoreImageAdapter extends BaseAdapter {
    
    /**
     * Held by reference, and DeletePhotoClickListener changes it in place, so the caller's list
     * changes too.
     */
    List<ImageItemWithMd5>  items;
    OnImagesChangedListener listener;
    private Context context;

    public StoreImageAdapter(Context context,List<ImageItemWithMd5> items, OnImagesChangedListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Swaps the list and redraws, which also rebinds delete positions.
     */
    public void setItems(List<ImageItemWithMd5> items){
    	this.items = items;
    	this.notifyDataSetChanged(); 
    }
    /**
     * A null list shows only the add cell. Example: 3 items gives 4 cells, and the add cell is at
     * position 3.
     */
    @Override
    public int getCount() {
        // one extra cell for the "add image" button
        return items == null ? 1 : items.size() + 1;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        // The id is the position, so ids change when items are removed.
        return arg0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder viewHolder;
    	// Inflates once per recycled view and caches its child views in the tag, so reused views
    	// skip findViewById.
    	if(null == convertView){
    		viewHolder = new ViewHolder();
    		convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_store_image, null);
    		viewHolder.image = (SimpleDraweeView)convertView.findViewById(R.id.chosenPhoto);
    		viewHolder.deleteButton = (ImageView)convertView.findViewById(R.id.deletePhoto);
    		convertView.setTag(viewHolder);
    	}else{
    		viewHolder = (ViewHolder)convertView.getTag();
    	}
    	
    	// Only positions before the last one read items, so a null list never reaches items.get.
    	if (position != getCount() - 1) {
    		// The path is taken as a local file path under the file scheme.
    		final Uri imag = Uri.parse("file://" + items.get(position).path);
    		// Decodes to a square one third of the screen width. Example: 1080 px wide gives 360
    		// by 360.
    		int imageItemWidth = ScreenUtils.getScreenWidth(context)/3;
    		int shrinkHeight =  ScreenUtils.getScreenWidth(context)/3;
    		ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imag)
    				.setResizeOptions(new ResizeOptions(imageItemWidth,shrinkHeight)).build();
    		
    		// Passing the old controller lets Fresco reuse it when the view is recycled.
    		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
    				.setOldController(viewHolder.image.getController()).setImageRequest(request).build();
    		viewHolder.image.setController(controller);
    		viewHolder.image.setOnClickListener(new ChosenPhotoClickListener(this));
    		viewHolder.deleteButton.setVisibility(View.VISIBLE);
    		// The position is captured now; any change to items must be followed by
    		// notifyDataSetChanged to refresh it.
    		viewHolder.deleteButton.setOnClickListener(new DeletePhotoClickListener(StoreImageAdapter.this,position));
    	} else {
    		// INVISIBLE rather than GONE keeps the add cell the same layout as the photo cells.
    		viewHolder.deleteButton.setVisibility(View.INVISIBLE);
    		viewHolder.image.setActualImageResource(R.drawable.ic_my_tips_detail_add_image);
    		viewHolder.image.setOnClickListener(new AddPhotoClickListener(this));
    	}
    	return convertView;
    }

    /**
     * Called by AddPhotoClickListener; a null list with type 1 tells the listener that an image is
     * being added, not removed.
     */
    final void notifyImagesChanged() {
        listener.onImagesChanged(null, 1);
    }
    
    //===========================================================================================
    // INNER CLASSES
    //===========================================================================================
    public interface OnImagesChangedListener {
        public void onImagesChanged(List<ImageItemWithMd5> items,  int type); 
    }
    
    /**
     * Holds the child views of one inflated cell, stored in its tag.
     */
    public class ViewHolder{
    	SimpleDraweeView image;
    	ImageView deleteButton;
    }
}
