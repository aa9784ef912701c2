/*
 * Shows a list of DecorateAll items as rows with an image and a name, and marks the row whose id
 * equals selectedId. Items are appended with addItems. setSelectedId and setItemsEnabled each
 * rebind every row. Row clicks go through ViewHolderClickListener back to the owning
 * LeadingRoleFragment. setFragment must be called before any row is bound, because bind loads
 * images with the fragment's context.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.business.laboratory.leadingrole.fragment.LeadingRoleFragment;
import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateAll;
import com.galvalio.o2o.business.laboratory.starface.share.StarFaceImageLoader;
import com.galvalio.o2o.business.laboratory.starface.widget.RoundImageView;
import com.mirero.galvalio.laboratory.R;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
    private ArrayList<DecorateAll> items = new ArrayList<>();
    LeadingRoleFragment fragment;
    private String selectedId;
    /**
     * Starts as false, so every row is disabled and ignores clicks until setItemsEnabled(true) is
     * called.
     */
    private boolean enabled;

    public ImagesAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType){
        // Inflating with a null root means the layout params set on the item layout's root are not
        // applied.
        final View itemView = View.inflate(parent.getContext(),
                R.layout.leading_role_image_item, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ViewHolder holder, int position){
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder
            extends
            RecyclerView.ViewHolder {
        RoundImageView image;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (RoundImageView) itemView.findViewById(R.id.ivImage);
            name = (TextView) itemView.findViewById(R.id.tvImage);
            itemView.setOnClickListener(new ViewHolderClickListener(this, ImagesAdapter.this, itemView));
        }

        public void bind(DecorateAll model) {
            // equals is called on the model's id, so every item needs a non-null id. A null
            // selectedId marks no row.
            if (model.getId().equals(selectedId)) {
                image.setShowBounds(true);
            } else {
                image.setShowBounds(false);
            }
            StarFaceImageLoader.showImage(fragment.getContext(), model.getPicTfs(), image);
            name.setText(model.getName());
            // The tag carries the model so that the click listener can tell which item was tapped.
            itemView.setTag(model);
            itemView.setEnabled(enabled);
        }
    }

    public void addItems(List<DecorateAll> items) {
        // Appends without notifying the adapter. New rows only appear after a later refresh, such
        // as the one done by setSelectedId or setItemsEnabled.
        this.items.addAll(items);
    }

    public void setFragment(LeadingRoleFragment fragment){
        this.fragment = fragment;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public void setItemsEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }
}
