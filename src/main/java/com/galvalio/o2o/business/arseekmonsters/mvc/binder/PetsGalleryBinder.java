/*
 * Fills a PetsGalleryItemView with a monster's title, capture count, description, picture and
 * share-icon visibility. bind casts its arguments and delegates to bindModel, which does nothing
 * for a null model.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.binder;

import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.PetsGalleryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.galvalio.arseekmonsters.R;

public class PetsGalleryBinder extends BaseBinder {

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        bindModel((PetsGalleryItemView)viewProvider, (MonsterModel)baseModel);
    }

    public void bindModel(final PetsGalleryItemView itemView, MonsterModel model) {
        if (model != null) {

            // Title rule: with type "A" and name "B" the text is "A-B". If only one is present,
            // that one is shown alone. If neither is present, the text is empty.
            if (!TextUtils.isEmpty(model.getMonsterType()) && !TextUtils.isEmpty(model.getMonsterName())) {
                itemView.getName().setText(model.getMonsterType() + "-" + model.getMonsterName());
            } else if (!TextUtils.isEmpty(model.getMonsterType())) {
                itemView.getName().setText(model.getMonsterType());
            } else if (!TextUtils.isEmpty(model.getMonsterName())){
                itemView.getName().setText(model.getMonsterName());
            } else {
                itemView.getName().setText("");
            }

            // The count becomes a string by concatenation and fills the arsm_capture_count format.
            // For example, 5 is passed as "5".
            itemView.getNumber().setText(itemView.getContext().getString(R.string.arsm_capture_count, model.getCaptureCount() + ""));

            // Empty text is set explicitly when there is no content.
            if (!TextUtils.isEmpty(model.getContent())) {
                itemView.getDescription().setText(model.getContent());
            } else {
                itemView.getDescription().setText("");
            }
            // An empty picture URL means no image load is requested.
            if (!TextUtils.isEmpty(model.getPicture())){
                itemView.getImageView().loadImage(model.getPicture());
            }

            // Visibility of the share icon follows the model's flag on every bind.
            itemView.setImgShareVisible(model.isShowImgShare());
        }
    }

}
