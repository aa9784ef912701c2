package com.galvalio.o2o.business.illegalpay.mvc.controller;

/**
 * The vehicle material page's pictures: shown as UploadMaterialPresenter shows them.
 */
public class MaterialPresenter extends UploadMaterialPresenter {
}
