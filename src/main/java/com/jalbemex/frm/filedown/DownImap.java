/*
 * Downloads one floor's imap map file in the background and reports failures or completion.
 * loadMap stores the ids and the built URL in static fields, checks storage, network and the map
 * directory, and either posts a failure notification or starts a thread running downloadTask. The
 * task downloads through DownUtil into DownUtil.mapDirectory and calls the listener if
 * DownUtil.downloaded is set. The fields are static, so every instance shares them.
 */
package com.jalbemex.frm.filedown;

import android.content.Context;

import com.jalbemex.frm.data.DownloadMessage;
import com.jalbemex.frm.utils.Handlerlist;
import com.jalbemex.frm.utils.Utils;

import java.util.ArrayList;

/**
 * <pre>
 * 下载描述：下载imap地图
 * 
 * 注：imap文件名构成：地图id+"_"+楼层数字+".imap"
 * </pre>
 */
public class DownImap {
	/** 正在下载的地图地址 */
	static ArrayList<String> downloadingPaths = new ArrayList<String>();

	/** 地图下载完成监听接口 */
	private OnMapDownLoadFinishListener listener;

	/** 地图下载完成监听接口 */
	public interface OnMapDownLoadFinishListener {
		/** 地图下载完成时的回调方法 */
		public void OnMapDownLoadFinish();
	}

	/**
	 * 地图临时文件下载线程
	 * */
	Runnable downloadTask = new Runnable() {
		@Override
		public void run() {
			// Copied to a local so the same key is added and later removed, even if another
			// loadMap call reassigns mapFilePath meanwhile.
			String mapPath = mapFilePath;
			// A path already in the list is being fetched by another task, so this run does
			// nothing and the listener is not called.
			if (!downloadingPaths.contains(mapPath)) {
				downloadingPaths.add(mapPath);
				DownUtil.download(mapPath, DownUtil.mapDirectory);
				downloadingPaths.remove(mapPath);

				// downloaded is a shared static flag that the latest downloadFile call resets to
				// false at its start.
				if (DownUtil.downloaded && listener != null) {
					listener.OnMapDownLoadFinish();
				}
			}
		}
	};

	public DownImap() {
	}

	public void setOnMapDownLoadFinishListener(OnMapDownLoadFinishListener listener) {
		this.listener = listener;
	}

	/** 地图文件的下载地址 */
	static String mapFilePath;

	static int retryCount = 0;

	/** 当前地图楼号id */
	static String building_id;

	/** 当前地图楼层id */
	static String floor_id;

	/**
	 * 对外提供加载地图的接口
	 * 
	 * @param context
	 *            activity上下文
	 * @param maps_path
	 *            地图下载根地址
	 * @param buildingid
	 *            楼号
	 * @param floorid
	 *            楼层id
	 * */
	public void loadMap(Context context, String maps_path, String buildingid, String floorid) {

		building_id = buildingid;
		floor_id = floorid;

		// 格式化数据
		mapFilePath = maps_path + "map_2/" + building_id + "_" + floor_id + ".imap";

		// Sent with each failure code below, always with what 104 and arg 1: 901 means external
		// storage is not mounted, 902 means no network and 903 means the map directory could not
		// be created.
		DownloadMessage downloadMsg = new DownloadMessage(0, building_id, Utils.toInt(floor_id));
		if (DownUtil.isSdCardMounted()) {
			if (!DownUtil.isNetworkAvailable(context)) {
				Handlerlist.getInstance().notifications(104, 1, 902, downloadMsg);
			} else {
				// Also sets DownUtil.mapDirectory, which downloadTask uses as its target folder,
				// so it has to run before the thread starts.
				if (DownUtil.createMapDirectory(DownUtil.mapSubPath)) {
					// 地图目录可用，开始下载
					new Thread(downloadTask).start();
				} else {
					Handlerlist.getInstance().notifications(104, 1, 903, downloadMsg);
				}
			}
		} else {
			Handlerlist.getInstance().notifications(104, 1, 901, downloadMsg);
		}
	}
}
