/*
 * Builds the SQL and row mappers for reference data. The first is a fixed list-all query paired
 * with the factory's shared mapper. The second is a parameterised existence query, chosen when
 * both a selection name and an item code are supplied. Callers pass those values in a map keyed by
 * ValueKey strings, as the DAO does. The base query strings are computed once in the Sql enum, and
 * the WHERE clause is appended on each call.
 */
package com.norledex.dgp.api.referencedata.service;

import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.internal.service.SqlQueryContainer;
import com.norledex.dgp.api.common.sqlmetadata.ReferenceDataTable;
import com.norledex.dgp.api.referencedata.model.ReferenceData;

import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
class ReferenceDataSqlHelper implements SqlHelper<ReferenceData> {

  /** The logger. */
  private static final Logger logger = LoggerFactory.getLogger(ReferenceDataSqlHelper.class);

  /** the factory that holds the different rowMappers for this class */
  private final ReferenceDataRowMapperFactory referenceDataRowMapperFactory;

  /**
   * The string forms are the map keys the DAO and this helper share. toString returns them, so
   * both put and get must go through toString.
   */
  enum ValueKey {
    SELECTION_NAME("selection-name"), ITEM_CODE("item-code");

    private final String keyString;

    private ValueKey(String keyString) {
      this.keyString = keyString;
    }

    @Override
    public String toString() {
      return keyString;
    }
  }

  /**
   * Both strings are built when the enum is first used. The ID query is only a prefix and gets its
   * WHERE clause per call.
   */
  private static enum Sql {
    DEFAULT_QUERY_STRING(ReferenceDataSqlHelper.getDefaultSqlQuery()),

    DEFAULT_REFERENCE_ID_QUERY_STRING(ReferenceDataSqlHelper.getReferenceDataIdSqlQuery());

    private final String sqlString;

    private Sql(String sqlString) {
      this.sqlString = sqlString;
    }

    @Override
    public String toString() {
      return sqlString;
    }
  }

  ReferenceDataSqlHelper(ReferenceDataRowMapperFactory referenceDataRowMapperFactory) {
    this.referenceDataRowMapperFactory = referenceDataRowMapperFactory;
  }

  @Override
  public SqlQueryContainer<ReferenceData> getASqlQueryContainer() {
    final String sqlToReturn = Sql.DEFAULT_QUERY_STRING.toString();

    if (logger.isDebugEnabled()) {
      logger.debug(sqlToReturn);
    }

    return SqlQueryContainer.createSqlQueryContainerWithoutArgs(sqlToReturn,
        referenceDataRowMapperFactory.getARowMapperForReferenceData());
  }

  @Override
  public SqlQueryContainer<ReferenceData> getASqlQueryContainerUsing(Map<String, Object> values) {

    // Both values must be Strings or these casts fail with ClassCastException.
    final String selectionName = (String) values.get(ValueKey.SELECTION_NAME.toString());
    final String itemCode = (String) values.get(ValueKey.ITEM_CODE.toString());

    // Only the pair of both values routes to the existence query. A map holding just the selection
    // name, for example, raises UnsupportedOperationException with the map contents.
    if (Objects.nonNull(selectionName) && Objects.nonNull(itemCode)) {
      return getReferenceDataIdItemExistsSqlQueryContainer(values);
    } else {
      throw new UnsupportedOperationException(
          "could not determine what action to take based on the provided values; values: " + values);
    }
  }

  private SqlQueryContainer<ReferenceData> getReferenceDataIdItemExistsSqlQueryContainer(
      Map<String, Object> values) {
    final String identifier = (String) values.get(ValueKey.SELECTION_NAME.toString());
    final String itemCode = (String) values.get(ValueKey.ITEM_CODE.toString());

    if (Objects.isNull(identifier) || Objects.isNull(itemCode)) {
      throw new NullPointerException("identifier and itemCode cannot be null");
    }

    StringBuilder sqlSB = new StringBuilder(Sql.DEFAULT_REFERENCE_ID_QUERY_STRING.toString());

    // Column enums are appended through their toString here. The two placeholders are bound from
    // the argument array in the same order, identifier first, then item code.
    sqlSB.append(" WHERE ").append(ReferenceDataTable.ReferenceDataColumn.SELECTION_NAME)
        .append(" = ? AND ")
        .append(ReferenceDataTable.ReferenceDataColumn.SELECTION_ITEM_CODE).append(" = ?");

    final String sqlToReturn = sqlSB.toString();

    if (logger.isDebugEnabled()) {
      logger.debug(sqlToReturn);
    }

    // The mapper reads only the ID, the one column selected. The DAO treats a mapped row as
    // "exists" and catches the empty-result exception as "does not exist".
    return SqlQueryContainer.createSqlQueryContainer(sqlToReturn, new Object[] {identifier, itemCode},
        (rs, rn) -> {
          ReferenceData refData = new ReferenceData();
          refData.setReferenceDataId(rs.getLong(
              ReferenceDataTable.ReferenceDataColumn.REFERENCE_DATA_ID.getColumnName()));
          return refData;
        });
  }

  /**
   * Created-by and created-on use the column-and-table alias form, which is why the row mapper
   * reads those two by alias name.
   */
  private static String getDefaultSqlQuery() {
    final StringBuilder sqlSB = new StringBuilder();
    sqlSB.append("SELECT ").append(ReferenceDataTable.ReferenceDataColumn.REFERENCE_DATA_ID)
        .append(", ").append(ReferenceDataTable.ReferenceDataColumn.SELECTION_NAME).append(", ")
        .append(ReferenceDataTable.ReferenceDataColumn.SELECTION_ITEM_DISPLAY).append(", ")
        .append(ReferenceDataTable.ReferenceDataColumn.SELECTION_ITEM_CODE).append(", ")
        .append(ReferenceDataTable.ReferenceDataColumn.SELECTION_TYPE).append(", ")
        .append(ReferenceDataTable.ReferenceDataColumn.LANGUAGE_CODE).append(", ")
        .append(ReferenceDataTable.ReferenceDataColumn.SORT_ORDER).append(", ")
        .append(
            ReferenceDataTable.ReferenceDataColumn.CREATED_BY.getColumnNameWithColumnAndTableAlias())
        .append(", ")
        .append(
            ReferenceDataTable.ReferenceDataColumn.CREATED_ON.getColumnNameWithColumnAndTableAlias())
        .append(" FROM ").append(ReferenceDataTable.ReferenceDataTableProperty.TABLE_NAME);

    return sqlSB.toString();
  }

  /**
   * Selects only the ID column. getReferenceDataIdItemExistsSqlQueryContainer adds the WHERE
   * clause.
   */
  private static String getReferenceDataIdSqlQuery() {
    final StringBuilder sqlSB = new StringBuilder();

    sqlSB.append("SELECT ").append(ReferenceDataTable.ReferenceDataColumn.REFERENCE_DATA_ID)
        .append(" FROM ").append(ReferenceDataTable.ReferenceDataTableProperty.TABLE_NAME);

    return sqlSB.toString();
  }

}
