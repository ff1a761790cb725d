/*
 * Stand-in for the weather service, its city search and its licence server, which can't be had
 * here. It answers the library's form POSTs on 127.0.0.1 from a JSON data file, checks their
 * signatures as the service would, and encodes its answers as net/HttpClient reads them. The
 * licence server's stand-in always refuses.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

/**
 * Set a run's Config at it: {@code Config.baseUrl = url() + "s6/sdk/"},
 * {@code Config.searchUrl = url() + "sdk/find"}, {@code Config.authUrl = url() + "sdk/authorize"}.
 */
public final class WeatherServiceStub {
    private static final String SERVICE = "s6/sdk/";
    private static final Map<String, String[]> SECTIONS = new HashMap<>();

    static {
        SECTIONS.put("weather", new String[]{"now", "daily_forecast", "hourly", "lifestyle"});
        SECTIONS.put("weather/now", new String[]{"now"});
        SECTIONS.put("weather/forecast", new String[]{"daily_forecast"});
        SECTIONS.put("weather/hourly", new String[]{"hourly"});
        SECTIONS.put("weather/lifestyle", new String[]{"lifestyle"});
        SECTIONS.put("scenic", new String[]{"daily_forecast"});
        SECTIONS.put("air", new String[]{"air_now_city", "air_now_station", "air_forecast", "air_hourly"});
        SECTIONS.put("air/now", new String[]{"air_now_city", "air_now_station"});
        SECTIONS.put("air/forecast", new String[]{"air_forecast"});
        SECTIONS.put("air/hourly", new String[]{"air_hourly"});
        SECTIONS.put("alarm", new String[]{"alarm"});
        SECTIONS.put("weather/grid-now", new String[]{"grid_now"});
        SECTIONS.put("weather/grid-forecast", new String[]{"grid_forecast"});
        SECTIONS.put("weather/grid-hourly", new String[]{"grid_hourly"});
        SECTIONS.put("weather/grid-minute", new String[]{"grid_minute_forecast", "pcpn_5m"});
        SECTIONS.put("solar/sunrise-sunset", new String[]{"sunrise_sunset"});
    }

