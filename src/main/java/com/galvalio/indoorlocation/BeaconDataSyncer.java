/*
 * Ranges one BeaconRegion per UUID from BeaconUuids through a BeaconManager, and keeps per UUID
 * the beacons from that region's latest callback. A hand-off happens when a callback leaves some
 * region non-empty and the callback count is a multiple of the UUID count: the combined list is
 * sorted, passed to IndoorLocationManager2.requestFullPull, and scanning stops. Long runs of empty
 * callbacks report status 400001, and scanner errors report 400002, to the StatusListener given to
 * start2. setContext must be called before start2, which hands the context to BeaconManager.
 */
package com.galvalio.indoorlocation;

import android.annotation.SuppressLint;
import android.content.Context;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.util.ErrorUtils;
import com.galvalio.indoorlocation.util.StringFormatter;
import com.galvalio.locatesdk.beaconscan.listener.ErrorListener;
import com.galvalio.locatesdk.beaconscan.listener.RangingListener;
import com.galvalio.locatesdk.beaconscan.manager.BeaconManager;
import com.galvalio.locatesdk.beaconscan.model.BeaconRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BeaconDataSyncer {
	private static final String  TAG = BeaconDataSyncer.class.getSimpleName();
	@SuppressLint("StaticFieldLeak")
	private static final BeaconDataSyncer INSTANCE = new BeaconDataSyncer();

	private Context                   context;
	private IndoorLocationManager2.StatusListener listener;

	/**
	 * Non-null while scanning: start2 only acts when it is null, and stop sets it back to null.
	 */
	private BeaconManager 	    beaconManager;
	/**
	 * 按 proximityUuid 保存每个区域最近一次扫描到的 Beacon 列表
	 */
	private final Map<String, List<Beacon>> beaconsByKey = new HashMap<>();

	/**
	 * scanCount 为扫描回调的次数；emptyScanCount 为所有区域均未扫描到 Beacon 的连续回调次数，
	 * 连续 6 轮为空时反馈扫描失败给调用方。
	 */
	private int scanCount;
	/**
	 * Counts callbacks, so the threshold below is divided by the UUID count. With 3 UUIDs, the
	 * failure status is first sent on the 18th consecutive empty callback and again on every empty
	 * one after it.
	 */
	private int emptyScanCount;
	private int errorCount;

	private BeaconDataSyncer() {} // Singleton

	public static BeaconDataSyncer getInstance() {
		return INSTANCE;
	}

	private final RangingListener beaconCallback = new RangingListener() {

		@Override
		public void onBeaconsRanged(BeaconRegion region, List<Beacon> beacons) {
			IndoorLocationTracker.appendTrace( "DataSynclgniter onBeaconsDiscovered" );
			String proximityUuid = region.getProximityUuid();
			scanCount++;
			int minOffsetUnit = BeaconUuids.getInstance().getUuids().length;
			// Each region's list is reused and refilled with this callback's beacons, so the map
			// holds only the latest result per UUID.
			List<Beacon> secretBeaconList = beaconsByKey.get(proximityUuid);
			if (secretBeaconList == null) {
				secretBeaconList = new ArrayList<>();
				beaconsByKey.put(proximityUuid, secretBeaconList);
			} else {
				secretBeaconList.clear();
			}

			for (Beacon device : beacons) {
				secretBeaconList.add(device);
			}

			// Emptiness is checked across all regions, so one region still holding beacons from
			// its last callback resets the empty count.
			if( allBeaconsEmpty()) {
				emptyScanCount ++;
				if( (emptyScanCount / minOffsetUnit) >= 6  ) {
					// 执行扫描失败的回调方法
					if (listener != null) {
						int code = 400001;
						String msg = ErrorUtils.getMessage(code);
						listener.onStatus(code, msg);
					}
				}
			} else {
				emptyScanCount = 0;
				// With 2 UUIDs, the hand-off is attempted on callbacks 2, 4, 6 and so on. stop
				// does not reset scanCount, so this alignment carries over into the next start2.
				if( (scanCount % minOffsetUnit == 0)) { // NOT empty
					List<Beacon> allBeaconList = collectAllBeacons();
					errorCount = 0;
					Collections.sort(allBeaconList);

					// While a full pull is running, this round's list is dropped and scanning
					// continues.
					if (IndoorLocationManager2.getInstance().isFullPullRunning()) {
						IndoorLocationTracker.appendTrace( "DataSynclgniter syncManager.isPullingData");
					} else {
						IndoorLocationManager2.getInstance().requestFullPull(allBeaconList, null);
						// Stopping clears the map and the listener, so another pull needs a new
						// start2 call.
						BeaconDataSyncer.this.stop();
					}
				}
			}
		}
	};

	private void onScanError(final Integer errorCode) {
		IndoorLocationTracker.appendTrace( "DataSynclgniter onError: " + errorCode );

		errorCount++;
		// 执行扫描异常的回调方法
		if (listener != null) {
			int code = 400002;
			String msg = ErrorUtils.getMessage(code);
			listener.onStatus(code, msg);
		}
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Does nothing while a BeaconManager exists, so a listener passed to a second call before stop
	 * is ignored.
	 */
	public void start2(IndoorLocationManager2.StatusListener listener) {
		IndoorLocationTracker.appendTrace( "DataSynclgniter start()");

		if (beaconManager == null) {
			IndoorLocationTracker.appendTrace( "DataSynclgniter mBRTBeaconManager != null" );
			errorCount = 0;
			this.listener = listener;
			beaconManager = new BeaconManager(context);
			ErrorListener errorListener = new ErrorListener() {
				@Override
				public void onError(Integer integer) {
					onScanError( integer );
				}
			};
			beaconManager.setErrorListener(errorListener); // first update errorCallback
			beaconManager.setRangingListener(beaconCallback); // then rangingCallback
			updateScanners(false);
		}
	}

	public List<Beacon> getBeacons() {
		return new ArrayList<>();
	}

	public void stop() {
		if (beaconManager != null) {
			// clear the ranging listener
			beaconManager.setRangingListener(null);
			updateScanners(true);
			beaconManager = null;
			beaconsByKey.clear();
			this.listener = null;
		}
	}

	/**
	 * Regions are named "FF-IL-0", "FF-IL-1" and so on by position. Stopping therefore rebuilds
	 * the same names and UUIDs used when starting, as long as BeaconUuids returns the same array.
	 */
	private void updateScanners(boolean stop) {
		String[] proximityUuids = BeaconUuids.getInstance().getUuids();
		int index = 0;
		for (String proximityUuid : proximityUuids) {
			BeaconRegion beaconRegion = new BeaconRegion(
					StringFormatter.format("FF-IL-%d", index++), proximityUuid, null, null);
			if (stop) {
				beaconManager.stopRanging2(beaconRegion);
			} else {
				beaconManager.startRanging(beaconRegion);
			}
		}
	}

	private boolean allBeaconsEmpty() {
		for (Map.Entry<String, List<Beacon>> entry : beaconsByKey.entrySet()) {
			if (entry.getValue().size() != 0) {
				return false;
			}
		}
		return true;
	}

	private List<Beacon> collectAllBeacons() {
		List<Beacon> allBeaconList = new LinkedList<>();
		Iterator<Map.Entry<String, List<Beacon>>> iterator = beaconsByKey.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, List<Beacon>> entries = iterator.next();
			List<Beacon> beaconList = entries.getValue();
			Iterator<Beacon> iterator1 = beaconList.iterator();
			while (iterator1.hasNext()) {
				Beacon temp = iterator1.next();
				allBeaconList.add(temp);
			}
		}
		return allBeaconList;
	}
}
