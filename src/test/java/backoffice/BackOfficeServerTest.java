package backoffice;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BackOfficeServerTest {
    private BackOfficeServer server;

    @Before
    public void start() throws Exception {
        server = BackOfficeServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JSONObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void registerRefusesBadLoginThenListsLocationsThenNumbersPos() throws Exception {
        assertEquals("invalid_login", post("pos/register", "{username:'demo',password:'x'}").getString("status_text"));
        JSONObject list = post("pos/register", "{username:'demo',password:'demo',business_unit_id:0,pos_no:0,config_id:0}");
        assertEquals("Harbor", list.getJSONArray("locations").getJSONObject(1).getString("name"));
        String pick = "{username:'demo',password:'demo',business_unit_id:2,config_id:2}";
        assertEquals(1, post("pos/register", pick).getInt("pos_no"));
        assertEquals(2, post("pos/register", pick).getInt("pos_no"));
    }

    @Test
    public void updatesComeInBatchesUntilNoneAreLeft() throws Exception {
        int updateId = 0, rows = 0, total = -1;
        String configText = "";
        while (true) {
            JSONObject r = post("pos/updates", "{update_id:" + updateId + ",limit:10,business_unit_id:1,pos_no:1,config_id:1}");
            if (r.getInt("count") == 0) break;
            rows += r.getInt("count");
            updateId = r.getInt("update_id");
            total = r.getInt("total");
            JSONObject last = r.getJSONArray("updates").getJSONObject(r.getInt("count") - 1);
            if (last.getString("table").equals("pos_configs")) configText = last.getJSONObject("row").getString("config");
        }
        assertEquals(total, rows);
        assertEquals(total, updateId);
        assertEquals("layout_1", new JSONObject(configText).getString("layout"));
    }

    @Test
    public void uploadedTicketIsKeptAndUnknownCallsAreRefused() throws Exception {
        assertEquals(0, post("pos/tickets", "{ticket:{ticket_no:7,total:8.5},business_unit_id:1,pos_no:1,config_id:1}").getInt("status"));
        assertEquals(7, server.tickets().get(0).getInt("ticket_no"));
        assertEquals("unknown_call", post("pos/nothing", "{}").getString("status_text"));
    }
}
