/*
 * Grid adapter for picking images, with an optional camera cell at position 0 that shifts every
 * image index by one. The selection lives in selectedImages. toggleSelection and selectByPaths
 * change it, setImages clears it, and each change calls notifyDataSetChanged so visible cells
 * rebind. getView inflates a camera or image cell and sizes it square to imageSize.
 * ViewHolder.bind shows the checkbox and mask from the selection, loads the thumbnail with
 * Picasso, and wires the checkbox to a ViewHolderClickListener that reports to the registered
 * ItemClickListener.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.ImageInfoModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter
{
    /**
     * Static, so setMaxSelectable on any instance changes the limit for every instance;
     * ViewHolderClickListener compares the selection size against it.
     */
    static int maxSelectable = 9;

    private Context context;
    private LayoutInflater inflater;
    private boolean showCamera = true;
    private boolean singleMode = false;

    /**
     * Stays 0 until setImageSize is called, and while it is 0 bind loads no thumbnails.
     */
    private int imageSize;

    /**
     * Starts as match-parent and is replaced by square params in setImageSize. The single object
     * is shared by every cell it is applied to.
     */
    private AbsListView.LayoutParams itemLayoutParams;

    private List<ImageInfoModel> images = new ArrayList<>();

    /**
     * Package-private so ViewHolderClickListener can read its size. Membership uses contains, so
     * it depends on ImageInfoModel equality.
     */
    List<ImageInfoModel> selectedImages = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        // Returns null for the camera cell.
        return getImageAt(position);
    }



    public ImageGridAdapter(Context context, boolean showCamera, boolean singleMode)
    {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        this.singleMode = singleMode;

        itemLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Receives checkbox clicks through ViewHolderClickListener; it may stay null, in which case
     * clicks are not forwarded.
     */
    ItemClickListener clickListener;
    public void setClickListener(ItemClickListener listener)
    {
        clickListener = listener;
    }

    public void setShowCamera(boolean show)
    {
        // Only a real change refreshes, since toggling the camera changes both the count and which
        // position maps to which image.
        if (showCamera != show)
        {
            showCamera = show;
            notifyDataSetChanged();
        }
    }

    public void setMaxSelectable(int max)
    {
        maxSelectable = max;
    }

    public boolean isShowCamera()
    {
        return showCamera;
    }

    public void toggleSelection(ImageInfoModel model)
    {
        // A model already selected is removed and any other model is added, so calling this twice
        // restores the original state.
        if (selectedImages.contains(model))
        {
            selectedImages.remove(model);
        }
        else
        {
            selectedImages.add(model);
        }
        notifyDataSetChanged();
    }

    public void selectByPaths(List<String> paths)
    {
        for (String path : paths)
        {
            ImageInfoModel model = findImageByPath(path);
            if (model != null)
            {
                selectedImages.add(model);
            }
        }

        // Refreshes only when the selection ends up non-empty.
        if (selectedImages.size() > 0)
        {
            notifyDataSetChanged();
        }
    }

    /**
     * Matches paths case-insensitively and returns the first hit. Returns null when nothing
     * matches or the list is empty.
     */
    public ImageInfoModel findImageByPath(String path)
    {
        if (images != null && images.size() > 0)
        {
            for (ImageInfoModel item : images)
            {
                if (item.path.equalsIgnoreCase(path))
                {
                    return item;
                }
            }
        }

        return null;
    }

    public void setImages(List<ImageInfoModel> images)
    {
        // Any new image list always clears the selection.
        selectedImages.clear();

        if (images != null && images.size() > 0)
        {
            // A non-empty list is kept by reference, not copied. An empty or null list instead
            // clears the list currently held, which may be one a caller passed in earlier.
            this.images = images;
        }
        else
        {
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    public void setImageSize(int size)
    {
        if (imageSize != size)
        {
            // Params are rebuilt only on a real change, so repeated calls with the same size do
            // not refresh the grid.
            imageSize = size;

            itemLayoutParams = new AbsListView.LayoutParams(imageSize, imageSize);

            notifyDataSetChanged();
        }
    }

    @Override
    public int getViewTypeCount()
    {
        // Type 0 is the camera cell and type 1 is an image cell; getView branches on these values.
        return 2;
    }

    @Override
    public int getItemViewType(int position)
    {
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public int getCount()
    {
        return showCamera ? images.size() + 1 : images.size();
    }

    public ImageInfoModel getImageAt(int position)
    {
        if (showCamera)
        {
            // With the camera shown, position 0 yields null and position 3 yields images[2].
            // Without it, positions map directly.
            return position == 0 ? null : images.get(position - 1);
        }
        else
        {
            return images.get(position);
        }
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        int type = getItemViewType(position);
        if (type == 0)
        {
            // The camera cell is inflated fresh each time, ignoring convertView. Its tag is
            // cleared so that, if this view is later offered for an image position, the
            // null-holder check re-inflates it.
            convertView = inflater.inflate(R.layout.home2_photo_pick_list_item_camera, parent, false);
            convertView.setTag(null);
        }
        else if (type == 1)
        {
            ViewHolder holder = null;
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.home2_photo_pick_list_item_image, parent, false);
                holder = new ViewHolder(convertView);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
                // A recycled view without a holder (such as a camera cell) is not reused; a fresh
                // image cell is inflated instead.
                if (holder == null)
                {
                    convertView = inflater.inflate(R.layout.home2_photo_pick_list_item_image, parent, false);
                    holder = new ViewHolder(convertView);
                }
            }

            if (holder != null)
            {
                holder.bind(position, convertView, getImageAt(position));
            }
        }

        // Inflating with the parent gives the parent's layout params, so this cast relies on the
        // parent being an AbsListView. The shared square params are applied only when the height
        // differs from imageSize.
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView.getLayoutParams();
        if (lp.height != imageSize)
        {
            convertView.setLayoutParams(itemLayoutParams);
        }

        return convertView;
    }

    class ViewHolder
    {
        ImageView thumbnail;
        CheckBox checkBox;
        View mask;

        ViewHolder(View view)
        {
            thumbnail = (ImageView) view.findViewById(R.id.image);
            checkBox = (CheckBox) view.findViewById(R.id.checkmark);
            mask = view.findViewById(R.id.mask);
            // The holder stores itself as the view's tag, which is how getView finds it on reuse.
            view.setTag(this);
        }

        /**
         * Skips binding for a null model. Each bind installs a listener that captures this
         * position, view and model, so a recycled cell reports its current image.
         */
        void bind(final int position, final View itemView, final ImageInfoModel model)
        {
            if (model == null)
            {
                return;
            }

            checkBox.setOnClickListener(new ViewHolderClickListener(ViewHolder.this, ImageGridAdapter.this, position, itemView, model));

            // In single mode the checkbox is hidden and no selection mask is set; otherwise both
            // reflect whether the model is in selectedImages.
            if (!singleMode)
            {
                checkBox.setVisibility(View.VISIBLE);

                if (selectedImages.contains(model))
                {
                    checkBox.setChecked(true);
                    mask.setVisibility(View.VISIBLE);
                }
                else
                {
                    checkBox.setChecked(false);
                    mask.setVisibility(View.GONE);
                }
            }
            else
            {
                checkBox.setVisibility(View.GONE);
            }

            File imageFile = new File(model.path);
            if (imageSize > 0)
            {
                // The thumbnail is decoded at imageSize on both sides and center-cropped to a
                // square. The same drawable is used as placeholder and error image.
                Picasso.with(context)
                        .load(imageFile)
                        .placeholder(R.drawable.home2_pic_loading)
                        .error(R.drawable.home2_pic_loading)
                        .resize(imageSize, imageSize)
                        .centerCrop()
                        .into(thumbnail);
            }
        }
    }

    public interface ItemClickListener
    {
        void onItemClick2(int position, View itemView, ImageInfoModel model);
    }

}
