package com.brinovex.vieewapp.site;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;
import javax.imageio.ImageIO;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.*;
import okhttp3.tls.*;
import okio.Buffer;

/**
 * Test stand-in for the hosts the app names, unreachable here: the film site (kino50: listings, search,
 * suggestions, title pages, posters), its player host (moonwalk.cc: iframe, HLS, mp4.json), the version
 * API, the proxy key page (vk.com), the proxy list API (hidemyna.me) and the APK download
 * (drive.google.com). Servers on 127.0.0.1:80 and :443 answer from catalogue.json. State sits in JDK
 * objects under a system property, so every Robolectric sandbox's copy of this class shares it.
 */
public final class StandInSite {
    public static final String[] HOSTS = {"www.kino50.top", "kino50.top", "www.kino50.org", "kino50.org", "moonwalk.cc",
            "version-api.example", "vk.com", "hidemyna.me", "drive.google.com", "localhost", "127.0.0.1"};
    public static final String BASE = "https://www.kino50.top/", PLAYER = "https://moonwalk.cc/";
    public static final List<String> QUALITIES = Arrays.asList("360", "480", "720", "1080");
    public static final int PAGE_SIZE = 24;
    static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    /** One title; c indexes categories(), seasons holds each season's episode count (null for a film). */
    public static final class Entry {
        public String slug, name, desc;
        public int c, year, rating;
        public Map<String, String> info = new LinkedHashMap<>();
        public List<String> voices = Collections.singletonList("Дубляж");
        public int[] seasons;
        public boolean mp4, noPlayer, blocked;

        public boolean isFilm() { return seasons == null; }
        /** As listed; the app opens pageUrl(). */
        public String link() { return "https://kino50.top/" + (isFilm() ? "film/" : "serial/") + slug; }
        public String pageUrl() { return link().replace("//kino50", "//www.kino50"); }
        public String poster() { return BASE + "sites/default/files/posters/" + slug + ".jpg"; }
        public String iframe() { return PLAYER + (isFilm() ? "video/" : "serial/") + slug + "/iframe?d=kino50.top&nocontrols=1"; }
        /** Fetched by the player page for voice t, season s, episode e (from 1). */
        public String stream(int t, int s, int e) { return PLAYER + (mp4 ? "video/" : "hls/") + slug + "/" + t + "-" + s + "-" + e + (mp4 ? "/mp4.json" : "/index.m3u8"); }
    }

    static final class Data { String version, code; List<String> keys, proxies, categories; List<Entry> titles; }
    private static Data data;

    static synchronized Data data() {
        if (data == null) try (InputStream in = StandInSite.class.getResourceAsStream("catalogue.json")) { // or the file, run from the project
            data = new Gson().fromJson(new InputStreamReader(in != null ? in : new FileInputStream("stubs/site/catalogue.json"), UTF_8), Data.class);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return data;
    }

    public static List<Entry> entries() { return data().titles; }
    public static List<String> categories() { return data().categories; }
    /** The version API's answer: catalogue.json's version, or the one setVersion gave (null restores it). */
    public static String version() { String v = shared("version", new String[1])[0]; return v != null ? v : data().version; }
    public static void setVersion(String answer) { shared("version", new String[1])[0] = answer; }
    /** The code the proxy API accepts (the second on the vk.com page). */
    public static String code() { return data().code; }
    public static List<String> proxies() { return data().proxies; }
    public static Entry entry(String slug) { return entries().stream().filter(e -> e.slug.equals(slug)).findFirst().orElse(null); }
    /** A category's titles in page order (newest year first for field_year_value). */
    public static List<Entry> listing(String category) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : entries()) if (categories().get(e.c).equals(category)) list.add(e);
        if (category.contains("field_year_value")) list.sort((a, b) -> b.year - a.year);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T> T shared(String key, T init) {
        synchronized (System.getProperties()) {
            return (T) ((Map<String, Object>) System.getProperties().computeIfAbsent("standin.site", k -> new HashMap<>())).computeIfAbsent(key, k -> init);
        }
    }
    private static List<String> log() { return shared("log", new CopyOnWriteArrayList<String>()); }
    private static Set<String> failing() { return shared("fail", ConcurrentHashMap.<String>newKeySet()); }

    /** Every request so far, as "METHOD scheme://host/path?query". */
    public static List<String> requests() { return new ArrayList<>(log()); }
    public static int requestCount(String urlPart) { return (int) log().stream().filter(r -> r.contains(urlPart)).count(); }
    public static void clearRequests() { log().clear(); }
    /** Requests whose URL contains urlPart get a 500 until clearFailures(). */
    public static void failOn(String urlPart) { failing().add(urlPart); }
    /** Requests whose URL contains urlPart lose their connection (the client's call throws) until clearFailures(). */
    public static void dropOn(String urlPart) { failing().add("drop:" + urlPart); }
    public static void clearFailures() { failing().clear(); }

