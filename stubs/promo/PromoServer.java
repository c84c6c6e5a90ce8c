// Stand-in for the house-ad server (the game's promo server): serves, over HTTP on 127.0.0.1, the
// config files and images it ships under the class-path folder promo/ (src/test/resources/promo).
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public final class PromoServer {
    private HttpServer server;

    /** Starts on a free port; returns the base URL to put in the system property "promo.server". */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // GET /home_ads_banner/home_ads_banner.txt, /home_ads_banner/<name>.png,
    // /home_ads_interstitial/home_ads.txt, /home_ads_interstitial/<name>.png
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (!path.contains("..")) {
            try (InputStream in = PromoServer.class.getResourceAsStream("/promo" + path)) {
                if (in != null) body = in.readAllBytes();
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Runs the server alone: optional port argument (default a free one); prints the base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(new PromoServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
