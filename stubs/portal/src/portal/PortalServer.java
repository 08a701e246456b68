/*
 * Stand-in for the members' portal server (www.members-portal.example), which can't be had here.
 * A small HTTPS server on this machine that the app reaches through the JVM's https.proxyHost and
 * https.proxyPort settings: port() is a tunnel that takes the client's CONNECT and passes the TLS
 * bytes on to the server, so the app's own URLs stay as they are. Its certificate, for the portal's
 * host name, is made by keytool when the server starts; trust() is the socket factory of a client
 * that trusts it, which the host sets as the JVM's default. It answers the app's *.asp
 * endpoints (matched by the last part of the path, without case) from seed data in data/*.json and
 * its state in memory, and serves the placeholder images in data/img/ under /img/.
 * ReasonCode 1 is success, 2 a dead session, anything else a failure with its Reason.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class PortalServer {

    /** One endpoint: takes the posted JSON body, answers the reply object. */
    public interface Endpoint {
        JsonElement answer(JsonObject body);
    }

    private static PortalServer instance;

    private static final String HOST = "www.members-portal.example";
    private static final char[] PASSWORD = "portal".toCharArray();

    private final HttpsServer server;
    private final ServerSocket tunnel;
    private final SSLSocketFactory trust;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> seeds = new HashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>(); // SesId -> LoginName
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();
    /** While true every request is answered 503, as when the portal is down. */
    public volatile boolean down;

    private PortalServer() throws Exception {
        KeyStore keys = certificate();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        trust = client.getSocketFactory();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept);
        reset();
    }

    /** The one server of this JVM, started on a free port of this machine on first use. */
    public static synchronized PortalServer get() throws Exception {
        if (instance == null) {
            instance = new PortalServer();
        }
        return instance;
    }

    /** The port of the CONNECT tunnel, for https.proxyPort. */
    public int port() {
        return tunnel.getLocalPort();
    }

    /** Sockets of a client that trusts this server's certificate. */
    public SSLSocketFactory trust() {
        return trust;
    }

    /** A new key and self-signed certificate for the portal's host name, made by the JDK's keytool. */
    private static KeyStore certificate() throws Exception {
        File file = File.createTempFile("portal", ".p12");
        file.delete();
        file.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD),
                "-alias", "portal", "-keyalg", "EC", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST)
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, PASSWORD);
        }
        return keys;
    }

    private void accept() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                daemon(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers the client's CONNECT, then passes bytes both ways between it and the server. */
    private void connect(Socket client) {
        try (Socket c = client; Socket s = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            int ends = 0;
            while (ends < 4) { // the request's head ends with an empty line
                int b = in.read();
                if (b < 0) {
                    return;
                }
                ends = b == (ends % 2 == 0 ? '\r' : '\n') ? ends + 1 : b == '\r' ? 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = daemon(() -> pipe(c, s));
            pipe(s, c);
            up.join();
        } catch (IOException | InterruptedException e) {
            // the client or the server went away
        }
    }

    private static Thread daemon(Runnable run) {
        Thread thread = new Thread(run, "portal-tunnel");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
    }

    /** Back to the seed data: sessions, calls and every area's state start anew. */
    public synchronized void reset() {
        down = false;
        seeds.clear();
        sessions.clear();
        calls.clear();
        endpoints.clear();
        Members.register(this);
        Company.register(this);
        Products.register(this);
        Profiles.register(this);
        Team.register(this);
        Accounts.register(this);
        Payments.register(this);
        NoticeBoard.register(this);
    }

    /** Registers an endpoint by its file name, e.g. "Login.asp". */
    public void on(String name, Endpoint endpoint) {
        endpoints.put(name.toLowerCase(Locale.ROOT), endpoint);
    }

    /** How many requests reached the endpoint since the last reset. */
    public int calls(String name) {
        return calls.getOrDefault(name.toLowerCase(Locale.ROOT), 0);
    }

    /** The parsed data/NAME.json, loaded once per reset; areas keep their state in it. */
    public synchronized JsonObject seed(String name) {
        return seeds.computeIfAbsent(name, n -> {
            InputStream in = PortalServer.class.getResourceAsStream("/portal/" + n + ".json");
            if (in == null) {
                throw new IllegalStateException("no seed data " + n);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        });
    }

    /** The member with this login name, or null. */
    public JsonObject member(String login) {
        for (JsonElement m : seed("seed").getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("LoginName").getAsString().equalsIgnoreCase(login == null ? "" : login)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonArray members() {
        return seed("seed").getAsJsonArray("members");
    }

    /** Opens a new session for the member and answers its SesId. */
    public String openSession(String login) {
        String sesId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sesId, member(login).get("LoginName").getAsString());
        return sesId;
    }

    public void endSession(String sesId) {
        sessions.remove(sesId);
    }

    /** The login name when the body's LoginName and SesId are a live session, else null. */
    public String liveMember(JsonObject body) {
        String sesId = text(body, "SesId");
        String login = sesId == null ? null : sessions.get(sesId);
        return login != null && login.equalsIgnoreCase(text(body, "LoginName")) ? login : null;
    }

    public static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static JsonObject reply(int code, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("ReasonCode", code);
        o.addProperty("Reason", reason);
        return o;
    }

    public static JsonObject sessionOut() {
        return reply(2, "Your session has expired, please log in again.");
    }

    /** The address the app fetches a placeholder image of data/img/ by. */
    public static String image(String file) {
        return "https://" + HOST + "/img/" + file;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        InputStream img = path.startsWith("/img/") ? PortalServer.class.getResourceAsStream("/portal/img/" + path.substring(5)) : null;
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        Endpoint endpoint = endpoints.get(name);
        if (down) {
            status = 503;
            out = new byte[0];
        } else if (img != null) {
            type = "image/png";
            out = img.readAllBytes();
        } else if (endpoint == null) {
            status = 404;
            out = new byte[0];
        } else {
            calls.merge(name, 1, Integer::sum);
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonElement answer;
            synchronized (this) {
                answer = endpoint.answer(body);
            }
            out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
