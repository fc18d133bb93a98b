/*
 * Builds one RowMapper for cash flows when the component is created and hands out that same
 * instance. The mapper expects a row that holds both cash flow and client columns. It reads the
 * cash flow fields by plain column names and hands the same row to the client row mapper. It reads
 * the cash flow's audit columns by their aliased names and turns timestamps into Instant strings.
 */
package com.norledex.dgp.api.cashflow.service;

import com.norledex.dgp.api.cashflow.model.CashFlow;
import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.client.service.ClientRowMapperFactory;
import com.norledex.dgp.api.common.model.CashFlowTypeEnum;
import com.norledex.dgp.api.common.model.CurrencyCodeEnum;
import com.norledex.dgp.api.common.sqlmetadata.CashFlowTable;
import com.norledex.dgp.api.referencedata.model.ReferenceData;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Objects;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component
public class CashFlowRowMapperFactory {

	private final RowMapper<CashFlow> cashflowRowMapper;

	CashFlowRowMapperFactory(ClientRowMapperFactory clientRowMapperFactory) {
		// Built once; every call to getARowMapperForCashFlow returns this instance.
		this.cashflowRowMapper = new CashFlowRowMapper(clientRowMapperFactory.getARowMapperForClient());
	}

	/**
	 *
	 * @return a RowMapper of CashFlow
	 */
	public RowMapper<CashFlow> getARowMapperForCashFlow() {
		return this.cashflowRowMapper;
	}

	/**
	 * RowMapper that maps from jdbc Row to CashFlow.
	 * The mapping works from a select statement that includes all Client columns and also all CashFlow columns
	 */
	private static class CashFlowRowMapper implements RowMapper<CashFlow> {

		private final RowMapper<Client> clientRowMapper;

		private CashFlowRowMapper(RowMapper<Client> clientRowMapper) {
			this.clientRowMapper = clientRowMapper;
		}

		@Override
		public CashFlow mapRow(ResultSet rs, int rowNum) throws SQLException {

			ReferenceData rdCategory = new ReferenceData();
			ReferenceData rdFrequency = new ReferenceData();

			CashFlow cashFlow = new CashFlow();
			// rs.getLong gives 0 when the column is SQL NULL.
			cashFlow.setCashFlowId(rs.getLong(CashFlowTable.CashFlowColumn.CASHFLOW_ID.getColumnName()));
			cashFlow.setCashFlowName(rs.getString(CashFlowTable.CashFlowColumn.CASHFLOW_NAME.getColumnName()));
			cashFlow.setCashFlowType(CashFlowTypeEnum.fromValue(rs.getString(CashFlowTable.CashFlowColumn.CASHFLOW_TYPE.getColumnName())));
			// Each ReferenceData carries only its code; its other fields keep their defaults.
			rdCategory.setSelectionItemCode(rs.getString(CashFlowTable.CashFlowColumn.CASHFLOW_CATEGORY_CODE.getColumnName()));
			cashFlow.setCashFlowCategoryRefData(rdCategory);
			rdFrequency.setSelectionItemCode(rs.getString(CashFlowTable.CashFlowColumn.FREQUENCY_CODE.getColumnName()));
			cashFlow.setFrequencyRefData(rdFrequency);
			cashFlow.setCurrencyCode(CurrencyCodeEnum.fromValue(rs.getString(CashFlowTable.CashFlowColumn.CURRENCY_CODE.getColumnName())));

			// The amount is kept as a string; toPlainString avoids exponent form, e.g. a value of
			// 1E+3 becomes "1000". A NULL amount leaves the field unset.
			BigDecimal amount = rs.getBigDecimal(CashFlowTable.CashFlowColumn.AMOUNT.getColumnName());
			if (Objects.nonNull(amount)) {
				cashFlow.setAmount(amount.toPlainString());
			}
			// NOTE: Property at Client Level, hence binds with the same rowMapper of Client
			Client primaryClient = clientRowMapper.mapRow(rs, rowNum);
			cashFlow.setPrimaryClient(primaryClient);

			// NOTE: Property at CashFlow Level, read through the aliased column names
			cashFlow.setCreatedBy(rs
				.getString(CashFlowTable.CashFlowColumn.CREATED_BY.getColumnNameWithAlias()));
			// Timestamps become ISO-8601 UTC strings through Instant.toString, the same form
			// createACashFlow stores on the object. A NULL leaves the field unset.
			Timestamp createdOn = rs
				.getTimestamp(CashFlowTable.CashFlowColumn.CREATED_ON.getColumnNameWithAlias());
			if (Objects.nonNull(createdOn)) {
				cashFlow.setCreatedOn(createdOn.toInstant().toString());
			}
			Timestamp lastModifiedOn = rs
				.getTimestamp(CashFlowTable.CashFlowColumn.LAST_MODIFIED_ON.getColumnNameWithAlias());
			if (Objects.nonNull(lastModifiedOn)) {
				cashFlow.setLastModifiedOn(lastModifiedOn.toInstant().toString());
			}
			cashFlow.setLastModifiedBy(rs
				.getString(CashFlowTable.CashFlowColumn.LAST_MODIFIED_BY.getColumnNameWithAlias()));

			return cashFlow;
		}
	}
}
