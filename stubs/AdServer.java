/*
 * Stand-in for the LorleVex ad server (an ad service, not rebuilt here): a small HTTP server on
 * 127.0.0.1 that answers what the SDK asks, from its own short list of campaigns.
 *
 * Run: java stubs/AdServer.java [port]   (default 8089), then point the app at it with
 * -Dlorlevex.server=http://127.0.0.1:8089
 *
 * POST /info       {"app_key":..}  -> {"info":{"campaigns_total":N,"campaigns_new":M}} for a known
 *                  app key, {"error":..} for another
 * POST /init       {"app_key":..}  -> {"popup":{..}}, the popup settings of that app key
 * POST /event      an SDK event, kept; GET /events lists the kept events as a JSON array
 * GET  /inbox      the inbox page, linking each campaign's ad page
 * GET  /ad/ID      a campaign's ad page
 * GET  /langs.txt  the popup text in each language
 * GET  /SDKFiles/android_icons_1.2.zip   the icons in stubs/icons, zipped
 * GET  /requests   every request so far, as "METHOD path" lines
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AdServer {

    /** Campaigns: id, name, source token, whether it is new. */
    static final String[][] CAMPAIGNS = {
        {"101", "Calculator Pro", "tok-101", "new"},
        {"102", "Geometry Quest", "tok-102", "new"},
        {"103", "Math Flash Cards", "tok-103", "seen"},
    };

    /** Popup settings by app key: one app key for each popup type. */
    static final Map<String, String> POPUPS = Map.of(
        "formula10", "{\"type\":\"sliding\",\"edge\":\"bottom\",\"position\":\"right_bottom\","
            + "\"size\":[200,50],\"child_size\":[200,50],\"text_size\":20,\"pixel_duration\":5,"
            + "\"first_icon\":\"BTN_SLIDING_BOTTOM\"}",
        "formula10-rotating", "{\"type\":\"rotating\",\"position\":\"right_top\","
            + "\"size\":[80,80],\"child_size\":[64,64],"
            + "\"first_icon\":\"BTN_ROTATING_1\",\"second_icon\":\"BTN_ROTATING_2\"}",
        "formula10-default", "{\"type\":\"default\",\"position\":\"left_bottom\","
            + "\"size\":[80,80],\"child_size\":[64,64],\"first_icon\":\"BTN_DEFAULT\"}");

    static final String LANGS = "{\"langs\":[{\"key\":\"en\",\"value\":\"Free apps,Special offers\"},"
        + "{\"key\":\"ru\",\"value\":\"Бесплатные приложения,Спецпредложения\"}]}";

    static final List<String> events = new ArrayList<>();
    static final List<String> requests = new ArrayList<>();
    static Path icons;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        icons = Paths.get(args.length > 1 ? args[1] : "stubs/icons");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AdServer::handle);
        server.start();
        System.out.println("ad server stand-in on http://127.0.0.1:" + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (AdServer.class) {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        }
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        try {
            if (path.equals("/info") && !POPUPS.containsKey(field(body, "app_key"))) {
                reply(ex, 404, "application/json", "{\"error\":\"unknown app key\"}");
            } else if (path.equals("/info")) {
                int fresh = 0;
                for (String[] c : CAMPAIGNS) {
                    fresh += c[3].equals("new") ? 1 : 0;
                }
                reply(ex, 200, "application/json", "{\"info\":{\"campaigns_total\":" + CAMPAIGNS.length
                    + ",\"campaigns_new\":" + fresh + "}}");
            } else if (path.equals("/init")) {
                String popup = POPUPS.get(field(body, "app_key"));
                if (popup == null) {
                    reply(ex, 404, "application/json", "{\"error\":\"unknown app key\"}");
                } else {
                    reply(ex, 200, "application/json", "{\"popup\":" + popup + "}");
                }
            } else if (path.equals("/event")) {
                synchronized (AdServer.class) {
                    events.add(body);
                }
                System.out.println("event " + body);
                reply(ex, 200, "application/json", "{\"ok\":true}");
            } else if (path.equals("/events")) {
                synchronized (AdServer.class) {
                    reply(ex, 200, "application/json", "[" + String.join(",", events) + "]");
                }
            } else if (path.equals("/requests")) {
                synchronized (AdServer.class) {
                    reply(ex, 200, "text/plain", String.join("\n", requests));
                }
            } else if (path.equals("/inbox")) {
                StringBuilder page = new StringBuilder("<html><body><h1>Apps &amp; Offers</h1>");
                for (String[] c : CAMPAIGNS) {
                    page.append("<p><a href=\"").append(host).append("/ad/").append(c[0])
                        .append("?adid=").append(c[0]).append("&campaignname=").append(c[1].replace(' ', '+'))
                        .append("&ad_source_token=").append(c[2]).append("&device_id=null\">")
                        .append(c[1]).append("</a></p>");
                }
                reply(ex, 200, "text/html", page.append("</body></html>").toString());
            } else if (path.startsWith("/ad/")) {
                String id = path.substring(4);
                for (String[] c : CAMPAIGNS) {
                    if (c[0].equals(id)) {
                        reply(ex, 200, "text/html", "<html><body><h1>" + c[1] + "</h1>"
                            + "<p><a href=\"tel:+10000000" + id + "\">Call</a> <a href=\"mailto:ads" + id
                            + "@example.org\">Mail</a> <a href=\"geo:0,0?q=" + id + "\">Map</a></p></body></html>");
                        return;
                    }
                }
                reply(ex, 404, "text/plain", "no such campaign");
            } else if (path.equals("/langs.txt")) {
                reply(ex, 200, "text/plain", LANGS);
            } else if (path.equals("/SDKFiles/android_icons_1.2.zip")) {
                ex.getResponseHeaders().set("Content-Type", "application/zip");
                byte[] zip = zipIcons();
                ex.sendResponseHeaders(200, zip.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(zip);
                }
            } else {
                reply(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain", e.toString());
        }
    }

    /** The icons under an android_icons/ folder, as the SDK keeps only each entry's last path part. */
    static byte[] zipIcons() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes);
             DirectoryStream<Path> files = Files.newDirectoryStream(icons, "*.png")) {
            for (Path file : files) {
                zip.putNextEntry(new ZipEntry("android_icons/" + file.getFileName()));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** A string field of a flat JSON object. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
