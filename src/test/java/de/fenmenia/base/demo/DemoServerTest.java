/*
 * Runs the real server on a free port for each test and seeds three applications through PUT, so
 * they get ids 1 to 3. It then checks each endpoint over HTTP with JSON bodies. Requests
 * authenticate as alice unless a test passes its own headers, which then replace the default ones
 * entirely.
 */
package de.fenmenia.base.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import de.fenmenia.base.demo.dto.builder.ApplicationBuilder;
import de.fenmenia.base.demo.dto.builder.SecurityInfoBuilder;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DemoServerTest {

    /**
     * Basic credentials are the base64 of user:password; the authenticator accepts any non-empty
     * user name.
     */
    private static final String ALICE = "Basic " + Base64.getEncoder().encodeToString("alice:secret".getBytes());

    private HttpServer server;

    @BeforeEach
    void start() throws Exception {
        // A new server brings a new in-memory store, so every test starts from the same three ids.
        server = DemoServer.start(0);
        put("{\"name\":\"Portal\",\"applicationTypeNameKey\":\"web\"}");
        put("{\"name\":\"Batch\"}");
        put("{\"name\":\"Shop\",\"applicationTypeNameKey\":\"web\"}");
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    private HttpResponse<String> send(String method, String path, String body, String... headers) throws Exception {
        // Passing any headers drops the default Authorization header, so a test that sends only
        // Accept goes unauthenticated.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + server.getAddress().getPort() + path))
            .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
            .headers("Content-Type", "application/json").headers(headers.length > 0 ? headers : new String[] {"Authorization", ALICE})
            .build(), HttpResponse.BodyHandlers.ofString());
    }

    private HttpResponse<String> put(String body) throws Exception {
        return send("PUT", "/applications", body);
    }

    @Test
    void savesApplication() throws Exception {
        // Saving id 2 with its stored optlock 0 raises it to 1, and the omitted type key comes
        // back as null, because the save takes only name and type from the request.
        assertEquals("{\"id\":2,\"name\":\"Jobs\",\"applicationTypeNameKey\":null,\"optlock\":1}",
            put("{\"id\":2,\"name\":\"Jobs\",\"optlock\":0}").body());
        // After that update the old optlock 0 no longer matches, and id 7 was never assigned, so
        // both conflict.
        assertEquals(409, put("{\"id\":2,\"optlock\":0}").statusCode());
        assertEquals(409, put("{\"id\":7,\"optlock\":0}").statusCode());
        assertEquals(400, put(null).statusCode());
    }

    @Test
    void findsAllInPages() throws Exception {
        // Offset 1 and limit 1 skip id 1; [^{]* ensures no second object follows id 2.
        assertTrue(send("GET", "/applications?offset=1&limit=1", null).body().matches("\\[\\{\"id\":2,[^{]*}]"));
        assertEquals(400, send("GET", "/applications?offset=-1", null).statusCode());
    }

    @Test
    void findsByFilter() throws Exception {
        // Portal and Shop are both web, but only Portal has id 1; the JSON number 1 is bound as
        // the string "1".
        assertTrue(send("POST", "/applications/filtered", "{\"criteria\":{\"applicationTypeNameKey\":\"web\",\"id\":1}}")
            .body().matches("\\[\\{\"id\":1,[^{]*}]"));
    }

    @Test
    void findsAndDeletesById() throws Exception {
        assertTrue(send("GET", "/applications/3", null).body().contains("Shop"));
        assertEquals(204, send("DELETE", "/applications/3", null).statusCode());
        // A lookup of the deleted id returns null, which JAX-RS sends as 204 No Content rather
        // than 404.
        assertEquals(204, send("GET", "/applications/3", null).statusCode());
    }

    @Test
    void showsSecurityInfo() throws Exception {
        // Without the header both principals are alice; a UUID string is 36 characters.
        assertTrue(send("GET", "/securitydemo", null).body().matches("\\{\"requestUuid\":\"[0-9a-f-]{36}\",.*alice.*alice.*"));
        assertTrue(send("GET", "/securitydemo", null, "Authorization", ALICE, "X-Root-Principal", "bob").body()
            .endsWith("bob\"}}"));
        // No Authorization header, so the authenticator answers 401.
        assertEquals(401, send("GET", "/securitydemo", null, "Accept", "*/*").statusCode());
    }

    @Test
    void butLeavesSourceBuilderUnchanged() {
        ApplicationBuilder application = new ApplicationBuilder().withName("Portal");
        // but() must yield a separate copy; changes to it must not reach the source builder.
        application.but().withId(2L).withName("Shop");
        assertEquals("Portal", application.build().getName());
        SecurityInfoBuilder securityInfo = new SecurityInfoBuilder().withRequestUuid("first");
        securityInfo.but().withRootPrincipal(null).withRequestUuid("second");
        assertEquals("first", securityInfo.build().getRequestUuid());
    }
}
