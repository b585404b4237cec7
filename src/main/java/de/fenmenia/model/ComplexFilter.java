package de.fenmenia.model;

import java.util.Map;

/** Ein Filter aus Eigenschaften und ihren geforderten Werten */
public class ComplexFilter {

    /**
     * Without criteria, a filter matches every application.
     */
    private Map<String, String> criteria = Map.of();

    public Map<String, String> getCriteria() {
        return criteria;
    }

    public void setCriteria(Map<String, String> criteria) {
        this.criteria = criteria;
    }
}
