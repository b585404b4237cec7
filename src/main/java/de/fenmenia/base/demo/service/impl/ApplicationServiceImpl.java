/*
 * Keeps applications in a map ordered by id; the one instance registered with the server holds the
 * data for all requests until the server stops. Listing pages through the ordered values,
 * filtering compares criteria with each application's JSON properties, and saving assigns ids and
 * checks the optlock version.
 */
package de.fenmenia.base.demo.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import de.fenmenia.base.demo.dto.Application;
import de.fenmenia.base.demo.dto.builder.ApplicationBuilder;
import de.fenmenia.base.demo.service.ApplicationService;
import de.fenmenia.model.ComplexFilter;
import de.fenmenia.model.Paged;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import javax.ws.rs.ClientErrorException;
import javax.ws.rs.core.Response;

/** Verwaltet die Anwendungen im Speicher */
public class ApplicationServiceImpl implements ApplicationService {

    /**
     * Ordered by id, so pages and filter results come out in ascending id order.
     */
    private final TreeMap<Long, Application> applications = new TreeMap<>();
    /**
     * Highest id handed out so far; ids start at 1 and are not reused after a delete.
     */
    private long lastId;

    @Override
    public List<Application> findAll(Paged paged) {
        // Example: offset 1, limit 1 over ids 1 to 3 yields only id 2.
        return applications.values().stream().skip(paged.getOffset()).limit(paged.getLimit()).toList();
    }

    @Override
    public List<Application> findByFilter(ComplexFilter filter) {
        return applications.values().stream().filter(application -> {
            // Property values become strings or stay null, so id 1 matches the criterion "1"; an
            // empty criteria map matches every application.
            Map<?, ?> properties = new ObjectMapper().convertValue(application, Map.class);
            return filter.getCriteria().entrySet().stream().allMatch(criterion ->
                Objects.equals(criterion.getValue(), Objects.toString(properties.get(criterion.getKey()), null)));
        }).toList();
    }

    @Override
    public Application findById(Long id) {
        return applications.get(id);
    }

    @Override
    public void deleteById(Long id) {
        applications.remove(id);
    }

    @Override
    public Application saveApplication(Application application) {
        // Only name and type are taken from the request; id and optlock are always set by the
        // service.
        ApplicationBuilder builder = new ApplicationBuilder().withName(application.getName())
            .withApplicationTypeNameKey(application.getApplicationTypeNameKey());
        Long id = application.getId();
        if (id == null) {
            builder.withId(++lastId).withOptlock(0L);
        } else {
            Application stored = applications.get(id);
            // Conflict for an unknown id, and for an optlock that differs from the stored one,
            // including a missing optlock.
            if (stored == null || !stored.getOptlock().equals(application.getOptlock())) {
                throw new ClientErrorException(Response.Status.CONFLICT);
            }
            // Example: stored optlock 0, request sends 0, so the entry is replaced with optlock 1.
            builder.withId(id).withOptlock(stored.getOptlock() + 1);
        }
        Application saved = builder.build();
        applications.put(saved.getId(), saved);
        return saved;
    }
}
