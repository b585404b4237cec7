/*
 * Fluent builder for Application DTOs. Each with-method stores a value, marks it as set and
 * returns self so calls can be chained. build() copies only the marked values into a new
 * Application, so any property never set keeps whatever default Application gives it. but() copies
 * the builder so several variants can come from one shared base.
 */
package de.fenmenia.base.demo.dto.builder;

import de.fenmenia.base.demo.dto.Application;

import java.lang.reflect.UndeclaredThrowableException;

public class ApplicationBuilder
    implements Cloneable {

    /**
     * The reference each with-method returns; clone() points it at the copy.
     */
    protected ApplicationBuilder self;
    protected Long id;
    /**
     * The set flags tell an explicit null apart from a call never made: withId(null) still makes
     * build() call setId(null).
     */
    protected boolean idSet;
    protected String name;
    protected boolean nameSet;
    protected String applicationTypeNameKey;
    protected boolean applicationTypeNameKeySet;
    protected Long optlock;
    protected boolean optlockSet;

    public ApplicationBuilder() {
        self = this;
    }

    public ApplicationBuilder withId(Long value) {
        this.id = value;
        this.idSet = true;
        return self;
    }

    public ApplicationBuilder withName(String value) {
        this.name = value;
        this.nameSet = true;
        return self;
    }

    public ApplicationBuilder withApplicationTypeNameKey(String value) {
        this.applicationTypeNameKey = value;
        this.applicationTypeNameKeySet = true;
        return self;
    }

    public ApplicationBuilder withOptlock(Long value) {
        this.optlock = value;
        this.optlockSet = true;
        return self;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares the same field values and the same self
            // reference.
            ApplicationBuilder result = (ApplicationBuilder) super.clone();
            // Without this line, with-calls on the copy would return the original builder, and
            // chained changes would go to the original.
            result.self = result;
            return result;
        } catch (final CloneNotSupportedException ex) {
            // The class implements Cloneable, so this branch is not reached.
            throw new InternalError(ex.getMessage());
        }
    }

    /**
     * Use it as base.but().withName("x").build(); the base keeps its earlier values.
     */
    public ApplicationBuilder but() {
        return (ApplicationBuilder) clone();
    }

    public Application build() {
        try {
            Application result = new Application();
            if (idSet) {
                result.setId(id);
            }
            if (nameSet) {
                result.setName(name);
            }
            if (applicationTypeNameKeySet) {
                result.setApplicationTypeNameKey(applicationTypeNameKey);
            }
            if (optlockSet) {
                result.setOptlock(optlock);
            }
            return result;
        } catch (RuntimeException ex) {
            // Unchecked exceptions from the setters pass through unchanged.
            throw ex;
        } catch (Exception ex) {
            // Checked exceptions are wrapped because build() declares none.
            throw new UndeclaredThrowableException(ex);
        }
    }

}
