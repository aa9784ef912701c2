/*
 * Holds one in-memory HomeSelectionRequestModel behind a lazily created singleton, recording which
 * content ids of each kind have been seen, plus a running news counter. The add methods append an
 * id to the matching list once and ignore repeats. copyFrom overwrites most lists and the city,
 * plaza and alias fields from another model, and clearAll empties the lists. Nothing here is
 * persisted, so the record lasts only as long as the process.
 */
package com.galvalio.o2o.business.home.utils;

import com.galvalio.o2o.business.home.model.selection.HomeSelectionRequestModel;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectionRecordHelper
{
    /**
     * Static, but assigned in the private constructor, which getInstance runs once, so all callers
     * share one model.
     */
    private static HomeSelectionRecordHelper instance = null;
    private static HomeSelectionRequestModel model;

    private HomeSelectionRecordHelper()
    {
        model = new HomeSelectionRequestModel();
    }

    /**
     * Only this method is synchronized; the add, copy and clear methods change the shared lists
     * without locking.
     */
    public static synchronized HomeSelectionRecordHelper getInstance()
    {
        if (instance == null)
        {
            instance = new HomeSelectionRecordHelper();
        }
        return instance;
    }

    /**
     * Returns the live model, so any change a caller makes to its lists is seen by every later
     * user of the helper.
     */
    public HomeSelectionRequestModel getModel()
    {
        return model;
    }

    /**
     * Each list is replaced by a shallow clone of the source's list, so later edits on either side
     * stay separate. The source lists must be non-null ArrayLists, or the cast and clone fail. The
     * adver and qna lists and the news counter are not copied and keep their current contents.
     */
    public void copyFrom(final HomeSelectionRequestModel source)
    {
        model.setBrandNews((ArrayList) source.getBrandNews().clone());
        model.setCityId(source.getCityId());
        model.setCmsNews((ArrayList) source.getCmsNews().clone());
        model.setCmsPicSay((ArrayList) source.getCmsPicSay().clone());
        model.setCouponSubject((ArrayList) source.getCouponSubject().clone());
        model.setFilm((ArrayList) source.getFilm().clone());
        model.setPlazaId(source.getPlazaId());
        model.setResourceAlias(source.getResourceAlias());
        model.setFlashbuy((ArrayList) source.getFlashbuy().clone());
        model.setCoupon((ArrayList) source.getCoupon().clone());
        model.setOldNews((ArrayList) source.getOldNews().clone());
        model.setSelective((ArrayList) source.getSelective().clone());
        model.setShare((ArrayList) source.getShare().clone());
    }

    /**
     * Only the lists are emptied. City, plaza, resource alias and the news counter keep their
     * values; resetNewsNum handles the counter separately.
     */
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
    }

    // This helper never evicts entries
    private boolean isFull()
    {
        return false;

    }

    public void addCmsNews(final String id)
    {
        // contains is a linear scan and a repeat id is dropped, so calling addCmsNews("a") twice
        // leaves ["a"]. Since isFull returns false, the remove branch is skipped and each list can
        // grow without limit.
        List<String> list = model.getCmsNews();
        if (list.contains(id) == false)
        {
            if (isFull())
            {
                list.remove(0);

            }
            list.add(id);
        }
    }

    public void addSelective(final String id)
    {
        List<String> list = model.getSelective();
        if (list.contains(id) == false)
        {
            if (isFull())
            {
                list.remove(0);

            }
            list.add(id);
        }
    }

    public void addCoupon(final String id)
    {
        List<String> list = model.getCoupon();
        if (list.contains(id) == false)
        {
            if (isFull())
            {
                list.remove(0);

            }
            list.add(id);
        }
    }

    public void addOldNews(final String id)
    {
        List<String> list = model.getOldNews();
        if (list.contains(id) == false)
        {
            if (isFull())
            {
                list.remove(0);

            }
            list.add(id);
        }
    }

    public void addFlashbuy(final String id)
    {
        List<String> list = model.getFlashbuy();
        if (list.contains(id) == false)
        {
            if (isFull())
            {
                list.remove(0);

            }
            list.add(id);
        }
    }

    public void addAdver(final String id)
    {
        List<String> list = model.getAdver();
        if (list.contains(id) == false)
        {
            if (isFull())
            {
                list.remove(0);

            }
            list.add(id);
        }
    }

    public void addCmsPicSay(final String id)
    {
        List<String> list = model.getCmsPicSay();
        if (list.contains(id) == false)
        {
            if (isFull())
            {
                list.remove(0);

            }
            list.add(id);
        }
    }

    public void addBrandNews(final String id)
    {
        List<String> list = model.getBrandNews();
        if (list.contains(id) == false)
        {
            if (isFull())
            {
                list.remove(0);

            }
            list.add(id);
        }
    }

    /**
     * Same rule as the other add methods, but the list is read from the model on each access
     * instead of being held in a local.
     */
    public void addCouponSubject(final String id)
    {
        if (model.getCouponSubject().contains(id) == false)
        {
            if (isFull())
            {
                model.getCouponSubject().remove(0);

            }
            model.getCouponSubject().add(id);
        }
    }

    public void addFilm(final String id)
    {
        if (model.getFilm().contains(id) == false)
        {
            if (isFull())
            {
                model.getFilm().remove(0);

            }
            model.getFilm().add(id);
        }
    }

    public void addQna(final String id)
    {
        if (model.getQna().contains(id) == false)
        {
            if (isFull())
            {
                model.getQna().remove(0);

            }
            model.getQna().add(id);
        }
    }

    public void addShare(final String id)
    {
        if (model.getShare().contains(id) == false)
        {
            if (isFull())
            {
                model.getShare().remove(0);

            }
            model.getShare().add(id);
        }
    }

    /**
     * A read-then-write increment without locking: 5 becomes 6.
     */
    public void incrementNewsNum()
    {
        model.setCurrentNewsNum(model.getCurrentNewsNum() + 1);
    }

    public void resetNewsNum()
    {
        model.setCurrentNewsNum(0);
    }
}
