// A stand-in for the card payment host DejavooPayment talks to (its third-party host is not contacted): a JDK HTTP
// server on 127.0.0.1 answering Common/TerminalStatus, Payment/Sale and Payment/AbortTransaction under /v2/ from the
// request it gets. As it was started, it approves a sale for the amount asked with a test card, declines every sale,
// or waits for a card that never comes until an abort or CARD_WAIT_MS ends the sale as canceled. DejavooPayment
// reaches it through the config's devices.payment_params {"url": url()}.
package dejavoo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class DejavooServer {
    static final List<String> PAYMENT_TYPES = Arrays.asList("Credit", "Debit", "EBT_Cash");
    /** How long a sale waits for a card when the host was started to cancel; under DejavooPayment's 30 s timeout. */
    static final long CARD_WAIT_MS = 20_000;

    public enum Outcome { APPROVE, DECLINE, CANCEL }

    private final HttpServer http;
    private final Outcome outcome;
    /** True while a sale waits for a card; an abort clears it. */
    private boolean waiting;
    private final List<JSONObject> sales = new ArrayList<>();
    private final List<JSONObject> aborts = new ArrayList<>();
    private int sequence;

    private DejavooServer(int port, Outcome outcome) throws IOException {
        this.outcome = outcome;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/v2/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());    // an abort is answered while a sale waits
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port), answering every sale with the outcome. */
    public static DejavooServer start(int port, Outcome outcome) throws IOException {
        return new DejavooServer(port, outcome);
    }

    /** The base url DejavooPayment takes as its payment_params "url". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v2/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The sale requests received, as sent. */
    public synchronized List<JSONObject> sales() { return new ArrayList<>(sales); }

    /** The abort requests received, as sent. */
    public synchronized List<JSONObject> aborts() { return new ArrayList<>(aborts); }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JSONObject answer;
        try {
            String path = ex.getRequestURI().getPath().substring("/v2/".length());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JSONObject req = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (path.equals("Common/TerminalStatus")) answer = status(query(ex.getRequestURI().getRawQuery()));
            else if (path.equals("Payment/Sale")) answer = sale(req);
            else if (path.equals("Payment/AbortTransaction")) answer = abort(req);
            else {
                code = 404;
                answer = general("", "", "Not found");
            }
        } catch (Exception e) {   // a body that is not JSON or a value of the wrong kind
            code = 400;
            answer = new JSONObject();
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Online when the register names its terminal and key. */
    static JSONObject status(JSONObject q) throws JSONException {
        boolean known = !q.optString("request.tpn").isEmpty() && !q.optString("request.authKey").isEmpty();
        return new JSONObject().put("TerminalStatus", known ? "Online" : "Offline");
    }

    synchronized JSONObject sale(JSONObject req) throws JSONException, InterruptedException {
        sales.add(req);
        double amount = req.optDouble("Amount", 0);
        double tip = req.optDouble("TipAmount", 0);
        JSONObject answer = new JSONObject().put("ReferenceId", req.optString("ReferenceId"))
                .put("PaymentType", req.optString("PaymentType"));
        if (req.optString("Tpn").isEmpty() || req.optString("Authkey").isEmpty())
            return answer.put("GeneralResponse", general("03", "TERM ID ERROR", "Error"));
        if (!PAYMENT_TYPES.contains(req.optString("PaymentType")))
            return answer.put("GeneralResponse", general("12", "INVALID TRANS", "Declined"));
        if (!(amount > 0) || tip < 0)
            return answer.put("GeneralResponse", general("13", "INVALID AMOUNT", "Declined"));
        if (outcome == Outcome.DECLINE)
            return answer.put("GeneralResponse", general("05", "DECLINE", "Declined"));
        if (outcome == Outcome.CANCEL) {    // wait() lets go of the lock, so an abort can end the wait
            waiting = true;
            for (long until = System.currentTimeMillis() + CARD_WAIT_MS, left = CARD_WAIT_MS; waiting && left > 0;
                    left = until - System.currentTimeMillis())
                wait(left);
            waiting = false;
            return answer.put("GeneralResponse", general("", "", "Canceled"));
        }
        sequence++;
        return answer.put("GeneralResponse", general("00", "APPROVAL", "Approved"))
                .put("Amounts", new JSONObject().put("Amount", amount).put("TipAmount", tip).put("TotalAmount", amount + tip))
                .put("CardData", new JSONObject().put("CardType", "Visa").put("EntryType", "Contactless")
                        .put("Last4", "1111").put("First4", "4111").put("Name", "TEST CARD"))
                .put("AuthCode", String.format("%06d", (sequence * 7919 + Math.round(amount * 100)) % 1000000))
                .put("RRN", String.format("%012d", sequence))
                .put("PNReferenceId", String.valueOf(sequence))
                .put("IPosToken", UUID.randomUUID().toString())
                .put("SerialNumber", "STANDIN-SPIN-1");
    }

    /** Ends the sale waiting for a card, if there is one. */
    synchronized JSONObject abort(JSONObject req) throws JSONException {
        aborts.add(req);
        boolean ended = waiting;
        waiting = false;
        notifyAll();
        return new JSONObject().put("ReferenceId", req.optString("ReferenceId"))
                .put("GeneralResponse", general("", "", ended ? "Aborted" : "No transaction in progress"));
    }

    static JSONObject general(String code, String message, String status) throws JSONException {
        return new JSONObject().put("HostResponseCode", code).put("HostResponseMessage", message).put("Message", status);
    }

    static JSONObject query(String raw) throws JSONException {
        JSONObject q = new JSONObject();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) q.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