    /** Writes the trust store and starts the servers, once per JVM; later calls return at once. */
    public static void start() {
        Map<String, Object> servers = shared("servers", new HashMap<String, Object>());
        synchronized (servers) {
            if (!servers.isEmpty()) return;
            try {
                QUIET.setLevel(Level.WARNING);
                // Unlike the real hosts, each of which serves its own certificate from a public
                // authority, every name here shares this one self-made certificate, which clients
                // accept only because the trust store written below holds it.
                HeldCertificate.Builder b = new HeldCertificate.Builder().commonName("kino50 stand-in").validityInterval(0L, 4102444800000L);
                for (String h : HOSTS) b.addSubjectAlternativeName(h);
                HeldCertificate cert = b.build();
                // The app's plain OkHttpClient()s trust the JVM default store: the file surefire's argLine names.
                Path file = Paths.get(Objects.requireNonNull(System.getProperty("javax.net.ssl.trustStore"), "no -Djavax.net.ssl.trustStore"));
                KeyStore ks = KeyStore.getInstance("JKS");
                ks.load(null, null);
                ks.setCertificateEntry("standin-site", cert.certificate());
                Files.createDirectories(file.toAbsolutePath().getParent());
                try (OutputStream out = Files.newOutputStream(file)) { ks.store(out, System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray()); }
                servers.put("http", serve("http", 80, null));
                servers.put("https", serve("https", 443, new HandshakeCertificates.Builder().heldCertificate(cert).build()));
            } catch (Exception e) { throw new IllegalStateException("stand-in site did not start", e); }
        }
    }

