/*
 * Performs one blocking HTTP GET or POST per call through HttpURLConnection and returns the status
 * with the whole body held in memory. The shared DEFAULT instance has no fields. Each fetch opens
 * its own connection and always disconnects it. The request and response streams are closed even
 * when writing or reading fails. Network I/O is refused on the Android main thread, so calls
 * belong on a worker thread.
 */
package app.prefs;

import app.net.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP requests of the SDK's resources (ad images).
 */
public final class HttpClient {
    private static final HttpClient DEFAULT = new HttpClient();
    /**
     * Applied to both connecting and reading, so a stalled server fails the call with an
     * IOException after about 30 seconds at either stage.
     */
    private static final int TIMEOUT_MS = 30000;

    public static HttpClient getDefault() {
        return DEFAULT;
    }

    /**
     * GET the url, or POST postData to it when that is not null; useCaches allows answers from
     * the HTTP cache. The body is read only for status 200.
     */
    public final HttpResponse fetch(String url, byte[] postData, boolean useCaches) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(useCaches);
            if (postData != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                OutputStream out = connection.getOutputStream();
                try {
                    // The whole payload is written and the stream closed before getResponseCode is
                    // asked for, which is the point where the request completes.
                    out.write(postData);
                } finally {
                    SystemUtils.closeQuietly(out);
                }
            }
            int code = connection.getResponseCode();
            // For any other status, including 304 or a redirect that was not followed, no body is
            // read and body is null; the outer finally still disconnects.
            if (code != HttpURLConnection.HTTP_OK) {
                return new HttpResponse(code, null);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // Reads in 8 KB chunks until end of stream; a 20 KB body takes at least three
                // reads, for example 8192, 8192 and 4096 bytes.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return new HttpResponse(code, body.toByteArray());
            } finally {
                SystemUtils.closeQuietly(in);
            }
        } finally {
            // Runs on every path, including the early non-200 return and any exception.
            connection.disconnect();
        }
    }
}
