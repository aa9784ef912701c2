/*
 * Shows a list of news topics in a RecyclerView, one card per HomeCmsNewsModel. onCreateViewHolder
 * inflates a card layout into a ChosenTopicViewHolder, and onBindViewHolder passes the model at
 * that position to the holder's bind. bind fills the cover, title, view count, category icon and
 * label, and the divider. The list lives in the models field and is set through setModels. While
 * it is null the adapter reports zero items and binding does nothing.
 */
package com.galvalio.o2o.business.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.HomeCmsNewsModel;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter {

    /**
     * Backing list. It stays null until setModels receives a non-null list, and both getItemCount
     * and bindViewHolder read it.
     */
    List<HomeCmsNewsModel> models;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ChosenTopicViewHolder
        // instances.
        bindViewHolder((ChosenTopicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTopicViewHolder(parent, viewType);
    }

    public ChosenTopicViewHolder createTopicViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chosen_topic_item_view, parent, false);
        return new ChosenTopicViewHolder(view);
    }

    public void bindViewHolder(ChosenTopicViewHolder holder, int position) {
        // Binding is skipped while no list is set. The position is not range-checked here, so it
        // relies on getItemCount matching the list size.
        if (holder != null && null != models) {
            holder.bind(models.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return null != models ? models.size() : 0;
    }

    public class ChosenTopicViewHolder extends RecyclerView.ViewHolder {

        //topic-cover
        private GalvalioImageView coverImage;

        //topic-icon
        private ImageView typeIcon;

        //topic-title
        private TextView titleView;

        //topic-type
        private TextView typeView;

        //topic-number
        private TextView browseView;

        //divider
        private View divider;

        //root-view
        private View rootView;


        public ChosenTopicViewHolder(View itemView) {
            super(itemView);
            coverImage = (GalvalioImageView) itemView.findViewById(R.id.img_topic);
            typeIcon = (ImageView) itemView.findViewById(R.id.img_type);
            titleView = (TextView) itemView.findViewById(R.id.tv_topic_name);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            browseView = (TextView) itemView.findViewById(R.id.tv_browse_num);
            divider = itemView.findViewById(R.id.view_line);
            rootView = itemView;
        }


        public void bind(HomeCmsNewsModel model, int position) {

            // A null entry returns before any view is touched.
            if (null == model) {
                return;
            }

            //每项专题的封面
            if (null != model.getPic() && model.getPic().length > 0) {
                // Only the first picture is used. With no pictures the cover image is left as it
                // was.
                coverImage.loadImage(model.getPic()[0]);
            }

            //每项专题的标题
            if (!TextUtils.isEmpty(model.getTitle())) {
                titleView.setText(model.getTitle());
                titleView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the title's space in the layout.
                titleView.setVisibility(View.INVISIBLE);
            }

            //每项专题的热度值
            if (!TextUtils.isEmpty(model.getPv())) {
                // The count is formatted through the chosen_topic_pv string resource, with the raw
                // pv string as its argument.
                browseView.setText(ResourceUtils.getString(R.string.chosen_topic_pv, new Object[]{model.getPv()}));
                browseView.setVisibility(View.VISIBLE);
            } else {
                browseView.setVisibility(View.INVISIBLE);
            }

            //专题分类icon、分类name
            if (model.getTag() != null && model.getTag().length > 0) {
                if (!TextUtils.isEmpty(model.getTag()[0])) {
                    // Only these two first-tag values map to an icon. Any other value hides the
                    // icon with GONE, which also frees its space.
                    if ("好物".equals(model.getTag()[0])) {
                        typeIcon.setImageResource(R.drawable.icon_chosen_topic_good);
                        typeIcon.setVisibility(View.VISIBLE);
                    } else if ("乐活".equals(model.getTag()[0])) {
                        typeIcon.setImageResource(R.drawable.icon_chosen_topic_lohas);
                        typeIcon.setVisibility(View.VISIBLE);
                    } else {
                        typeIcon.setVisibility(View.GONE);
                    }
                } else {
                    typeIcon.setVisibility(View.GONE);
                }

                // The second tag, if present and non-empty, becomes the category label. For
                // example, tags {"乐活", "X"} give the lohas icon and the label "X", while a
                // one-element array hides the label.
                if (model.getTag().length > 1 && !TextUtils.isEmpty(model.getTag()[1])) {
                    typeView.setText(model.getTag()[1]);
                    typeView.setVisibility(View.VISIBLE);
                } else {
                    typeView.setVisibility(View.INVISIBLE);
                }
            } else {
                typeIcon.setVisibility(View.GONE);
                typeView.setVisibility(View.INVISIBLE);
            }

            //每项专题的分割线
            if (position == (getItemCount() - 1)) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // A new listener is made on every bind, so a click on a recycled holder carries the
            // model it currently shows.
            rootView.setOnClickListener(new ChosenTopicClickListener(ChosenTopicViewHolder.this, model));
        }
    }

    public void setModels(List<HomeCmsNewsModel> models) {
        if (models != null) {
            // A null argument is ignored and the current list is kept. This method does not notify
            // the RecyclerView of the change.
            this.models = models;
        }
    }

}
