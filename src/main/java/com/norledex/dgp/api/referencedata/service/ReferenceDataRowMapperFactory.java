/*
 * Supplies one shared row mapper that turns a full reference data row into a ReferenceData; the
 * SQL helper uses it for the list-all query. The mapper has no state, so the instance created in
 * the constructor is returned on every call.
 */
package com.norledex.dgp.api.referencedata.service;

import com.norledex.dgp.api.common.sqlmetadata.ReferenceDataTable;
import com.norledex.dgp.api.referencedata.model.ReferenceData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Objects;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component
public class ReferenceDataRowMapperFactory {

  private final RowMapper<ReferenceData> referenceDataRowMapper;

  ReferenceDataRowMapperFactory() {
    this.referenceDataRowMapper = new ReferenceDataRowMapper();
  }

  public RowMapper<ReferenceData> getARowMapperForReferenceData() {
    return this.referenceDataRowMapper;
  }


  private static class ReferenceDataRowMapper implements RowMapper<ReferenceData> {
    @Override
    public ReferenceData mapRow(ResultSet rs, int rowNum) throws SQLException {
      ReferenceData refData = new ReferenceData();
      refData.setReferenceDataId(rs
          .getLong(ReferenceDataTable.ReferenceDataColumn.REFERENCE_DATA_ID.getColumnName()));
      refData.setSelectionName(
          rs.getString(ReferenceDataTable.ReferenceDataColumn.SELECTION_NAME.getColumnName()));
      refData.setSelectionItemDisplay(rs.getString(
          ReferenceDataTable.ReferenceDataColumn.SELECTION_ITEM_DISPLAY.getColumnName()));
      refData.setSelectionItemCode(rs.getString(
          ReferenceDataTable.ReferenceDataColumn.SELECTION_ITEM_CODE.getColumnName()));
      refData.setSelectionType(
          rs.getString(ReferenceDataTable.ReferenceDataColumn.SELECTION_TYPE.getColumnName()));
      refData.setLanguageCode(
          rs.getString(ReferenceDataTable.ReferenceDataColumn.LANGUAGE_CODE.getColumnName()));

      // The column is fetched as an object and cast, so a non-Short value from the driver raises
      // ClassCastException. A null leaves the sort order unset instead of zero.
      final Short sortOrder =
          (Short) rs.getObject(ReferenceDataTable.ReferenceDataColumn.SORT_ORDER.getColumnName());
      if (!Objects.isNull(sortOrder)) {
        refData.setSortOrder((int) sortOrder.shortValue());
      }

      // Created-by and created-on are read by their alias names, matching the aliased form the
      // default query selects for these two columns. The other columns use plain names.
      refData.setCreatedBy(
          rs.getString(ReferenceDataTable.ReferenceDataColumn.CREATED_BY.getColumnNameWithAlias()));

      final Timestamp createdOn = rs
          .getTimestamp(ReferenceDataTable.ReferenceDataColumn.CREATED_ON.getColumnNameWithAlias());
      // A null timestamp leaves createdOn unset. Otherwise the value is stored as an ISO-8601
      // instant string in UTC, e.g. ending in "T12:00:00Z" for noon UTC.
      if (!Objects.isNull(createdOn)) {
        refData.setCreatedOn(createdOn.toInstant().toString());
      }

      return refData;
    }
  }
}
