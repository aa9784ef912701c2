/*
 * View holder that binds an EssenceItemView through ItemViewHolder, adding nothing of its own.
 */
package com.galvalio.o2o.business.home.holder;

import com.galvalio.o2o.business.home.view.EssenceItemView;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;

public class EssenceItemHolder extends ItemViewHolder<EssenceItemView>
{

    public EssenceItemHolder(EssenceItemView view)
    {
        super(view);
    }

}
