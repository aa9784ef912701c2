package com.galvalio.o2o.business.arseekmonsters.mvc.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.CollectPetsItemView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.arseekmonsters.R;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

/**
 * The pets of the collect-pets task: a caught pet shows its name and collection picture, one not
 * caught yet its silhouette. The user's rank, which the task page shows itself, changes no item.
 */
public class CollectPetsAdapter extends BaseListAdapter<MonsterModel> {

    public CollectPetsAdapter(int rank) {
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new PetBinder();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return (CollectPetsItemView) ViewInflater.inflate(parent, R.layout.arsm_collect_pets_item_view);
    }

    private static class PetBinder extends BaseBinder {
        @Override
        public void bind(ViewProvider viewProvider, BaseModel baseModel) {
            CollectPetsItemView itemView = (CollectPetsItemView) viewProvider;
            MonsterModel model = (MonsterModel) baseModel;
            if (model == null) {
                return;
            }
            if (model.getCaptureCount() > 0) {
                itemView.getTvName().setText(TextUtils.isEmpty(model.getMonsterName()) ? " " : model.getMonsterName());
                if (!TextUtils.isEmpty(model.getPictureCollection())) {
                    itemView.getImgPet().loadImage(model.getPictureCollection());
                }
            } else {
                itemView.getTvName().setText(" ");
                if (!TextUtils.isEmpty(model.getPictureSilhouette())) {
                    itemView.getImgPet().loadImage(model.getPictureSilhouette());
                }
            }
        }
    }
}
