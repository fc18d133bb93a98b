package com.norledex.dgp.api.common.internal.service;

import java.util.Map;

/**
 * This is a helper interface for creating various SQL statements.
 * <p>
 * All your concerns regarding creating SQL statements and their bindings are
 * encapsulated by this object.
 * 
 * @param <T>
 *            the model class - this class is used for retrieving from the
 *            database
 */
public interface SqlHelper<T> {

    /**
     * This is a convenience method to retrieve a query container when there are
     * no {@code valuesForBinding}.
     * 
     * @return a SqlQueryContainer that contains the query
     * @see #getASqlQueryContainerUsing(Map)
     */
    default SqlQueryContainer<T> getASqlQueryContainer() {
        // Passes null values. An implementation that rejects a null map throws here.
        return getASqlQueryContainerUsing(null);
    }

    /**
     * This is a convenience method for retrieving a query container when there
     * are no {@code queryOptions} specified.
     * 
     * @param values
     *            the values for binding parameters
     * @return a SqlQueryContainer that contains the query
     * @see #getASqlQueryContainerUsing(Map, Map)
     */
    default SqlQueryContainer<T> getASqlQueryContainerUsing(
            Map<String, Object> values) {
        // Passes null queryOptions, so implementations of the two-arg form must accept that.
        return getASqlQueryContainerUsing(values, null);
    }

    /**
     * This retrieves a query container.
     * 
     * @param values
     *            the values for query binding
     * @param queryOptions
     *            additional query options
     * @return a SqlQueryContainer that contains the query
     */
    default SqlQueryContainer<T> getASqlQueryContainerUsing(
            Map<String, Object> values, Map<String, Object> queryOptions) {
        // Each overload delegates to the next, ending here. Implementations override the overload
        // they support; any call chain reaching this default throws. ClientSqlHelper overrides
        // only the one-arg form, so its two-arg form still throws.
        throw new UnsupportedOperationException();
    }

    /**
     * This is a convenience method to retrieve an update container for the
     * specific column values.
     * 
     * @param values
     *            the values for update
     * @return a SqlUpdateContainer that contains the update statement string as well
     *         as the update binding values.
     */
    default SqlUpdateContainer getASqlUpdateContainerUsing(Map<String, Object> values) {
        // Unsupported unless an implementation overrides it.
        throw new UnsupportedOperationException();
    }

    /**
     * This retrieves the column values (to be saved into the DB) encapsulated
     * as a Map.
     * 
     * @param values
     *            the current values of the model. The column values returned
     *            from this method depend on this.
     * @return a Map object (column, value)
     */
    default Map<String, ?> getColumnValuesUsing(Map<String, Object> values) {
        // Unsupported unless an implementation overrides it.
        throw new UnsupportedOperationException();
    }

}
