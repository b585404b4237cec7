/*
 * Carries what the security demo reports for one request: a fresh request id, the principal the
 * server authenticated, and the principal the request acts for.
 */
package de.fenmenia.base.demo.dto;

import de.fenmenia.dto.AuditPrincipal;

/** Sicherheitsinformationen zur aktuellen Anfrage */
public class SecurityInfo {

    private String requestUuid;
    private AuditPrincipal authenticatedPrincipal;
    /**
     * Equals the authenticated principal unless an X-Root-Principal header names another user.
     */
    private AuditPrincipal rootPrincipal;

    public String getRequestUuid() {
        return requestUuid;
    }

    public void setRequestUuid(String requestUuid) {
        this.requestUuid = requestUuid;
    }

    public AuditPrincipal getAuthenticatedPrincipal() {
        return authenticatedPrincipal;
    }

    public void setAuthenticatedPrincipal(AuditPrincipal authenticatedPrincipal) {
        this.authenticatedPrincipal = authenticatedPrincipal;
    }

    public AuditPrincipal getRootPrincipal() {
        return rootPrincipal;
    }

    public void setRootPrincipal(AuditPrincipal rootPrincipal) {
        this.rootPrincipal = rootPrincipal;
    }
}
