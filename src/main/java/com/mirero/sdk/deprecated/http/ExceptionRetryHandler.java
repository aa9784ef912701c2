/*
 * Decides whether a request that failed with an IOException is tried again, as Apache HttpClient's
 * HttpRequestRetryHandler. The attempt limit is checked first, then the retriable set, then the
 * non-retriable set, and an exception in neither set is retried. Both sets are static, so they are
 * shared by every handler, and the static add methods change them. Before returning true the
 * handler sleeps on the calling thread for the configured interval.
 */
package com.mirero.sdk.deprecated.http;

import android.os.SystemClock;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

class ExceptionRetryHandler implements HttpRequestRetryHandler {

	private final int retryCount;
	private final int retryIntervalMs;

	/**
	 * Classes are matched with isInstance, so subclasses count too. The retriable set is checked
	 * first, so a class matching both sets is retried.
	 */
	private static final HashSet<Class<?>> retriableExceptions = new HashSet<Class<?>>();
	private static final HashSet<Class<?>> nonRetriableExceptions = new HashSet<Class<?>>();

	static {
		// 可重试
		retriableExceptions.add(NoHttpResponseException.class);
		retriableExceptions.add(UnknownHostException.class);
		retriableExceptions.add(SocketException.class);

		// 不可重试
		nonRetriableExceptions.add(InterruptedIOException.class);
		nonRetriableExceptions.add(SSLException.class);
	}

	/**
	 * @param retryCount
	 *            最大重试次数
	 * @param retryIntervalMs
	 *            每次执行间隔
	 */
	public ExceptionRetryHandler(int retryCount, int retryIntervalMs) {
		this.retryCount = retryCount;
		this.retryIntervalMs = retryIntervalMs;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount,
			HttpContext context) {
		// The default is true, so an exception listed in neither set still gets retried.
		boolean retry = true;
		Boolean b = (Boolean) context
				.getAttribute(ExecutionContext.HTTP_REQ_SENT);
		boolean sent = (b != null && b.booleanValue());
		// Do not retry if over max retry count
		if (executionCount > retryCount) {
			// executionCount counts the attempts made so far. With retryCount 3, failures on
			// attempts 1 to 3 may be retried and the fourth failure stops.
			retry = false;
		} else if (isExceptionIn(retriableExceptions, exception)) {
			// 可重试异常优先，保持重试
		} else if (isExceptionIn(nonRetriableExceptions, exception)) {
			retry = false;
		}

		if (retry) {
			// 当前请求不存在时不重试
			HttpUriRequest currentReq = (HttpUriRequest) context
					.getAttribute(ExecutionContext.HTTP_REQUEST);
			if (currentReq == null) {
				// Without the original request in the context there is nothing to resend, so this
				// returns false without sleeping or logging.
				return false;
			}
		}

		if (retry) {
			// This blocks the executing thread. With 3 retries at 1500 ms, a failing request holds
			// the thread for up to 4.5 s more.
			SystemClock.sleep(retryIntervalMs);
		} else {
			// fatal exception, do not retry
			exception.printStackTrace();
		}
		return retry;
	}

	/**
	 * 添加可重试异常
	 * 
	 * @param clz
	 */
	static void addRetriableException(Class<?> clz) {
		// The set is static, so this changes retry decisions for every instance, including ones
		// already in use.
		retriableExceptions.add(clz);
	}

	/**
	 * 添加不可重试异常
	 * 
	 * @param clz
	 */
	static void addNonRetriableException(Class<?> clz) {
		nonRetriableExceptions.add(clz);
	}

	/**
	 * This is a linear scan over the set. A null Throwable matches nothing, because
	 * isInstance(null) is false.
	 */
	protected boolean isExceptionIn(HashSet<Class<?>> exceptions, Throwable t) {
		for (Class<?> clz : exceptions) {
			if (clz.isInstance(t)) {
				return true;
			}
		}
		return false;
	}
}
