/*
 * Runs a timed Wi-Fi scan and turns the results into RSSI records keyed by star serial number.
 * getInstance binds the shared static context, BleScanner and WifiManager, and it registers a
 * receiver for scan-result broadcasts. startSmartScan resets scanResults, starts the scan and
 * schedules a StopScanTask for the timeout. handleScanResults collects the results while scanning
 * is true, and stopSmartScan filters them through LocateMgr and hands them to the listener.
 * scanLock serialises start and stop, and resultLock guards scanResults.
 */
package com.renronor.smt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.renronor.bls.ble.BleScanner;
import com.renronor.device.util.SNGenerator;
import com.renronor.model.map.RSSIRecord;
import com.renronor.nati.locate.LocateMgr;
import com.renronor.smt.cmn.SmtListener;
import com.renronor.util.LockUtil;
import com.renronor.util.Util;
import com.renronor.util.android.LogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SmtScanManager {
  private static SmtScanManager instance = null;
  private static Context context = null;
  static BleScanner bleScanner = null;
  static WifiManager wifiManager = null;
  private static boolean enabled = false;
  private static boolean paused = false;
  /**
   * Set once getInstance binds a context and scanner. isInitialized also needs the context and
   * WifiManager, so release makes it false without resetting this flag.
   */
  private static boolean initialized = false;
  
  // lock for running scan and receive scan result callback
  final static LockUtil scanLock = new LockUtil();
  /**
   * Guards scanResults, which handleScanResults writes and stopSmartScan reads.
   */
  final static LockUtil resultLock = new LockUtil();

  private static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);

  private final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS"); 

  SmtListener<List<RSSIRecord>> listener = null;
  /**
   * A fresh table is made at each startSmartScan; it is null before the first one.
   */
  volatile Hashtable<Long, List<RSSIRecord>> scanResults = null;
  
  ScheduledFuture scheduledStop = null;
  
  private BroadcastReceiver scanReceiver = null;
  /**
   * Volatile because the scheduler thread that runs the stop task also reads and writes it.
   */
  volatile boolean scanning = false;
  
  // Collects the Wi-Fi scan results into scanResults, grouped by star serial number
  void handleScanResults(List<ScanResult> results) {
    // Broadcasts that arrive while no scan is running are dropped.
    if (!scanning || results == null) {
      return;
    }
    logState(String.format("found-%d-results", results.size()));
    Date date = new Date();
    for (ScanResult result : results) {
      if (result == null) {
        continue;
      }
      BleScanner scanner = SmtScanManager.bleScanner;
      String bssid = result.BSSID;
      String starSnString = scanner.getStarSn();
      // The serial string must be exactly 8 characters to be converted; otherwise the result is
      // skipped.
      if (starSnString == null || starSnString.length() != 8) {
        continue;
      }
      RSSIRecord record = new RSSIRecord();
      long starSn = SNGenerator.StringToSn(starSnString);
      record.setStarSn(starSn);
      record.setRssi(result.level);
      record.setDate(date);
      record.setFactor(1.0);
      // When getLock returns false the record is dropped, not stored.
      if (resultLock.getLock()) {
        try {
          // Records for one serial share a list, so three results with the same serial give a
          // single list of three.
          if (scanResults.containsKey(starSn)) {
            scanResults.get(starSn).add(record);
          } else {
            List<RSSIRecord> records = new ArrayList<RSSIRecord>();
            records.add(record);
            scanResults.put(starSn, records);
          }
        } catch (Exception e) {
          LogHelper.w("[SmartScan]", Util.getStackTrackString(e));
        } finally {
          resultLock.putLock();
        }
      }
    }
  }
  
  /**
   * Get a SmtScanManager instance
   * @param contextActivity context used to get the Wi-Fi service and register the scan receiver
   * @param scanner source of the star serial numbers
   * @return the shared instance
   */
  public static SmtScanManager getInstance(Context contextActivity, BleScanner scanner) {
    if (null == instance) {
      instance = new SmtScanManager();
    } 
    
    // With a null context or scanner, the existing instance is returned without rebinding.
    if (contextActivity != null && scanner != null) {
      // Unregisters the previous receiver so repeated calls do not leave two registered; an
      // IllegalArgumentException for a receiver already removed is only logged.
      if (instance.scanReceiver != null && SmtScanManager.context != null) {
        try {
          SmtScanManager.context.unregisterReceiver(instance.scanReceiver);
        } catch (IllegalArgumentException e) {
          LogHelper.w("[SmartScan]", Util.getStackTrackString(e));
        }
        instance.scanReceiver = null;
      }
      SmtScanManager.context = contextActivity;
      bleScanner = scanner;
      SmtScanManager owner = instance;
      SmtScanManager.wifiManager = (WifiManager)contextActivity.getSystemService(Context.WIFI_SERVICE);
      // register wifi receive
      IntentFilter filter = new IntentFilter();
      filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
      owner.scanReceiver = new ScanResultReceiver(owner);
      contextActivity.registerReceiver(owner.scanReceiver, filter);
      initialized = true;
    }
    
    return instance;
  }
  
  public static Context getContext() {
    return context;
  }
  
  /**
   * Start a SmartScan
   * @param listener receives the filtered results when the scan stops
   * @param timeoutSec SmartScan duration
   * @return true if success
   */
  public boolean startSmartScan(SmtListener<List<RSSIRecord>> listener, float timeoutSec) {
    boolean stat = false;
    
    // When Wi-Fi is not ready, the listener gets didFinishLocate without didLocate, and false is
    // returned.
    if (!isWifiReady()) {
      if (listener != null) {
        listener.didFinishLocate();
      }
      return stat;
    }
    
    // The negated comparison rejects a NaN timeout along with zero, negative values and a scan
    // already running.
    if (scanning || !(timeoutSec > 0.0f)) {
      return stat;
    }
    
    if (scanLock.getLock()) {
      try {
        this.listener = listener;
        scanResults = new Hashtable<Long, List<RSSIRecord>>();
        // If startScan returns false, scanning stays false and no stop is scheduled, though the
        // listener and the empty table are kept.
        stat = wifiManager.startScan();
        if (stat) {
          scanning = true;
          try {
            // Seconds become milliseconds with the fraction truncated: 2.5 gives 2500.
            scheduledStop = scheduler.schedule(new StopScanTask(this), (long)(timeoutSec * 1000), TimeUnit.MILLISECONDS);
          } catch (RejectedExecutionException e) {
            LogHelper.e("[SmartScan]", Util.getStackTrackString(e));
          }
        } 
      } catch (Exception e) {
        LogHelper.w("[SmartScan]", Util.getStackTrackString(e));
      } finally {
        scanLock.putLock();
      }
    } else {
      logState("startSmartScan-execution-skipped!");
    }
    
    return stat;
  }
  
  // Delivers the filtered results to the listener and ends the running scan
  void stopSmartScan() {
    if (!scanLock.getLock()) {
      logState("stopSmartScan-execution-skipped!");
      return;
    }
    try {
      if (scanning) {
        logState("stopSmartScan-1");
        List<RSSIRecord> results = null;
        // If the result lock is not obtained, results stays null and the listener receives null.
        if (resultLock.getLock(true)) {
          try {
            results = LocateMgr.filtRSSIs(scanResults);
          } catch (Exception e) {
            LogHelper.w("[SmartScan]", Util.getStackTrackString(e));
          } finally {
            resultLock.putLock();
          }
        }
        try {
          if (listener != null) {
            listener.didLocate(results);
            listener.didFinishLocate();
          }
        } catch (Exception e) {
          LogHelper.e("[SmartScan]", Util.getStackTrackString(e));
        }
        ScheduledFuture stopTask = scheduledStop;
        // A finished task is left alone; cancel(true) may interrupt one that is still pending or
        // running.
        if (stopTask != null && !stopTask.isDone() && !stopTask.cancel(true)) {
          LogHelper.e("[SmartScan]", String.format("Task (%s) cancellation failed!", stopTask.toString()));
        }
        scheduledStop = null;
        scanning = false;
        logState("stopSmartScan-2");
      } else {
        logState("stopSmartScan-already-stopped");
      }
    } catch (Exception e) {
      LogHelper.w("[SmartScan]", Util.getStackTrackString(e));
    } finally {
      // Clears scanning even when an exception escaped above, so a later startSmartScan is not
      // refused.
      if (scanning) {
        scanning = false;
        logState("stopSmartScan-force-stop");
      }
      scanLock.putLock();
    }
  }
  
  private boolean isWifiReady() {
    return isInitialized() && wifiManager.isWifiEnabled();
  }
  
  public boolean validateSmartState() {
    return this.isWifiReady();
  }
  
  static boolean isInitialized() {
    return initialized && (getContext() != null) && (SmtScanManager.wifiManager != null);
  }
  
  /**
   * The next getInstance builds a new instance; until a context is bound again, isInitialized is
   * false.
   */
  public void release() {
      if (null != context && null != scanReceiver) {
        context.unregisterReceiver(scanReceiver);
        scanReceiver = null;
      }
    instance = null;
    SmtScanManager.context = null;
  }
  
  static void logState(String actionName) {
    // Logs the action name with the current time of day as HH:mm:ss.SSS.
    LogHelper.i("[SmartScan]", String.format("%s: %s", actionName, timeFormat.format(System.currentTimeMillis())));
  }
}
