package com.galvalio.o2o.business.illegalpay.mvc.presenter;

import com.galvalio.o2o.business.illegalpay.mvc.controller.UploadMaterialPresenter;

/**
 * The owner material page's pictures: shown as UploadMaterialPresenter shows them.
 */
public class MaterialPresenter extends UploadMaterialPresenter {
}
