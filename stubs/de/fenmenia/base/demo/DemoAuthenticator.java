// Stand-in for the sign-in service.
package de.fenmenia.base.demo;

import com.sun.net.httpserver.BasicAuthenticator;

/** Platzhalter für den Anmeldedienst */
public class DemoAuthenticator extends BasicAuthenticator {

    public DemoAuthenticator() {
        super("demo");
    }

    @Override
    public boolean checkCredentials(String username, String password) {
        return !username.isEmpty();
    }
}
