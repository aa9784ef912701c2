package com.galvalio.o2o.app;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.BlockingQueue;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.galvalio.network.client.HttpClientManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.util.ReflectionHelpers;

/**
 * The stand-in for the app's server, on this machine (set it as a MockWebServer's dispatcher): each
 * request is answered from the folder of answers that the run gives. The path /a/b is answered with the body of a/b.json; a file
 * a/b.head may give the status line ("HTTP 500") and headers ("Set-Cookie: ...") first, one a line.
 * A path with no file is answered 404.
 */
public class AnswerServer extends Dispatcher {

    private final File folder;

    public AnswerServer(File folder) {
        this.folder = folder;
    }

    /**
     * Hands on what the API queues keep waiting at a test's start. Volley holds a request's same-URL
     * followers until its answer is handed on, on the main looper, and Robolectric drops that
     * looper's messages at each test's end: a request answered too late kept its URL blocked for
     * good, and the loading thread waiting on it a minute. The followers go on, and a blocked
     * request whose answer the queue keeps is handed it again.
     */
    @SuppressWarnings("unchecked")
    public static void releaseWaitingRequests() throws ReflectiveOperationException {
        HttpClientManager clients = HttpClientManager.getInstance();
        for (HttpClientManager.ClientConfig config : new HttpClientManager.ClientConfig[] {
                clients.getDefaultConfig(), clients.getVerifierConfig(), clients.getFallbackConfig()}) {
            RequestQueue queue = config.getQueue();
            Map<String, Queue<Request<?>>> waiting = (Map<String, Queue<Request<?>>>) field(queue, "mWaitingRequests");
            Set<Request<?>> current = (Set<Request<?>>) field(queue, "mCurrentRequests");
            BlockingQueue<Request<?>> cacheQueue = (BlockingQueue<Request<?>>) field(queue, "mCacheQueue");
            synchronized (waiting) {
                synchronized (current) {
                    for (Request<?> request : current) {
                        Queue<Request<?>> followers = waiting.get(request.getCacheKey());
                        if (waiting.containsKey(request.getCacheKey()) && (followers == null || !followers.contains(request))
                                && queue.getCache() != null && queue.getCache().get(request.getCacheKey()) != null) {
                            cacheQueue.add(request);
                        }
                    }
                }
                for (Queue<Request<?>> followers : waiting.values()) {
                    if (followers != null) {
                        cacheQueue.addAll(followers);
                    }
                }
                waiting.clear();
            }
        }
    }

    /**
     * The requests the app's queues (the API queues, the account queue, the payment partner's) have
     * not yet answered to their pages.
     */
    public static Set<Object> inFlight() {
        Set<Object> requests = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        HttpClientManager clients = HttpClientManager.getInstance();
        Object account = ReflectionHelpers.getField(com.mirero.account.cache.ApiContextHolder.getInstance(), "apiContext");
        for (Object queue : new Object[] {ReflectionHelpers.getField(clients.getDefaultConfig(), "mQueue"),
                ReflectionHelpers.getField(clients.getVerifierConfig(), "mQueue"),
                ReflectionHelpers.getField(clients.getFallbackConfig(), "mQueue"),
                account == null ? null : ReflectionHelpers.getField(account, "requestQueue"),
                com.dalvonor.kuaiqian.framework.network.NetworkClient.requestQueue}) {
            if (queue != null) {
                Set<?> current = ReflectionHelpers.getField(queue, "mCurrentRequests");
                synchronized (current) {
                    requests.addAll(current);
                }
            }
        }
        return requests;
    }

    /**
     * Runs the main looper until every request in the app's queues but the kept ones has been
     * answered to its page, 30 s at most: Volley frees a request's address only then, and one left
     * at a test's end would hold up the same request later. The answers come back on the network
     * threads.
     */
    public static void answered(Set<Object> kept) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Set<Object> sent = inFlight();
            sent.removeAll(kept);
            if (sent.isEmpty()) {
                return;
            }
        }
    }

    private static Object field(RequestQueue queue, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = RequestQueue.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(queue);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // A proxied request names its host too ("GET http://host/a/b"): only the path counts.
        String path = request.getRequestLine().split(" ")[1].replaceFirst("^http://[^/]+", "");
        int query = path.indexOf('?');
        String name = query < 0 ? path : path.substring(0, query);
        File body = new File(folder, name + ".json");
        File head = new File(folder, name + ".head");
        if (!body.isFile() && !head.isFile()) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            MockResponse response = new MockResponse();
            if (head.isFile()) {
                for (String line : Files.readAllLines(head.toPath(), StandardCharsets.UTF_8)) {
                    if (line.startsWith("HTTP ")) {
                        response.setResponseCode(Integer.parseInt(line.substring(5).trim()));
                    } else if (line.contains(":")) {
                        response.addHeader(line);
                    }
                }
            }
            if (body.isFile()) {
                response.setBody(new String(Files.readAllBytes(body.toPath()), StandardCharsets.UTF_8));
            }
            return response;
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }
}
