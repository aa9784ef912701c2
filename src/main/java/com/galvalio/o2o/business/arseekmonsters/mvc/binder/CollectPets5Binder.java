/*
 * Fills a CollectPets5ItemView from a MonsterModel. A captured monster gets its name, plus a gray
 * or collection picture chosen by the style code. An uncaptured monster gets its silhouette and a
 * blank name. Drawables come from the item view's own context resources. This binder sets a frame
 * and stroke color but never a text color.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.binder;

import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.CollectPets5ItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.galvalio.arseekmonsters.R;

public class CollectPets5Binder extends BaseBinder {

    /**
     * Style code from the constructor. Only the value 3 is checked.
     */
    private int style = -1;

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        bindModel((CollectPets5ItemView)viewProvider, (MonsterModel)baseModel);
    }

    public CollectPets5Binder(int style) {
        this.style = style;
    }

    public void bindModel(CollectPets5ItemView itemView, MonsterModel model) {
        // Nothing is bound for a null model.
        if (model != null) {
            // A count above zero means captured. For example, a count of 2 shows the name, and a
            // count of 0 shows the silhouette.
            if (model.getCaptureCount() > 0) {
                if (!TextUtils.isEmpty(model.getMonsterName())) {
                    itemView.getTvName().setText(model.getMonsterName());
                } else {
                    // An empty name is shown as a single space.
                    itemView.getTvName().setText(" ");
                }
                if (style == 3) {    // style 3 shows the gray picture
                    itemView.getTvName().setBackground( itemView.getContext().getResources().getDrawable(R.drawable.arsm_bg_frame_color44_17px));
                    itemView.getTvName().setStrokeColor(R.color.arsm_color54);
                    // The gray picture is only requested when its URL is non-empty.
                    if (!TextUtils.isEmpty(model.getPictureGray())) {
                        itemView.getImgPet().loadImage(model.getPictureGray());
                    }
                } else {
                    itemView.getTvName().setBackground( itemView.getContext().getResources().getDrawable(R.drawable.arsm_bg_frame_color52_17px));
                    itemView.getTvName().setStrokeColor(R.color.arsm_color51);
                    if (!TextUtils.isEmpty(model.getPictureCollection())) {
                        itemView.getImgPet().loadImage(model.getPictureCollection());
                    }
                }
            } else {
                if (!TextUtils.isEmpty(model.getPictureSilhouette())) {
                    // The silhouette loads only when its URL is present.
                    itemView.getImgPet().loadImage(model.getPictureSilhouette());
                }
                itemView.getTvName().setText(" ");
                // Uncaptured rows reuse the frame drawable of the style-3 captured look.
                itemView.getTvName().setBackground( itemView.getContext().getResources().getDrawable(R.drawable.arsm_bg_frame_color44_17px));
            }
            // The visibility flag is applied for every non-null model, whichever branch ran.
            itemView.setShowView(model.isShow());
        }
    }

}
