package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the backend replacement, over HTTP, signed the way the app signs its requests.
 */
public class BackendServerTest {
    private static BackendServer server;
    private static int emails;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.shared();
    }

    @Test
    public void signInWithAWrongPasswordIsRefused() throws Exception {
        Answer answer = call("POST", "/api/sessions", null, "{\"email\":\"anna@example.test\",\"password\":\"nope\"}");
        assertEquals(401, answer.status);
        assertEquals("invalid_credentials", answer.error());

        Answer signedIn = call("POST", "/api/sessions", null, "{\"email\":\"anna@example.test\",\"password\":\"anna-pass\"}");
        assertEquals(200, signedIn.status);
        assertEquals("Anna", signedIn.json().get("name").getAsString());
    }

    @Test
    public void likesBothWaysMakeAMatch() throws Exception {
        JsonObject a = signUp("Ada"), b = signUp("Bo");
        String tokenA = a.get("auth_token").getAsString(), tokenB = b.get("auth_token").getAsString();
        int idA = a.get("id").getAsInt(), idB = b.get("id").getAsInt();

        assertEquals(204, call("POST", "/api/likes", tokenA, "{\"receiver_id\":" + idB + "}").status);
        assertFalse(feedUser(tokenA, idB).get("is_matched").getAsBoolean());
        assertEquals(1, call("GET", "/api/users/" + idB + "/fans_count", tokenB, null).json().get("count").getAsInt());

        assertEquals(204, call("POST", "/api/likes", tokenB, "{\"receiver_id\":" + idA + "}").status);
        assertTrue(feedUser(tokenA, idB).get("is_matched").getAsBoolean());
        assertEquals(1, call("GET", "/api/conversations", tokenA, null).jsonArray().size());
        assertEquals("match", call("GET", "/api/users/" + idA + "/notifications", tokenA, null)
                .jsonArray().get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void aHiPaidWithCoinsIsRefusedWhenTheCoinsRunOut() throws Exception {
        JsonObject me = signUp("Cy"), other = signUp("Di");
        String token = me.get("auth_token").getAsString();
        int otherId = other.get("id").getAsInt();
        assertEquals(0, me.get("credits").getAsInt());

        Answer refused = call("POST", "/api/charms", token, "{\"receiver_id\":" + otherId + ",\"charm_option\":\"coin\"}");
        assertEquals(422, refused.status);
        assertEquals("not_enough_coins", refused.error());

        String order = "order-" + otherId;
        Answer bought = call("POST", "/api/iap_transactions", token, "{\"order_id\":\"" + order
                + "\",\"product_id\":\"coins_100\",\"purchase_token\":\"" + server.purchaseToken(order, "coins_100") + "\"}");
        assertEquals(100, bought.json().get("credits").getAsInt());
        Answer sent = call("POST", "/api/charms", token, "{\"receiver_id\":" + otherId + ",\"charm_option\":\"coin\"}");
        assertEquals(200, sent.status);
        assertEquals(100 - State.CHARM_COST, sent.json().get("credits").getAsInt());
    }

    @Test
    public void aRequestWithAWrongSignatureIsRefused() throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/credit_products?type=coin"))
                .header("X-Signature", "0").GET().build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(401, response.statusCode());
    }

    private static JsonObject signUp(String name) throws Exception {
        Answer answer = call("POST", "/api/users", null, "{\"name\":\"" + name + "\",\"email\":\"test" + (++emails)
                + "@example.test\",\"password\":\"secret1\",\"gender\":\"female\",\"year_of_birth\":1995}");
        assertEquals(200, answer.status);
        return answer.json();
    }

    private static JsonObject feedUser(String token, int id) throws Exception {
        return call("GET", "/api/feed_users?ids=" + id + "&check_matched=true", token, null)
                .jsonArray().get(0).getAsJsonObject();
    }

    /** A request as the app's RetrofitHelper signs it. */
    private static Answer call(String method, String pathAndQuery, String token, String body) throws Exception {
        String signature = State.sha256((body == null ? "null" : body) + (token == null ? "" : token) + method + pathAndQuery);
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + pathAndQuery))
                .header("X-Signature", signature)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            request.header("Authorization", "Token " + token);
        }
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        return new Answer(response.statusCode(), response.body());
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        com.google.gson.JsonArray jsonArray() {
            return JsonParser.parseString(body).getAsJsonArray();
        }

        String error() {
            JsonElement error = json().get("error");
            return error.getAsJsonObject().get("code").getAsString();
        }
    }
}
