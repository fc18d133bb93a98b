/*
 * Runs the default-value query through Spring's JdbcTemplate. The injected SqlHelper supplies the
 * SQL text and its row mapper together, and each result row becomes one DefaultValue in the
 * returned list.
 */
package com.norledex.dgp.api.defaultvalue.service;

import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.internal.service.SqlQueryContainer;
import com.norledex.dgp.api.defaultvalue.model.DefaultValue;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
class DefaultValueDaoImpl implements DefaultValueDao {

    private static final Logger logger = LoggerFactory.getLogger(DefaultValueDaoImpl.class);

    private final JdbcTemplate jdbcTemplate;
    private final SqlHelper<DefaultValue> defaultValueSqlHelper;

    DefaultValueDaoImpl(final JdbcTemplate jdbcTemplate, final SqlHelper<DefaultValue> defaultValueSqlHelper) {
        this.jdbcTemplate = jdbcTemplate;
        this.defaultValueSqlHelper = defaultValueSqlHelper;
    }

    @Override
    public List<DefaultValue> getDefaultValueList() {
        // A container is requested on each call. Taking the query and the mapper from the same
        // container keeps the mapper's column labels in line with the selected columns.
        // JdbcTemplate returns an empty list when no row matches.
        final SqlQueryContainer<DefaultValue> sqlContainer = defaultValueSqlHelper.getASqlQueryContainer();
        return this.jdbcTemplate.query(sqlContainer.getSqlQuery(), sqlContainer.getRowMapper());
    }
}
