package com.norledex.dgp.api.common.internal.service;

import java.util.Arrays;

import org.springframework.jdbc.core.RowMapper;

/**
 * This is a container for a query and its parameters.
 *
 * @param <T>
 *            the "row mapping" class type
 */
public class SqlQueryContainer<T> {

    /**
     * Fields are set once through the factories and never reassigned. The binding array is stored
     * as given, not copied, so whoever holds that array can still change its elements.
     */
    private final String sqlQuery;
    private final Object[] queryBindingArgs;
    private final RowMapper<T> rowMapper;

    /**
     * This is a {@code static} factory method to create a
     * {@code SqlQueryContainer} instance.
     * 
     * @param sqlQuery
     *            the query
     * @param queryBindingArgs
     *            the binding argument objects for the query
     * @param rowMapper
     *            the row mapper to be used for getting the result
     * @return a new {@code SqlQueryContainer} instance
     */
    public static <T> SqlQueryContainer<T> createSqlQueryContainer(String sqlQuery,
            Object[] queryBindingArgs, RowMapper<T> rowMapper) {
        return new SqlQueryContainer<>(sqlQuery, queryBindingArgs, rowMapper);
    }

    /**
     * This is a {@code static} factory method to create a
     * {@code SqlQueryContainer} instance without query binding args.
     * <p>
     * Use this factory method only when the sql query does not need query
     * binding values. {@link #getQueryBindingArgs()} of the resulting
     * {@code SqlQueryContainer} returns {@code null}.
     * 
     * @param sqlQuery
     *            the query
     * @param rowMapper
     *            the row mapper to be used for getting the result
     * @return a new {@code SqlQueryContainer} instance
     */
    public static <T> SqlQueryContainer<T> createSqlQueryContainerWithoutArgs(String sqlQuery,
            RowMapper<T> rowMapper) {
        // getQueryBindingArgs() returns null for containers made here, so code passing the args on
        // must accept null.
        return new SqlQueryContainer<>(sqlQuery, null, rowMapper);
    }

    /**
     * Private so that instances come only from the two factory methods.
     */
    private SqlQueryContainer(String sqlQuery, Object[] queryBindingArgs,
            RowMapper<T> rowMapper) {
        this.sqlQuery = sqlQuery;
        this.queryBindingArgs = queryBindingArgs;
        this.rowMapper = rowMapper;
    }

    /**
     * @return the sql query
     */
    public String getSqlQuery() {
        return sqlQuery;
    }

    /**
     * @return the query binding args object array, possibly {@code null}
     */
    public Object[] getQueryBindingArgs() {
        return queryBindingArgs;
    }

    /**
     * @return the row mapper instance
     */
    public RowMapper<T> getRowMapper() {
        return rowMapper;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the binding values, for example "[abc]" for one arg "abc", or
        // "null" when there are no args.
        return "SqlQueryContainer [sqlQuery=" + sqlQuery + ", queryBindingArgs="
                + Arrays.toString(queryBindingArgs) + ", rowMapper=" + rowMapper + "]";
    }

}
