// Part of the stand-in backend for local runs and tests (stubs/backend): starts and stops the HTTP server.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the app's API, on 127.0.0.1 only.
 *
 * <pre>
 * BackendServer server = BackendServer.start(0);   // 0 = any free port
 * String baseUrl = server.url();                   // "http://127.0.0.1:PORT/"
 * server.state().addUser("a@b.c", "Password1!");
 * server.stop();
 * </pre>
 *
 * To add endpoints, write a class with {@code static void register(Router, State)} and call it
 * from {@link #routes}.
 */
public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Router router;

    private BackendServer(HttpServer http, ExecutorService executor, State state, Router router) {
        this.http = http;
        this.executor = executor;
        this.state = state;
        this.router = router;
    }

    public static BackendServer start(int port) {
        return start(port, State.fromSeed());
    }

    public static BackendServer start(int port, State state) {
        Router router = routes(state);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "backend-http");
                thread.setDaemon(true);
                return thread;
            });
            http.createContext("/", router::handle);
            http.setExecutor(executor);
            http.start();
            return new BackendServer(http, executor, state, router);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every endpoint the server knows. */
    static Router routes(State state) {
        Router router = new Router(state);
        CatalogEndpoints.register(router, state);
        OfferEndpoints.register(router, state);
        OrderEndpoints.register(router, state);
        AuthEndpoints.register(router, state);
        UserEndpoints.register(router, state);
        PasswordEndpoints.register(router, state);
        GoogleEndpoints.register(router, state);
        PasskeyEndpoints.register(router, state);
        ImageEndpoints.register(router, state);
        ProofEndpoints.register(router, state);
        PaymentEndpoints.register(router, state);
        WalletEndpoints.register(router, state);
        PayoutAccountEndpoints.register(router, state);
        GarriniaEndpoints.register(router, state);
        PayPalEndpoints.register(router, state);
        EsimEndpoints.register(router, state);
        return router;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL with a trailing slash, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    public Router router() {
        return router;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Usage: BackendServer [port] (default 8080). Logs each request to stderr. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        server.router().setLog(true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.url());
    }
}