    private final String userId;
    private final String key;
    private final JsonArray places;
    private final List<String> answered = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    public WeatherServiceStub(String userId, String key, String dataPath) throws IOException {
        this.userId = userId;
        this.key = key;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            places = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("places");
        }
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The paths answered so far, such as "s6/sdk/weather/now" or "sdk/authorize". */
    public List<String> answeredPaths() {
        return new ArrayList<>(answered);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = readForm(exchange);
        answered.add(path);
        if (path.equals("sdk/authorize")) {
            send(exchange, 200, "application/json", "{\"status\":\"permission denied\"}".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("sdk/find")) {
            String status = checkSign(params);
            if (status == null && !key.equals(params.get("key"))) {
                status = "invalid key";
            }
            sendEncoded(exchange, array(status == null ? search(params) : status(status)));
        } else if (path.equals(SERVICE + "map/cloudmap")) {
            if (checkSign(params) == null) {
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs", "cloudmap.png")));
            } else {
                send(exchange, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.equals(SERVICE + "alarm/all")) {
            String status = checkSign(params);
            sendEncoded(exchange, status == null ? allAlarms() : status(status));
        } else if (path.startsWith(SERVICE)) {
            String status = checkSign(params);
            sendEncoded(exchange, array(status == null ? answer(path.substring(SERVICE.length()), params) : status(status)));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** null when signed right, else the status to answer. */
    private String checkSign(Map<String, String> params) {
        if (!userId.equals(params.get("username"))) {
            return "invalid key";
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign") && !entry.getKey().equals("key") && !entry.getValue().isEmpty()) {
                text.append(text.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        text.append(key);
        return md5Hex(text.toString()).equals(params.get("sign")) ? null : "sign error";
    }

    private JsonObject answer(String action, Map<String, String> params) {
        if (action.equals("solar/solar-elevation-angle")) {
            return solarElevationAngle(params);
        }
        JsonObject place = findPlace(params.get("location"));
        if (place == null) {
            return status("unknown location");
        }
        JsonObject result = header(place);
        if (action.equals("weather/historical")) {
            JsonObject days = place.getAsJsonObject("historical");
            String date = params.get("date");
            if (days == null || date == null || !days.has(date)) {
                return status("no data for this location");
            }
            for (Map.Entry<String, JsonElement> entry : days.getAsJsonObject(date).entrySet()) {
                result.add(entry.getKey(), entry.getValue());
            }
            return result;
        }
        String[] sections = SECTIONS.get(action);
        if (sections == null) {
            return status("param invalid");
        }
        for (String section : sections) {
            if (place.has(section)) {
                result.add(section, place.get(section));
            }
        }
        return result.size() > 3 ? result : status("no data for this location");
    }

    private JsonObject allAlarms() {
        JsonArray list = new JsonArray();
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            if (place.has("alarm") && place.getAsJsonArray("alarm").size() > 0) {
                JsonObject alarm = new JsonObject();
                alarm.add("basic", place.get("basic"));
                alarm.add("alarm", place.get("alarm"));
                list.add(alarm);
            }
        }
        JsonObject result = status("ok");
        result.add("update", update());
        result.add("alarm_list", list);
        return result;
    }

    private JsonObject search(Map<String, String> params) {
        String location = params.get("location");
        String group = params.get("group");
        int number;
        try {
            number = Integer.parseInt(params.get("number"));
        } catch (NumberFormatException e) {
            return status("param invalid");
        }
        List<JsonObject> found = new ArrayList<>();
        JsonObject nearest = nearestPlace(location);
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            String name = text(place, "location");
            boolean matches = place == nearest || text(place, "cid").equals(location)
                    || (location != null && !location.isEmpty()
                    && name.toLowerCase(Locale.ROOT).startsWith(location.toLowerCase(Locale.ROOT)));
            if (matches && ("world".equalsIgnoreCase(group) || text(place, "cnty").equalsIgnoreCase(group))) {
                found.add(place);
            }
        }
        if (found.isEmpty()) {
            return status("unknown location");
        }
        JsonArray basics = new JsonArray();
        for (JsonObject place : found.subList(0, Math.min(Math.max(number, 0), found.size()))) {
            basics.add(place.get("basic"));
        }
        JsonObject result = new JsonObject();
        result.add("basic", basics);
        result.addProperty("status", "ok");
        return result;
    }

    /**
     * Solar position from the declination and hour-angle formulas (the NOAA fractional-year
     * series), for lat, lon, date (yyyyMMdd), time (HHmm) and tz (hours from UTC).
     */
    private JsonObject solarElevationAngle(Map<String, String> params) {
        double lat;
        double lon;
        double tz;
        int minutes;
        int dayOfYear;
        try {
            lat = Double.parseDouble(params.get("lat"));
            lon = Double.parseDouble(params.get("lon"));
            Double.parseDouble(params.get("alt"));
            tz = Double.parseDouble(params.get("tz"));
            String time = params.get("time");
            minutes = Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(2, 4));
            dayOfYear = LocalDate.parse(params.get("date"), DateTimeFormatter.BASIC_ISO_DATE).getDayOfYear();
        } catch (RuntimeException e) {
            return status("param invalid");
        }
        double gamma = 2 * Math.PI / 365 * (dayOfYear - 1 + (minutes / 60.0 - 12) / 24);
        double equationOfTime = 229.18 * (0.000075 + 0.001868 * Math.cos(gamma) - 0.032077 * Math.sin(gamma)
                - 0.014615 * Math.cos(2 * gamma) - 0.040849 * Math.sin(2 * gamma));
        double declination = 0.006918 - 0.399912 * Math.cos(gamma) + 0.070257 * Math.sin(gamma)
                - 0.006758 * Math.cos(2 * gamma) + 0.000907 * Math.sin(2 * gamma)
                - 0.002697 * Math.cos(3 * gamma) + 0.00148 * Math.sin(3 * gamma);
        double solarMinutes = minutes + equationOfTime + 4 * lon - 60 * tz;
        double hourAngle = Math.toRadians(solarMinutes / 4 - 180);
        double phi = Math.toRadians(lat);
        double elevation = Math.asin(Math.sin(phi) * Math.sin(declination)
                + Math.cos(phi) * Math.cos(declination) * Math.cos(hourAngle));
        double azimuth = Math.toDegrees(Math.atan2(Math.sin(hourAngle),
                Math.cos(hourAngle) * Math.sin(phi) - Math.tan(declination) * Math.cos(phi))) + 180;
        int solarTime = (int) Math.round(((solarMinutes % 1440) + 1440) % 1440) % 1440;
        JsonObject result = status("ok");
        result.add("update", update());
        result.addProperty("solar_elevation_angle", String.format(Locale.ROOT, "%.2f", Math.toDegrees(elevation)));
        result.addProperty("solar_azimuth_angle", String.format(Locale.ROOT, "%.2f", azimuth));
        result.addProperty("solar_hour", String.format(Locale.ROOT, "%02d%02d", solarTime / 60, solarTime % 60));
        result.addProperty("hax", String.format(Locale.ROOT, "%.2f", Math.toDegrees(hourAngle)));
        return result;
    }

    private JsonObject findPlace(String location) {
        if (location == null) {
            return null;
        }
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            if (text(place, "cid").equals(location) || text(place, "location").equalsIgnoreCase(location)) {
                return place;
            }
        }
        return nearestPlace(location);
    }

    /** The place nearest to "longitude,latitude" within one degree; null if none. */
    private JsonObject nearestPlace(String location) {
        String[] parts = location == null ? new String[0] : location.split(",");
        if (parts.length != 2) {
            return null;
        }
        double longitude;
        double latitude;
        try {
            longitude = Double.parseDouble(parts[0].trim());
            latitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject nearest = null;
        double best = 1;
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            double lat = Double.parseDouble(text(place, "lat"));
            double lon = Double.parseDouble(text(place, "lon"));
            double distance = Math.hypot(latitude - lat, longitude - lon);
            if (distance <= best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest;
    }

    private JsonObject header(JsonObject place) {
        JsonObject result = new JsonObject();
        result.add("basic", place.get("basic"));
        result.add("update", update());
        result.addProperty("status", "ok");
        return result;
    }

    private static JsonObject update() {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        ZonedDateTime now = ZonedDateTime.now();
        JsonObject update = new JsonObject();
        update.addProperty("loc", now.format(format));
        update.addProperty("utc", now.withZoneSameInstant(ZoneOffset.UTC).format(format));
        return update;
    }

    private static JsonObject status(String status) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        return result;
    }

    private static JsonArray array(JsonObject answer) {
        JsonArray array = new JsonArray();
        array.add(answer);
        return array;
    }

    private static String text(JsonObject place, String name) {
        JsonElement value = place.getAsJsonObject("basic").get(name);
        return value == null ? "" : value.getAsString();
    }

    /** Two characters, the JSON, gzip, Base64, two more characters: what HttpClient.postForBeans undoes. */
    private static void sendEncoded(HttpExchange exchange, JsonElement answer) throws IOException {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(("00" + new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8));
        }
        String body = Base64.getEncoder().encodeToString(zipped.toByteArray()) + "00";
        send(exchange, 200, "text/plain", body.getBytes(StandardCharsets.US_ASCII));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
