package com.norledex.dgp.api.client.service;

import com.norledex.dgp.api.client.model.Client;

/**
 * This is the interface of the data service for handling
 * {@link com.norledex.dgp.api.client.model.Client}.
 */
public interface ClientDataService {

    /**
     * This retrieves a single
     * {@link com.norledex.dgp.api.client.model.Client} identified by the provided
     * xref.
     *
     * @param xrefId
     *            the xref of the
     *            {@link com.norledex.dgp.api.client.model.Client} you want.
     * @return a {@link com.norledex.dgp.api.client.model.Client}
     */
    Client getAClientFor(String xrefId);
}
