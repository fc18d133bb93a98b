package com.norledex.dgp.api.referencedata.service;

import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.internal.service.SqlQueryContainer;
import com.norledex.dgp.api.referencedata.model.ReferenceData;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
class ReferenceDataDaoImpl implements ReferenceDataDao {

  /** The logger. */
  private static final Logger logger = LoggerFactory.getLogger(ReferenceDataDaoImpl.class);

  /** The JDBC template. */
  private final JdbcTemplate jdbcTemplate;

  /** The reference data SQL helper. */
  private final SqlHelper<ReferenceData> refDataSqlHelper;

  /**
   * Instantiates a new reference data dao impl.
   *
   * @param jdbcTemplate the jdbc template
   * @param refDataSqlHelper the ref data sql helper
   */
  ReferenceDataDaoImpl(JdbcTemplate jdbcTemplate, SqlHelper<ReferenceData> refDataSqlHelper) {
    this.jdbcTemplate = jdbcTemplate;
    this.refDataSqlHelper = refDataSqlHelper;
  }

  /**
   * gets all reference data
   * 
   * @return List of ReferenceData
   */
  @Override
  public List<ReferenceData> getAllReferenceData() {
    final SqlQueryContainer<ReferenceData> sqlQueryContainer =
        this.refDataSqlHelper.getASqlQueryContainer();

    return this.jdbcTemplate.query(sqlQueryContainer.getSqlQuery(),
        sqlQueryContainer.getRowMapper());
  }

  /**
   * Checks if a particular item exists in a given selection
   * 
   * @param itemIdentifier a human readable identifier of the selection i.e. what the selection is
   *        for
   * @param item the category/frequency item to check for
   * 
   * @return true if the given item exists otherwise false
   */
  @Override
  public boolean selectionItemExists(String itemIdentifier, String item) {

    // The helper reads these values by the ValueKey strings. If either value is null, it throws
    // UnsupportedOperationException.
    Map<String, Object> values = new HashMap<>();
    values.put(ReferenceDataSqlHelper.ValueKey.SELECTION_NAME.toString(), itemIdentifier);
    values.put(ReferenceDataSqlHelper.ValueKey.ITEM_CODE.toString(), item);

    // The map is wrapped so the helper cannot modify it through the reference it receives.
    final SqlQueryContainer<ReferenceData> sqlQueryContainer =
        this.refDataSqlHelper.getASqlQueryContainerUsing(makeUnmodifiable(values));

    ReferenceData refData = null;
    boolean exists = false;
    try {
      // queryForObject throws EmptyResultDataAccessException for zero rows and
      // IncorrectResultSizeDataAccessException for more than one. Only the first is caught, so
      // duplicate matching rows propagate as an exception instead of returning true.
      refData = this.jdbcTemplate.queryForObject(sqlQueryContainer.getSqlQuery(),
          sqlQueryContainer.getQueryBindingArgs(), sqlQueryContainer.getRowMapper());

      // The mapper always returns a new object, so any matching row sets exists to true.
      if (!Objects.isNull(refData)) {
        exists = true;
      }
    } catch (EmptyResultDataAccessException e) {
      // A missing item is logged at warn level with its stack trace and is reported as false, not
      // as an error.
      logger.warn("Could not find a reference data for the given values: " + itemIdentifier + ", "
          + item, e);

    }
    return exists;
  }

  private static Map<String, Object> makeUnmodifiable(Map<String, Object> toMakeUnmodifiable) {
    return Collections.unmodifiableMap(toMakeUnmodifiable);
  }

}
