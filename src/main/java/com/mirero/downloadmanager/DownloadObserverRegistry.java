/*
 * Singleton registry that routes each NotificationData to the observer following that download id.
 * Observers are held either through weak references, the default, or strongly until unregistered.
 * dispatchNotification scans the weak list first, then the strong one, calls only the first
 * observer whose getDownloadId matches, and stops. CopyOnWriteArrayList lets the loops remove
 * entries and run alongside registration without ConcurrentModificationException.
 */
package com.mirero.downloadmanager;

import com.mirero.downloadmanager.model.NotificationData;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadObserverRegistry {

	/**
	 * Weak references let an observer be collected without unregistering; entries whose referent
	 * is gone yield null and are skipped by dispatch.
	 */
	private CopyOnWriteArrayList<WeakReference<DownloadObserver>> weakObservers = new CopyOnWriteArrayList<WeakReference<DownloadObserver>>();
	
	private CopyOnWriteArrayList<DownloadObserver> strongObservers = new CopyOnWriteArrayList<DownloadObserver>();
	
	private static class DownloadObserverRegistryHolder {
		private static DownloadObserverRegistry instance = new DownloadObserverRegistry();
	}
	
	public static DownloadObserverRegistry getInstance() {
		return DownloadObserverRegistryHolder.instance;
	}
	
	private DownloadObserverRegistry() {
		
	}
	
	/**
	 * Returns false for null or for an observer isRegistered already finds, so one observer gets
	 * one weak entry.
	 */
	public boolean register(DownloadObserver observer) {
		if(observer == null || isRegistered(observer)) {
			return false;
		}
		
		weakObservers.add(new WeakReference<DownloadObserverRegistry.DownloadObserver>(observer));
		
		return true;
	}
	
	/**
	 * The strong path appends the observer directly and returns true.
	 */
	public boolean register(DownloadObserver observer, boolean strongRef) {
		if(!strongRef) {
			return register(observer);
		}
		strongObservers.add(observer);
		return true;
	}
	
	/**
	 * Weak entries match by equals, strong ones by identity; only the first match is removed.
	 */
	public boolean unregister(DownloadObserver observer) {
		if(observer == null || (weakObservers.size() == 0 && strongObservers.isEmpty())) {
			return false;
		}
		
		for(WeakReference<DownloadObserver> weakObserver : weakObservers) {
			if(observer.equals(weakObserver.get())) {
				weakObservers.remove(weakObserver);
				return true;
			}
		}
		
		for(DownloadObserver strongObserver : strongObservers) {
			if(observer == strongObserver) {
				strongObservers.remove(strongObserver);
				return true;
			}
		}
		
		return false;
	}
	
	public void dispatchNotification(NotificationData downloadNotification) {
		if(downloadNotification == null || (weakObservers.size() == 0 && strongObservers.isEmpty())) {
			return;
		} 
		
		long downloadId = downloadNotification.getDownloadId();
		// Notifications with a negative id are dropped before any observer is looked at.
		if(downloadId < 0) {
			return;
		}
		
		// Status 192 goes to onDownloadRunning, 200 to onDownloadComplete, any other value to
		// onDownloadStatusChanged; the return after the switch means one observer per
		// notification, and weak entries win over strong ones.
		for(WeakReference<DownloadObserver> weakObserver : weakObservers) {
			if(weakObserver != null) {
				DownloadObserver observer = weakObserver.get();
				if(observer != null && observer.getDownloadId() == downloadId) {
					switch (downloadNotification.getDownloadStatus()) {
						case 192:
							observer.onDownloadRunning(downloadNotification);
							break;
							
						case 200:
							observer.onDownloadComplete(downloadNotification);
							break;
							
						default:
							observer.onDownloadStatusChanged(downloadNotification);
							break;
					}
					
					return;
				}
			}
		}
		
		for(DownloadObserver strongObserver : strongObservers) {
			if(strongObserver.getDownloadId() == downloadId) {
				switch (downloadNotification.getDownloadStatus()) {
					case 192:
						strongObserver.onDownloadRunning(downloadNotification);
						break;
						
					case 200:
						strongObserver.onDownloadComplete(downloadNotification);
						break;
						
					default:
						strongObserver.onDownloadStatusChanged(downloadNotification);
						break;
				}
				
				return;
			}
		}
		
	}
	
	private boolean isRegistered(DownloadObserver observer) {
		// Treating null as registered makes register reject it.
		if(observer == null) {
			return true;
		}
		
		if(weakObservers.size() == 0) {
			return false;
		}
		
		for(WeakReference<DownloadObserver> weakObserver : weakObservers) {
			if(observer.equals(weakObserver.get())) {
				return true;
			}
		}
		
		for(DownloadObserver strongObserver : strongObservers) {
			if(observer == strongObserver) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Implementations supply the download id they follow through getDownloadId, which dispatch
	 * compares with the notification's id.
	 */
	public static interface DownloadObserver {
		void onDownloadStatusChanged(NotificationData downloadNotification);
		
		void onDownloadComplete(NotificationData downloadNotification);
		
		void onDownloadRunning(NotificationData downloadNotification);
		
		long getDownloadId();
	}
}
