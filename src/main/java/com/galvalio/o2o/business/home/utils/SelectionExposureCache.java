/*
 * Keeps ids of home-selection content that has been shown, in a HomeSelectionRequestModel
 * singleton. The model is loaded from a preference string on first use and written back as JSON
 * after every change. Each add method appends an id to its list once; when the counted total has
 * reached 200, it first drops the oldest id of that same list. clearAll empties every list and
 * saves, so the stored copy is reset too.
 */
package com.galvalio.o2o.business.home.utils;

import com.galvalio.o2o.business.home.model.selection.HomeSelectionRequestModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;

import java.util.List;

@NBSInstrumented
public class SelectionExposureCache
{
    private static SelectionExposureCache instance = null;
    /**
     * Static, but assigned in the constructor, which getInstance runs once per process.
     */
    private static HomeSelectionRequestModel model;
    /**
     * The cap is checked against the sum from countItems, not against any single list.
     */
    private final static int MAX = 200;

    /**
     * A null or empty stored string starts a fresh model; otherwise the saved model is restored.
     */
    private SelectionExposureCache()
    {
        String json = PreferenceUtils.getString("home_selection_exposed_json_v3", "");
        if (json != null && !json.isEmpty())
        {
            Gson gson = GsonProvider.getGson();
            model = !(gson instanceof Gson) ? gson.fromJson(json, HomeSelectionRequestModel.class)
                    : NBSGsonInstrumentation.fromJson(gson, json, HomeSelectionRequestModel.class);
        }
        else
        {
            model = new HomeSelectionRequestModel();
        }
    }

    public static synchronized SelectionExposureCache getInstance()
    {
        if (instance == null)
        {
            instance = new SelectionExposureCache();
        }
        return instance;
    }

    /**
     * Returns the live model. Edits made through it reach preferences only when a later add or
     * clearAll calls save.
     */
    public HomeSelectionRequestModel getModel()
    {
        return model;
    }

    public void clearAll()
    {
        model.getBrandNews().clear();
        model.getCouponSubject().clear();
        model.getFilm().clear();
        model.getCmsNews().clear();
        model.getCmsPicSay().clear();
        model.getAdver().clear();
        model.getCoupon().clear();
        model.getOldNews().clear();
        model.getSelective().clear();
        model.getFlashbuy().clear();
        model.getQna().clear();
        model.getShare().clear();
        // City and plaza fields stay as they were; only the lists are emptied before saving.
        save();
    }

    /**
     * Serializes the whole model on every call, so each new id rewrites the full stored string.
     */
    private void save()
    {
        Gson gson = GsonProvider.getGson();
        PreferenceUtils.putString("home_selection_exposed_json_v3",
                !(gson instanceof Gson) ? gson.toJson(model) : NBSGsonInstrumentation.toJson(gson, model));
    }

    /**
     * Oldest-first eviction: with the counted total at 200, the first id of the list is removed
     * before the new one is appended. An empty list skips removal, so the new id is still added
     * and the total can pass 200. A repeat id changes nothing and does not save.
     */
    public void addSelective(final String id)
    {
        List<String> list = model.getSelective();
        if (list.contains(id) == false)
        {
            if (isFull() && !list.isEmpty())
            {
                list.remove(0);

            }
            list.add(id);
            save();
        }
    }

    public void addCoupon(final String id)
    {
        List<String> list = model.getCoupon();
        if (list.contains(id) == false)
        {
            if (isFull() && !list.isEmpty())
            {
                list.remove(0);

            }
            list.add(id);
            save();
        }
    }

    public void addOldNews(final String id)
    {
        List<String> list = model.getOldNews();
        if (list.contains(id) == false)
        {
            if (isFull() && !list.isEmpty())
            {
                list.remove(0);

            }
            list.add(id);
            save();
        }
    }

    public void addCmsNews(final String id)
    {
        List<String> list = model.getCmsNews();
        if (list.contains(id) == false)
        {
            if (isFull() && !list.isEmpty())
            {
                list.remove(0);

            }
            list.add(id);
            save();
        }
    }

    public void addFlashbuy(final String id)
    {
        List<String> list = model.getFlashbuy();
        if (list.contains(id) == false)
        {
            if (isFull() && !list.isEmpty())
            {
                list.remove(0);

            }
            list.add(id);
            save();
        }
    }

    public void addAdver(final String id)
    {
        List<String> list = model.getAdver();
        if (list.contains(id) == false)
        {
            if (isFull() && !list.isEmpty())
            {
                list.remove(0);

            }
            list.add(id);
            save();
        }
    }

    public void addBrandNews(final String id)
    {
        List<String> list = model.getBrandNews();
        if (list.contains(id) == false)
        {
            if (isFull() && !list.isEmpty())
            {
                list.remove(0);

            }
            list.add(id);
            save();
        }
    }

    public void addCouponSubject(final String id)
    {
        if (model.getCouponSubject().contains(id) == false)
        {
            if (isFull() && !model.getCouponSubject().isEmpty())
            {
                model.getCouponSubject().remove(0);

            }
            model.getCouponSubject().add(id);
            save();
        }
    }

    public void addFilm(final String id)
    {
        if (model.getFilm().contains(id) == false)
        {
            if (isFull() && !model.getFilm().isEmpty())
            {
                model.getFilm().remove(0);

            }
            model.getFilm().add(id);
            save();
        }
    }

    /**
     * Sums nine lists and leaves out coupon, oldNews and selective. Adding to those three never
     * raises the total, but their add methods still evict when the other lists add up to 200.
     */
    private int countItems()
    {
        int count = model.getCmsNews().size();
        count += model.getCmsPicSay().size();
        count += model.getBrandNews().size();
        count += model.getCouponSubject().size();
        count += model.getFilm().size();
        count += model.getAdver().size();
        count += model.getFlashbuy().size();
        count += model.getShare().size();
        count += model.getQna().size();
        return count;
    }

    /**
     * Example: 150 film ids plus 50 share ids make 200. The next new film id first removes the
     * oldest film id, so the total stays at 200.
     */
    private boolean isFull()
    {
        return countItems() >= MAX;
    }

    public void addQna(final String id)
    {
        if (model.getQna().contains(id) == false)
        {
            if (isFull() && !model.getQna().isEmpty())
            {
                model.getQna().remove(0);

            }
            model.getQna().add(id);
            save();
        }
    }

    public void addShare(final String id)
    {
        if (model.getShare().contains(id) == false)
        {
            if (isFull() && !model.getShare().isEmpty())
            {
                model.getShare().remove(0);

            }
            model.getShare().add(id);
            save();
        }
    }
}
