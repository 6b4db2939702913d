/*
 * Runs a throwaway HTTP server on the loopback interface and checks what the program's request
 * helpers actually send. The handler records the method, headers and body of the latest request
 * into fields and answers "reply to" plus the method and path. Each assertion therefore reads the
 * request made just before it. Helpers that take their address from the url system property get it
 * set first, and the property is cleared after each test.
 */
package LanviNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Test.httptest1;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpTest {

    private HttpServer server;
    private String url;
    private String method;
    private Headers headers;
    private String body;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build url.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            headers = exchange.getRequestHeaders();
            // Each request overwrites the recorded fields, and the body is read in full before the
            // reply is sent.
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = ("reply to " + method + " " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/index.html";
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("url");
    }

    @Test
    public void requestsCarryTheirHeadersAndBodies() throws Exception {
        assertEquals("reply to GET /index.html", HttpRequestProcess.sendGet(url));

        System.setProperty("url", url);
        HttpRequestProcess.main(new String[0]);
        assertEquals("GET", method);
        // This main sends a GET carrying a fixed Referer header.
        assertEquals("http:/321321", headers.getFirst("Referer"));

        // The third argument is a JSON array of header objects, and each key becomes a request
        // header.
        String reply = HttpRequestProcess.sendPostOfStub(url, "application/json", "[{\"X-Token\":\"t1\"}]", "{\"a\":1}");
        assertEquals("reply to POST /index.html", reply);
        assertEquals("t1", headers.getFirst("X-Token"));
        assertEquals("{\"a\":1}", body);

        HttpRequestProcess.sendPostOfPath(url, "text/plain", "路径");
        assertEquals("text/plain", headers.getFirst("Content-Type"));
        assertEquals("路径", body);
    }

    /**
     * Checks that the last request was a form POST, then parses its body as url-encoded fields.
     * Splitting with limit 2 keeps any further = in the value, so "k=a=b" gives k mapped to "a=b".
     */
    private Map<String, String> form() throws Exception {
        assertEquals("POST", method);
        assertTrue(headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return fields;
    }

    @Test
    public void formPostSendsEachField() throws Exception {
        System.setProperty("url", url);
        httptest1.main(new String[0]);
        Map<String, String> fields = form();
        assertEquals("2021-11-05 16:47:29", fields.get("appRequestTime"));
        assertEquals("PROD", fields.get("envType"));
        // The signature is checked by length only.
        assertEquals(32, fields.get("signInfo").length());

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("name", "中文");
        // A Chinese value checks UTF-8 encoding, and & and = check that reserved characters
        // survive encoding and decoding.
        params.put("q", "a&b=c");
        assertEquals("reply to POST /index.html", new HttpClientListsUtils().postRequestFrom(url, params));
        // Compared as plain maps, so field order does not matter.
        assertEquals(params, new HashMap<String, Object>(form()));
    }
}
