/*
 * Implements the ShareApi share call by opening BaihuoDetailActivity. The context, image URL,
 * description, URL and plaza id are passed through unchanged.
 */
package com.galvalio.o2o.business.baihuo.bridge;

import android.content.Context;

import com.galvalio.o2o.business.baihuo.activity.BaihuoDetailActivity;
import com.galvalio.o2ocommon.ffservice.share.ShareApi;

public class DetailServiceImpl implements ShareApi {

    @Override
    public void share(Context context, String imageUrl, String description, String url, String plazaId) {
        BaihuoDetailActivity.launch(context, imageUrl, description, url, plazaId);
    }
}
