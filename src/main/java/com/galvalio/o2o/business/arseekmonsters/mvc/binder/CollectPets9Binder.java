/*
 * Fills a CollectPets9ItemView from a MonsterModel. Capture count decides between showing the name
 * with a picture and showing a silhouette with a blank name. The style code picks the gray picture
 * (style 3) or the collection picture for captured monsters. Frames and text colors are resolved
 * through the app-wide context from AppContextHolder. Unlike the other grid binders, no stroke
 * color is set, and both captured styles use the same text color resource.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.binder;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.CollectPets9ItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.galvalio.arseekmonsters.R;

public class CollectPets9Binder extends BaseBinder {

    /**
     * Style code fixed at construction. Only 3 is tested; any other value, including the default
     * -1, uses the collection picture.
     */
    private int style = -1;

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        bindModel((CollectPets9ItemView)viewProvider, (MonsterModel)baseModel);
    }

    public CollectPets9Binder(int style) {
        this.style = style;
    }

    public void bindModel(CollectPets9ItemView itemView, MonsterModel model){
         // A null model means nothing is bound and visibility is not changed.
         if (model != null) {
            // Counts of zero or below count as not captured. For example, a count of 3 shows the
            // name, and 0 shows the silhouette.
            if (model.getCaptureCount() > 0) {
                if (!TextUtils.isEmpty(model.getMonsterName())) {
                    itemView.getTvName().setText(model.getMonsterName());
                } else {
                    // A missing or empty name is shown as a single space.
                    itemView.getTvName().setText(" ");
                }
                if (style == 3) {    // style 3 shows the gray picture
                    itemView
                        .getTvName()
                        .setBackground(
                            ContextCompat.getDrawable(AppContextHolder.getContext(),
                                                      R.drawable.arsm_bg_frame_color43_21px));
                    itemView
                        .getTvName()
                        .setTextColor(
                            ContextCompat.getColor(AppContextHolder.getContext(), R.color.arsm_color17));
                    // The gray picture is only loaded when its URL is non-empty.
                    if (!TextUtils.isEmpty(model.getPictureGray())) {
                        itemView.getImgPet().loadImage(model.getPictureGray());
                    }
                } else {
                    itemView
                        .getTvName()
                        .setBackground(
                            ContextCompat.getDrawable(AppContextHolder.getContext(),
                                                      R.drawable.arsm_bg_frame_color70_21px));
                    itemView
                        .getTvName()
                        .setTextColor(
                            ContextCompat.getColor(AppContextHolder.getContext(), R.color.arsm_color17));
                    // The collection picture is only loaded when its URL is non-empty.
                    if (!TextUtils.isEmpty(model.getPictureCollection())) {
                        itemView.getImgPet().loadImage(model.getPictureCollection());
                    }
                }
            } else {
                if (!TextUtils.isEmpty(model.getPictureSilhouette())) {
                    itemView.getImgPet().loadImage(model.getPictureSilhouette());
                }
                // The name is blanked even when the model carries one, because the monster is not
                // yet captured.
                itemView.getTvName().setText(" ");
                itemView
                    .getTvName()
                    .setBackground(
                        ContextCompat.getDrawable(AppContextHolder.getContext(),
                                                  R.drawable.arsm_bg_frame_color43_21px));
            }

            // Applied after either branch for every non-null model.
            itemView.setShowView(model.isShow());
        }
    }

}
