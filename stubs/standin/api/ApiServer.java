// Stands in for the app's REST API (https://music.example/ws/v1/, the number service at http://music.example/ and its live-stream path): a loopback HTTP server answering from a JSON data file.
package standin.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Serves the API under /ws/v1/, the number look-up under /number/json and generated artwork,
 * audio and video (HLS) under /images/ and /media/. Every answer is computed from the data file, which is read
 * once at start; what users change (likes, follows, playlists, logins, listens) is kept in memory
 * for the life of the server. Parameters are read from the query string, then from the request
 * headers (the older stack sends them as headers), then from a form body; a JSON body is kept as
 * it came.
 */
public final class ApiServer {

    private static final String API_PATH = "ws/v1/";
    private static final String LIVE_PATH = "liveartists/";
    private static final String OK = "00";
    private static final String NO_RECORD = "05";
    private static final String FAILED = "01";
    private static final String SIGNED_UP = "07";
    /** The audio stream link's rates (kbit/s). */
    private static final String[] RATES = {"64", "128", "320"};

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> pins = new HashMap<>();
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;
    private JsonObject data;

    /** Starts on 127.0.0.1 (port 0 takes any free port) and returns the base URL, e.g. http://127.0.0.1:8080/. */
    public synchronized String start(int port, Path dataFile) throws IOException {
        if (server != null) throw new IllegalStateException("already started at " + baseUrl);
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** The value for garnezo.api.url. */
    public String apiUrl() {
        return baseUrl + API_PATH;
    }

    /** The PIN last sent to this number (the stand-in for the SMS the real service sends), or null. */
    public synchronized String pinFor(String msisdn) {
        return pins.get(msisdn);
    }

    /** The request paths answered so far, below the API root (e.g. configuration/all), oldest first. */
    public List<String> served() {
        synchronized (served) {
            return new ArrayList<>(served);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/standin/api/data.json");
        ApiServer api = new ApiServer();
        String base = api.start(port, dataFile);
        System.out.println(base);
        System.out.println("-Dgarnezo.api.url=" + api.apiUrl()
                + " -Dgarnezo.number.api.url=" + base
                + " -Dgarnezo.livestream.api.url=" + base + LIVE_PATH);
    }

    // ---------------------------------------------------------------- request plumbing

    private static final class Request {
        final String method;
        final List<String> path;
        final Map<String, String> params = new HashMap<>();
        final HttpExchange exchange;
        final Map<String, String> vars = new HashMap<>();
        JsonObject json = new JsonObject();

        Request(HttpExchange exchange, List<String> path) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
        }

        /** Query, then header, then form body. */
        String param(String name) {
            String value = params.get(name);
            if (value == null) value = exchange.getRequestHeaders().getFirst(name);
            return value;
        }

        String param(String name, String fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        long longVar(String name) {
            try {
                return Long.parseLong(vars.get(name));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        String clientIp() {
            String forwarded = exchange.getRequestHeaders().getFirst("X-Forwarded-For");
            if (forwarded != null && !forwarded.isEmpty()) return forwarded.split(",")[0].trim();
            return exchange.getRemoteAddress().getAddress().getHostAddress();
        }

        /** Matches the path against a pattern such as "album/{id}/content", filling vars. */
        boolean is(String httpMethod, String pattern) {
            if (httpMethod != null && !httpMethod.equalsIgnoreCase(method)) return false;
            String[] parts = pattern.split("/");
            if (parts.length != path.size()) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                if (part.startsWith("{") && part.endsWith("}")) {
                    found.put(part.substring(1, part.length() - 1), path.get(i));
                } else if (!part.equalsIgnoreCase(path.get(i))) {
                    return false;
                }
            }
            vars.clear();
            vars.putAll(found);
            return true;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            List<String> segments = new ArrayList<>();
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) segments.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
            Request req = new Request(exchange, segments);
            served.add(rawPath.startsWith("/" + API_PATH) ? rawPath.substring(API_PATH.length() + 1) : rawPath.substring(1));
            parseForm(exchange.getRequestURI().getRawQuery(), req.params);
            try (InputStream in = exchange.getRequestBody()) {
                byte[] body = in.readAllBytes();
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                    Map<String, String> form = new HashMap<>();
                    parseForm(new String(body, StandardCharsets.UTF_8), form);
                    form.forEach(req.params::putIfAbsent);
                } else if (contentType != null && contentType.startsWith("application/json") && body.length > 0) {
                    JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (parsed.isJsonObject()) req.json = parsed.getAsJsonObject();
                }
            }
            reply = route(req);
        } catch (RuntimeException e) {
            reply = json(500, envelope(false, FAILED, "Server error: " + e, null));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.getResponseHeaders().set("X-Request-From",
                exchange.getRemoteAddress().getAddress().getHostAddress());
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(key, value);
        }
    }

    private Reply route(Request req) {
        List<String> p = req.path;
        if (p.size() >= 2 && p.get(0).equals("ws") && p.get(1).equals("v1")) {
            Request api = new Request(req.exchange, p.subList(2, p.size()));
            api.params.putAll(req.params);
            api.json = req.json;
            synchronized (this) {
                return api(api);
            }
        }
        if (req.is("GET", "number/json")) {
            synchronized (this) {
                return json(200, numberLookup(req));
            }
        }
        if (req.is("GET", "images/{name}")) return image(req.vars.get("name"));
        if (req.is("GET", "media/{name}")) {
            synchronized (this) {
                return media(req.vars.get("name"));
            }
        }
        if (req.is("GET", "media/{name}/{file}")) {
            synchronized (this) {
                return videoMedia(req.vars.get("name"), req.vars.get("file"));
            }
        }
        if (req.is("GET", "liveartists/stream/active")) {
            synchronized (this) {
                return list(liveStreams());
            }
        }
        return notFound(req);
    }

    private Reply notFound(Request req) {
        return json(404, envelope(false, NO_RECORD, "No such endpoint: " + req.method + " /" + String.join("/", req.path), null));
    }

    // ---------------------------------------------------------------- API routes

    private Reply api(Request r) {
        // start
        if (r.is("GET", "configuration/all")) return json(200, configuration(r));
        if (r.is("GET", "user/install")) return ok(install(r));
        if (r.is("GET", "user/decryptHeaderMsisdn")) return decryptMsisdn(r);
        if (r.is("GET", "v2/operator/getOperators")) return list(operators(o -> true));
        if (r.is("GET", "v2/operator/billingOperators")) {
            return list(operators(o -> "true".equalsIgnoreCase(str(o, "isBillingEnabled"))));
        }
        if (r.is("POST", "{userId}/regPushToken")) return pushToken(r);

        // home
        if (r.is("GET", "v2/sections/home/{type}")) return homeSections(r, r.vars.get("type"));
        if (r.is("GET", "v2/sections/home")) return browsePlaylists(r);
        if (r.is("GET", "banner/all")) return banners(r);
        if (r.is("GET", "v2/sections/getUserSectionPlaylistList")) return userPlaylistSection(r);
        if (r.is("GET", "sections/radio")) return homeSections(r, "RADIO");
        if (r.is("GET", "sections/{id}/content")) return sectionContent(r);
        if (r.is("GET", "category/all")) return list(categories());
        if (r.is("GET", "content/trendingContent")) return trending(r);

        // choosing artists (before the details, whose artist/{id} would take these paths)
        if (r.is("GET", "artist/artistsByCategoriesV2")) return artistCategories(r);
        if (r.is("GET", "artist/recommendedArtists")) return list(page(views(artistsByPopularity(), this::artistJson), r));
        if (r.is("POST", "v2/searchArtist")) return searchArtists(r);
        if (r.is("POST", "user/v2/likeArtist")) return likeArtists(r);

        // details
        if (r.is("GET", "album/{id}")) return detail(find("albums", r.longVar("id")), this::albumJson);
        if (r.is("GET", "album/{id}/content")) return albumContent(r);
        if (r.is("GET", "artist/{id}")) return detail(find("artists", r.longVar("id")), this::artistJson);
        if (r.is("GET", "artist/{id}/content")) return artistContent(r);
        if (r.is("GET", "artist/{id}/albums")) return artistAlbums(r);
        if (r.is("GET", "artist/{id}/similar")) return similarArtists(r);
        if (r.is("GET", "sections/playlist/{id}")) return detail(find("playlists", r.longVar("id")), this::playlistJson);
        if (r.is("GET", "sections/playlist/{id}/content")) return playlistContent(r, r.longVar("id"));
        if (r.is("GET", "v2/sections/playlist/content/{sectionId}/{type}/{id}")) return playlistContent(r, r.longVar("id"));
        if (r.is("GET", "content/{id}/similar")) return similarContent(r);
        if (r.is("GET", "link/stream") || r.is("GET", "link/download")) return streamLink(r);

        // search
        if (r.is("POST", "v2/search")) return search(r);

        // login
        if (r.is("POST", "user/login/generatePin") || r.is("POST", "user/login/resendPin")) return generatePin(r);
        if (r.is("POST", "user/login/verifyPin")) return verifyPin(r);
        if (r.is("POST", "user/login/registerMsisdnViaPin")) return linkMobile(r);
        if (r.is("GET", "user/registerUser/{msisdn}")) return registeredUser(r.vars.get("msisdn"));
        if (r.is("POST", "user/login/updateLastLogingDate")) return updateLastLogin(r);
        if (r.is("GET", "user/v2/socialLogin")) return socialLogin(r);
        if (r.is("POST", "user/login/regsiterSocialAccountWithMsisdn")) return linkSocial(r);
        if (r.is("POST", "user/{userId}/updateName")) return updateName(r);
        if (r.is("GET", "user/getUserSubscriptionStatus")) return subscriptionStatus(r);

        // subscription
        if (r.is("GET", "user/allPaymentDetails")) return paymentDetails(r);
        if (r.is("GET", "user/subscribeUser")) return subscribeMobileBilling(r);
        if (r.is("POST", "user/subInAppNew")) return subscribeInApp(r);
        if (r.is("POST", "user/subscribe/wallet")) return subscribeWallet(r);
        if (r.is("GET", "user/{userId}/unsubscribeUser")) return unsubscribe(r);
        if (r.is("GET", "user/sendSubSms/{userId}")) return subscriptionSms(r);
        if (r.is("GET", "user/appLoginWeb/{userId}")) return jazzCashPaymentUrl(r);

        // the user's things
        if (r.is("GET", "{userId}/likedAndFollowedIdsLists")) return likedAndFollowed(user(r.vars.get("userId")));
        if (r.is("POST", "user/{action}/{actionOn}/{id}")) return favorite(r);
        if (r.is("GET", "{userId}/content")) return userContent(r);
        if (r.is("GET", "{userId}/artists/followed")) return followed(r, "artists", this::artistJson);
        if (r.is("GET", "{userId}/artists/liked")) return likedArtists(r);
        if (r.is("GET", "{userId}/albums/followed")) return followed(r, "albums", this::albumJson);
        if (r.is("GET", "{userId}/playlists/followed")) return followed(r, "playlists", this::playlistJson);
        if (r.is("POST", "user/{userId}/durationListened")) return durationListened(r);
        if (r.path.size() >= 2 && r.path.get(0).equals("playlist")) return userPlaylists(r);
        return notFound(r);
    }

    // ---------------------------------------------------------------- start

    private JsonObject configuration(Request r) {
        JsonObject config = data.getAsJsonObject("configuration").deepCopy();
        config.addProperty("ip", r.clientIp());
        config.addProperty("timeStamp", System.currentTimeMillis());
        // The two stacks read the DBSS timeout under different names.
        if (config.has("dbbsTimeout")) config.add("dbssTimeoutInMiliSecond", config.get("dbbsTimeout"));
        return config;
    }

    private JsonObject numberLookup(Request r) {
        JsonObject entry = first(arr(data, "headerEnrichment"), e -> r.clientIp().equals(str(e, "ip")));
        JsonObject out = new JsonObject();
        out.addProperty("msisdn", entry == null ? "" : str(entry, entry.has("encryptedId") ? "encryptedId" : "msisdn"));
        return out;
    }

    private Reply decryptMsisdn(Request r) {
        String id = r.param("encryptedId", "");
        JsonObject entry = first(arr(data, "headerEnrichment"), e -> id.equals(str(e, "encryptedId")));
        if (entry == null) return json(200, envelope(false, NO_RECORD, "Unknown id", null));
        return ok(new JsonPrimitive(str(entry, "msisdn")));
    }

    private JsonElement install(Request r) {
        JsonObject install = new JsonObject();
        for (String key : new String[]{"utm_source", "utm_medium", "utm_term", "utm_content", "utm_campaign", "gclid"}) {
            install.addProperty(key, r.param(key, ""));
        }
        install.addProperty("deviceId", r.param("deviceId", ""));
        install.addProperty("time", System.currentTimeMillis());
        installs().add(install);
        JsonObject out = new JsonObject();
        out.addProperty("installs", installs().size());
        return out;
    }

    private JsonArray installs() {
        if (!data.has("installs")) data.add("installs", new JsonArray());
        return data.getAsJsonArray("installs");
    }

    private List<JsonElement> operators(Predicate<JsonObject> filter) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : objects(arr(data, "operators"))) {
            if (filter.test(o)) {
                JsonObject copy = o.deepCopy();
                copy.addProperty("image", imageUrl(o, "operator"));
                out.add(copy);
            }
        }
        return out;
    }

    /** The live-stream service's streams that are on air, with their artist's name and image. */
    private List<JsonElement> liveStreams() {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject live : objects(arr(data, "liveStreams"))) {
            if (!live.has("makeLive") || !live.get("makeLive").getAsBoolean()) continue;
            JsonObject item = live.deepCopy();
            JsonObject artist = find("artists", longOf(live, "artistId"));
            item.addProperty("artistName", artist == null ? "" : str(artist, "title"));
            item.addProperty("artistImage", artist == null ? "" : imageUrl(artist, "artist"));
            out.add(item);
        }
        return out;
    }

    private Reply pushToken(Request r) {
        JsonObject user = user(r.vars.get("userId"));
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        user.addProperty("fcmToken", r.param("tokenId", ""));
        user.addProperty("pushActive", Boolean.parseBoolean(r.param("isActive", "true")));
        return ok(JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- home

    private Reply homeSections(Request r, String type) {
        int contentSize = r.intParam("contentSize", 0);
        List<JsonElement> sections = new ArrayList<>();
        for (JsonObject s : objects(arr(data, "sections"))) {
            boolean shown = false;
            for (JsonElement t : arr(s, "showIn")) shown |= t.getAsString().equalsIgnoreCase(type);
            if (shown) sections.add(sectionJson(s, contentSize));
        }
        return list(page(sections, r));
    }

    private JsonObject sectionJson(JsonObject s, int contentSize) {
        JsonObject out = new JsonObject();
        long id = s.get("id").getAsLong();
        String type = str(s, "type");
        out.addProperty("id", id);
        out.addProperty("title", str(s, "title"));
        out.addProperty("type", type);
        out.addProperty("viewAs", str(s, "viewAs"));
        out.addProperty("noOfRows", s.has("noOfRows") ? s.get("noOfRows").getAsInt() : 1);
        out.addProperty("isMandatory", s.has("isMandatory") ? s.get("isMandatory").getAsInt() : 0);
        out.addProperty("mediaQueryId", 0);
        out.addProperty("playlistImage", imageUrl(s, "section"));
        JsonArray playLists = new JsonArray();
        switch (type.toUpperCase(Locale.ROOT)) {
            case "PLAYLIST":
                for (JsonElement pid : arr(s, "playlistIds")) {
                    JsonObject playlist = find("playlists", pid.getAsLong());
                    if (playlist == null) continue;
                    JsonObject item = playlistJson(playlist);
                    item.addProperty("sectionId", id);
                    item.add("dataList", wrapped(limit(contentsOf(playlist), contentSize), this::contentJson));
                    playLists.add(item);
                }
                break;
            case "ALBUM":
                playLists.add(holder(id, s, wrapped(limit(lookup("albums", arr(s, "albumIds")), contentSize), this::albumJson)));
                break;
            case "ARTIST":
                playLists.add(holder(id, s, wrapped(limit(lookup("artists", arr(s, "artistIds")), contentSize), this::artistJson)));
                break;
            default: // NONE, and sections of songs, videos or stations
                playLists.add(holder(id, s, wrapped(limit(lookup("contents", arr(s, "contentIds")), contentSize), this::contentJson)));
        }
        out.add("playLists", playLists);
        return out;
    }

    private JsonObject holder(long sectionId, JsonObject s, JsonArray dataList) {
        JsonObject holder = new JsonObject();
        holder.addProperty("id", sectionId);
        holder.addProperty("sectionId", sectionId);
        holder.addProperty("title", str(s, "title"));
        holder.addProperty("totalContent", dataList.size());
        holder.add("dataList", dataList);
        return holder;
    }

    private Reply browsePlaylists(Request r) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject playlist : objects(arr(data, "playlists"))) {
            JsonObject item = playlistJson(playlist);
            item.add("dataList", wrapped(contentsOf(playlist), this::contentJson));
            out.add(item);
        }
        return list(page(out, r));
    }

    private Reply banners(Request r) {
        String categories = r.param("categoryIds", "");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject b : objects(arr(data, "banners"))) {
            if (b.has("active") && !b.get("active").getAsBoolean()) continue;
            if (!categories.isEmpty() && b.has("categoryId")
                    && !List.of(categories.split(",")).contains(b.get("categoryId").getAsString())) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"title", "type", "section", "href", "albumId", "artistId", "contentId", "playlistId"}) {
                if (b.has(key)) item.add(key, b.get(key));
            }
            item.addProperty("imageName", imageUrl(b, "banner"));
            out.add(item);
        }
        return list(page(out, r));
    }

    private Reply userPlaylistSection(Request r) {
        JsonObject user = user(r.param("userId"));
        if (user == null || arr(user, "playlists").size() == 0) {
            return json(200, envelope(false, NO_RECORD, "No playlists", null));
        }
        JsonObject section = new JsonObject();
        section.addProperty("id", 0);
        section.addProperty("title", "Your playlists");
        section.addProperty("type", "PLAYLIST");
        section.addProperty("viewAs", "SQUARE");
        section.addProperty("noOfRows", 1);
        section.addProperty("isMandatory", 0);
        JsonArray playLists = new JsonArray();
        for (JsonObject playlist : objects(arr(user, "playlists"))) {
            JsonObject item = playlistJson(playlist);
            item.add("dataList", wrapped(contentsOf(playlist), this::contentJson));
            playLists.add(item);
        }
        section.add("playLists", playLists);
        return ok(section);
    }

    private Reply sectionContent(Request r) {
        JsonObject s = find("sections", r.longVar("id"));
        if (s == null) return json(200, envelope(false, NO_RECORD, "No such section", null));
        JsonObject section = sectionJson(s, 0);
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement holder : section.getAsJsonArray("playLists")) {
            JsonObject h = holder.getAsJsonObject();
            if ("PLAYLIST".equalsIgnoreCase(str(s, "type"))) {
                h.remove("dataList");
                items.add(h);
            } else {
                for (JsonElement d : h.getAsJsonArray("dataList")) items.add(d.getAsJsonObject().get("data"));
            }
        }
        return list(page(items, r));
    }

    private List<JsonElement> categories() {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : objects(arr(data, "categories"))) {
            JsonObject item = c.deepCopy();
            item.addProperty("countryId", data.getAsJsonObject("configuration").get("countryId").getAsString());
            item.addProperty("thumbnail", imageUrl(c, "category"));
            item.addProperty("thumbnailSquare", imageUrl(c, "category"));
            JsonArray subs = new JsonArray();
            for (JsonObject sub : objects(arr(c, "subCategories"))) {
                JsonObject s = sub.deepCopy();
                s.addProperty("thumbnail", imageUrl(sub, "category"));
                s.addProperty("thumbnailSquare", imageUrl(sub, "category"));
                subs.add(s);
            }
            item.add("subCategories", subs);
            out.add(item);
        }
        return out;
    }

    private Reply trending(Request r) {
        List<JsonObject> contents = objects(arr(data, "contents"));
        contents.sort(Comparator.comparingLong((JsonObject c) -> streamCount(c)).reversed());
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : contents) out.add(contentJson(c));
        return list(page(out, r));
    }

    // ---------------------------------------------------------------- choosing artists

    /**
     * The genres as artist categories, each with the artists who sing in it. Without a category the
     * categories are paged and each holds its first page of artists; with one, that category alone
     * comes back with the asked page of its artists.
     */
    private Reply artistCategories(Request r) {
        long category = r.intParam("category", 0);
        int size = r.intParam("fetchSize", 0);
        if (size <= 0) size = data.getAsJsonObject("configuration").get("defaultFetchSize").getAsInt();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject genre : objects(arr(data, "genres"))) {
            long id = longOf(genre, "id");
            if (category > 0 && id != category) continue;
            List<Long> artistIds = new ArrayList<>();
            for (JsonObject c : filter("contents", c -> longOf(c, "genreId") == id)) {
                for (long a : ids(c, "artistIds")) if (!artistIds.contains(a)) artistIds.add(a);
            }
            List<JsonElement> artists = views(lookup("artists", toArray(artistIds)), this::artistJson);
            JsonArray artistPage = new JsonArray();
            (category > 0 ? page(artists, r) : limit(artists, size)).forEach(artistPage::add);
            if (category > 0 && artistPage.size() == 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("title", str(genre, "title"));
            item.add("data", artistPage);
            out.add(item);
        }
        return list(category > 0 ? out : page(out, r));
    }

    /** Most listened first (their songs' streams), then most followed and liked. */
    private List<JsonObject> artistsByPopularity() {
        List<JsonObject> artists = objects(arr(data, "artists"));
        Map<Long, Long> score = new HashMap<>();
        for (JsonObject a : artists) {
            long id = longOf(a, "id");
            long streams = 0;
            for (JsonObject c : filter("contents", c -> ids(c, "artistIds").contains(id))) streams += streamCount(c);
            score.put(id, streams * 1000 + followers("artists", id) + likers("artists", id));
        }
        artists.sort(Comparator.comparing((JsonObject a) -> score.get(longOf(a, "id"))).reversed());
        return artists;
    }

    private Reply searchArtists(Request r) {
        String keyword = r.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) return json(200, envelope(false, FAILED, "Enter an artist's name", null));
        return list(page(views(filter("artists", a -> str(a, "title").toLowerCase(Locale.ROOT).contains(keyword)), this::artistJson), r));
    }

    /** Adds the liked ids to the user's liked artists and takes the disliked ones out. */
    private Reply likeArtists(Request r) {
        JsonObject user = user(r.param("userId"));
        if (user == null) return json(200, envelope(false, NO_RECORD, "Log in first", null));
        List<Long> liked = ids(r.json, "likeArtistIds");
        List<Long> disliked = ids(r.json, "disLikeArtistIds");
        for (long id : liked) {
            if (find("artists", id) == null) return json(200, envelope(false, NO_RECORD, "No artist " + id, null));
        }
        JsonArray kept = new JsonArray();
        for (long id : ids(group(user, "liked"), "artists")) {
            if (!disliked.contains(id) && !liked.contains(id)) kept.add(id);
        }
        liked.forEach(kept::add);
        group(user, "liked").add("artists", kept);
        return json(200, envelope(true, OK, "Your artists are saved", new JsonArray()));
    }

    private Reply likedArtists(Request r) {
        JsonObject user = user(r.vars.get("userId"));
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        return list(page(views(lookup("artists", arr(group(user, "liked"), "artists")), this::artistJson), r));
    }

    // ---------------------------------------------------------------- details

    private Reply detail(JsonObject item, Function<JsonObject, JsonObject> view) {
        if (item == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
        return ok(view.apply(item));
    }

    private Reply albumContent(Request r) {
        long id = r.longVar("id");
        if (find("albums", id) == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
        return list(page(views(filter("contents", c -> c.has("albumId") && c.get("albumId").getAsLong() == id), this::contentJson), r));
    }

    private Reply artistContent(Request r) {
        long id = r.longVar("id");
        if (find("artists", id) == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
        String type = r.param("type", r.param("contentType", ""));
        return list(page(views(filter("contents", c -> ids(c, "artistIds").contains(id)
                && (type.isEmpty() || type.equalsIgnoreCase(str(c, "type")))), this::contentJson), r));
    }

    private Reply artistAlbums(Request r) {
        long id = r.longVar("id");
        if (find("artists", id) == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
        // Newest first: the artist page shows the first as the latest release.
        List<JsonObject> albums = filter("albums", a -> ids(a, "artistIds").contains(id));
        albums.sort(Comparator.comparing((JsonObject a) -> str(a, "releasedDate")).reversed());
        return list(page(views(albums, this::albumJson), r));
    }

    /** Artists sharing a genre with this artist's songs. */
    private Reply similarArtists(Request r) {
        long id = r.longVar("id");
        if (find("artists", id) == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
        List<Long> genres = new ArrayList<>();
        for (JsonObject c : filter("contents", c -> ids(c, "artistIds").contains(id))) genres.add(longOf(c, "genreId"));
        List<Long> similar = new ArrayList<>();
        for (JsonObject c : filter("contents", c -> genres.contains(longOf(c, "genreId")))) {
            for (long a : ids(c, "artistIds")) if (a != id && !similar.contains(a)) similar.add(a);
        }
        return list(page(views(lookup("artists", toArray(similar)), this::artistJson), r));
    }

    private Reply similarContent(Request r) {
        JsonObject content = find("contents", r.longVar("id"));
        if (content == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
        long genre = longOf(content, "genreId");
        String type = str(content, "type");
        return list(page(views(filter("contents", c -> c != content && longOf(c, "genreId") == genre
                && type.equals(str(c, "type"))), this::contentJson), r));
    }

    private Reply playlistContent(Request r, long id) {
        JsonObject playlist = find("playlists", id);
        if (playlist == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
        return list(page(views(contentsOf(playlist), this::contentJson), r));
    }

    private Reply streamLink(Request r) {
        JsonObject content = find("contents", r.intParam("id", -1));
        if (content == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
        JsonObject user = user(r.param("userId"));
        boolean subscribed = user != null && subscriptionJson(user).get("active").getAsBoolean();
        if (!subscribed && content.has("isFree") && content.get("isFree").getAsInt() == 0) {
            return json(200, envelope(false, FAILED, "Subscribe to play this", null));
        }
        JsonObject out = contentJson(content);
        // The app's stream tokenizer signs only a file name ending in .mp3; the audio is WAV, which ExoPlayer sniffs.
        String url = baseUrl + "media/" + content.get("id").getAsLong() + ".mp3";
        JsonObject links = new JsonObject();
        // Each rate has its own address, {id}-{rate}.mp3.
        for (String rate : RATES) links.addProperty(rate, baseUrl + "media/" + content.get("id").getAsLong() + "-" + rate + ".mp3");
        JsonObject audio = new JsonObject();
        audio.add("links", links);
        out.add("audioStreamLinks", audio);
        out.addProperty("audioStreamLink", url);
        out.addProperty("audioDownloadLink", url);
        // A video's links are Wowza-style HLS addresses, the shape the app's stream tokenizer takes for video.
        if ("VIDEO".equalsIgnoreCase(str(content, "type"))) url = baseUrl + "media/" + content.get("id").getAsLong() + ".mp4/playlist.m3u8?id=" + content.get("id").getAsLong();
        out.addProperty("adaptiveStreamLink", url);
        JsonObject http = new JsonObject();
        for (String q : new String[]{"p144", "p240", "p360", "p480", "p720", "p1080"}) http.addProperty(q, url);
        JsonObject standard = new JsonObject();
        standard.add("http", http);
        out.add("standardStreamLinks", standard);
        if ("RADIO".equalsIgnoreCase(str(content, "type"))) out.addProperty("stationUrl", url);
        out.addProperty("status", 1);
        return ok(out);
    }

    // ---------------------------------------------------------------- search

    private Reply search(Request r) {
        String keyword = r.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        String type = r.param("type", "all");
        if (keyword.isEmpty()) return json(200, envelope(false, NO_RECORD, "Nothing to search for", null));
        BiPredicate<String, List<JsonObject>> chosen = searchFilter(r);
        Map<String, List<JsonElement>> groups = new LinkedHashMap<>();
        for (JsonObject c : objects(arr(data, "contents"))) {
            String artists = artistTitles(c).toLowerCase(Locale.ROOT);
            if ((str(c, "title").toLowerCase(Locale.ROOT).contains(keyword) || artists.contains(keyword))
                    && chosen.test(str(c, "type"), List.of(c))) {
                groups.computeIfAbsent(str(c, "type").toUpperCase(Locale.ROOT), k -> new ArrayList<>()).add(contentJson(c));
            }
        }
        for (JsonObject a : objects(arr(data, "albums"))) {
            long id = longOf(a, "id");
            if (str(a, "title").toLowerCase(Locale.ROOT).contains(keyword) && chosen.test("ALBUM", filter("contents", c -> longOf(c, "albumId") == id))) {
                groups.computeIfAbsent("ALBUM", k -> new ArrayList<>()).add(albumJson(a));
            }
        }
        for (JsonObject a : objects(arr(data, "artists"))) {
            long id = longOf(a, "id");
            if (str(a, "title").toLowerCase(Locale.ROOT).contains(keyword) && chosen.test("ARTIST", filter("contents", c -> ids(c, "artistIds").contains(id)))) {
                groups.computeIfAbsent("ARTIST", k -> new ArrayList<>()).add(artistJson(a));
            }
        }
        for (JsonObject p : objects(arr(data, "playlists"))) {
            if (str(p, "title").toLowerCase(Locale.ROOT).contains(keyword) && chosen.test("PLAYLIST", contentsOf(p))) {
                groups.computeIfAbsent("PLAYLIST", k -> new ArrayList<>()).add(playlistJson(p));
            }
        }
        List<JsonElement> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonElement>> g : groups.entrySet()) {
            if (!type.equalsIgnoreCase("all") && !type.equalsIgnoreCase(g.getKey())) continue;
            JsonObject group = new JsonObject();
            group.addProperty("title", g.getKey());
            group.addProperty("type", g.getKey());
            JsonArray items = new JsonArray();
            page(g.getValue(), r).forEach(items::add);
            group.add("data", items);
            if (items.size() > 0) out.add(group);
        }
        return list(out);
    }

    /**
     * The search's filter: the "category" and "subCategory" parameters name the chosen categories and
     * sub-categories (titles, as the program sends them, or ids, as the older stack does), each
     * comma-separated. An item, of a kind and with its songs, passes when a chosen category holds
     * its kind (the category's "types") and, where some of that category's sub-categories are
     * chosen, one of its songs is of a genre of that name. With no category named, everything passes.
     */
    private BiPredicate<String, List<JsonObject>> searchFilter(Request r) {
        if (r.param("category", "").isBlank()) return (kind, songs) -> true;
        List<String> categories = List.of(r.param("category").trim().split("\\s*,\\s*"));
        List<String> subCategories = List.of(r.param("subCategory", "").trim().split("\\s*,\\s*"));
        List<JsonObject> chosen = filter("categories", c -> categories.contains(str(c, "title")) || categories.contains(str(c, "id")));
        return (kind, songs) -> {
            for (JsonObject category : chosen) {
                if (!arr(category, "types").contains(new JsonPrimitive(kind.toUpperCase(Locale.ROOT)))) continue;
                List<String> genres = new ArrayList<>();
                for (JsonObject sub : objects(arr(category, "subCategories"))) {
                    if (subCategories.contains(str(sub, "title")) || subCategories.contains(str(sub, "id"))) genres.add(str(sub, "title"));
                }
                if (genres.isEmpty()) return true;
                for (JsonObject song : songs) if (genres.contains(str(find("genres", longOf(song, "genreId")), "title"))) return true;
            }
            return false;
        };
    }

    // ---------------------------------------------------------------- login and subscription

    private Reply generatePin(Request r) {
        String msisdn = r.param("msisdn", "");
        if (!msisdn.matches("\\d{10,15}")) return json(200, envelope(false, FAILED, "Invalid mobile number", null));
        String pin = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        pins.put(msisdn, pin);
        System.out.println("[standin sms] PIN for " + msisdn + ": " + pin);
        return json(200, envelope(true, OK, "PIN sent to " + msisdn, null));
    }

    /**
     * A number the header enrichment gave signs in with no PIN: to its account when one exists, else
     * it is registered (a new user, as a PIN login makes one).
     */
    private Reply registeredUser(String msisdn) {
        if (!msisdn.matches("\\d{10,15}")) return json(200, envelope(false, FAILED, "Invalid mobile number", null));
        JsonObject user = first(arr(data, "users"), u -> msisdn.equals(str(u, "msisdn")));
        String code = OK;
        if (user == null) {
            user = newUser(msisdn, "", 0);
            code = SIGNED_UP;
        }
        user.addProperty("loginVia", "MSISDN");
        user.addProperty("lastLogin", System.currentTimeMillis());
        return json(200, envelope(true, code, "Logged in", registeredUserJson(user)));
    }

    private boolean pinMatches(Request r, String msisdn) {
        String pin = r.param("pincode", r.param("pin", ""));
        return !pin.isEmpty() && pin.equals(pins.get(msisdn));
    }

    private Reply verifyPin(Request r) {
        String msisdn = r.param("msisdn", "");
        if (!pinMatches(r, msisdn)) return json(200, envelope(false, FAILED, "Incorrect PIN", null));
        pins.remove(msisdn);
        JsonObject user = first(arr(data, "users"), u -> msisdn.equals(str(u, "msisdn")));
        String code = OK;
        if (user == null) {
            user = newUser(msisdn, "", r.intParam("operatorId", 0));
            code = SIGNED_UP;
        }
        user.addProperty("loginVia", "MSISDN");
        user.addProperty("lastLogin", System.currentTimeMillis());
        return json(200, envelope(true, code, "Logged in", registeredUserJson(user)));
    }

    /** Puts a number, its PIN checked as at sign-in, on the signed-in user that userId names. */
    private Reply linkMobile(Request r) {
        String msisdn = r.param("msisdn", "");
        if (!pinMatches(r, msisdn)) return json(200, envelope(false, FAILED, "Incorrect PIN", null));
        JsonObject user = user(r.param("userId", ""));
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        pins.remove(msisdn);
        user.addProperty("msisdn", msisdn);
        return json(200, envelope(true, OK, "Mobile number linked", registeredUserJson(user)));
    }

    private JsonObject newUser(String msisdn, String email, int operatorId) {
        JsonObject user = new JsonObject();
        long next = 1000;
        for (JsonObject u : objects(arr(data, "users"))) next = Math.max(next, Long.parseLong(str(u, "userId")));
        user.addProperty("userId", String.valueOf(next + 1));
        user.addProperty("msisdn", msisdn);
        user.addProperty("name", "");
        user.addProperty("email", email);
        user.addProperty("operatorId", operatorId);
        user.addProperty("trialAvailed", false);
        data.getAsJsonArray("users").add(user);
        return user;
    }

    /**
     * Google or Facebook sign-in. Nothing here can ask those services whose token it is: a Google
     * ID token names its account's e-mail in its own payload, and the data file lists the Facebook
     * accounts with theirs (accountEmail); a token is also the account's key. An account not known
     * yet is signed up.
     */
    private Reply socialLogin(Request r) {
        String platform = r.param("platform", "");
        String token = r.param("tokenId", "");
        if (platform.isEmpty() || token.isEmpty()) return json(200, envelope(false, FAILED, "Sign-in failed", null));
        String email = accountEmail(platform, token);
        JsonObject user = first(arr(data, "users"), u -> token.equals(str(u, "socialToken"))
                || (!email.isEmpty() && email.equalsIgnoreCase(str(u, "email"))));
        String code = OK;
        if (user == null) {
            user = newUser("", email, 0);
            code = SIGNED_UP;
        }
        user.addProperty("socialToken", token);
        user.addProperty("loginVia", platform);
        user.addProperty("lastLogin", System.currentTimeMillis());
        return json(200, envelope(true, code, "Logged in", registeredUserJson(user)));
    }

    /** Links a Google or Facebook account (its token, as in socialLogin) to a signed-in user. */
    private Reply linkSocial(Request r) {
        JsonObject user = user(r.param("userId"));
        String token = r.param("tokenId", "");
        if (user == null || token.isEmpty()) return json(200, envelope(false, NO_RECORD, "No such user", null));
        String email = accountEmail(r.param("platform", ""), token);
        if (!email.isEmpty()) user.addProperty("email", email);
        user.addProperty("socialToken", token);
        user.addProperty("loginVia", r.param("platform", ""));
        return json(200, envelope(true, OK, "Account linked", registeredUserJson(user)));
    }

    /** The e-mail that Facebook (its accounts in the data file) or a Google ID token gives for the token. */
    private String accountEmail(String platform, String token) {
        if (!"FACEBOOK".equalsIgnoreCase(platform)) return tokenEmail(token);
        JsonObject account = first(arr(data, "facebookAccounts"), a -> token.equals(str(a, "token")));
        return account == null ? "" : str(account, "email");
    }

    private static String tokenEmail(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return "";
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.has("email") ? claims.get("email").getAsString() : "";
        } catch (RuntimeException notAToken) {
            return "";
        }
    }

    private Reply updateName(Request r) {
        JsonObject user = user(r.vars.get("userId"));
        String name = r.param("name", "").trim();
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        if (name.isEmpty()) return json(200, envelope(false, FAILED, "Please enter a name", null));
        user.addProperty("name", name);
        return json(200, envelope(true, OK, "Your name has been updated", registeredUserJson(user)));
    }

    private JsonObject registeredUserJson(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("userId", str(user, "userId"));
        out.addProperty("msisdn", str(user, "msisdn"));
        out.addProperty("operatorId", user.has("operatorId") ? user.get("operatorId").getAsInt() : 0);
        out.addProperty("email", str(user, "email"));
        out.addProperty("name", str(user, "name"));
        out.addProperty("loginVia", str(user, "loginVia"));
        out.addProperty("isTrialAvailed", user.has("trialAvailed") && user.get("trialAvailed").getAsBoolean());
        JsonObject operator = find("operators", user.has("operatorId") ? user.get("operatorId").getAsLong() : -1);
        out.addProperty("operatorName", operator == null ? "" : str(operator, "name"));
        out.addProperty("url", "");
        return out;
    }

    private Reply updateLastLogin(Request r) {
        JsonObject user = user(r.param("userId"));
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        user.addProperty("lastLogin", System.currentTimeMillis());
        JsonObject out = new JsonObject();
        out.addProperty("userId", str(user, "userId"));
        out.addProperty("email", str(user, "email"));
        out.addProperty("msisdn", str(user, "msisdn"));
        JsonObject status = subscriptionJson(user);
        out.addProperty("pkgplan", status.get("packageName").getAsString());
        out.addProperty("userType", status.get("active").getAsBoolean() ? 1 : 0);
        out.addProperty("status", status.get("active").getAsBoolean() ? 1 : 0);
        out.addProperty("suspended", 0);
        out.addProperty("dateExpiry", status.get("expiryDate").getAsString());
        addIdLists(out, user);
        return ok(out);
    }

    private Reply subscriptionStatus(Request r) {
        String userId = r.param("userId", "");
        String msisdn = r.param("msisdn", "");
        String email = r.param("email", "");
        JsonObject user = first(arr(data, "users"), u -> (!userId.isEmpty() && userId.equals(str(u, "userId")))
                || (!msisdn.isEmpty() && msisdn.equals(str(u, "msisdn")))
                || (!email.isEmpty() && email.equalsIgnoreCase(str(u, "email"))));
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        return ok(subscriptionJson(user));
    }

    /** Active only while a subscription in the data file has not expired; nobody buys one here. */
    private JsonObject subscriptionJson(JsonObject user) {
        JsonObject sub = user.has("subscription") && user.get("subscription").isJsonObject()
                ? user.getAsJsonObject("subscription") : null;
        JsonObject out = new JsonObject();
        String expiry = sub == null ? "" : str(sub, "expiryDate");
        boolean expired = sub != null && !expiry.isEmpty() && LocalDate.parse(expiry).isBefore(LocalDate.now());
        JsonObject pack = sub == null ? null : find("packages", longOf(sub, "packageId"));
        out.addProperty("active", sub != null && !expired);
        out.addProperty("exist", true);
        out.addProperty("isExpired", expired);
        out.addProperty("suspended", false);
        out.addProperty("isDataFreeConsumed", false);
        out.addProperty("trialAvailed", user.has("trialAvailed") && user.get("trialAvailed").getAsBoolean());
        out.addProperty("userId", str(user, "userId"));
        out.addProperty("msisdn", str(user, "msisdn"));
        out.addProperty("email", str(user, "email"));
        out.addProperty("operatorId", longOf(user, "operatorId"));
        out.addProperty("packageId", sub == null ? 0 : longOf(sub, "packageId"));
        out.addProperty("packageName", pack == null ? "" : str(pack, "name"));
        out.addProperty("description", pack == null ? "" : str(pack, "description"));
        out.addProperty("subscriptionDate", sub == null ? "" : str(sub, "subscriptionDate"));
        out.addProperty("expiryDate", expiry);
        out.addProperty("packageDateMessage", sub == null ? "Not subscribed" : (expired ? "Expired on " : "Valid till ") + expiry);
        return out;
    }

    // ---------------------------------------------------------------- subscription

    /** The user a subscription call names by userId, else by msisdn or email. */
    private JsonObject payer(Request r) {
        JsonObject user = user(r.param("userId", ""));
        if (user != null) return user;
        String msisdn = r.param("msisdn", "");
        String email = r.param("email", "");
        return first(arr(data, "users"), u -> (!msisdn.isEmpty() && msisdn.equals(str(u, "msisdn")))
                || (!email.isEmpty() && email.equalsIgnoreCase(str(u, "email"))));
    }

    /** Mobile billing charges the phone bill, so it is offered only to a user whose operator bills. */
    private boolean operatorBills(JsonObject user) {
        JsonObject operator = user == null ? null : find("operators", longOf(user, "operatorId"));
        return operator != null && "true".equalsIgnoreCase(str(operator, "isBillingEnabled"));
    }

    /** The payment methods grouped as the app reads them (IN_APP, Mobile_Billing, WALLET), each with its packages. */
    private Reply paymentDetails(Request r) {
        JsonObject user = payer(r);
        JsonObject groups = new JsonObject();
        for (String group : new String[]{"IN_APP", "Mobile_Billing", "WALLET"}) groups.add(group, new JsonArray());
        for (JsonObject method : objects(arr(data, "paymentMethods"))) {
            if ("Mobile_Billing".equals(str(method, "group")) && !operatorBills(user)) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "name", "type", "priority"}) item.add(key, method.get(key));
            item.addProperty("app", "music");
            item.addProperty("description", str(method, "name"));
            item.addProperty("image", imageUrl(method, "payment"));
            item.addProperty("enableDoubleConsent", false);
            item.addProperty("enablePinVerification", false);
            JsonArray packages = new JsonArray();
            for (JsonObject pack : lookup("packages", arr(method, "packageIds"))) {
                JsonObject mapping = new JsonObject();
                mapping.add("packages", pack.deepCopy());
                packages.add(mapping);
            }
            item.add("paymentPackagesMappingCollection", packages);
            groups.getAsJsonArray(str(method, "group")).add(item);
        }
        return ok(groups);
    }

    /** The user part of a subscribe answer. */
    private JsonObject subscriber(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("userId", str(user, "userId"));
        out.addProperty("msisdn", str(user, "msisdn"));
        out.addProperty("email", str(user, "email"));
        out.addProperty("name", str(user, "name"));
        out.addProperty("operatorId", longOf(user, "operatorId"));
        JsonObject sub = user.has("subscription") && user.get("subscription").isJsonObject() ? user.getAsJsonObject("subscription") : null;
        out.addProperty("dateExpiry", sub == null ? "" : str(sub, "expiryDate"));
        out.addProperty("pkgplan", sub == null ? 0 : longOf(sub, "packageId"));
        return out;
    }

    /** Mobile billing goes through the operator's own billing service, which is not reachable: nothing is charged or granted. */
    private Reply subscribeMobileBilling(Request r) {
        JsonObject user = payer(r);
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        JsonObject method = find("paymentMethods", parseLong(r.param("paymentMethodId", "")));
        long packageId = parseLong(r.param("packageId", ""));
        JsonObject pack = find("packages", packageId);
        boolean offered = method != null && pack != null && "Mobile_Billing".equals(str(method, "group"))
                && ids(method, "packageIds").contains(packageId);
        if (!offered) return json(200, envelope(false, NO_RECORD, "This package is not available for mobile billing", null));
        if (!operatorBills(user)) return json(200, envelope(false, "01", "Mobile billing is not available for your number", null));
        return json(200, envelope(false, "01", "The operator could not charge your number", null));
    }

    /** For a test's own call only (no request reaches it): gives the user the package, as a completed payment would. */
    public synchronized void subscribe(String userId, long packageId) {
        JsonObject sub = new JsonObject();
        sub.addProperty("packageId", packageId);
        sub.addProperty("paymentMethodId", 72);
        sub.addProperty("subscriptionDate", LocalDate.now().toString());
        sub.addProperty("expiryDate", LocalDate.now().plusDays(Math.max(1, longOf(find("packages", packageId), "intervalDays"))).toString());
        user(userId).add("subscription", sub);
    }

    /** A Play purchase token can only be checked with Google Play, which is not reachable: nothing is granted. */
    private Reply subscribeInApp(Request r) {
        if (payer(r) == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        if (r.param("purchaseToken", "").isEmpty()) return json(200, envelope(false, NO_RECORD, "No purchase found", null));
        return json(200, envelope(false, "01", "The purchase could not be verified", null));
    }

    /** Wallet payments go through the wallet's own service, which is not reachable: the payment is not made. */
    private Reply subscribeWallet(Request r) {
        if (payer(r) == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        return json(200, envelope(false, "01", "The wallet payment could not be completed", null));
    }

    private Reply unsubscribe(Request r) {
        JsonObject user = user(r.vars.get("userId"));
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        if (!user.has("subscription") || !user.get("subscription").isJsonObject()) {
            return json(200, envelope(false, NO_RECORD, "You have no subscription", null));
        }
        user.add("subscription", JsonNull.INSTANCE);
        return json(200, envelope(true, OK, "You have been unsubscribed", subscriber(user)));
    }

    /** The SMS listing the payment options, sent to the user's own number. */
    private Reply subscriptionSms(Request r) {
        JsonObject user = user(r.vars.get("userId"));
        if (user == null || str(user, "msisdn").isEmpty()) return json(200, envelope(false, NO_RECORD, "No number to send to", null));
        JsonArray sent = user.has("smsSent") ? user.getAsJsonArray("smsSent") : new JsonArray();
        sent.add(System.currentTimeMillis());
        user.add("smsSent", sent);
        return json(200, envelope(true, OK, "SMS sent to " + str(user, "msisdn"), null));
    }

    /** JazzCash pages are served by JazzCash, which is not reachable. */
    private Reply jazzCashPaymentUrl(Request r) {
        if (user(r.vars.get("userId")) == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        return json(200, envelope(false, "01", "JazzCash payments are not available right now", null));
    }

    // ---------------------------------------------------------------- the user's things

    private Reply likedAndFollowed(JsonObject user) {
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        JsonObject out = new JsonObject();
        addIdLists(out, user);
        return ok(out);
    }

    private void addIdLists(JsonObject out, JsonObject user) {
        JsonObject liked = group(user, "liked");
        JsonObject followed = group(user, "followed");
        out.add("likedAlbumIds", arr(liked, "albums").deepCopy());
        out.add("likedArtistIds", arr(liked, "artists").deepCopy());
        out.add("likedPlaylistIds", arr(liked, "playlists").deepCopy());
        out.add("dormeTorIds", arr(liked, "contents").deepCopy());
        out.add("followedAlbumIds", arr(followed, "albums").deepCopy());
        out.add("followedArtistIds", arr(followed, "artists").deepCopy());
        out.add("followedPlaylistIds", arr(followed, "playlists").deepCopy());
        out.add("followedContentIds", arr(followed, "contents").deepCopy());
        JsonArray mostPlayed = new JsonArray();
        for (JsonObject c : mostPlayed(user)) mostPlayed.add(c.get("id"));
        out.add("mostPlayedIds", mostPlayed);
    }

    private Reply favorite(Request r) {
        JsonObject user = user(r.param("userId"));
        if (user == null) return json(200, envelope(false, NO_RECORD, "Log in first", null));
        String action = r.vars.get("action").toLowerCase(Locale.ROOT);
        String on = r.vars.get("actionOn").toLowerCase(Locale.ROOT);
        long id = r.longVar("id");
        String kind = on.startsWith("album") ? "albums" : on.startsWith("artist") ? "artists"
                : on.startsWith("playlist") ? "playlists" : "contents";
        if (find(kind, id) == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
        boolean follow = action.contains("follow");
        boolean add = !action.startsWith("un");
        JsonArray ids = arr(group(user, follow ? "followed" : "liked"), kind);
        JsonArray kept = new JsonArray();
        for (JsonElement e : ids) if (e.getAsLong() != id) kept.add(e);
        if (add) kept.add(id);
        group(user, follow ? "followed" : "liked").add(kind, kept);
        JsonObject out = new JsonObject();
        addIdLists(out, user);
        JsonObject envelope = envelope(true, OK, (add ? "" : "un") + (follow ? "followed" : "liked"), out);
        envelope.addProperty("success", true);
        return json(200, envelope);
    }

    private Reply userContent(Request r) {
        JsonObject user = user(r.vars.get("userId"));
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        String section = r.param("sectionType", "").toLowerCase(Locale.ROOT);
        List<JsonObject> contents;
        if (section.contains("like")) {
            contents = lookup("contents", arr(group(user, "liked"), "contents"));
        } else if (section.contains("most")) {
            contents = mostPlayed(user);
        } else if (section.contains("recent")) {
            List<JsonObject> listens = objects(arr(user, "listens"));
            listens.sort(Comparator.comparingLong((JsonObject l) -> longOf(l, "at")).reversed());
            JsonArray ids = new JsonArray();
            for (JsonObject l : listens) if (!ids.contains(l.get("contentId"))) ids.add(l.get("contentId"));
            contents = lookup("contents", ids);
        } else {
            return json(200, envelope(false, NO_RECORD, "Unknown section " + section, null));
        }
        return list(page(views(contents, this::contentJson), r));
    }

    private List<JsonObject> mostPlayed(JsonObject user) {
        Map<Long, Long> seconds = new HashMap<>();
        for (JsonObject l : objects(arr(user, "listens"))) {
            seconds.merge(longOf(l, "contentId"), longOf(l, "seconds"), Long::sum);
        }
        List<Long> ids = new ArrayList<>(seconds.keySet());
        ids.sort(Comparator.comparing(seconds::get).reversed());
        return lookup("contents", toArray(ids));
    }

    private Reply followed(Request r, String kind, Function<JsonObject, JsonObject> view) {
        JsonObject user = user(r.vars.get("userId"));
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        return list(page(views(lookup(kind, arr(group(user, "followed"), kind)), view), r));
    }

    private Reply durationListened(Request r) {
        JsonObject user = user(r.vars.get("userId"));
        JsonObject content = find("contents", r.intParam("contentId", -1));
        // A guest (user 0) listens too: the stream is counted, no history is kept.
        boolean guest = "0".equals(r.vars.get("userId"));
        if ((user == null && !guest) || content == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
        JsonObject listen = new JsonObject();
        listen.addProperty("contentId", content.get("id").getAsLong());
        listen.addProperty("seconds", r.intParam("durationListened", 0));
        listen.addProperty("at", System.currentTimeMillis());
        if (user != null) {
            if (!user.has("listens")) user.add("listens", new JsonArray());
            user.getAsJsonArray("listens").add(listen);
        }
        content.addProperty("streamCount", streamCount(content) + 1);
        // The app counts the save only with respData present.
        return ok(listen);
    }

    /** playlist/{userId}/list[/{id}], create, update, delete, add/{c}/to/{id}, delete/{c}/from/{id}. */
    private Reply userPlaylists(Request r) {
        JsonObject user = user(r.path.get(1));
        if (user == null) return json(200, envelope(false, NO_RECORD, "No such user", null));
        if (!user.has("playlists")) user.add("playlists", new JsonArray());
        JsonArray playlists = user.getAsJsonArray("playlists");
        if (r.is("GET", "playlist/{userId}/list")) {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : objects(playlists)) out.add(userPlaylistJson(user, p));
            return list(page(out, r));
        }
        if (r.is("GET", "playlist/{userId}/{operation}/{id}")) {
            JsonObject p = findIn(playlists, r.longVar("id"));
            if (p == null) return json(200, envelope(false, NO_RECORD, "No such playlist", null));
            return list(page(views(contentsOf(p), this::contentJson), r));
        }
        if (r.is("POST", "playlist/{userId}/create")) {
            String title = r.param("title", "").trim();
            if (title.isEmpty()) return json(200, envelope(false, FAILED, "A playlist needs a title", null));
            long next = 9000;
            for (JsonObject u : objects(arr(data, "users"))) {
                for (JsonObject p : objects(arr(u, "playlists"))) next = Math.max(next, p.get("id").getAsLong());
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", next + 1);
            p.addProperty("title", title);
            p.add("contentIds", new JsonArray());
            playlists.add(p);
            return ok(userPlaylistJson(user, p));
        }
        if (r.is("POST", "playlist/{userId}/update")) {
            JsonObject p = findIn(playlists, r.intParam("id", -1));
            if (p == null) return json(200, envelope(false, NO_RECORD, "No such playlist", null));
            p.addProperty("title", r.param("title", str(p, "title")));
            return ok(userPlaylistJson(user, p));
        }
        if (r.is("POST", "playlist/{userId}/delete")) {
            JsonObject p = findIn(playlists, r.intParam("id", -1));
            if (p == null) return json(200, envelope(false, NO_RECORD, "No such playlist", null));
            playlists.remove(p);
            return ok(JsonNull.INSTANCE);
        }
        boolean adding = r.is("POST", "playlist/{userId}/add/{contentId}/to/{id}");
        if (adding || r.is("POST", "playlist/{userId}/delete/{contentId}/from/{id}")) {
            JsonObject p = findIn(playlists, r.longVar("id"));
            long contentId = r.longVar("contentId");
            if (p == null || find("contents", contentId) == null) return json(200, envelope(false, NO_RECORD, "Not found", null));
            JsonArray kept = new JsonArray();
            for (JsonElement e : arr(p, "contentIds")) if (e.getAsLong() != contentId) kept.add(e);
            if (adding) kept.add(contentId);
            p.add("contentIds", kept);
            return ok(userPlaylistJson(user, p));
        }
        return notFound(r);
    }

    private JsonObject userPlaylistJson(JsonObject user, JsonObject p) {
        JsonObject out = playlistJson(p);
        out.addProperty("name", str(p, "title"));
        out.addProperty("userId", str(user, "userId"));
        List<JsonObject> contents = contentsOf(p);
        out.addProperty("contentCount", contents.size());
        out.addProperty("thumbnail", contents.isEmpty() ? "" : imageUrl(contents.get(0), "content"));
        out.addProperty("artistId", contents.isEmpty() ? null : joinIds(contents.get(0)));
        JsonArray collection = new JsonArray();
        int priority = 0;
        for (JsonObject c : contents) {
            JsonObject entry = new JsonObject();
            entry.addProperty("contentid", c.get("id").getAsLong());
            entry.addProperty("isActive", true);
            entry.addProperty("priority", priority++);
            collection.add(entry);
        }
        out.add("playlistContentCollection", collection);
        return out;
    }

    // ---------------------------------------------------------------- views of catalogue items

    private JsonObject contentJson(JsonObject c) {
        JsonObject out = new JsonObject();
        long id = c.get("id").getAsLong();
        String type = str(c, "type");
        String image = imageUrl(c, "content");
        out.addProperty("id", id);
        out.addProperty("contentId", id);
        out.addProperty("title", str(c, "title"));
        out.addProperty("contentTitle", str(c, "title"));
        out.addProperty("contentType", type);
        out.addProperty("type", type);
        out.addProperty("duration", c.has("duration") ? c.get("duration").getAsInt() : 0);
        out.addProperty("isFree", c.has("isFree") ? c.get("isFree").getAsInt() : 0);
        out.addProperty("isActive", 1);
        out.addProperty("streamCount", streamCount(c));
        out.addProperty("fanHits", likers("contents", id));
        out.addProperty("releasedDate", str(c, "releasedDate"));
        out.addProperty("artistId", joinIds(c));
        out.addProperty("artistTitle", artistTitles(c));
        out.addProperty("thumbnail", image);
        out.addProperty("thumb", image);
        out.add("thumbnailList", thumbnails(image));
        // A video is its own video; a song may name its video in the data file.
        out.addProperty("videoId", "VIDEO".equalsIgnoreCase(type) ? id : Math.max(0, longOf(c, "videoId")));
        JsonObject genre = find("genres", longOf(c, "genreId"));
        if (genre != null) {
            out.addProperty("genreId", genre.get("id").getAsLong());
            out.addProperty("genreTitle", str(genre, "title"));
        }
        JsonObject album = find("albums", longOf(c, "albumId"));
        if (album != null) {
            String albumImage = imageUrl(album, "album");
            out.addProperty("albumId", album.get("id").getAsLong());
            out.addProperty("albumTitle", str(album, "title"));
            out.addProperty("albumThumbnail", albumImage);
            out.add("albumThumbnailList", thumbnails(albumImage));
            out.addProperty("labelTitle", str(album, "label"));
        }
        if ("RADIO".equalsIgnoreCase(type)) {
            out.addProperty("stationName", str(c, "title"));
            out.addProperty("stationUrl", baseUrl + "media/" + id + ".wav");
        }
        return out;
    }

    private JsonObject albumJson(JsonObject a) {
        JsonObject out = new JsonObject();
        long id = a.get("id").getAsLong();
        String image = imageUrl(a, "album");
        int songs = filter("contents", c -> longOf(c, "albumId") == id).size();
        out.addProperty("id", id);
        out.addProperty("albumId", id);
        out.addProperty("title", str(a, "title"));
        out.addProperty("albumTitle", str(a, "title"));
        out.addProperty("contentType", "ALBUM");
        out.addProperty("type", "ALBUM");
        out.addProperty("artistId", joinIds(a));
        out.addProperty("artistTitle", artistTitles(a));
        out.addProperty("releasedDate", str(a, "releasedDate"));
        out.addProperty("labelTitle", str(a, "label"));
        out.addProperty("isFree", 0);
        out.addProperty("totalContent", songs);
        out.addProperty("totalAudioContent", songs);
        out.addProperty("totalFollowers", followers("albums", id));
        out.addProperty("thumbnail", image);
        out.add("thumbnailList", thumbnails(image));
        out.add("albumThumbnailList", thumbnails(image));
        return out;
    }

    private JsonObject artistJson(JsonObject a) {
        JsonObject out = new JsonObject();
        long id = a.get("id").getAsLong();
        String image = imageUrl(a, "artist");
        List<JsonObject> contents = filter("contents", c -> ids(c, "artistIds").contains(id));
        long videos = contents.stream().filter(c -> "VIDEO".equalsIgnoreCase(str(c, "type"))).count();
        out.addProperty("id", id);
        out.addProperty("singerId", id);
        out.addProperty("starId", id);
        out.addProperty("title", str(a, "title"));
        out.addProperty("artistTitle", str(a, "title"));
        out.addProperty("artistType", "SINGER");
        out.addProperty("contentType", "ARTIST");
        out.addProperty("type", "ARTIST");
        out.addProperty("priority", 0);
        out.addProperty("totalContent", contents.size());
        out.addProperty("totalAudioContent", contents.size() - videos);
        out.addProperty("totalVideoContent", videos);
        out.addProperty("totalFollowers", followers("artists", id));
        out.addProperty("thumbnail", image);
        out.add("thumbnailList", thumbnails(image));
        return out;
    }

    private JsonObject playlistJson(JsonObject p) {
        JsonObject out = new JsonObject();
        long id = p.get("id").getAsLong();
        String image = imageUrl(p, "playlist");
        out.addProperty("id", id);
        out.addProperty("title", str(p, "title"));
        out.addProperty("contentType", "PLAYLIST");
        out.addProperty("type", "PLAYLIST");
        if (p.has("categoryId")) out.add("categoryId", p.get("categoryId"));
        out.addProperty("playlistImage", image);
        out.addProperty("playlistImageSquare", image);
        out.add("thumbnailList", thumbnails(image));
        out.addProperty("totalContent", contentsOf(p).size());
        out.addProperty("totalFollowers", followers("playlists", id));
        out.addProperty("preference", 0);
        return out;
    }

    private JsonObject thumbnails(String image) {
        JsonObject t = new JsonObject();
        for (String k : new String[]{"horizontal", "mobileHorizontal", "mobileSquare", "square"}) t.addProperty(k, image);
        return t;
    }

    /** An item's own "image" when given (empty means none), else artwork generated by this server. */
    private String imageUrl(JsonObject item, String kind) {
        if (item.has("image")) {
            String image = str(item, "image");
            return image.isEmpty() || image.contains("://") ? image : baseUrl + image;
        }
        return baseUrl + "images/" + kind + "-" + (item.has("id") ? item.get("id").getAsString() : "0") + ".png";
    }

    // ---------------------------------------------------------------- generated media

    /** A 96x96 tile whose colour is derived from the name. */
    private Reply image(String name) {
        if (!name.endsWith(".png")) return json(404, envelope(false, NO_RECORD, "No such image", null));
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) img.setRGB(x, y, (x + y) % 24 < 12 ? color.getRGB() : color.darker().getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    /**
     * 4 kHz 8-bit mono tone, as long as the content (a few seconds for a station), pitch from the id;
     * {id}.mp3 or .wav, or {id}-{rate}.mp3 for one of the stream link's rates. At 4 kHz a song of up
     * to four minutes is under the megabyte that the player loads before it asks whether to go on,
     * so it is taken in whole.
     */
    private Reply media(String name) {
        String id = name.endsWith(".wav") || name.endsWith(".mp3") ? name.substring(0, name.length() - 4) : "";
        for (String rate : RATES) if (name.endsWith("-" + rate + ".mp3")) id = id.substring(0, id.length() - rate.length() - 1);
        JsonObject content = find("contents", parseLong(id));
        if (content == null) return json(404, envelope(false, NO_RECORD, "No such media", null));
        int rate = 4000;
        int seconds = Math.max(1, content.has("duration") ? content.get("duration").getAsInt() : 10);
        int samples = rate * seconds;
        double hz = 220 + (content.get("id").getAsLong() % 12) * 20;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        writeAscii(out, "RIFF");
        writeLe(out, 36 + samples, 4);
        writeAscii(out, "WAVEfmt ");
        writeLe(out, 16, 4);
        writeLe(out, 1, 2);
        writeLe(out, 1, 2);
        writeLe(out, rate, 4);
        writeLe(out, rate, 4);
        writeLe(out, 1, 2);
        writeLe(out, 8, 2);
        writeAscii(out, "data");
        writeLe(out, samples, 4);
        for (int i = 0; i < samples; i++) out.write((int) (128 + 40 * Math.sin(2 * Math.PI * hz * i / rate)));
        return new Reply(200, "audio/wav", out.toByteArray());
    }

    /**
     * A video's HLS stream: {id}.mp4/playlist.m3u8 lists its 10-second segments, {n}.mp3, each
     * silent MPEG audio (32 kHz mono, 32 kbit/s frames of 1152 samples); the picture is left out.
     */
    private Reply videoMedia(String name, String file) {
        JsonObject content = name.endsWith(".mp4") ? find("contents", parseLong(name.substring(0, name.length() - 4))) : null;
        if (content == null || !"VIDEO".equalsIgnoreCase(str(content, "type"))) return json(404, envelope(false, NO_RECORD, "No such video", null));
        int seconds = Math.max(1, content.has("duration") ? content.get("duration").getAsInt() : 10);
        int segments = (seconds + 9) / 10;
        if (file.equals("playlist.m3u8")) {
            StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (int i = 0; i < segments; i++) {
                list.append("#EXTINF:").append(Math.min(10, seconds - 10 * i)).append(".0,\n").append(i).append(".mp3\n");
            }
            list.append("#EXT-X-ENDLIST\n");
            return new Reply(200, "application/vnd.apple.mpegurl", list.toString().getBytes(StandardCharsets.UTF_8));
        }
        long segment = file.endsWith(".mp3") ? parseLong(file.substring(0, file.length() - 4)) : -1;
        if (segment < 0 || segment >= segments) return json(404, envelope(false, NO_RECORD, "No such segment", null));
        int frames = (int) Math.min(10, seconds - 10 * segment) * 32000 / 1152;
        byte[] frame = new byte[144];
        frame[0] = (byte) 0xff;
        frame[1] = (byte) 0xfb;
        frame[2] = (byte) 0x18;
        frame[3] = (byte) 0xc0;
        ByteArrayOutputStream out = new ByteArrayOutputStream(frames * frame.length);
        for (int i = 0; i < frames; i++) out.writeBytes(frame);
        return new Reply(200, "audio/mpeg", out.toByteArray());
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeLe(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }

    // ---------------------------------------------------------------- data helpers

    private JsonObject user(String userId) {
        if (userId == null || userId.isEmpty() || userId.equals("0")) return null;
        return first(arr(data, "users"), u -> userId.equals(str(u, "userId")));
    }

    private JsonObject find(String kind, long id) {
        return findIn(arr(data, kind), id);
    }

    private static JsonObject findIn(JsonArray items, long id) {
        return first(items, o -> o.has("id") && o.get("id").getAsLong() == id);
    }

    private static JsonObject first(JsonArray items, Predicate<JsonObject> test) {
        for (JsonObject o : objects(items)) if (test.test(o)) return o;
        return null;
    }

    private List<JsonObject> filter(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(arr(data, kind))) if (test.test(o)) out.add(o);
        return out;
    }

    /** The items of a kind with the given ids, in the order of the ids. */
    private List<JsonObject> lookup(String kind, JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject item = find(kind, id.getAsLong());
            if (item != null) out.add(item);
        }
        return out;
    }

    private List<JsonObject> contentsOf(JsonObject playlist) {
        return lookup("contents", arr(playlist, "contentIds"));
    }

    private static List<JsonElement> views(List<JsonObject> items, Function<JsonObject, JsonObject> view) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : items) out.add(view.apply(o));
        return out;
    }

    /** The {"data": item} wrapping that home section lists use. */
    private static JsonArray wrapped(List<JsonObject> items, Function<JsonObject, JsonObject> view) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            JsonObject holder = new JsonObject();
            holder.add("data", view.apply(o));
            out.add(holder);
        }
        return out;
    }

    private static <T> List<T> limit(List<T> items, int size) {
        return size > 0 && items.size() > size ? items.subList(0, size) : items;
    }

    /** startIndex is an offset from 0; a missing or non-positive fetchSize takes the configured default. */
    private List<JsonElement> page(List<JsonElement> items, Request r) {
        int start = Math.max(0, r.intParam("startIndex", 0));
        int size = r.intParam("fetchSize", 0);
        if (size <= 0) size = data.getAsJsonObject("configuration").get("defaultFetchSize").getAsInt();
        if (start >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(start, Math.min(items.size(), start + size)));
    }

    private int followers(String kind, long id) {
        int n = 0;
        for (JsonObject u : objects(arr(data, "users"))) if (arr(group(u, "followed"), kind).contains(new JsonPrimitive(id))) n++;
        return n;
    }

    private int likers(String kind, long id) {
        int n = 0;
        for (JsonObject u : objects(arr(data, "users"))) if (arr(group(u, "liked"), kind).contains(new JsonPrimitive(id))) n++;
        return n;
    }

    private static long streamCount(JsonObject c) {
        return c.has("streamCount") ? c.get("streamCount").getAsLong() : 0;
    }

    private String artistTitles(JsonObject item) {
        List<String> names = new ArrayList<>();
        for (JsonObject a : lookup("artists", arr(item, "artistIds"))) names.add(str(a, "title"));
        return String.join(", ", names);
    }

    private static String joinIds(JsonObject item) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : arr(item, "artistIds")) ids.add(e.getAsString());
        // Content with no artist (a radio station) carries no artist id at all, as the app expects.
        return ids.isEmpty() ? null : String.join(",", ids);
    }

    private static List<Long> ids(JsonObject item, String key) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : arr(item, key)) out.add(e.getAsLong());
        return out;
    }

    private static JsonArray toArray(List<Long> ids) {
        JsonArray out = new JsonArray();
        ids.forEach(out::add);
        return out;
    }

    private static JsonObject group(JsonObject user, String name) {
        if (!user.has(name)) user.add(name, new JsonObject());
        return user.getAsJsonObject(name);
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static List<JsonObject> objects(JsonArray items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long longOf(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : -1;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- replies

    /** The wrapper every API answer but the configuration's uses; "00" is success, "05" no record. */
    private static JsonObject envelope(boolean success, String code, String msg, JsonElement respData) {
        JsonObject out = new JsonObject();
        out.addProperty("isSuccess", success);
        out.addProperty("msg", msg);
        out.addProperty("respCode", code);
        out.add("respData", respData == null ? JsonNull.INSTANCE : respData);
        return out;
    }

    private Reply ok(JsonElement respData) {
        return json(200, envelope(true, OK, "Success", respData));
    }

    /** A list answer; an empty list is "05" (no record), which is how the app tells an empty page. */
    private Reply list(List<JsonElement> items) {
        if (items.isEmpty()) return json(200, envelope(false, NO_RECORD, "No record found", new JsonArray()));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return ok(out);
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
