package com.norledex.dgp.api.common.internal.service;

import java.util.Arrays;

/**
 * This is a container for an update sql statement and its binding parameters.
 */
public class SqlUpdateContainer {

    /**
     * Both fields are final. The args array is kept as the caller passed it, so its elements stay
     * shared with the caller.
     */
    private final String sql;
    private final Object[] bindingArgs;

    /**
     * This is a {@code static} factory method to create a
     * {@code SqlUpdateContainer} instance.
     * 
     * @param sql
     *            the update sql statement
     * @param bindingArgs
     *            the binding parameters
     * @return a new {@code SqlUpdateContainer} instance
     */
    public static SqlUpdateContainer createSqlUpdateContainer(String sql,
            Object[] bindingArgs) {
        return new SqlUpdateContainer(sql, bindingArgs);
    }

    /**
     * Private so that instances come only from createSqlUpdateContainer.
     */
    private SqlUpdateContainer(String sql, Object[] bindingArgs) {
        this.sql = sql;
        this.bindingArgs = bindingArgs;
    }

    /**
     * This is the sql statement of the update.
     *
     * @return the sql statement
     */
    public String getSql() {
        return sql;
    }

    /**
     * These are the binding args for the statement.
     *
     * @return the binding args object array
     */
    public Object[] getBindingArgs() {
        return bindingArgs;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the values in order, or "null" for a null array.
        return "SqlUpdateContainer [sql=" + sql + ", bindingArgs="
                + Arrays.toString(bindingArgs) + "]";
    }

}
