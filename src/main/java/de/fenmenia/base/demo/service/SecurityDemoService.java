/*
 * JAX-RS contract with one GET on /securitydemo/ that returns a SecurityInfo as JSON; its single
 * method lets a lambda implement it.
 */
package de.fenmenia.base.demo.service;

import de.fenmenia.base.demo.dto.SecurityInfo;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@FunctionalInterface
@Path("/securitydemo")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public interface SecurityDemoService {

	@Path("/")
	@GET
	SecurityInfo get();

}
