/*
 * Stand-in for the app's servers (the REST API hosts, the gzip config feed and the proxy that
 * takes SOAP envelopes wrapped in JSON), which can't be had here. A small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1 only. The app reaches it through the system property
 * backend.url: a request for https://HOST/PATH?Q arrives here as /HOST/PATH?Q and is routed on
 * PATH (the host is ignored, the app sends one path to several hosts). Every answer is computed
 * from the request and the seed data in stubs/backend/data (held in memory, so updates change what
 * later requests see). Areas register their paths from the table in areas(), one class per area.
 * Test hooks: start(0)/url()/stop(), the field version, otp(), issueToken(), confirmPayment(),
 * proposal().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** A handler answers one request. */
    public interface Handler {
        Res handle(Req req) throws Exception;
    }

    /** One area of the API: registers its paths on start. */
    public interface Area {
        void register(Backend backend);
    }

    /** The areas, in one table: later work adds a line here. */
    static Area[] areas() {
        return new Area[] {
                new StartupApi(), new AuthApi(), new CommissionApi(), new ClaimsApi(), new ProposalsApi(),
                new RenewalsApi(), new ServiceApi(), new QuotationApi(), new PmliApi()
        };
    }

    /** The version that GET .../api/auth/version.json reports; a test may set a newer one. */
    public volatile String version;

    /** The seed data, loaded fresh for each server. */
    public final Store store;

    /** Premiums priced from the quote files. */
    final Rates rates;
    /** Payment ids a test has marked as paid (the stand-in treats every other payment as not made). */
    final Set<String> paidPayments = new HashSet<>();
    /** Logs the app posts (renewlog, paymentlog), newest last. */
    final List<Map<String, Object>> logs = new ArrayList<>();
    /** Mails the app asked the servers to send (the stand-in sends none), newest last. */
    public final List<Map<String, Object>> mails = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Serial for the proposal and policy numbers this server hands out. */
    long serial = 1;

    final SecureRandom random = new SecureRandom();
    /** access token → agent id of a live session. */
    final Map<String, String> sessions = new HashMap<>();
    /** agent id (or PMLI application number) → last OTP sent. */
    final Map<String, String> otps = new HashMap<>();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> prefixes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private Backend() {
        store = Store.load();
        rates = new Rates(store);
        version = store.config().get("version").getAsString();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        for (Area area : areas()) {
            area.register(backend);
        }
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::serve);
        backend.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.start();
        return backend;
    }

    /** http://127.0.0.1:PORT */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Registers a handler for a method ("GET", "POST", or "*" for any) and a path. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Registers a handler for every path that starts with prefix. */
    public void routePrefix(String method, String prefix, Handler handler) {
        routes.put(method + " " + prefix + "*", handler);
        prefixes.add(prefix);
    }

    // ---- test hooks ----

    /** The last OTP sent to an agent (the stand-in sends no SMS), or null. */
    public synchronized String otp(String agentId) {
        return otps.get(agentId);
    }

    /** Marks a payment (the PayU id the app sends as inwardNum) as made, as only a test may. */
    public synchronized void confirmPayment(String paymentId) {
        paidPayments.add(paymentId);
    }

    /** A field of a proposal as the server holds it ("" when there is none). */
    public synchronized String proposal(String proposalNum, String field) {
        return Store.s(store.first("proposals", "proposalNum", proposalNum), field);
    }

    /** Opens a session for an agent as a login would and returns its access token. */
    public synchronized String issueToken(String agentId) {
        return newSession(agentId)[0];
    }

    /** {access, refresh} of a new session. */
    String[] newSession(String agentId) {
        String access = token();
        String refresh = token();
        sessions.put(access, agentId);
        return new String[] {access, refresh};
    }

    String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private Handler find(String method, String path) {
        Handler h = routes.get(method + " " + path);
        if (h == null) {
            h = routes.get("* " + path);
        }
        if (h == null) {
            for (String prefix : prefixes) {
                if (path.startsWith(prefix)) {
                    h = routes.get(method + " " + prefix + "*");
                    if (h == null) {
                        h = routes.get("* " + prefix + "*");
                    }
                    if (h != null) {
                        break;
                    }
                }
            }
        }
        return h;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Res res;
        try {
            Req req = Req.read(this, exchange);
            Handler handler = find(req.method, req.path);
            if (handler == null) {
                res = Res.status(404, Res.failJson("No service at " + req.path));
            } else {
                synchronized (this) {
                    res = handler.handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.status(500, Res.failJson("Internal error: " + e));
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        byte[] body = res.body == null ? new byte[0] : res.body;
        exchange.sendResponseHeaders(res.code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Starts the server alone: java backend.Backend [port]; prints its URL. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Backend backend = start(port);
        System.out.println(backend.url());
        System.out.flush();
        Thread.currentThread().join();
    }
}
