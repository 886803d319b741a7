/*
 * Sends a serialized request to a list of base urls one after another and returns the first
 * successful reply. A subclass supplies resolve, which turns the message and action into a holder.
 * request serializes that holder's payload once and hands the same bytes to post for each url
 * until one answers with HTTP 200. fetch and load are plain aliases of request, and all network
 * work runs on the calling thread.
 */
package app.loader;

import app.payload.AdHolder;
import app.prefs.UrlSpec;
import app.util.AdUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * The SDK's transport: posts a protobuf request to one of the spec's urls with the action appended
 * ("...?action=up") and returns the reply bytes. The hosts of the spec are tried in order; the
 * request body is the payload of the holder that the subclass builds for the message.
 */
public abstract class AdLoader {
    /**
     * Applied separately to the connect and the read phase, so one silent host can hold an attempt
     * for more than 30 seconds before the next url is tried.
     */
    public static final int TIMEOUT_MILLIS = 30000;
    public final UrlSpec urls;

    public AdLoader(UrlSpec urls) {
        this.urls = urls;
    }

    /** Builds the request holder for the message and action. */
    public abstract AdHolder resolve(k1.c0_2 message, String action);

    /**
     * Sends the message; throws IOException when no host answered with HTTP 200. An empty reply is
     * returned as null.
     */
    public final byte[] request(k1.c0_2 message, String action) throws IOException {
        // resolve runs once per request even when several urls are tried; a holder whose payload
        // is null throws NullPointerException here.
        AdHolder holder = resolve(message, action);
        byte[] body = holder.getPayload().toByteArray();
        List hosts = urls.resolve();
        IOException last = null;
        // Each url is plain string concatenation: a base ending in "?action=" with action "up"
        // gives "...?action=up", so the base has to carry any separator.
        for (Object base : hosts) {
            try {
                // The first post that returns ends the loop, and that includes a null return from
                // an empty reply.
                return post(base + action, body);
            } catch (IOException e) {
                AdUtils.logWarning("Request " + action + " to " + base + " failed: " + e);
                // Only the last failure is kept and rethrown; earlier ones appear only in the log.
                last = e;
            }
        }
        // With an empty host list last is never set, so a new IOException naming the action is
        // thrown instead.
        throw last != null ? last : new IOException("No server url for " + action);
    }

    public final byte[] fetch(k1.c0_2 message, String action) throws IOException {
        return request(message, action);
    }

    public final byte[] load(k1.c0_2 message, String action) throws IOException {
        return request(message, action);
    }

    private static byte[] post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            // Fixes the body length in advance so the body is streamed with a Content-Length
            // header; this call has to come before getOutputStream.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // The body is written and closed before the status is read. Any status other than 200,
            // including other 2xx codes, becomes an IOException, so request moves on to the next
            // url.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return reply.size() == 0 ? null : reply.toByteArray();
        } finally {
            // This runs on success and on failure alike, so the connection is always released.
            connection.disconnect();
        }
    }
}
