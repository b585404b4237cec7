/*
 * Fluent builder for SecurityInfo objects. Each with-method records a request UUID or a principal,
 * together with a flag showing it was given. build() applies only the flagged values through
 * SecurityInfo setters. clone() and but() copy the builder so different variants can be made from
 * one prepared instance.
 */
package de.fenmenia.base.demo.dto.builder;

import de.fenmenia.base.demo.dto.SecurityInfo;
import de.fenmenia.dto.AuditPrincipal;

import java.lang.reflect.UndeclaredThrowableException;

public class SecurityInfoBuilder
    implements Cloneable {

    /**
     * The returned chaining target; it must point to the builder's own instance, which clone()
     * keeps true for copies.
     */
    protected SecurityInfoBuilder self;
    protected String requestUuid;
    /**
     * A flag stays false until its with-method runs, even with a null argument, so build() skips
     * that setter.
     */
    protected boolean requestUuidSet;
    protected AuditPrincipal authenticatedPrincipal;
    protected boolean authenticatedPrincipalSet;
    protected AuditPrincipal rootPrincipal;
    protected boolean rootPrincipalSet;

    public SecurityInfoBuilder() {
        self = this;
    }

    public SecurityInfoBuilder withRequestUuid(String value) {
        this.requestUuid = value;
        this.requestUuidSet = true;
        return self;
    }

    public SecurityInfoBuilder withAuthenticatedPrincipal(AuditPrincipal value) {
        this.authenticatedPrincipal = value;
        this.authenticatedPrincipalSet = true;
        return self;
    }

    public SecurityInfoBuilder withRootPrincipal(AuditPrincipal value) {
        this.rootPrincipal = value;
        this.rootPrincipalSet = true;
        return self;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so both builders hold the same AuditPrincipal instances rather
            // than copies of them.
            SecurityInfoBuilder result = (SecurityInfoBuilder) super.clone();
            // This redirects chaining to the copy; otherwise the copy's with-calls would modify
            // the original.
            result.self = result;
            return result;
        } catch (final CloneNotSupportedException ex) {
            throw new InternalError(ex.getMessage());
        }
    }

    public SecurityInfoBuilder but() {
        return (SecurityInfoBuilder) clone();
    }

    public SecurityInfo build() {
        try {
            SecurityInfo result = new SecurityInfo();
            // For example, withRootPrincipal(p).build() sets only the root principal and leaves
            // the request UUID and the authenticated principal untouched.
            if (requestUuidSet) {
                result.setRequestUuid(requestUuid);
            }
            if (authenticatedPrincipalSet) {
                result.setAuthenticatedPrincipal(authenticatedPrincipal);
            }
            if (rootPrincipalSet) {
                result.setRootPrincipal(rootPrincipal);
            }
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            // Checked exceptions are wrapped so that build() can throw them without declaring
            // them.
            throw new UndeclaredThrowableException(ex);
        }
    }

}
