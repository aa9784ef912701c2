/*
 * Fills a CollectPets12ItemView from a MonsterModel, choosing the picture and the name styling by
 * capture state and by the style code. A captured monster shows its name with either the gray
 * picture, frame, text color and stroke (style 3) or the collection-picture set. An uncaptured
 * monster shows its silhouette, a blank name and the style-3 frame. bind only casts its arguments
 * and delegates, so the provider and model must be exactly these types or a ClassCastException
 * follows.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.binder;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.CollectPets12ItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.galvalio.arseekmonsters.R;

public class CollectPets12Binder extends BaseBinder {

    /**
     * Style code set once by the constructor. Only the value 3 is tested; -1 and every other value
     * take the collection-picture path.
     */
    private int style = -1;

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        bindModel((CollectPets12ItemView)viewProvider, (MonsterModel)baseModel);
    }

    public CollectPets12Binder(int style) {
        this.style = style;
    }

    public void bindModel(CollectPets12ItemView itemView, MonsterModel model) {
        // A null model leaves the row untouched, including its visibility.
        if (model != null) {
            // A count of zero or below is treated as not captured. For example, a count of 0 takes
            // the silhouette branch and a count of 1 shows the name.
            if (model.getCaptureCount() > 0) {
                if (!TextUtils.isEmpty(model.getMonsterName())) {
                    itemView.getTvName().setText(model.getMonsterName());
                } else {
                    // A missing or empty name becomes a single space rather than empty text.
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
                    itemView.getTvName().setStrokeColor(R.color.arsm_color44);
                    // No image load is requested when the gray picture URL is empty.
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
                            ContextCompat.getColor(AppContextHolder.getContext(), R.color.arsm_color72));
                    itemView.getTvName().setStrokeColor(R.color.arsm_color71);
                    if (!TextUtils.isEmpty(model.getPictureCollection())) {
                        itemView.getImgPet().loadImage(model.getPictureCollection());
                    }
                }
            } else {
                // The silhouette loads only when its URL is non-empty.
                if (!TextUtils.isEmpty(model.getPictureSilhouette())) {
                    itemView.getImgPet().loadImage(model.getPictureSilhouette());
                }
                // The name is always blanked for an uncaptured monster, even if the model has a
                // name.
                itemView.getTvName().setText(" ");
                itemView
                    .getTvName()
                    .setBackground(
                        ContextCompat.getDrawable(AppContextHolder.getContext(),
                                                  R.drawable.arsm_bg_frame_color43_21px));
            }
            // Runs for every non-null model after either branch, so the visibility flag is always
            // applied.
            itemView.setShowView(model.isShow());
        }
    }
}
