/*
 * Binds the offset and limit query parameters, which default to 0 and 100; the Min bounds reject a
 * negative offset or a limit below one.
 */
package de.fenmenia.model;

import javax.validation.constraints.Min;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.QueryParam;

/** Ein Bereich einer Liste */
public class Paged {

    @QueryParam("offset")
    @DefaultValue("0")
    @Min(0)
    private int offset;

    @QueryParam("limit")
    @DefaultValue("100")
    @Min(1)
    private int limit;

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }
}
