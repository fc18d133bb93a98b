/*
 * Looks up exactly one Client by its xref. The xref goes into a binding map under the key
 * ClientSqlHelper expects, the helper turns that map into a query container, and JdbcTemplate runs
 * it with the container's SQL, bind arguments and row mapper. Any exception, including the null
 * check and the row-count check, is logged at debug level with the xref and rethrown unchanged.
 */
package com.norledex.dgp.api.client.service;

import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.internal.service.SqlQueryContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * This is the Data Access Object (DAO) implementation for
 * {@link com.norledex.dgp.api.client.model.Client}.
 */
@Repository
class ClientDaoImpl implements ClientDao {

    private static final Logger logger = LoggerFactory
            .getLogger(ClientDaoImpl.class);

    private final JdbcTemplate jdbcTemplate;
    private final SqlHelper<Client> clientSqlHelper;

    ClientDaoImpl(JdbcTemplate jdbcTemplate,
            SqlHelper<Client> clientSqlHelper) {
        this.jdbcTemplate = jdbcTemplate;
        this.clientSqlHelper = clientSqlHelper;
    }

    @Override
    public Client getAClientFor(String xrefId) {
        try {
            // Fails fast with a NullPointerException; without it a null value would reach the
            // helper, which only acts on a non-null xref and would throw
            // UnsupportedOperationException instead.
            Objects.requireNonNull(xrefId);
            HashMap<String, Object> valuesForBinding = new HashMap<>();
            // The key must be the enum's toString text, the same string ClientSqlHelper looks up,
            // not the constant's name.
            valuesForBinding.put(
                    ClientSqlHelper.ValueForBindingKey.CLIENT_XREF.toString(),
                    xrefId);
            SqlQueryContainer<Client> sqlQueryContainer = clientSqlHelper
                    .getASqlQueryContainerUsing(valuesForBinding);
            List<Client> clients = jdbcTemplate
                    .query(sqlQueryContainer.getSqlQuery(),
                            sqlQueryContainer.getQueryBindingArgs(),
                            sqlQueryContainer.getRowMapper());
            // Zero rows and several rows are both rejected; for example, two rows sharing one xref
            // give size 2 and end here.
            if (clients.isEmpty() || clients.size() > 1) {
                throw new IllegalStateException(
                        "There must be exactly 1 client for the provided xref ("
                                + xrefId + ")");
            }
            return clients.get(0);
        } catch (Exception e) {
            if (logger.isDebugEnabled()) {
                logger.debug(
                        "Exception when getting the client with: " + xrefId, e);
            }
            // Rethrowing the same exception keeps its type for the caller; no throws clause is
            // needed because the try block can only throw unchecked exceptions.
            throw e;
        }
    }
}
