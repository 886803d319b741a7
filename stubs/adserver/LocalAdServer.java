// Stand-in for the SDK's ad server (the hosts that ServerUrls names), which
// can't be had here: a small HTTP server on this machine (the JDK's com.sun.net.httpserver, any
// free port) that answers the actions the SDK sends. Each request is read with the project's own
// message classes and the reply is built from it with the same classes:
//   /api/pb?action=up   Schedule (ping)       -> Envelope2 { SyncOptions: the server's settings }
//   /api/pb?action=ai   Record2 (bridge info) -> Envelope2 { SyncOptions: the server's settings }
//     (flagged as changed when they differ from those of the last settings reply)
//   /api/pb?action=ev   EventRecord           -> Envelope2 (accepted)
//   /api/pb?action=ba   PageInfo (id, tag)    -> Catalog (the server's apps; click url for id/tag)
//   /api/pb?action=al   Record2 (list name)   -> AppListResponse (that list: the server's apps)
//   /api/mediation?action=conf  proto.Envelope -> MeasurementBatch (the added networks; label echoed)
//   GET /offerwall/?data=..  (and /no-google-play) the "ow" PageInfo (gzip + Base64) -> offer page;
//   GET /offerwall/?src=..&action=ow (the click form) -> offer page
// pointSdkAtServer() writes the server's url into the SDK's own url overrides (the UrlSpec host keys
// of ServerUrls in the int prefs), and every settings reply carries them again.
package adserver;

import android.util.Base64;

