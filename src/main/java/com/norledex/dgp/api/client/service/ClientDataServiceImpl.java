package com.norledex.dgp.api.client.service;

import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.common.service.DataServiceException;

import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * This is the implementation of the data service for handling
 * {@link com.norledex.dgp.api.client.model.Client}.
 */
@Service
class ClientDataServiceImpl implements ClientDataService {

    private final ClientDao clientDao;

    ClientDataServiceImpl(ClientDao clientDao) {
        this.clientDao = clientDao;
    }

    /**
     * This retrieves a single {@link Client} identified by the provided xref.
     *
     * @param xrefId
     *            the xref of the {@link Client} you want.
     * @return a {@link Client}
     * @throws org.springframework.dao.DataRetrievalFailureException
     *             when there are no results from the query of given xref or
     *             when there's more than 1 result from the query or
     *             when there is an exception during getting the {@link Client}
     *             (a {@link DataServiceException} is rethrown as is)
     */
    @Override
    @Transactional(readOnly = true)
    public Client getAClientFor(String xrefId) {
        try {
            return clientDao.getAClientFor(xrefId);
        } catch (Exception e) {
            // A DataServiceException passes through unchanged.
            if (e instanceof DataServiceException) {
                throw e;
            }
            // Every other exception is wrapped here with the cause kept. That includes the
            // NullPointerException for a null xref and the IllegalStateException for zero or
            // several rows.
            throw new DataRetrievalFailureException(
                    "Error during retreiving a client with the following xrefId: "
                            + xrefId,
                    e);
        }
    }
}
