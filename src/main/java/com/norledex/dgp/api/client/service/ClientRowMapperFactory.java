/*
 * Supplies the RowMapper that turns one row of the client query into a Client. The mapper holds no
 * state, so the one instance made in the constructor is handed to every caller, and
 * ClientSqlHelper places it in each query container. Plain columns are read by column name, while
 * the four audit columns are read by their alias, so those aliases must match the ones the SELECT
 * in ClientSqlHelper gives them.
 */
package com.norledex.dgp.api.client.service;

import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.common.sqlmetadata.ClientTable;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Objects;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component
public class ClientRowMapperFactory {

    private final RowMapper<Client> clientRowMapper;

    ClientRowMapperFactory() {
        clientRowMapper = new ClientRowMapper();
    }

    public RowMapper<Client> getARowMapperForClient() {
        return clientRowMapper;
    }

    // the row mapper to map the database column values to the Client
    // attributes.
    private static class ClientRowMapper implements RowMapper<Client> {
        @Override
        public Client mapRow(ResultSet rs, int rowNum) throws SQLException {
            Client client = new Client();
            // Per JDBC, getLong returns 0 when the column is SQL NULL.
            client.setClientId(
                    rs.getLong(ClientTable.ClientColumn.CLIENT_ID.getColumnName()));
            client.setClientTypeCode(
                    rs.getString(ClientTable.ClientColumn.CLIENT_TYPE_CODE.getColumnName()));
            client.setClientXRefId(
                    rs.getString(ClientTable.ClientColumn.CLIENT_XREF_ID.getColumnName()));

            // we're getting the aliased column name below.
            client.setCreatedBy(rs.getString(
                    ClientTable.ClientColumn.CREATED_BY.getColumnNameWithAlias()));
            Timestamp createdOn = rs.getTimestamp(
                    ClientTable.ClientColumn.CREATED_ON.getColumnNameWithAlias());
            // A NULL timestamp leaves createdOn unset; otherwise Instant.toString gives ISO-8601
            // text in UTC ending in "Z".
            if (Objects.nonNull(createdOn)) {
                client.setCreatedOn(createdOn.toInstant().toString());
            }
            Timestamp lastModifiedOn = rs.getTimestamp(
                    ClientTable.ClientColumn.LAST_MODIFIED_ON.getColumnNameWithAlias());
            // Same rule as createdOn: NULL stays unset, anything else becomes ISO-8601 UTC text.
            if (Objects.nonNull(lastModifiedOn)) {
                client.setLastModifiedOn(lastModifiedOn.toInstant().toString());
            }
            client.setLastModifiedBy(rs.getString(
                    ClientTable.ClientColumn.LAST_MODIFIED_BY.getColumnNameWithAlias()));
            return client;
        }
    }
}
