/*
 * Builds the SQL that lists the default values in force today and hands it out with the matching
 * row mapper. The query text is assembled once, when the private Sql enum is first used, from the
 * column and table constants of the two default-value metadata classes. After that the same string
 * is returned on every call. getASqlQueryContainer pairs it with the mapper from
 * DefaultValueRowMapperFactory, so the DAO can run the query without arguments.
 */
package com.norledex.dgp.api.defaultvalue.service;

import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.internal.service.SqlQueryContainer;
import com.norledex.dgp.api.common.sqlmetadata.DefaultValueRefDataHistoryTable.DefaultValueRefDataHistoryColumn;
import com.norledex.dgp.api.common.sqlmetadata.DefaultValueRefDataHistoryTable.DefaultValueRefDataHistoryProperty;
import com.norledex.dgp.api.common.sqlmetadata.DefaultValueRefDataTable.DefaultValueRefDataColumn;
import com.norledex.dgp.api.common.sqlmetadata.DefaultValueRefDataTable.DefaultValueRefDataProperty;
import com.norledex.dgp.api.defaultvalue.model.DefaultValue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
class DefaultValueSqlHelper implements SqlHelper<DefaultValue> {

    private static final Logger logger = LoggerFactory.getLogger(DefaultValueSqlHelper.class);

    private final DefaultValueRowMapperFactory defaultValueRowMapperFactory;

    private enum Sql {
        /**
         * The constant's initializer calls the static builder. The string is therefore built
         * during Sql's class initialization, which happens on the first call to
         * getASqlQueryContainer.
         */
        DEFAULT_VALUE_QUERY_STRING(getDefaultValueQueryString());

        private final String sqlString;

        Sql(String sqlString) {
            this.sqlString = sqlString;
        }

        @Override
        public String toString() {
            return sqlString;
        }
    }

    DefaultValueSqlHelper(final DefaultValueRowMapperFactory defaultValueRowMapperFactory) {
        this.defaultValueRowMapperFactory = defaultValueRowMapperFactory;
    }

    @Override
    public SqlQueryContainer<DefaultValue> getASqlQueryContainer() {
        final String sqlToReturn = Sql.DEFAULT_VALUE_QUERY_STRING.toString();

        // Writes the full query text only when debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug(sqlToReturn);
        }
        return SqlQueryContainer.createSqlQueryContainerWithoutArgs(sqlToReturn, defaultValueRowMapperFactory.getARowMapperForDefaultValue());
    }

    /**
     * Selects name and description from the ref data table, and code, value and dates from the
     * history table. The inner JOIN on DefaultValueCode drops history rows that have no matching
     * ref data row.
     */
    private static String getDefaultValueQueryString() {
        StringBuilder sqlSB = new StringBuilder("");
        // CONVERT(date, getdate()) is SQL Server syntax for the server's current date with the
        // time removed, so every comparison works on whole days.
        final String convertDate = "CONVERT(date, getdate())";
        sqlSB.append("SELECT ").append(DefaultValueRefDataColumn.NAME.getColumnNameWithTableAlias())
             .append(", ").append(DefaultValueRefDataColumn.DESCRIPTION.getColumnNameWithTableAlias())
             .append(", ").append(DefaultValueRefDataHistoryColumn.DEFAULT_VALUE_CODE.getColumnNameWithTableAlias())
             .append(", ").append(DefaultValueRefDataHistoryColumn.DEFAULT_VALUE.getColumnNameWithTableAlias())
             .append(", ").append(DefaultValueRefDataHistoryColumn.EFFECTIVE_ON.getColumnNameWithTableAlias())
             .append(", ").append(DefaultValueRefDataHistoryColumn.EXPIRED_ON.getColumnNameWithTableAlias())
             .append(" FROM ").append(DefaultValueRefDataHistoryProperty.TABLE_NAME.getNameWithAlias())
             .append(" JOIN ").append(DefaultValueRefDataProperty.TABLE_NAME.getNameWithAlias()).append(" ON ").append(DefaultValueRefDataHistoryColumn.DEFAULT_VALUE_CODE.getColumnNameWithTableAlias()).append(" = ").append(DefaultValueRefDataColumn.DEFAULT_VALUE_CODE.getColumnNameWithTableAlias())
             .append(" WHERE (").append(DefaultValueRefDataHistoryColumn.EFFECTIVE_ON.getColumnNameWithTableAlias()).append(" <= ").append(convertDate).append(" AND ").append(DefaultValueRefDataHistoryColumn.EXPIRED_ON.getColumnNameWithTableAlias()).append(" >= ").append(convertDate).append(")")
             .append(" OR (").append(DefaultValueRefDataHistoryColumn.EFFECTIVE_ON.getColumnNameWithTableAlias()).append(" <= ").append(convertDate).append(" AND ").append(DefaultValueRefDataHistoryColumn.EXPIRED_ON.getColumnNameWithTableAlias()).append(" IS NULL)");

        return sqlSB.toString();
    }
}
