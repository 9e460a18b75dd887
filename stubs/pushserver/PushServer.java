package pushserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app maker's push server (https://push.example/gcm/register), which can't be
 * had: an HTTPS server on this machine that takes the registration form, keeps each one it
 * accepts, and answers in the JSON the app's parser reads.
 */
public class PushServer {
    private final HttpsServer server;
    private final List<Map<String, String>> accepted = new ArrayList<Map<String, String>>();

    /**
     * Listens on 127.0.0.1:443 with the key in the given PKCS12 file.
     */
    public PushServer(String keyStorePath, String password) throws Exception {
        char[] pass = password.toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, pass);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/gcm/register", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = parseForm(body);
            String reply;
            String token = form.get("token");
            if (!"POST".equals(exchange.getRequestMethod()) || token == null || token.isEmpty()) {
                reply = "{\"status\":\"error\",\"data\":{\"id\":2,\"message\":\"No token\"}}";
            } else {
                synchronized (accepted) {
                    accepted.add(form);
                }
                reply = "{\"status\":\"ok\"}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The registration forms accepted so far.
     */
    public List<Map<String, String>> getAccepted() {
        synchronized (accepted) {
            return new ArrayList<Map<String, String>>(accepted);
        }
    }
}
