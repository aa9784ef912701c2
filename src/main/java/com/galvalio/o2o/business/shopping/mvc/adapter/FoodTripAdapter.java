/*
 * Shows free-trial items in a RecyclerView as fixed-width cards inflated from view_food_trip_item.
 * Each bind fills the picture, title, subtitle and an interest count, and picks a status icon from
 * the winner flag. It then attaches a FreeFoodClickListener holding this adapter and the item, and
 * sends a list-exposure stat event with the product id. The constructor keeps the caller's list by
 * reference and reads it by position, so later changes to that list show in rows only after the
 * adapter is notified.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.FreeTrialListResponseModel;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodTripAdapter extends RecyclerView.Adapter<FoodTripAdapter.FoodTripViewHolder> {

    /**
     * Must not be null: getItemCount and onBindViewHolder read it without a check.
     */
    private List<FreeTrialListResponseModel.FreeTrialListModel> trials;

    public FoodTripAdapter(List<FreeTrialListResponseModel.FreeTrialListModel> trials) {
        super();
        this.trials = trials;
    }

    @Override
    public FoodTripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.view_food_trip_item, parent, false);
        return new FoodTripViewHolder(root);
    }

    /**
     * Hides the view when the text is null or empty and shows it otherwise. It still sets the text
     * in both cases, so a reused holder never keeps an earlier item's text. A null view is
     * skipped.
     */
    private void bindText(TextView view, String text) {
        if(view != null) {
            if(TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            view.setText(text);
        }
    }

    @Override
    public void onBindViewHolder(FoodTripViewHolder holder, int position) {
        final FreeTrialListResponseModel.FreeTrialListModel trial = trials.get(position);
        // The card is 580/750 of the screen width. For example, a 1080 px screen gives 580 * 1080
        // / 750 = 835.2, which the cast truncates to 835 px.
        holder.itemView.getLayoutParams().width = (int) (580.0 * ScreenUtils.getScreenWidth(holder.itemView.getContext()) / 750.0);
        holder.picView.setImageUrl(trial.getProduct_pic());
        bindText(holder.titleView, trial.getProduct_name());
        bindText(holder.subtitleView, trial.getProduct_sub_name());
        // The count is concatenated with a Chinese "people interested" suffix, so this text is
        // never empty and the view always stays visible.
        bindText(holder.likeView, trial.getApply_num() + "人感兴趣");
        // Flag 0 and flag 1 each have their own drawable, and 2 and 3 share a third. Any other
        // value sets nothing, so a recycled holder keeps whatever icon it showed before.
        switch (trial.getIs_winner()) {
            case 0:
                holder.tripIcon.setImageResource(R.drawable.newzpc_list_btn);
                break;
            case 1:
                holder.tripIcon.setImageResource(R.drawable.newzpc_list_btn2);
                break;
            case 2:
            case 3:
                holder.tripIcon.setImageResource(R.drawable.newzpc_list_btn3);
                break;
        }

        // A new listener is made on every bind, so a recycled card opens the item it now shows,
        // not the one it showed earlier.
        holder.itemView.setOnClickListener(new FreeFoodClickListener(this, trial));

        // The exposure event fires on every bind, so scrolling a card off screen and back sends it
        // again.
        Map<String, String> listMap = new HashMap<>();
        listMap.put("product_id", trial.getProduct_id());
        StatHelper.trackEventWithParams("APP_CATE_FREEFOOD_LIST_SW", listMap);
    }

    @Override
    public int getItemCount() {
        return this.trials.size();
    }

    /**
     * Looks up the five child views once per inflated card, so binds reuse them instead of
     * searching the view tree.
     */
    class FoodTripViewHolder extends RecyclerView.ViewHolder {

        private GalvalioImageView picView;
        private TextView titleView;
        private TextView subtitleView;
        private TextView likeView;
        private ImageView tripIcon;

        public FoodTripViewHolder(View itemView) {
            super(itemView);
            picView = (GalvalioImageView) itemView.findViewById(R.id.food_pic);
            titleView = (TextView) itemView.findViewById(R.id.food_title);
            subtitleView = (TextView) itemView.findViewById(R.id.food_subtitle);
            likeView = (TextView) itemView.findViewById(R.id.food_like);
            tripIcon = (ImageView) itemView.findViewById(R.id.food_trip);
        }
    }

}
