// A stand-in for the product's back-office server: serves registration, the catalogue download and the uploads
// from its own data file (data.json) on 127.0.0.1 and keeps in memory what the POS posts to it.
package backoffice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BackOfficeServer {
    /** The tables a location+config download carries, in the order they are numbered. */
    static final String[] TABLES = {"departments", "items", "item_prices", "employees", "customers", "pos_images", "pos_configs"};

    static final String[] COLUMNS = {"uuid", "pin", "fname", "lname", "email", "phone", "addr", "city", "state", "postal_code"};

    private final HttpServer http;
    private final JSONObject data;
    private final List<JSONObject> tickets = new ArrayList<>();
    private final List<JSONObject> sessions = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();
    private final Map<String, Integer> counts = new HashMap<>();     // "bu/item_id" -> on-hand count posted
    private final Map<Integer, Integer> posNos = new HashMap<>();    // business unit -> last pos_no given

    private BackOfficeServer(int port) throws IOException, JSONException {
        data = new JSONObject(load());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh copy of data.json. */
    public static BackOfficeServer start(int port) throws IOException, JSONException {
        return new BackOfficeServer(port);
    }

    /** Starts on the port of the system property backoffice.port, default 8765. */
    public static BackOfficeServer start() throws IOException, JSONException {
        return start(Integer.getInteger("backoffice.port", 8765));
    }

    public static void main(String[] args) throws IOException, JSONException {
        System.out.println("back office on http://127.0.0.1:" + start().port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized List<JSONObject> tickets() { return new ArrayList<>(tickets); }
    public synchronized List<JSONObject> sessions() { return new ArrayList<>(sessions); }
    public synchronized List<JSONObject> orders() { return new ArrayList<>(orders); }
    public synchronized List<String> logs() { return new ArrayList<>(logs); }

    /** The customers table as it is now: the data file's rows plus those posted. */
    public synchronized JSONArray customers() throws JSONException { return table("customers"); }

    /** The on-hand count last posted for an item at a business unit, or null. */
    public synchronized Integer inventoryCount(int businessUnitId, int itemId) {
        return counts.get(businessUnitId + "/" + itemId);
    }

    private static String load() throws IOException {
        InputStream in = BackOfficeServer.class.getResourceAsStream("/backoffice/data.json");
        if (in == null) return new String(Files.readAllBytes(Paths.get("stubs/backoffice/data.json")), StandardCharsets.UTF_8);
        try (InputStream i = in) {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException, JSONException {
        JSONObject answer;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            answer = answer(ex.getRequestURI().getPath().replaceAll("^/+", ""), new JSONObject(text.isEmpty() ? "{}" : text));
        } catch (Exception e) {   // a body that is not JSON or lacks a key the call needs
            answer = new JSONObject().put("status", 1).put("status_text", "bad_request");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    synchronized JSONObject answer(String path, JSONObject req) throws JSONException {
        String[] p = path.split("/");
        int bu = req.optInt("business_unit_id");
        if (path.equals("pos/status")) return ok();
        if (path.equals("pos/register")) return register(req);
        if (path.equals("pos/updates")) return updates(req);
        if (path.equals("pos/tickets")) { tickets.add(object(req, "ticket")); return ok(); }
        if (path.equals("pos/sessions")) { sessions.add(object(req, "session")); return ok(); }
        if (path.equals("pos/pos-log")) { logs.add(req.optString("pos_log")); return ok(); }
        if (path.equals("pos/customers")) return customer(object(req, "customer"));
        if (path.equals("pos-inventory/order")) { orders.add(req); return ok(); }
        if (path.equals("pos/inventory-update")) {
            counts.put(bu + "/" + req.getInt("item_id"), req.has("on_hand_count") ? req.getInt("on_hand_count") : req.getInt("on_hand_quantity"));
            return ok();
        }
        if (p.length == 4 && p[0].equals("pos") && p[1].equals("inventory")) {
            JSONObject location = location(Integer.parseInt(p[3]));
            Integer count = counts.get(p[3] + "/" + p[2]);
            if (count == null && location != null) count = location.getJSONObject("on_hand").optInt(p[2]);
            return location == null ? failed("unknown_location") : ok().put("inv_count", count);
        }
        return failed("unknown_call");
    }

    private JSONObject register(JSONObject req) throws JSONException {
        JSONObject merchant = data.getJSONObject("merchant");
        if (!merchant.getString("username").equals(req.optString("username"))
                || !merchant.getString("password").equals(req.optString("password")))
            return failed("invalid_login");
        JSONObject answer = ok().put("merchant_id", merchant.getInt("merchant_id"));
        int bu = req.optInt("business_unit_id"), configId = req.optInt("config_id");
        if (bu == 0 || configId == 0) {
            JSONArray locations = new JSONArray();
            for (JSONObject l : list(data.getJSONArray("locations"))) {
                JSONArray configs = new JSONArray();
                for (JSONObject c : list(l.getJSONArray("configs")))
                    configs.put(new JSONObject().put("config_id", c.getInt("config_id")).put("name", c.getString("name")));
                locations.put(new JSONObject().put("business_unit_id", l.getInt("business_unit_id")).put("name", l.getString("name")).put("configs", configs));
            }
            return answer.put("locations", locations);
        }
        if (config(bu, configId) == null) return failed("unknown_config");
        int posNo = posNos.merge(bu, 1, Integer::sum);
        return answer.put("business_unit_id", bu).put("pos_no", posNo).put("config_id", configId);
    }

    /** All rows for the caller's location and config, numbered 1..total; sends those after update_id. */
    private JSONObject updates(JSONObject req) throws JSONException {
        int bu = req.optInt("business_unit_id");
        JSONObject config = config(bu, req.optInt("config_id"));
        if (config == null) return failed("not_registered");
        List<JSONObject> rows = new ArrayList<>();
        for (String t : TABLES) {
            JSONArray list = t.equals("item_prices") ? location(bu).getJSONArray(t)
                    : t.equals("pos_configs") ? new JSONArray().put(new JSONObject().put("id", config.getInt("config_id")).put("config", config.getJSONObject("config").toString()))
                    : table(t);
            for (JSONObject r : list(list)) rows.add(new JSONObject().put("table", t).put("row", r));
        }
        int from = Math.max(0, Math.min(req.optInt("update_id"), rows.size()));
        int to = Math.min(rows.size(), from + req.optInt("limit", 50));
        return ok().put("update_id", to).put("count", to - from).put("total", rows.size()).put("updates", new JSONArray(rows.subList(from, to)));
    }

    /** Saves a customer: updates the row with its id (or uuid) when there is one, else adds it with a new id. */
    private JSONObject customer(JSONObject c) throws JSONException {
        String uuid = c.optString("uuid");
        int id = 0;
        for (JSONObject row : list(table("customers"))) {
            if (row.getInt("id") == c.optInt("id", -1) || !uuid.isEmpty() && uuid.equals(row.optString("uuid"))) {
                copy(c, row);
                return ok().put("id", row.getInt("id"));
            }
            id = Math.max(id, row.getInt("id"));
        }
        table("customers").put(copy(c, new JSONObject()).put("id", id + 1));
        return ok().put("id", id + 1);
    }

    /** Copies the customer's keys that are columns of the customers table into row, id aside. */
    private JSONObject copy(JSONObject c, JSONObject row) throws JSONException {
        for (String k : COLUMNS) if (c.has(k)) row.put(k, c.get(k));
        return row;
    }

    private JSONArray table(String name) throws JSONException {
        return data.getJSONObject("tables").getJSONArray(name);
    }

    private JSONObject location(int bu) throws JSONException {
        for (JSONObject l : list(data.getJSONArray("locations")))
            if (l.getInt("business_unit_id") == bu) return l;
        return null;
    }

    private JSONObject config(int bu, int configId) throws JSONException {
        JSONObject l = location(bu);
        if (l != null)
            for (JSONObject c : list(l.getJSONArray("configs")))
                if (c.getInt("config_id") == configId) return c;
        return null;
    }

    /** The object under key, also when it was sent as JSON text. */
    private static JSONObject object(JSONObject req, String key) throws JSONException {
        Object v = req.get(key);
        return v instanceof JSONObject ? (JSONObject) v : new JSONObject(v.toString());
    }

    private static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", 0);
    }

    private static JSONObject failed(String text) throws JSONException {
        return new JSONObject().put("status", 1).put("status_text", text);
    }
}
