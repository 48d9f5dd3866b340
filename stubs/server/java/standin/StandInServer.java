/*
 * Stand-in for the app's server, which does not exist. One in-process server answers every host the
 * app names (stubs/server/hosts maps them to 127.0.0.1 through -Djdk.net.hosts.file): plain HTTP on
 * port 80 and HTTPS on 443 with a self-signed certificate whose SAN lists the host names (the JVM
 * trusts it through -Djavax.net.ssl.trustStore=target/trust.jks). Requests are routed by method and
 * path; every answer is computed from the State (seeded from stubs/server/seed.json) and the request.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    static final File HOSTS = new File("stubs/server/hosts");
    static final File SEED = new File("stubs/server/seed.json");
    static final File KEYS = new File("target/standin/standin.jks");
    static final File TRUST = new File("target/trust.jks");

    private static StandInServer running;

    public final State state = new State();
    final Router router = new Router(state);
    private HttpServer http;
    private HttpsServer https;

    /** Starts the server once per JVM; a later call only resets its state to the seed. */
    public static synchronized StandInServer start() {
        if (running == null) {
            StandInServer s = new StandInServer();
            s.reset();
            new AccountRoutes().register(s.router);
            new HomeRoutes().register(s.router);
            new AssignmentRoutes().register(s.router);
            new FeedbackRoutes().register(s.router);
            new HistoryRoutes().register(s.router);
            new ProfileRoutes().register(s.router);
            new MoreRoutes().register(s.router);
            new SupportDeskRoutes().register(s.router);
            s.listen();
            running = s;
        } else {
            running.reset();
        }
        return running;
    }

    public void reset() {
        try {
            state.load(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    private void listen() {
        try {
            makeCertificate();
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(KEYS)) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.createContext("/", this::serve);
            https.createContext("/", this::serve);
            http.setExecutor(Executors.newFixedThreadPool(4));
            https.setExecutor(Executors.newFixedThreadPool(4));
            http.start();
            https.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server cannot listen on 127.0.0.1:80/443", e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Response res;
        try {
            res = router.handle(new Request(ex));
        } catch (Exception e) {
            e.printStackTrace();
            res = Response.error(500, String.valueOf(e));
        }
        byte[] body = res.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.sendResponseHeaders(res.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    /** Makes the key pair (SAN = every host name) and the trust store once; both live in target/. */
    private static void makeCertificate() throws Exception {
        if (KEYS.isFile() && TRUST.isFile()) return;
        KEYS.getParentFile().mkdirs();
        KEYS.delete();
        TRUST.delete();
        StringBuilder san = new StringBuilder();
        for (String name : new String(Files.readAllBytes(HOSTS.toPath()), StandardCharsets.UTF_8).replaceAll("#.*", "").trim().split("\\s+")) {
            if (name.contains(".") && !Character.isDigit(name.charAt(0))) san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(name);
        }
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        File cer = new File(KEYS.getParentFile(), "standin.cer");
        run(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keystore", KEYS.getPath(), "-storepass", "changeit",
                "-keypass", "changeit", "-dname", "CN=standin", "-ext", san.toString(), "-validity", "3650");
        run(keytool, "-exportcert", "-alias", "standin", "-keystore", KEYS.getPath(), "-storepass", "changeit", "-file", cer.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "standin", "-keystore", TRUST.getPath(), "-storepass", "changeit", "-file", cer.getPath());
    }

    private static void run(String... cmd) throws Exception {
        List<String> c = new ArrayList<>();
        for (String s : cmd) c.add(s);
        Process p = new ProcessBuilder(c).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IOException(String.join(" ", c) + ": " + new String(out));
    }

    /** The server's log line, as ./start shows it. */
    public static void log(String line) {
        System.out.println("server: " + line);
        System.out.flush();
    }
}
