/*
 * Holds one application as a mutable bean that is mapped to and from JSON, both in request bodies
 * and when filtering.
 */
package de.fenmenia.base.demo.dto;

/** Eine Anwendung */
public class Application {

    /**
     * Null until the first save, when the service assigns the next id.
     */
    private Long id;
    private String name;
    private String applicationTypeNameKey;
    /**
     * Version counter: 0 on creation, raised by one on each accepted save; a save must send the
     * stored value or it conflicts.
     */
    private Long optlock;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApplicationTypeNameKey() {
        return applicationTypeNameKey;
    }

    public void setApplicationTypeNameKey(String applicationTypeNameKey) {
        this.applicationTypeNameKey = applicationTypeNameKey;
    }

    public Long getOptlock() {
        return optlock;
    }

    public void setOptlock(Long optlock) {
        this.optlock = optlock;
    }
}
