package com.galvalio.brand.brand.model;

/**
 * One story in a brand's story list; it carries the same fields as a story's detail (id, brand
 * id, title, image, start time in seconds).
 */
public class BrandStoryListItemModel extends BrandStoryListDetailModel {
}
