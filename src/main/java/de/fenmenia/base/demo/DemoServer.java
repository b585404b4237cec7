/*
 * Starts an HTTP server on localhost that serves the application and security-demo resources
 * through Jersey, with every request under the root context passing basic authentication first.
 * start returns the running server so callers can read its port and stop it.
 */
package de.fenmenia.base.demo;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import de.fenmenia.base.demo.service.impl.ApplicationServiceImpl;
import de.fenmenia.base.demo.service.impl.SecurityDemoServiceImpl;

import java.io.IOException;
import java.net.InetSocketAddress;

import javax.ws.rs.ext.RuntimeDelegate;

import org.glassfish.jersey.server.ResourceConfig;

/** Startet den Dienst */
public class DemoServer {

    public static HttpServer start(int port) throws IOException {
        ResourceConfig config = new ResourceConfig()
            .register(new ApplicationServiceImpl())
            .register(SecurityDemoServiceImpl.class);
        // Port 0 lets the system choose a free port; main and the tests read the actual one back
        // from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", RuntimeDelegate.getInstance().createEndpoint(config, HttpHandler.class))
            .setAuthenticator(new DemoAuthenticator());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Listening on http://localhost:" + server.getAddress().getPort());
    }
}
