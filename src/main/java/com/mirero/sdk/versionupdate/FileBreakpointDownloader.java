/*
 * Downloads one APK into a directory with resume support. Data goes to a name.tmp file, continues
 * from that file's current length through an HTTP Range request, and is renamed to the final name
 * when the stream ends. The owning BaseVersionUpdateService pauses or stops a transfer through the
 * mIsDownload flag, which the worker thread checks on every buffer. The service learns of
 * completion through downloadFileCompleted.
 */
package com.mirero.sdk.versionupdate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;

/**
 *此类处理文件下载
 */
public class FileBreakpointDownloader {

	private static final int BUFFER_SIZE = 1024 * 4;
	private static final String TMP_FILE_SUFFIX = ".tmp";

	private BaseVersionUpdateService mBaseVersionUpdateService;
	private final String mUrl;
	private final String mPath;
	private final String mFileName;
	/**
	 * Shared between the service and the worker thread; false means stop writing and return,
	 * leaving the .tmp file in place.
	 */
	private boolean mIsDownload = true;

	/**
	 * Derives the file name from the URL text after the last slash; a missing directory is
	 * created, and an existing one is cleared of other files.
	 */
	public FileBreakpointDownloader(BaseVersionUpdateService updateService,String url, String fileDir) {
		this.mBaseVersionUpdateService = updateService;
		this.mUrl = url;
		this.mFileName = getFileName(url);
		 //判断仓库目录是否存在
		File file = new File(fileDir);
		if (!file.exists()) {
			file.mkdirs();
		} else {
			deleteUnrelatedFiles(file, this.mFileName);
		}
		this.mPath = fileDir + BaseVersionUpdateService.SEPARATOR + this.mFileName;
	}

	/**
	 * Deletes every regular file whose absolute path ends neither with the name nor with
	 * name+".tmp": for "app-5.apk", "app-4.apk" is removed while "app-5.apk.tmp" stays;
	 * subdirectories are left alone.
	 */
	private void deleteUnrelatedFiles(File file, String fileName) {
		String tmpFullFileName = fileName + TMP_FILE_SUFFIX;
		File[] files = file.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				File temp = files[i];
				if (!temp.isDirectory()) {
					if (!temp.getAbsolutePath().endsWith(fileName)
							&& !temp.getAbsolutePath().endsWith(tmpFullFileName)) {
						temp.delete();
					}
				}
			}
		}
	}

	public String getFilePath() {
		return this.mPath;
	}

	public boolean getIsDownload() {
		return this.mIsDownload;
	}

	public void setIsDownload(boolean isDownload) {
		this.mIsDownload = isDownload;
	}

	/**
	 * Runs the transfer on a new thread and returns at once; if the final file already exists,
	 * there is nothing to do.
	 */
	public void download() {
		new Thread(new Runnable() {
			public void run() {
				RandomAccessFile randomAccessFile = null;
				InputStream is = null;
				try {
					File file = new File(mPath);
					if (file.exists()) {
						return;
					}
					String tmpFilePath = mPath + FileBreakpointDownloader.TMP_FILE_SUFFIX;
					File tempFile = new File(tmpFilePath);
					if (!tempFile.exists()) {
						tempFile.createNewFile();
					}
					
					HttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet(mUrl);
					HttpResponse response = httpClient.execute(httpGet);

					// The resume offset is the .tmp length: 10,240 bytes on disk sends
					// "bytes=10240-", so a 206 reply appends from there and a 200 reply restarts
					// at 0.
					long curPos = tempFile.length();
					httpGet.addHeader(new BasicHeader("Range", "bytes=" + curPos
							+ "-"));
					response = httpClient.execute(httpGet);
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						curPos = 0;
					}
					HttpEntity httpEntity = response.getEntity();

					is = httpEntity.getContent();
					byte[] buffer = new byte[BUFFER_SIZE];
					// "rwd" makes each write reach storage synchronously, so the .tmp length
					// matches the data written if the process dies mid-transfer.
					randomAccessFile = new RandomAccessFile(tempFile, "rwd");
					// Writes continue at the offset; if the server ignores Range and sends the
					// whole body, the old bytes are discarded and writing starts at 0.
					randomAccessFile.setLength(curPos);
					randomAccessFile.seek(curPos);
					int len = 0;
					while (-1 != (len = is.read(buffer))) {
						if (mIsDownload) {
							randomAccessFile.write(buffer, 0, len);
						} else {
							// Stopping mid-stream keeps the partial .tmp file for the next
							// download() call.
							return;
						}
					}
					// The rename happens only after the full stream, so the final name exists only
					// for finished downloads, which download() checks on entry.
					tempFile.renameTo(new File(mPath));
					mBaseVersionUpdateService.downloadFileCompleted();
				} catch (Exception e) {
					// Any failure clears the flag, so the service's connectivity handler can
					// restart the download later.
					mIsDownload = false;
					e.printStackTrace();
				} finally {
					FileBreakpointDownloader.this.close(randomAccessFile ,is);
				}
			}
		}).start();
	}

	/**
	 * Each resource is closed in its own try, so a failure on one still closes the other.
	 */
	private void close(RandomAccessFile randomAccessFile,InputStream is) {
		if (null != randomAccessFile) {
			try {
				randomAccessFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (null != is) {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private String getFileName(String url) {
		int index = url.lastIndexOf(BaseVersionUpdateService.SEPARATOR);
		return index >= 0 ? url.substring(index + 1, url.length()) : url;
	}
}
