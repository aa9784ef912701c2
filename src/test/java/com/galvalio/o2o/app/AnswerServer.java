package com.galvalio.o2o.app;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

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
