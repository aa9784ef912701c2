/*
 * Abstract hook through which list items look up, remove or insert entries in an owning list.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter;

import java.util.List;

public abstract class ListEditor<T> {

    public abstract int indexOf(T item);

    public abstract void removeAll(List<T> items);

    public abstract void insertAll(int position, List<T> values);
}
