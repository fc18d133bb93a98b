/*
 * Turns one row of the default-value query into a DefaultValue. The factory builds a single mapper
 * in its constructor and hands that same instance to every caller. This works because the mapper
 * class has no fields and holds no state between rows. Columns are read by their bare names, which
 * match the result labels produced by the table-qualified select list.
 */
package com.norledex.dgp.api.defaultvalue.service;

import com.norledex.dgp.api.common.sqlmetadata.DefaultValueRefDataHistoryTable.DefaultValueRefDataHistoryColumn;
import com.norledex.dgp.api.common.sqlmetadata.DefaultValueRefDataTable.DefaultValueRefDataColumn;
import com.norledex.dgp.api.defaultvalue.model.DefaultValue;
import com.norledex.dgp.common.Util;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component
public class DefaultValueRowMapperFactory {

    private final RowMapper<DefaultValue> defaultValueRowMapper;

    DefaultValueRowMapperFactory() {
        this.defaultValueRowMapper = new DefaultValueRowMapper();
    }

    public RowMapper<DefaultValue> getARowMapperForDefaultValue() {
        return defaultValueRowMapper;
    }

    private static class DefaultValueRowMapper implements RowMapper<DefaultValue> {

        @Override
        public DefaultValue mapRow(ResultSet rs, int rowNum) throws SQLException {
            DefaultValue defaultValue = new DefaultValue();

            // The code is read through the history table's constant, the copy that the query
            // selects; the ref data table's join column is not in the result.
            if (Util.isNullOrEmpty(rs.getString(DefaultValueRefDataHistoryColumn.DEFAULT_VALUE_CODE.getColumnName()))) {
                //If there is no default value code, then return an empty DefaultValue. Nothing more to do.
                return defaultValue;
            }

            defaultValue.setDefaultValueCode(rs.getString(DefaultValueRefDataHistoryColumn.DEFAULT_VALUE_CODE.getColumnName()));
            defaultValue.setName(rs.getString(DefaultValueRefDataColumn.NAME.getColumnName()));
            defaultValue.setDescription(rs.getString(DefaultValueRefDataColumn.DESCRIPTION.getColumnName()));
            // getBigDecimal returns null for SQL NULL, which leaves the value unset. Otherwise
            // BigDecimal.toString keeps the scale, so a stored 12.50 becomes "12.50", not "12.5".
            if (rs.getBigDecimal(DefaultValueRefDataHistoryColumn.DEFAULT_VALUE.getColumnName()) != null) {
                defaultValue.setDefaultValue(rs.getBigDecimal(DefaultValueRefDataHistoryColumn.DEFAULT_VALUE.getColumnName()).toString());
            }
            // A java.sql.Date is converted to LocalDate only when the column is non-null. Under
            // the query's filter, a NULL ExpiredOn is a value with no end date, which reaches the
            // model as null.
            if (rs.getDate(DefaultValueRefDataHistoryColumn.EFFECTIVE_ON.getColumnName()) == null) {
                defaultValue.setEffectiveOn(null);
            } else {
                defaultValue.setEffectiveOn(rs.getDate(DefaultValueRefDataHistoryColumn.EFFECTIVE_ON.getColumnName()).toLocalDate());
            }
            if (rs.getDate(DefaultValueRefDataHistoryColumn.EXPIRED_ON.getColumnName()) == null) {
                defaultValue.setExpiredOn(null);
            } else {
                defaultValue.setExpiredOn(rs.getDate(DefaultValueRefDataHistoryColumn.EXPIRED_ON.getColumnName()).toLocalDate());
            }
            return defaultValue;
        }
    }
}
