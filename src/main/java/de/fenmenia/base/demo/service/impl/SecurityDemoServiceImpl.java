/*
 * Reports the caller's identity for the current request: the user name the basic authenticator
 * accepted becomes the authenticated principal. The root principal is taken from the
 * X-Root-Principal header, or is the same object as the authenticated one when the header is
 * absent.
 */
package de.fenmenia.base.demo.service.impl;

import com.sun.net.httpserver.HttpPrincipal;
import de.fenmenia.base.demo.dto.SecurityInfo;
import de.fenmenia.base.demo.dto.builder.SecurityInfoBuilder;
import de.fenmenia.base.demo.service.SecurityDemoService;
import de.fenmenia.dto.AuditPrincipal;

import java.util.UUID;

import javax.ws.rs.HeaderParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.SecurityContext;

/** Zeigt die Sicherheitsinformationen der aktuellen Anfrage */
public class SecurityDemoServiceImpl implements SecurityDemoService {

    @Context
    private SecurityContext securityContext;

    /**
     * Field injection of a header works here because the class is registered by type, so JAX-RS
     * builds a new instance for each request.
     */
    @HeaderParam("X-Root-Principal")
    private String rootPrincipalName;

    @Override
    public SecurityInfo get() {
        AuditPrincipal authenticated =
            new AuditPrincipal(((HttpPrincipal) securityContext.getUserPrincipal()).getUsername());
        // The request id is a new random UUID for every call and is not linked to anything else.
        return new SecurityInfoBuilder()
            .withRequestUuid(UUID.randomUUID().toString())
            .withAuthenticatedPrincipal(authenticated)
            .withRootPrincipal(rootPrincipalName == null ? authenticated : new AuditPrincipal(rootPrincipalName))
            .build();
    }
}
