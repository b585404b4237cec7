package de.fenmenia.base.demo.service;

import de.fenmenia.base.demo.dto.Application;
import de.fenmenia.model.ComplexFilter;
import de.fenmenia.model.Paged;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.BeanParam;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Dienst zur Verwaltung von Anwendungen
 */
@Path("/applications")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public interface ApplicationService {

    /**
     * Liefert alle Anwendungen gefiltert in einem Bereich zurück
     *
     * @param paged der Bereich
     * @return alle Anwendungen oder eine leere Liste
     */

    @Path("/")
    @GET
    List<Application> findAll(@Valid @BeanParam Paged paged);

    /**
     * Liefert die gefilterten Anwendungen zu einem Filter ohne Paging zurück
     *
     * @param filter der Filter
     * @return gefilterte Anwendungen
     */
    @Path("/filtered")
    @POST
    List<Application> findByFilter (ComplexFilter filter);


    /**
     * Liefert eine Anwendung zu einer ID zurück
     *
     * @param id die ID
     * @return die Anwendung oder null, falls nicht gefunden wurde
     */

    @Path("/{id : \\d+}")
    @GET
    Application findById(@PathParam("id") @NotNull Long id);

    /**
     * Löscht eine Anwendung anhand einer ID
     *
     * @param id die ID der zu löschenden Anwendung
     */

    @Path("/{id : \\d+}")
    @DELETE
    void deleteById(@PathParam("id") @NotNull Long id);

    /**
     * Erstellt oder aktualisiert eine Anwendung.
     *
     * @param application die Anwendung
     * @return die erstellte Anwendung
     */

    @Path("/")
    @PUT
    Application saveApplication(@NotNull Application application);
}
