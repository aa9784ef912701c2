/*
 * Caches analytics event logs in two content-provider tables, one for IMMEDIATELY logs and one for
 * NORMAL logs, and uploads them in batches. saveBatch inserts a log's JSON text together with its
 * event id and type. reportBatch runs under a lock and only when config.shouldReport() allows it.
 * It reads the oldest batch-size rows through loadBatchLogs, sends the parsed logs with
 * HttpReporter, and on success deletes exactly those rows by id through deleteByIds and records
 * the report time. deleteBatch empties the whole table for a type.
 */
package com.pelrazo.analytics.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.util.ArrayMap;

import com.pelrazo.analytics.FFDataAPI;
import com.pelrazo.analytics.LogStore;
import com.pelrazo.analytics.db.ContentStore;
import com.pelrazo.analytics.db.LocalCacheContract;
import com.pelrazo.analytics.log.BaseLog;
import com.pelrazo.analytics.log.BaseLog.LogType;
import com.pelrazo.analytics.log.EventLog;
import com.pelrazo.analytics.utils.DeviceUtils;
import com.pelrazo.analytics.utils.FileLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class DbLogStore implements LogStore {

	/**
	 * Supplies the batch size, the report URL and the shouldReport gate used by reportBatch.
	 */
	private final SdkEnvironment config;

	private final ArrayMap<BaseLog.LogType, List<ContentValues>> pendingLogs = new ArrayMap<BaseLog.LogType, List<ContentValues>>();
	/**
	 * Volatile because reportBatch reads it before taking the lock, and the report callbacks write
	 * it as well as reportBatch.
	 */
	private volatile boolean reporting;
	/**
	 * Serializes the load-and-send step of reportBatch, so two overlapping calls do not read and
	 * upload the same rows.
	 */
	private final ReentrantLock lock = new ReentrantLock();

	public DbLogStore(SdkEnvironment config) {
		this.config = config;

		pendingLogs.put(BaseLog.LogType.NORMAL, new ArrayList<ContentValues>());
		pendingLogs.put(BaseLog.LogType.IMMEDIATELY, new ArrayList<ContentValues>());
	}

	/**
	 * Maps the log type to its table URI and returns -1 for any other type, otherwise the content
	 * resolver's deleted-row count. Ids are joined with commas into an IN selection, so {3,5,9}
	 * deletes rows where "_id IN (3,5,9)".
	 */
	private int deleteByIds(Context context, LogType logType, int[] ids) {
		int rowCnt = -1;
		FileLogger.debug("LocalLogHandler", "deleteCaches(): " + logType + "in ids :\n\t" + (ids == null ? "[]" : Arrays.toString(ids)));
		Uri uri = null;
		switch (logType) {
			case IMMEDIATELY:
				uri = LocalCacheContract.ImmLogTable.contentUri;
				break;
			case NORMAL:
				uri = LocalCacheContract.EventLogTable.contentUri;
				break;
			default:
				break;
		}
		if (uri == null) {
			return rowCnt;
		}
		// 没有指定 id 时删除全部缓存
		if (ids == null || ids.length == 0) {
			rowCnt = context.getContentResolver().delete(uri, null, null);
		} else {
			rowCnt = context.getContentResolver().delete(uri, "_id IN (" + DeviceUtils.join(",", ids) + ")",
					null);
		}
		return rowCnt;
	}

	/**
	 * Fills the caller's logs array and returns the matching row ids, or null when the cursor is
	 * null or empty or any exception is thrown while reading. The logs array must hold at least
	 * batch-size entries; reportBatch allocates exactly that. Any type other than the two cached
	 * ones throws before the try, so that exception reaches the caller.
	 */
	private int[] loadBatchLogs(LogType logType, BaseLog[] logs) {
		FileLogger.debug("LocalLogHandler", "getBatchLogsFromCache(): " + logType);
		// 读取前 N 条数据(N 由 config 获得)
		Context context = FFDataAPI.getAppContext();
		Uri uri = null;
		if (logType == LogType.IMMEDIATELY) {
			uri = LocalCacheContract.ImmLogTable.contentUri;
		} else if (logType == LogType.NORMAL) {
			uri = LocalCacheContract.EventLogTable.contentUri;
		} else {
			throw new IllegalArgumentException("logType ? is wrong in getBatchLogsFromCache() method!");
		}
		Cursor cursor = null;
		try {
			// 一次最多读取 config 中配置的条数
			String limitClause = "_id ASC LIMIT " + config.getConfig().getBatchSize() + " OFFSET 0";

			cursor = context.getContentResolver().query(uri, null, null, null, limitClause);
			if (cursor != null && cursor.getCount() > 0) {
				int idIndex = cursor.getColumnIndex("_id");
				cursor.getColumnIndex("event_name");
				cursor.getColumnIndex("event_type");
				int dataIndex = cursor.getColumnIndex("data");

				// create a new array to store the cached ids
				int[] ids = new int[cursor.getCount()];

				int i = 0;
				while (cursor.moveToNext()) {
					EventLog jsonLog = (EventLog)BaseLog.Builder.parseLog(logType, cursor.getString(dataIndex));

					// Rows whose data does not parse are skipped without advancing i. The i-th id
					// and the i-th log therefore always describe the same row, and slots after the
					// last parsed row keep their default values.
					if(jsonLog != null) {

						ids[i] = cursor.getInt(idIndex);
						jsonLog.setLogType(logType);
						logs[i] = jsonLog;

						i++;
					}
				}
				FileLogger.debug("LocalLogHandler", "getBatchLogsFromCache(): result count = " + ids.length + "\t id array:\n\t"
                        + Arrays.toString(ids));
				return ids;
			}


		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return null;
	}

	/**
	 * Returns 0 whenever the log and its type are non-null, without checking the insert result,
	 * and -1 otherwise.
	 */
	@Override
	public int saveBatch(Context context, EventLog log) {
		int status = -1;
		FileLogger.debug("LocalLogHandler", "saveCache(): " + (log == null ? "" : log.toString()));
		// 生成 json 数据并保存至本地
		if (log != null && log.getLogType() != null) {
			ContentValues contentValues = new ContentValues();
			switch (log.getLogType()) {
				case IMMEDIATELY:
					// The data column stores log.toString(), the text that loadBatchLogs later
					// hands to BaseLog.Builder.parseLog.
					contentValues.put("data", log.toString());
					contentValues.put("event_name", log.getEventId());
					contentValues.put("event_type", log.getType());
					context.getContentResolver().insert(LocalCacheContract.ImmLogTable.contentUri, contentValues);
					break;
				case NORMAL:
					contentValues.put("data", log.toString());
					contentValues.put("event_name", log.getEventId());
					contentValues.put("event_type", log.getType());
					context.getContentResolver().insert(LocalCacheContract.EventLogTable.contentUri,	contentValues);
					break;
				default:
					break;
			}
			status = 0;
		}

		return status;
	}

	@Override
	public int deleteBatch(Context context, LogType logType) {
		FileLogger.debug("LocalLogHandler", "deleteCaches(), logType:\t" + logType);
		// Passing null ids makes deleteByIds delete every row in the type's table.
		return deleteByIds(context, logType, null);
	}

	@Override
	public void reportBatch(final LogType logType) {
		FileLogger.debug("LocalLogHandler", "batchReportLogs(), logType: " + logType);
		// Returns at once, without waiting on the lock, while the flag is set.
		if (reporting) {
			return;
		}
		lock.lock();
		try {
			if (config.shouldReport()) {
				FileLogger.debug("LocalLogHandler", "batchReportLogs(): canBatchReportCachedLogs() => true");
				// Sized to the batch size, which is the same value used for LIMIT in
				// loadBatchLogs, so every row read has a slot.
				final BaseLog[] logs2Report = new BaseLog[config.getConfig().getBatchSize()];
				final int[] ids = loadBatchLogs(logType, logs2Report);

				FileLogger.debug("LocalLogHandler", "batchReportLogs(): logs2Report count = " + (ids == null ? 0 : ids.length));
				// 上报完毕之后，要删除相应的数据，需保存相应数据列的id
				if (ids == null || ids.length == 0) {
					return;
				}

				// The callback captures logType and ids, so success deletes only the rows read for
				// this batch. On error nothing is deleted, and the rows remain for a later call.
				HttpReporter.getInstance().reportEvents(config.getConfig().getReportUrl(), logs2Report, new ReportCallback() {
					@Override
					public int onSuccess(String url, String response) {
						FileLogger.debug("LocalLogHandler", "FFHttpClient.postAsync().OnHttpSuccess() with response: \n\t" + response);
						deleteByIds(FFDataAPI.getAppContext(), logType, ids);
						// update the last report time
						ContentStore.putLong(FFDataAPI.getAppContext(), "NORMAL_EVENT_BATCH_REPORT_TIME", System.currentTimeMillis());
						reporting = false;
						return 0;
					}

					@Override
					public int onError(String url, String response) {
						FileLogger.debug("LocalLogHandler", "FFHttpClient.postAsync().OnHttpError() with errorMsg: \n\t" + response);
						reporting = false;
						return 0;
					}
				});
			}
		} finally {
			lock.unlock();
			// Runs on every path, including the early returns, after the lock is released.
			reporting = false;
		}
	}
}
