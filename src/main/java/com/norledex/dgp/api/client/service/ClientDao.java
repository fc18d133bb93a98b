package com.norledex.dgp.api.client.service;

import com.norledex.dgp.api.client.model.Client;

/**
 * This is the interface of the Data Access Object (the DAO) for
 * {@link com.norledex.dgp.api.client.model.Client}.
 * <p>
 * The implementation of this class must have the return types declared as
 * {@link com.norledex.dgp.api.client.model.Client}.
 */
interface ClientDao {

    /**
     * This retrieves a single
     * {@link com.norledex.dgp.api.client.model.Client} identified by the provided
     * xref.
     *
     * @param xrefId
     *            the xref of the
     *            {@link com.norledex.dgp.api.client.model.Client} you want.
     * @return a {@link com.norledex.dgp.api.client.model.Client}
     * @throws IllegalStateException
     *             when there are no results from the query of given xref or
     *             when there's more than 1 result from the query.
     * @throws NullPointerException
     *             when the provided xrefId is {@code null}
     */
    Client getAClientFor(String xrefId);
}
