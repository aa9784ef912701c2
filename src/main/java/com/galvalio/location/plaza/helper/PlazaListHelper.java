package com.galvalio.location.plaza.helper;

import android.text.TextUtils;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.location.plaza.model.PlazaListResponseModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers over the plaza lists that PlazaManager holds.
 */
public class PlazaListHelper {

    /**
     * Stores the plazas (with their distances) as the current city's plaza list, under the same
     * key PlazaManager reads its cached list from.
     */
    public static void save(List<PlazaItemModel> plazas) {
        if (CollectionUtils.isEmpty(plazas)) {
            return;
        }
        String cityId = PlazaManager.getInstance().getCurrentCityId();
        PlazaListResponseModel model = PlazaManager.getInstance().getPlazaList(cityId);
        if (TextUtils.isEmpty(cityId) || model == null || model.getPlazaList() == null) {
            return;
        }
        List<PlazaItemModel> stored = model.getPlazaList();
        if (stored != plazas) {
            List<PlazaItemModel> copy = new ArrayList<PlazaItemModel>(plazas);
            stored.clear();
            stored.addAll(copy);
        }
        AppPrefs.setPlazaListJson(cityId, GsonProvider.getGson().toJson(model, PlazaListResponseModel.class));
    }

    /**
     * The known plazas with the given ids, in the order of the ids; unknown ids are skipped.
     */
    public static List<PlazaItemModel> getPlazasByIds(List<String> plazaIds) {
        List<PlazaItemModel> plazas = new ArrayList<PlazaItemModel>();
        if (plazaIds == null) {
            return plazas;
        }
        for (String plazaId : plazaIds) {
            PlazaItemModel plaza = PlazaManager.getInstance().getPlaza(plazaId);
            if (plaza != null) {
                plazas.add(plaza);
            }
        }
        return plazas;
    }
}