    private static MockWebServer serve(String scheme, int port, HandshakeCertificates tls) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        if (tls != null) server.useHttps(tls.sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                String host = String.valueOf(r.getHeader("Host")).replaceAll(":\\d+$", ""), url = scheme + "://" + host + r.getPath();
                log().add(r.getMethod() + " " + url);
                for (String f : failing()) if (f.startsWith("drop:") && url.contains(f.substring(5))) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                for (String f : failing()) if (url.contains(f)) return text(500, "text/plain", "Internal Server Error");
                try {
                    MockResponse res = answer(host, HttpUrl.get(url));
                    return res != null ? res : text(404, "text/plain", "Not found");
                } catch (Exception e) { return text(500, "text/plain", "Error: " + e); }
            }
        });
        server.start(InetAddress.getByName("www.kino50.top"), port); // loopback, through the hosts file
        return server;
    }

    static MockResponse bytes(String type, byte[] body) { return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(body)); }
    static MockResponse text(int code, String type, String body) { return bytes(type + "; charset=utf-8", body.getBytes(UTF_8)).setResponseCode(code); }
    static MockResponse html(String title, String head, String body) {
        return text(200, "text/html", "<!DOCTYPE html>\n<html lang=\"ru\"><head><meta charset=\"utf-8\"><title>" + title + "</title>" + head + "</head><body>\n" + body + "</body></html>");
    }
    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); }
    static int num(String v, int dflt) { return v != null && v.matches("\\d{1,4}") ? Integer.parseInt(v) : dflt; }
    static MockResponse image(int rgb, String format, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < w * h; i++) img.setRGB(i % w, i / w, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return bytes("image/" + format.replace("jpg", "jpeg"), out.toByteArray());
    }

    static MockResponse answer(String host, HttpUrl u) throws IOException {
        String p = host + u.encodedPath(), q = u.queryParameter("code");
        List<String> seg = u.pathSegments();
        if (host.matches("(www\\.)?kino50\\.(top|org)")) return site(u, u.encodedPath(), seg);
        if (host.equals("moonwalk.cc")) return seg.size() < 3 ? null : player(u, seg);
        if (p.equals("version-api.example/apps/version"))
            return "android".equals(u.queryParameter("name")) ? text(200, "text/plain", version()) : null;
        if (p.equals("vk.com/hidemy_name_keys"))
            return html("hidemy.name keys", "", "<div class=\"wall_post_text\">Код доступа к API: " + String.join("</div>\n<div class=\"wall_post_text\">Код доступа к API: ", data().keys) + "</div>\n");
        if (p.equals("hidemyna.me/ru/api/proxylist.php"))
            return code().equals(q) ? text(200, "text/plain", String.join("\n", proxies())) : text(403, "text/plain", "Error: invalid code");
        if (p.equals("drive.google.com/uc") && "download".equals(u.queryParameter("export")) && u.queryParameter("id") != null)
            return bytes("application/vnd.android.package-archive", ("stand-in APK " + version()).getBytes(UTF_8));
        return null;
    }

    /** Cards as the listing and search parsers read them: a poster link line, then a title link line. */
    static String cards(List<Entry> list) {
        StringBuilder b = new StringBuilder(list.isEmpty() ? "<p>Ничего не найдено.</p>\n" : "<div class=\"mdl-grid\">\n");
        for (Entry e : list)
            b.append("<div class=\"mdl-cell mdl-cell--2-col\"><a href=\"" + e.link() + "\"><img src=\"/sites/default/files/posters/" + e.slug + ".jpg\" alt=\"" + esc(e.name)
                    + "\"></a>\n<div class=\"title\"><a href=\"" + e.link() + "\" hreflang=\"ru\">" + esc(e.name) + "</a> <span>" + e.year + "</span></div></div>\n");
        return b.append(list.isEmpty() ? "" : "</div>\n").toString();
    }

    static MockResponse site(HttpUrl u, String p, List<String> seg) throws IOException {
        String file = seg.get(seg.size() - 1);
        Entry e = entry(file.replace(".jpg", "")); // a poster's or a title page's
        if (p.startsWith("/sites/"))
            return file.endsWith(".css") ? text(200, "text/css", ".mdl-cell{display:inline-block;width:160px}") : file.endsWith(".png") ? image(0xE53935, "png", 16, 16)
                    : e != null && file.endsWith(".jpg") ? image(e.slug.hashCode() & 0xFFFFFF, "jpg", 120, 180) : null;
        if (p.equals("/search")) // the footer's logo is one more image under sites/ than there are results
            return html("Поиск | Кино50", "", cards(find(u.queryParameter("keys"))) + "<footer><img src=\"/sites/all/themes/kino/logo.png\" alt=\"\"></footer>\n");
        if (p.equals("/callback/nodes")) {
            JsonArray a = new JsonArray();
            for (Entry f : find(u.queryParameter("title"))) {
                JsonObject o = new JsonObject();
                o.addProperty("value", f.name + " (" + f.year + ")");
                a.add(o);
            }
            return text(200, "application/json", a.toString());
        }
        if (e != null && seg.size() == 2 && seg.get(0).equals(e.isFilm() ? "film" : "serial")) return page(e);
        String category = (p + "?" + u.encodedQuery()).substring(1).replaceFirst("&page=\\d+", "");
        if (!categories().contains(category)) return null;
        List<Entry> all = listing(category);
        int page = num(u.queryParameter("page"), 0), from = Math.min(all.size(), page * PAGE_SIZE);
        // The stylesheet and the icon share a line: the listing parser skips that one ".css" match.
        return html("Кино50", "\n<link rel=\"stylesheet\" href=\"/sites/all/themes/kino/css/style.css\"><link rel=\"icon\" href=\"/sites/all/themes/kino/favicon.png\">\n",
                cards(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)))
                        + (from + PAGE_SIZE < all.size() ? "<nav class=\"pager\"><a href=\"?page=" + (page + 1) + "\">Далее</a></nav>\n" : ""));
    }

    static List<Entry> find(String q) {
        String k = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        List<Entry> found = new ArrayList<>();
        for (Entry e : entries()) if (!k.isEmpty() && e.name.toLowerCase(Locale.ROOT).contains(k)) found.add(e);
        return found;
    }

    /** A title's page with the elements the app's scripts read. */
    static MockResponse page(Entry e) {
        StringBuilder b = new StringBuilder("<h1 id=\"top-title\">" + esc(e.name) + "</h1>\n<img src=\"" + e.poster() + "\">\n");
        if (e.desc != null)
            b.append("<div class=\"field field--name-body field--type-text-with-summary field--label-hidden field--item\"><p>" + esc(e.desc).replace("\n", "</p><p>") + "</p></div>\n");
        b.append("<table class=\"striped\"><tr><th colspan=\"2\">Информация</th></tr><tr><td>Год</td><td>" + e.year + "</td></tr>");
        e.info.forEach((k, v) -> b.append("<tr><td>" + esc(k) + "</td><td>" + esc(v) + "</td></tr>"));
        b.append("</table>\n<div class=\"rating\"><div class=\"current-rating\" style=\"width: " + e.rating + "%\"></div></div>\n");
        if (!e.isFilm()) b.append("<div class=\"field-seasons\">Сезоны: " + e.seasons.length + "</div>\n");
        b.append(e.noPlayer || e.blocked ? "<div id=\"no-player\">Плеер недоступен</div>\n" : "<iframe src=\"" + esc(e.iframe()) + "\" allowfullscreen></iframe>\n");
        return html(e.blocked ? "Blocked content" : esc(e.name) + " | Кино50", "\n<link rel=\"stylesheet\" href=\"/sites/all/themes/kino/css/style.css\"><script src=\"https://www.google-analytics.com/analytics.js\"></script>\n", b.toString());
    }

    /** The options, the chosen one selected. */
    static void select(StringBuilder b, String id, String word, List<String> labels, int n, int selected) {
        b.append("<select id=\"" + id + "\">");
        for (int i = 1; i <= n; i++)
            b.append("<option value=\"" + i + (i == selected ? "\" selected>" : "\">") + (labels != null ? esc(labels.get(i - 1)) : word + " " + i) + "</option>");
        b.append("</select>\n");
    }

    /** moonwalk.cc: /{video|serial}/slug/iframe?translation=&season=&episode= and /{hls|video}/slug/t-s-e/... */
    static MockResponse player(HttpUrl u, List<String> seg) {
        Entry e = entry(seg.get(1));
        if (e == null || e.noPlayer || e.blocked) return null;
        String kind = seg.get(0), key = seg.get(2), last = seg.get(seg.size() - 1), base = PLAYER + kind + "/" + e.slug + "/" + key + "/", m3u8 = "application/vnd.apple.mpegurl";
        if (seg.size() == 3 && key.equals("iframe") && kind.equals(e.isFilm() ? "video" : "serial")) {
            // Unchosen, a series' player opens on its latest season and that season's last episode (the app counts the lists for them).
            int t = num(u.queryParameter("translation"), 1), s = num(u.queryParameter("season"), e.isFilm() ? 1 : e.seasons.length);
            int ep = num(u.queryParameter("episode"), e.isFilm() || s < 1 || s > e.seasons.length ? 1 : e.seasons[s - 1]);
            if (t * s * ep == 0 || t > e.voices.size() || !e.isFilm() && (s > e.seasons.length || ep > e.seasons[s - 1])) return null;
            StringBuilder b = new StringBuilder();
            select(b, "translations_selector", null, e.voices, e.voices.size(), t);
            if (!e.isFilm()) {
                select(b, "seasons_selector", "Сезон", null, e.seasons.length, s);
                select(b, "episodes_selector", "Серия", null, e.seasons[s - 1], ep);
            }
            return html("VideoBalancer", "", b + "<div id=\"play_button\" class=\"fp-toggle-animation\"></div>\n<script>var play_button = document.getElementById(\"play_button\");\n"
                    + "play_button.onclick = function () { fetch(\"" + e.stream(t, s, ep) + "\"); };\nconsole.log(\"VideoBalancer ready\");\n</script>\n");
        }
        if (!key.matches("\\d+-\\d+-\\d+") || !kind.equals(e.mp4 ? "video" : "hls")) return null;
        boolean inQuality = seg.size() == 5 && QUALITIES.contains(seg.get(3));
        if (seg.size() == 4 && last.equals("index.m3u8")) {
            StringBuilder b = new StringBuilder("#EXTM3U\n");
            for (String q : QUALITIES)
                b.append("#EXT-X-STREAM-INF:BANDWIDTH=" + q + "000,RESOLUTION=" + Integer.parseInt(q) * 16 / 9 + "x" + q + "\n" + base + q + "/index.m3u8\n");
            return text(200, m3u8, b.toString());
        }
        if (inQuality && last.equals("index.m3u8"))
            return text(200, m3u8, "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:4.0,\nseg0.ts\n#EXTINF:4.0,\nseg1.ts\n#EXTINF:2.0,\nseg2.ts\n#EXT-X-ENDLIST\n");
        if (inQuality && last.matches("seg[0-2]\\.ts")) { // null packets
            byte[] ts = new byte[188 * 8];
            Arrays.fill(ts, (byte) 0xFF);
            for (int i = 0; i < ts.length; i += 188) { ts[i] = 0x47; ts[i + 1] = 0x1F; ts[i + 3] = 0x10; }
            return bytes("video/mp2t", ts);
        }
        if (seg.size() == 4 && last.equals("mp4.json")) {
            JsonObject o = new JsonObject();
            for (String q : QUALITIES) o.addProperty(q, base + q + ".mp4");
            return text(200, "application/json", o.toString());
        }
        // Unlike a real video file, the body ends after this single 24-byte header box, with no
        // media data after it.
        if (seg.size() == 4 && QUALITIES.contains(last.replace(".mp4", "")) && last.endsWith(".mp4")) // an MP4 "ftyp" box
            return bytes("video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
        return null;
    }
}
