/*
 * Immutable result of HttpClient.fetch: the status and a body typed Object, which readers cast to
 * byte[].
 */
package app.net;

/**
 * An HTTP answer: its status code and body (a byte[]; null when the status is not 200).
 */
public final class HttpResponse {
    public final int statusCode;
    public final Object body;

    public HttpResponse(int statusCode, Object body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
