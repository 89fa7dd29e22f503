// Stand-in for the company's more-apps web server, which can't be had here. It serves the two app
// lists (android.php in Khmer, android_en.php in English), built from data/apps.json, and the
// images they name, over HTTPS as apps.studio.example. Nothing in the app points at it: the JVM's
// settings (pom.xml) make it the HTTPS proxy, so each connection opens with CONNECT, after which
// it speaks TLS with the certificate that build-resources.sh made for that host name, which the
// JVM's trust store holds.
package moreapps;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MoreAppsServer {
    public static final String HOST = "apps.studio.example";
    private static final String LISTS = "/moreapp/old/android";
    private static final String IMAGES = "/moreapp/img/";
    private static ServerSocket server;

    private MoreAppsServer() {
    }

    /**
     * Serves on the loopback port that https.proxyPort names, from then on until the JVM ends.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = new ServerSocket(Integer.getInteger("https.proxyPort"), 50, InetAddress.getLoopbackAddress());
        } catch (BindException e) {
            // Another class loader of this JVM (another Robolectric sandbox) serves already.
            return;
        }
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "more-apps server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private static void serve(Socket client) {
        try (Socket plain = client) {
            String[] connect = readHead(plain.getInputStream()).split(" ");
            if (!connect[0].equals("CONNECT") || !connect[1].equals(HOST + ":443")) {
                respond(plain.getOutputStream(), "400 Bad Request", "text/plain", new byte[0]);
                return;
            }
            plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            // A new context on each connection: Robolectric installs its own TLS provider while it runs.
            SSLSocket tls = (SSLSocket) tlsContext().getSocketFactory().createSocket(plain, HOST, 443, true);
            tls.setUseClientMode(false);
            String path = readHead(tls.getInputStream()).split(" ")[1];
            OutputStream out = tls.getOutputStream();
            Path data = Paths.get(System.getProperty("moreapps.data"));
            if (path.equals(LISTS + ".php") || path.equals(LISTS + "_en.php")) {
                String list = list(new JSONObject(Files.readString(data.resolve("apps.json"))), path.endsWith("_en.php") ? "en" : "kh");
                respond(out, "200 OK", "application/json; charset=utf-8", list.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(IMAGES) && Files.isRegularFile(data.resolve(path.substring(IMAGES.length())))) {
                respond(out, "200 OK", "image/png", Files.readAllBytes(data.resolve(path.substring(IMAGES.length()))));
            } else {
                respond(out, "404 Not Found", "text/plain", new byte[0]);
            }
            tls.close();
        } catch (Exception e) {
            System.err.println("more-apps server: " + e);
        }
    }

    /**
     * The list as the app reads it: entry 0 holds the dialog's settings, then one entry per app,
     * with the update level (0 none, 1 soft, 2 hard) that its "force_update" gives, else 0.
     */
    static String list(JSONObject data, String language) throws JSONException {
        JSONObject settings = data.getJSONObject("settings");
        JSONObject words = settings.getJSONObject(language);
        JSONArray entries = new JSONArray();
        entries.put(entry(settings.getString("slots"), settings.getString("download"), words.getString("exit"), "0",
                words.getString("privacy"), words.getString("title")));
        JSONArray apps = data.getJSONArray("apps");
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            entries.put(entry(app.getString(language), app.getString("image"), app.getString("package"),
                    app.optString("force_update", "0"), "1",
                    "https://" + HOST + "/moreapp/privacy_policy.php"));
        }
        return new JSONObject().put("ONLINE_MP3", entries).toString();
    }

    private static JSONObject entry(String name, String image, String appPackage, String forceUpdate, String versionCode,
            String privacy) throws JSONException {
        return new JSONObject()
                .put("app_name", name)
                .put("app_img", "https://" + HOST + IMAGES + image)
                .put("app_package", appPackage)
                .put("app_force_update", forceUpdate)
                .put("app_version_code", versionCode)
                .put("app_privacy", privacy);
    }

    private static SSLContext tlsContext() throws Exception {
        char[] password = System.getProperty("moreapps.password").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("moreapps.keyStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Reads a request's head up to its blank line and returns its first line.
     */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        for (int b; last4 != 0x0d0a0d0a && (b = in.read()) != -1; ) {
            head.write(b);
            last4 = (last4 << 8) | b;
        }
        String text = head.toString(StandardCharsets.US_ASCII);
        return text.substring(0, Math.max(0, text.indexOf("\r\n")));
    }

    private static void respond(OutputStream out, String status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }
}