import app.messages.AppListResponse;
import app.messages.Catalog;
import app.messages.Endpoint;
import app.messages.Envelope2;
import app.messages.EventRecord;
import app.messages.PageInfo;
import app.messages.Record2;
import app.messages.Schedule;
import app.messages.SyncOptions;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.proto.Envelope;
import app.proto.MeasurementBatch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class LocalAdServer {
    /** The UrlSpec host keys of ServerUrls (sdk, applift, offerwall, mediation). */
    public static final String[] HOST_KEYS = {"pserver", "adserver", "owserver", "medserver"};

    /** One request the server got: its action and the message read from it. */
    public static final class Request {
        public final String action;
        public final Object message;

        Request(String action, Object message) {
            this.action = action;
            this.message = message;
        }
    }

    /** An app the server offers ("ba", "al", offerwall). */
    public static final class App {
        public final String packageName;
        public final String title;
        public final String description;

        App(String packageName, String title, String description) {
            this.packageName = packageName;
            this.title = title;
            this.description = description;
        }
    }

    private final HttpServer server;
    private final String url;
    private final List<Request> received = new ArrayList<>();
    private final List<App> apps = new ArrayList<>();
    private final Map<String, String> settings = new LinkedHashMap<>();
    private Map<String, String> lastSettings;
    private final Set<String> failing = new HashSet<>();
    private final List<app.proto.MediationEntry> mediationEntries = new ArrayList<>();

    private LocalAdServer(HttpServer server) {
        this.server = server;
        InetSocketAddress address = server.getAddress();
        this.url = "http://" + address.getHostString() + ":" + address.getPort();
        for (String key : HOST_KEYS) {
            settings.put(key, url);
        }
    }

    /** Starts a server on the loopback interface, on a free port. */
    public static LocalAdServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LocalAdServer server = new LocalAdServer(http);
        http.createContext("/api/", server::handleAction);
        http.createContext("/offerwall/", server::handleOfferwall);
        http.createContext("/no-google-play", server::handleOfferwall);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return server;
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Points the SDK at this server: its url goes into the SDK's url overrides (int prefs, the host
     * keys ServerUrls reads). The SDK's prefs must be initialised (the SDK started).
     */
    public void pointSdkAtServer() {
        PrefsEditor editor = new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.intPrefs));
        for (String key : HOST_KEYS) {
            editor.putString(key, url);
        }
        PrefsManager.applyEditor(editor);
    }

    /** A setting sent to the SDK in every settings reply ("up", "ai"). */
    public synchronized void putSetting(String key, String value) {
        settings.put(key, value);
    }

    public synchronized void addApp(String packageName, String title, String description) {
        apps.add(new App(packageName, title, description));
    }

    /**
     * Adds a network to the waterfall of the "conf" reply (in order): its AdNetwork number and ad
     * unit id.
     */
    public void addMediationNetwork(int network, String adUnitId) {
        k1.v_2 builder = app.proto.MediationEntry.defaultInstance.p();
        builder.d();
        app.proto.MediationEntry entry = (app.proto.MediationEntry) builder.b;
        entry.network_ = network;
        entry.adUnitId = adUnitId;
        entry.bitField |= 3;
        synchronized (mediationEntries) {
            mediationEntries.add((app.proto.MediationEntry) builder.f());
        }
    }

    /** While set, the action is answered with HTTP 500. */
    public synchronized void setFailing(String action, boolean fail) {
        if (fail) {
            failing.add(action);
        } else {
            failing.remove(action);
        }
    }

    public synchronized List<Request> getRequests() {
        return new ArrayList<>(received);
    }

    /** Waits up to timeoutMillis for a request with the action; null when none came. */
    public synchronized Request awaitRequest(String action, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (Request request : received) {
                if (request.action.equals(action)) {
                    return request;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    private synchronized void record(String action, Object message) {
        received.add(new Request(action, message));
        notifyAll();
    }

    private void handleAction(HttpExchange exchange) throws IOException {
        try {
            String action = queryParameter(exchange.getRequestURI().getRawQuery(), "action");
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                if (action == null || failing.contains(action)) {
                    send(exchange, 500, "text/plain", new byte[0]);
                    return;
                }
            }
            k1.c0_2 reply;
            switch (action) {
                case "up": {
                    Schedule ping = (Schedule) k1.c0_2.g(Schedule.DEFAULT_INSTANCE, body);
                    record(action, ping);
                    reply = settingsReply("last_ping_records", String.valueOf(ping.counters_.size()));
                    break;
                }
                case "ai": {
                    Record2 info = (Record2) k1.c0_2.g(Record2.DEFAULT_INSTANCE, body);
                    record(action, info);
                    reply = settingsReply("last_info_code", String.valueOf(info.code));
                    break;
                }
                case "ev": {
                    EventRecord event = (EventRecord) k1.c0_2.g(EventRecord.DEFAULT_INSTANCE, body);
                    record(action, event);
                    reply = settingsReply("last_event", event.name_);
                    break;
                }
                case "ba": {
                    PageInfo request = (PageInfo) k1.c0_2.g(PageInfo.DEFAULT_INSTANCE, body);
                    record(action, request);
                    reply = catalogFor(request);
                    break;
                }
                case "al": {
                    Record2 request = (Record2) k1.c0_2.g(Record2.DEFAULT_INSTANCE, body);
                    record(action, request);
                    reply = appListFor(request.name);
                    break;
                }
                case "conf": {
                    Envelope request = (Envelope) k1.c0_2.g(Envelope.defaultInstance, body);
                    record(action, request);
                    reply = mediationConfigFor(request, mediationEntries);
                    break;
                }
                default:
                    record(action, body);
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
            }
            send(exchange, 200, "application/x-protobuf", reply.toByteArray());
        } catch (Exception e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Envelope2 whose SyncOptions hold the server's settings plus one value read from the request. */
    private synchronized Envelope2 settingsReply(String key, String value) {
        k1.v_2 options = SyncOptions.DEFAULT_INSTANCE.p();
        options.d();
        SyncOptions sync = (SyncOptions) options.b;
        sync.endpoints_ = k1.c0_2.i(sync.endpoints_);
        for (Map.Entry<String, String> setting : settings.entrySet()) {
            sync.endpoints_.add(endpoint(setting.getKey(), setting.getValue()));
        }
        if (value != null) {
            sync.endpoints_.add(endpoint(key, value));
        }
        // The flag for changed settings (verbose_): set when they differ from those of the last reply.
        sync.bitField |= 4;
        sync.verbose_ = !settings.equals(lastSettings);
        lastSettings = new LinkedHashMap<>(settings);
        k1.v_2 envelope = Envelope2.DEFAULT_INSTANCE.p();
        envelope.d();
        Envelope2 reply = (Envelope2) envelope.b;
        reply.bits |= 1;
        reply.payload_ = (SyncOptions) options.f();
        return (Envelope2) envelope.f();
    }

    private static Endpoint endpoint(String key, String value) {
        k1.v_2 builder = Endpoint.DEFAULT_INSTANCE.p();
        builder.d();
        Endpoint endpoint = (Endpoint) builder.b;
        endpoint.bitField |= 3;
        endpoint.key_ = key;
        endpoint.value_ = value;
        return (Endpoint) builder.f();
    }

    /** The server's apps, with the click url of the requested banner id and tag. */
    private synchronized Catalog catalogFor(PageInfo request) {
        k1.v_2 builder = Catalog.defaultInstance.p();
        builder.d();
        Catalog catalog = (Catalog) builder.b;
        catalog.tags_ = k1.c0_2.i(catalog.tags_);
        catalog.labels_ = k1.c0_2.i(catalog.labels_);
        catalog.aliases_ = k1.c0_2.i(catalog.aliases_);
        catalog.owners_ = k1.c0_2.i(catalog.owners_);
        catalog.hosts_ = k1.c0_2.i(catalog.hosts_);
        catalog.paths_ = k1.c0_2.i(catalog.paths_);
        catalog.codes_ = k1.c0_2.h(catalog.codes_);
        for (App app : apps) {
            catalog.tags_.add(app.title);
            catalog.labels_.add(app.description);
            catalog.aliases_.add(url + "/icon/" + app.packageName + ".png");
            catalog.owners_.add(url + "/image/" + app.packageName + ".png");
            catalog.hosts_.add(app.description);
            catalog.paths_.add(app.packageName);
            ((k1.d0_2) catalog.codes_).h(1);
        }
        catalog.bitField0 |= 3;
        catalog.title_ = url + "/click?id=" + ((request.bits & 64) == 64 ? request.limit_ : -1)
                + "&tag=" + request.currentUrl_;
        catalog.enabled_ = true;
        return (Catalog) builder.f();
    }

    private synchronized AppListResponse appListFor(String name) {
        k1.v_2 builder = AppListResponse.DEFAULT_INSTANCE.p();
        builder.d();
        AppListResponse list = (AppListResponse) builder.b;
        list.bitField |= 1;
        list.name = name;
        list.packages = k1.c0_2.i(list.packages);
        list.labels = k1.c0_2.i(list.labels);
        for (App app : apps) {
            list.packages.add(app.packageName);
            list.labels.add(app.title);
        }
        return (AppListResponse) builder.f();
    }

    /** The networks added with addMediationNetwork, in order, each weighted 1. The request's label comes back. */
    private static synchronized MeasurementBatch mediationConfigFor(Envelope request, List<app.proto.MediationEntry> entries) {
        k1.v_2 builder = MeasurementBatch.defaultInstance.p();
        builder.d();
        MeasurementBatch batch = (MeasurementBatch) builder.b;
        batch.bitField0_ |= 6;
        batch.ttlSeconds_ = 3600;
        batch.label_ = (request.bitField0_ & 4) == 4 ? request.previousLabel_ : "local";
        batch.items = k1.c0_2.i(batch.items);
        k1.u_2 weights = new k1.u_2();
        synchronized (entries) {
            batch.items.addAll(entries);
            for (int i = 0; i < entries.size(); i++) {
                weights.add(1.0f);
            }
        }
        batch.weights = weights;
        return (MeasurementBatch) builder.f();
    }

    /** The offerwall page for the "ow" request in "data" (PageInfo, gzip, Base64 url-safe). */
    private void handleOfferwall(HttpExchange exchange) throws IOException {
        try {
            String query = exchange.getRequestURI().getRawQuery();
            String data = queryParameter(query, "data");
            String title;
            if (data != null) {
                byte[] zipped = Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                PageInfo info = (PageInfo) k1.c0_2.g(PageInfo.DEFAULT_INSTANCE,
                        readAll(new GZIPInputStream(new ByteArrayInputStream(zipped))));
                record("ow", info);
                title = info.currentUrl_;
            } else if (queryParameter(query, "action") != null) {
                // The click form (TaskRunner role 10): plain parameters "src=...&action=ow".
                record(queryParameter(query, "action"), query);
                title = queryParameter(query, "src");
            } else {
                send(exchange, 400, "text/plain", new byte[0]);
                return;
            }
            StringBuilder html = new StringBuilder();
            html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Offers</title></head><body>");
            html.append("<h1>").append(escape(title)).append("</h1><ul>");
            synchronized (this) {
                for (App app : apps) {
                    html.append("<li><a href=\"market://details?id=").append(escape(app.packageName)).append("\">")
                            .append(escape(app.title)).append("</a> ").append(escape(app.description)).append("</li>");
                }
            }
            html.append("</ul><a href=\"close://\">Close</a>");
            html.append("<script>if (window.adApi) { adApi.progress(100); }</script></body></html>");
            send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String queryParameter(String query, String name) throws IOException {
        if (query == null) {
            return null;
        }
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }
}
