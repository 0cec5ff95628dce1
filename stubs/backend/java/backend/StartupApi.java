/*
 * Part of the backend stand-in (see Backend): the start-up calls of SplashActivity and the quote
 * file downloads. version.json reports Backend.version; list2_gzip computes the config feed
 * (model/ConfigModel) from config.json and last_timestamp: with 0 every live plan and quote file
 * comes with update_status 2 (insert); with a later timestamp only what changed since then comes,
 * 2 = created, 1 = modified, 0 = deleted; last_timestamp answers the newest change in the data.
 * The quote files (XML rows info/id{detail, content}, written from the rate sheets by Rates)
 * are served gzipped, the body being the gzip file that GzipStringRequest (XmlFileDownloadTask)
 * unpacks. ParseInsertService's plain StringRequest asks for the same URLs with the same headers
 * (no Accept-Encoding or header of its own tells the two apart), so it can't read them; its parse
 * fails, the file keeps its status and XmlFileDownloadTask stores it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

class StartupApi implements Backend.Area {

    /** Where the quote files are served; the config lists their URLs under this. */
    static final String QUOTE_PATH = "/api/products/quote_files/";
    static final String QUOTE_HOST = "https://api.app-backend.example";

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("GET", "/api/auth/version.json", this::version);
        b.route("GET", "/api/products/list2_gzip", this::config);
        b.routePrefix("GET", QUOTE_PATH, this::quoteFile);
    }

    private Res version(Req req) {
        if (!"agent".equals(req.param("type"))) {
            return Res.fail("Unknown application type");
        }
        return Res.ok(Xml.m("version", b.version));
    }

    /** Seconds since 1970 of a "yyyy-MM-dd HH:mm:ss" (UTC) date; 0 when empty. */
    static int seconds(String date) {
        if (date == null || date.isEmpty()) {
            return 0;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return (int) (f.parse(date).getTime() / 1000L);
        } catch (ParseException e) {
            throw new IllegalStateException("bad date in seed data: " + date);
        }
    }

    /** 2 created, 1 modified, 0 deleted since t; null when unchanged (or never seen and deleted). */
    private static String updateStatus(JsonObject item, int t) {
        int created = seconds(Store.s(item, "created"));
        int modified = Math.max(created, seconds(Store.s(item, "modified")));
        int deleted = seconds(Store.s(item, "deleted"));
        if (deleted > 0) {
            return t > 0 && created <= t && deleted > t ? "0" : null;
        }
        if (created > t) {
            return "2";
        }
        return modified > t ? "1" : null;
    }

    private static int newest(JsonObject item) {
        return Math.max(seconds(Store.s(item, "created")),
                Math.max(seconds(Store.s(item, "modified")), seconds(Store.s(item, "deleted"))));
    }

    private Res config(Req req) throws Exception {
        String ts = req.param("last_timestamp");
        int t;
        try {
            t = ts.isEmpty() ? 0 : Integer.parseInt(ts);
        } catch (NumberFormatException e) {
            return Res.gzip(Res.failJson("Invalid last_timestamp"), "application/x-gzip");
        }
        JsonObject config = b.store.config();
        int last = 0;
        List<Object> products = new ArrayList<>();
        for (JsonElement pe : config.getAsJsonArray("products")) {
            JsonObject product = pe.getAsJsonObject();
            last = Math.max(last, newest(product));
            List<Object> plans = new ArrayList<>();
            for (JsonElement ple : product.getAsJsonArray("plans")) {
                JsonObject plan = ple.getAsJsonObject();
                last = Math.max(last, newest(plan));
                String status = updateStatus(plan, t);
                if (status == null) {
                    continue;
                }
                JsonObject out = plan.deepCopy();
                out.remove("deleted");
                out.addProperty("product_id", Store.s(product, "id"));
                out.addProperty("update_status", status);
                plans.add(out);
            }
            String productStatus = updateStatus(product, t);
            if (!plans.isEmpty() || "2".equals(productStatus)) {
                products.add(Xml.m("product", Xml.m("id", Store.s(product, "id"), "name", Store.s(product, "name"),
                        "status", Store.s(product, "status")), "plan", plans));
            }
        }
        List<Object> files = new ArrayList<>();
        for (JsonElement fe : config.getAsJsonArray("quote_files")) {
            JsonObject file = fe.getAsJsonObject();
            last = Math.max(last, newest(file));
            String status = updateStatus(file, t);
            if (status != null) {
                files.add(Xml.m("QuoteFile", Xml.m("name", Store.s(file, "name"), "update_status", status,
                        "url", QUOTE_HOST + QUOTE_PATH + Store.s(file, "file"))));
            }
        }
        Map<String, Object> data = Xml.m("Products", products, "xml_files", files,
                "last_timestamp", Math.max(last, t), "SERVICETAX", 1 + config.get("servicetax").getAsDouble() / 100,
                "Cities", new JsonArray());
        Map<String, Object> reply = Xml.m("status", true, "error", "", "data", data);
        return Res.gzip(Res.GSON.toJson(reply), "application/x-gzip");
    }

    private Res quoteFile(Req req) throws Exception {
        String file = req.path.substring(QUOTE_PATH.length());
        for (JsonElement fe : b.store.config().getAsJsonArray("quote_files")) {
            JsonObject q = fe.getAsJsonObject();
            if (Store.s(q, "file").equals(file) && Store.s(q, "deleted").isEmpty()) {
                return Res.gzip(b.rates.xml(Store.s(q, "name")), "application/x-gzip");
            }
        }
        return Res.status(404, Res.failJson("No quote file " + file));
    }
}
