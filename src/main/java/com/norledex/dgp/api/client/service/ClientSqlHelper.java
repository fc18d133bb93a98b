/*
 * Builds the query container that selects one client row by xref. The SELECT text is built once,
 * when the class loads, into a static constant. Each call pairs that text with the xref as its
 * single bind argument and with the shared row mapper from ClientRowMapperFactory. A caller
 * chooses this query by putting a non-null value under the "client-xref" key; any other map is
 * rejected.
 */
package com.norledex.dgp.api.client.service;

import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.internal.service.SqlQueryContainer;
import com.norledex.dgp.api.common.sqlmetadata.ClientTable;

import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
class ClientSqlHelper implements SqlHelper<Client> {

    private static final Logger logger = LoggerFactory
            .getLogger(ClientSqlHelper.class);

    /**
     * Built once at class initialisation and reused by every call, since the text never depends on
     * the bound value.
     */
    private static final String aClientBasedOnXrefQuery = getAClientBasedOnXrefQuery();

    private final ClientRowMapperFactory clientRowMapperFactory;

    ClientSqlHelper(
            ClientRowMapperFactory clientRowMapperFactory) {
        this.clientRowMapperFactory = clientRowMapperFactory;
    }

    /**
     * Keys callers use in the binding map; toString returns the string form, "client-xref", which
     * is what the map is looked up by.
     */
    enum ValueForBindingKey {

        CLIENT_XREF("client-xref");

        private final String keyString;

        ValueForBindingKey(String keyString) {
            this.keyString = keyString;
        }

        @Override
        public String toString() {
            return this.keyString;
        }
    }

    @Override
    public SqlQueryContainer<Client> getASqlQueryContainerUsing(
            Map<String, Object> valuesForBinding) {
        // The SqlHelper default with no arguments passes null here, so that route always ends in
        // this NullPointerException.
        if (Objects.isNull(valuesForBinding)) {
            throw new NullPointerException("valuesForBinding cannot be null");
        }
        // This is the only supported case: a map without this key, or with a null value under it,
        // falls through to the UnsupportedOperationException, whose message includes the map.
        if (Objects.nonNull(
                valuesForBinding.get(ValueForBindingKey.CLIENT_XREF.toString()))) {
            return getClientQueryContainer(valuesForBinding);
        }
        throw new UnsupportedOperationException(
                "could not determine what action to take based on the provided valuesForBinding; valuesForBinding: "
                        + valuesForBinding);
    }

    private SqlQueryContainer<Client> getClientQueryContainer(
            Map<String, Object> valuesForBinding) {
        // A value that is not a String fails this cast with a ClassCastException.
        String clientXref = (String) valuesForBinding
                .get(ValueForBindingKey.CLIENT_XREF.toString());
        if (Objects.isNull(clientXref)) {
            throw new NullPointerException("clientXref cannot be null");
        }
        if (logger.isDebugEnabled()) {
            // Logs only the SQL text with its "?" placeholder, not the xref.
            logger.debug(aClientBasedOnXrefQuery);
        }
        // The one-element array binds the xref to the single "?" in the WHERE clause.
        return SqlQueryContainer.createSqlQueryContainer(
                aClientBasedOnXrefQuery, new Object[] { clientXref },
                clientRowMapperFactory.getARowMapperForClient());
    }

    private static String getAClientBasedOnXrefQuery() {
        // The first three columns and the WHERE column are appended through their toString, while
        // the four audit columns carry a column and table alias; the row mapper reads those audit
        // columns back by alias, so changing an alias here requires the same change there.
        StringBuilder strBuilder = new StringBuilder();

        // the audit columns are selected with their column and table alias.
        strBuilder.append("SELECT ")
                .append(ClientTable.ClientColumn.CLIENT_ID).append(", ")
                .append(ClientTable.ClientColumn.CLIENT_TYPE_CODE).append(", ")
                .append(ClientTable.ClientColumn.CLIENT_XREF_ID).append(", ")
                .append(ClientTable.ClientColumn.CREATED_BY
                        .getColumnNameWithColumnAndTableAlias())
                .append(", ").append(ClientTable.ClientColumn.CREATED_ON
                        .getColumnNameWithColumnAndTableAlias())
                .append(", ").append(ClientTable.ClientColumn.LAST_MODIFIED_BY
                        .getColumnNameWithColumnAndTableAlias())
                .append(", ").append(ClientTable.ClientColumn.LAST_MODIFIED_ON
                        .getColumnNameWithColumnAndTableAlias())
                .append(" FROM ")
                .append(ClientTable.ClientTableProperty.TABLE_NAME)
                .append(" WHERE ").append(ClientTable.ClientColumn.CLIENT_XREF_ID)
                .append(" = ?");
        return strBuilder.toString();
    }
}
