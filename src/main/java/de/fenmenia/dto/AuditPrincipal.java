package de.fenmenia.dto;

/** Ein Benutzer, wie er im Audit erscheint */
public class AuditPrincipal {

    /**
     * Set only by the constructor and never changed afterwards.
     */
    private String name;

    public AuditPrincipal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
