package com.galvalio.o2o.business.illegalpay.utils;

import com.galvalio.o2o.business.illegalpay.fragment.SuppleMaterialFragment;

/**
 * What the fine pages keep between pages: the pictures of the supplementary material page
 * (SuppleMaterialFragment.sharedUploadManager). A new query, order or payment starts without them.
 */
public class IllegalPayCacheHelper {

    public static void clearCache() {
        SuppleMaterialFragment.sharedUploadManager = null;
    }
}
