/*
 * Fetches the upgrade description: it opens a GET connection, reads the body when the status is
 * 200, decodes it with the charset from Content-Type and parses the JSON with Gson into
 * UpgradeModel. An empty URL, a non-200 status, an I/O error and bad JSON all end in null. The
 * calls block on network I/O.
 */
package com.mirero.upgradesdk.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.upgradesdk.model.UpgradeModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * UpgradeNetUtil
 */
@NBSInstrumented
public class UpgradeNetUtil {
	
	/**
	 * 检测APP版本升级接口
	 * 
	 * @param url
	 * @return
	 */
	public static UpgradeModel fetchUpgradeModel(String url) {
		UpgradeModel model = null;
		if (!TextUtils.isEmpty(url)) {
			HttpURLConnection connection;
			try {
				connection = openConnection(url);
				if (connection != null) {
					// Any status other than 200 yields null without reading the body.
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						String responseData = readResponse(connection);
						Log.d("UpgradeNetUtil", "checkUpgrade response data:" + responseData);
						model = parseModel(responseData);
					}
				}
			} catch (Exception e) {
				// Exceptions from connecting or reading are printed and leave the model null.
				e.printStackTrace();
			}
		}
		return model;
	}
	
	private static UpgradeModel parseModel(String jsonString) {
		UpgradeModel model;
		// An empty body, which readResponse returns on read or decoding failure, gives null
		// without parsing.
		if (TextUtils.isEmpty(jsonString)) {
			model = null;
		} else {
			try {
				Gson gson = new Gson();
				// JSON that does not match UpgradeModel throws here and also gives null.
				model = NBSGsonInstrumentation.fromJson(gson, jsonString, UpgradeModel.class);
			} catch (Exception e) {
				model = null;
				e.printStackTrace();
			}
		}
		return model;
	}

	private static HttpURLConnection openConnection(String url) {
		HttpURLConnection connection = null;
		if (!TextUtils.isEmpty(url)) {
			try {
				// A malformed URL throws before the assignment, so the method returns null in that
				// case too.
				URL urlConnect = new URL(url);
				connection = (HttpURLConnection) NBSInstrumentation.openConnection(urlConnect.openConnection());
				// Connecting and reading each wait at most 30 s.
				connection.setConnectTimeout(30000);
				connection.setReadTimeout(30000);
				connection.setDoInput(true);
				connection.setUseCaches(false);
				connection.setRequestMethod("GET");
				connection.setRequestProperty("Connection", "Keep-Alive");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				connection = null;
			}
		}
		return connection;
	}
	
	private static String readResponse(HttpURLConnection connection) {
		String jsonString = "";
		// A content length of 0 skips reading and returns the empty string; an unknown length of
		// -1 is still read.
		if (connection != null && connection.getContentLength() != 0) {
			InputStream inputStream = null;
			try {
				inputStream = connection.getInputStream();
			} catch (IOException e) {
				// When the normal stream cannot be opened, the error stream is read instead.
				inputStream = connection.getErrorStream();
			}
			byte[] jsonByte = null;
			final int keepLength = 1024;
			int length;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] temp = new byte[keepLength];
			try {
				while (true) {
					// Reads 1024-byte chunks until read returns -1, appending only the bytes
					// actually read each time.
					length = inputStream.read(temp);
					if (length > -1) {
						bos.write(temp, 0, length);
					} else {
						break;
					}
				}
				bos.flush();
			} catch (IOException e) {
				e.printStackTrace();
				// A read failure returns an empty string, which parseModel turns into null.
				return "";
			}
			// 获取编码
			String charset = getCharset(connection.getHeaderFields());
			jsonByte = bos.toByteArray();
			try {
				// An unsupported charset name gives an empty string.
				jsonString = new String(jsonByte, charset);
			} catch (UnsupportedEncodingException e) {
				jsonString = "";
				e.printStackTrace();
			}
		}
		return jsonString;
	}
	
	private static String getCharset(Map<String, List<String>> maps) {
		String charset = "UTF-8";
		// Only the first Content-Type value is inspected; with no such header the charset stays
		// UTF-8.
		if (maps.get("Content-Type") != null && !maps.get("Content-Type").isEmpty()) {
			String value = maps.get("Content-Type").get(0);
			if (value != null) {
				String values = null;
				String[] tempArray = value.split(";");
				// Parameters after the media type are checked in order: application/json;
				// charset=GBK splits into charset and GBK and returns GBK. The key match is
				// case-sensitive, and a parameter without exactly one '=' is skipped.
				for (int i = 1; i < tempArray.length; i++) {
					values = tempArray[i].trim();
					String[] array = values.split("=");
					if (array.length == 2) {
						String k = array[0];
						if (k.equals("charset")) {
							charset = array[1];
							return charset;
						}
					}
				}
			}
		}
		return charset;
	}
}
