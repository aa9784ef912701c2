/*
 * Keeps observers as weak keys of a WeakHashMap, so an observer that nothing else references drops
 * out by itself.
 */
package com.mirero.thememanager.base;

import java.util.Iterator;
import java.util.WeakHashMap;

public class ObserverRegistry<T> {
	private final WeakHashMap<T, Boolean> observers = new WeakHashMap<T, Boolean>();

	protected synchronized Iterator<T> observerIterator() {
		return observers.keySet().iterator();
	}
}
