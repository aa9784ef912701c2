package com.galvalio.o2o.business.plaza.mvc.controller;

/**
 * Binder of one flash sale page of the plaza detail; the page binding is PlazaFlashSaleController's.
 */
public class OptItemClickClosure extends PlazaFlashSaleController {
}
