package com.galvalio.basecore.loader;

/**
 * A DataLoader for lists that load page by page.
 */
public abstract class PagedDataLoader<T> extends DataLoader<T> {
}
