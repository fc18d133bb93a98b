/*
 * Turns a cash flow and a creation timestamp into a map of column name to value for an insert. The
 * input map is keyed by the strings of ValueForBindingKey, and this method reads only the cash
 * flow and creation-time entries. It rejects a missing cash flow, timestamp, primary client or
 * type, then copies the fields across. The amount is parsed from its string into a BigDecimal. The
 * one timestamp fills both the created and last-modified columns.
 */
package com.norledex.dgp.api.cashflow.service;

import com.norledex.dgp.api.cashflow.model.CashFlow;
import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.sqlmetadata.CashFlowTable;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
class CashFlowSqlHelper implements SqlHelper<CashFlow> {

	private static final Logger logger = LoggerFactory.getLogger(CashFlowSqlHelper.class);
	private final CashFlowRowMapperFactory cashflowRowMapperFactory;

	CashFlowSqlHelper(CashFlowRowMapperFactory cashflowRowMapperFactory) {
		this.cashflowRowMapperFactory = cashflowRowMapperFactory;
	}

	/**
	 * toString returns the key text, so callers use it as the map key, e.g. CREATION_TIME gives
	 * "time".
	 */
	enum ValueForBindingKey {
		CASHFLOW("cashflow"), CLIENT_ID("client-id"),
		CASHFLOW_ID("cashflow-id"), CASHFLOW_NAME("cashflow-name"), CASHFLOW_TYPE("cashflow-type"),
		CASHFLOW_CATEGORY_CODE("cashflow-category-code"),
		FREQUENCY_CODE("cashflow-frequency-code"), AMOUNT("cashflow-amount"), CREATION_TIME("time"),
		LAST_MODIFIED_ON("modified-on"), LAST_MODIFIED_BY("modified-by");

		private final String keyString;

		ValueForBindingKey(String keyString) {
			this.keyString = keyString;
		}

		@Override
		public String toString() {
			return keyString;
		}
	}


	@Override
	public Map<String, ?> getColumnValuesUsing(Map<String, Object> valuesForBinding) {

		// A null map throws NullPointerException with this message, before any lookup.
		if (Objects.isNull(valuesForBinding)) {
			throw new NullPointerException("valuesForBinding cannot be null");
		}
		// A value of the wrong type under either key throws ClassCastException here.
		CashFlow cashflow = (CashFlow) valuesForBinding.get(ValueForBindingKey.CASHFLOW.toString());
		Timestamp creationTime = (Timestamp) valuesForBinding.get(ValueForBindingKey.CREATION_TIME.toString());

		// An absent key and a null value are treated alike and both throw.
		if (Objects.isNull(cashflow) || Objects.isNull(creationTime)) {
			throw new RuntimeException("CashFlow and creationTime cannot be null");
		}

		// The primary client is required because its client id is read below.
		if (Objects.isNull(cashflow) || Objects.isNull(cashflow.getPrimaryClient())) {
			throw new UnsupportedOperationException(
				   "The CashFlow and PrimaryClient cannot be null, they are needed to determine the type of CashFlow");
		}

		if (Objects.isNull(cashflow.getCashFlowType())) {
			throw new UnsupportedOperationException(
				"CashFlow-type cannot be null, it's needed to determine the type of CashFlow");
		}

		HashMap<String, Object> valuesToReturn = new HashMap<>();

		valuesToReturn.put(CashFlowTable.CashFlowColumn.CASHFLOW_ID.getColumnName(), cashflow.getCashFlowId());
		valuesToReturn.put(CashFlowTable.CashFlowColumn.CLIENT_ID.getColumnName(), cashflow.getPrimaryClient().getClientId());
		valuesToReturn.put(CashFlowTable.CashFlowColumn.CASHFLOW_NAME.getColumnName(), cashflow.getCashFlowName());
		valuesToReturn.put(CashFlowTable.CashFlowColumn.CASHFLOW_TYPE.getColumnName(), cashflow.getCashFlowType());
		// Both ref data objects must be non-null or a NullPointerException is thrown; a null code
		// is written as null.
		valuesToReturn.put(CashFlowTable.CashFlowColumn.CASHFLOW_CATEGORY_CODE.getColumnName(), cashflow.getCashFlowCategoryRefData().getSelectionItemCode());
		valuesToReturn.put(CashFlowTable.CashFlowColumn.FREQUENCY_CODE.getColumnName(), cashflow.getFrequencyRefData().getSelectionItemCode());
		valuesToReturn.put(CashFlowTable.CashFlowColumn.CURRENCY_CODE.getColumnName(), cashflow.getCurrencyCode());
		// A null amount leaves the column out of the map. Text that is not a number throws
		// NumberFormatException; "12.50" becomes 12.50 with scale 2.
		if (Objects.nonNull(cashflow.getAmount())) {
			valuesToReturn.put(CashFlowTable.CashFlowColumn.AMOUNT.getColumnName(), new BigDecimal(cashflow.getAmount()));
		}
		valuesToReturn.put(CashFlowTable.CashFlowColumn.CREATED_BY.getColumnName(), cashflow.getCreatedBy());
		// The created and last-modified columns both take creationTime; the cash flow's own
		// createdOn and lastModifiedOn strings are not written.
		valuesToReturn.put(CashFlowTable.CashFlowColumn.CREATED_ON.getColumnName(), creationTime);
		valuesToReturn.put(CashFlowTable.CashFlowColumn.LAST_MODIFIED_BY.getColumnName(), cashflow.getLastModifiedBy());
		valuesToReturn.put(CashFlowTable.CashFlowColumn.LAST_MODIFIED_ON.getColumnName(), creationTime);

		return valuesToReturn;
	}
}
