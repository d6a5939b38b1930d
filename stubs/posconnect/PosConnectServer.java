// A stand-in for the POS Connect server on the shop's network: it answers the POS's discovery datagram with its
// host:port and serves what the POS posts (?action=status|suspend|tickets|recall|purge), keeping the suspended
// tickets in memory. Loopback only: discovery on 127.0.0.1:12000, HTTP on a free port of 127.0.0.1.
package posconnect;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PosConnectServer {
    /** The port the POS sends its discovery datagram to. */
    public static final int DISCOVERY_PORT = 12000;

    private final HttpServer http;
    private final DatagramSocket discovery;
    private final Map<String, JSONObject> tickets = new LinkedHashMap<>();    // uuid -> suspended ticket

    private PosConnectServer() throws IOException {
        discovery = new DatagramSocket(new InetSocketAddress("127.0.0.1", DISCOVERY_PORT));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        Thread t = new Thread(this::answer, "pos-connect-discovery");
        t.setDaemon(true);
        t.start();
    }

    public static PosConnectServer start() throws IOException {
        return new PosConnectServer();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("POS Connect on http://127.0.0.1:" + start().http.getAddress().getPort() + "/");
    }

    public void stop() {
        discovery.close();
        http.stop(0);
    }

    /** How many suspended tickets it keeps. */
    public synchronized int suspended() {
        return tickets.size();
    }

    /** Answers a POS's discovery datagram ({business_unit_id, pos_no, config_id}) with this server's host:port. */
    private void answer() {
        byte[] buf = new byte[1024];
        while (!discovery.isClosed()) {
            DatagramPacket in = new DatagramPacket(buf, buf.length);
            try {
                discovery.receive(in);
                JSONObject pos = new JSONObject(new String(in.getData(), 0, in.getLength(), StandardCharsets.ISO_8859_1));
                if (!pos.has("pos_no")) continue;
                byte[] out = ("127.0.0.1:" + http.getAddress().getPort()).getBytes(StandardCharsets.ISO_8859_1);
                discovery.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
            } catch (JSONException e) {
                // not a POS asking: no answer
            } catch (IOException e) {
                return;     // closed
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JSONObject answer;
        try {
            String query = ex.getRequestURI().getQuery();
            String action = query != null && query.startsWith("action=") ? query.substring(7) : "";
            answer = act(action, new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            answer = error(e.getMessage());
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JSONObject act(String action, JSONObject body) throws JSONException {
        switch (action) {
            case "status":
                return ok();
            case "suspend": {
                // the ticket comes as an object or as its JSON text
                Object t = body.get("ticket");
                JSONObject ticket = t instanceof JSONObject ? (JSONObject) t : new JSONObject(t.toString());
                tickets.put(ticket.getString("uuid"), ticket);
                return ok();
            }
            case "tickets": {
                JSONArray list = new JSONArray();
                for (JSONObject t : tickets.values()) {
                    JSONObject summary = new JSONObject();
                    for (String k : new String[] {"uuid", "id", "start_time", "item_count", "total"}) summary.put(k, t.opt(k));
                    list.put(new JSONObject().put("uuid", t.getString("uuid")).put("summary", summary));
                }
                return ok().put("tickets", list);
            }
            case "recall": {
                JSONObject t = tickets.get(body.optString("uuid"));
                return t == null ? error("no suspended ticket " + body.optString("uuid")) : new JSONObject(t.toString()).put("status", 0);
            }
            case "purge":
                tickets.remove(body.optString("uuid"));
                return ok();
            default:
                return error("unknown action " + action);
        }
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", 0);
    }

    private static JSONObject error(String text) {
        try {
            return new JSONObject().put("status", 1).put("status_text", text);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
