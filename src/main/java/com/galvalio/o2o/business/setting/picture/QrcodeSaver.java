/*
 * Saves a bitmap as a JPEG under a pictures folder on external storage and asks the media scanner
 * to index it so galleries can show it.
 */
package com.galvalio.o2o.business.setting.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.mirero.base.config.AppContextHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrcodeSaver {
	
	String storageRoot = "";
	private final String pictureDir;
	
	public QrcodeSaver() {
		// Falls back to a fixed sdcard path when external storage is not mounted; pictureDir is
		// derived from this value once.
		this.storageRoot = Environment.getExternalStorageState().equalsIgnoreCase("mounted") ? Environment
				.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
		pictureDir = storageRoot + "/wanda/pictures";
	}
	
	
	public void saveBitmap(Bitmap bitmap, String bitName, String strFilePath)
			throws IOException {
		File fileHandler = new File(strFilePath);
		if (!fileHandler.exists()) {
			// 创建目录
			fileHandler.mkdirs();
		}

		// 创建文件
		File file = new File(strFilePath, bitName);
		if (!file.exists()) {
			file.createNewFile();
		}

		// FileOutputStream truncates an existing file, so an image with the same name is replaced;
		// quality 80 trades file size for detail.
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(file));
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		bos.flush();
		bos.close();

	}

	
	private boolean fileExists(String fileName){  
		File file = new File(fileName);  
	    return file.exists();  
	}  

	
	public boolean saveBitmapToGallery(Bitmap bitmap, String bitName) {
		boolean done = true;
		String curFileName = pictureDir + File.separator + bitName;
		fileExists(curFileName);
		
		// A null bitmap or name returns false before any file work; any exception while saving
		// also returns false, and then no scan is sent.
		if(null == bitmap || null == bitName){
			return false;
		}
		
		try {
			saveBitmap(bitmap, bitName, pictureDir);
		} catch (Exception e) {
			return false;
		}

		Context context = AppContextHolder.getContext();
		String fileName = curFileName;
		Intent intent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + fileName));
		context.sendBroadcast(intent);
		
		return done;
	}	
}
