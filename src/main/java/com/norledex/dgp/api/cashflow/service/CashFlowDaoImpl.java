/*
 * Saves a new cash flow row. createACashFlow fills in the id, audit fields and defaults on the
 * incoming object, replaces its primary client with the full record fetched by cross-reference id,
 * and upper-cases the category and frequency codes. It then passes the cash flow and a creation
 * timestamp to the SQL helper, which turns them into column values for a SimpleJdbcInsert on the
 * cash flow table. One Instant feeds both the string audit fields and the Timestamp column values.
 */
package com.norledex.dgp.api.cashflow.service;

import com.norledex.dgp.api.cashflow.model.CashFlow;
import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.client.service.ClientDataService;
import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.model.CurrencyCodeEnum;
import com.norledex.dgp.api.common.sqlmetadata.CashFlowTable;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Repository;

@Repository
class CashFlowDaoImpl implements CashFlowDao {

	private static final Logger logger = LoggerFactory.getLogger(CashFlowDaoImpl.class);
	private static final SecureRandom CASHFLOW_SR = new SecureRandom();

	private final JdbcTemplate jdbcTemplate;
	private final SimpleJdbcInsert simpleJdbcInsertForCashFlow;
	private final ClientDataService clientDataService;
	private final SqlHelper<CashFlow> cashflowSqlHelper;

	CashFlowDaoImpl(JdbcTemplate jdbcTemplate, ClientDataService clientDataService,
		SqlHelper<CashFlow> cashflowSqlHelper) {
		this.jdbcTemplate = jdbcTemplate;
		this.clientDataService = clientDataService;
		this.cashflowSqlHelper = cashflowSqlHelper;

		// The insert is built once and bound only to the table name, so its columns are matched
		// from the keys of the map given to execute.
		simpleJdbcInsertForCashFlow = new SimpleJdbcInsert(jdbcTemplate)
			.withTableName(CashFlowTable.CashFlowTableProperty.TABLE_NAME.getName());
	}

	@Override
	public CashFlow createACashFlow(CashFlow cashflow) {

		// The id is drawn from 0 inclusive up to Long.MAX_VALUE exclusive, so it is never
		// negative.
		Long key = CASHFLOW_SR.nextLong(Long.MAX_VALUE);

		cashflow.setCashFlowId(key);

		// One instant is read so the created and modified strings and the Timestamp written to the
		// row all hold the same moment.
		Instant timeInstant = Instant.now();
		Timestamp time = Timestamp.from(timeInstant);

		// Audit columns are filled with a fixed user id
		cashflow.setCreatedBy("US00001");
		cashflow.setCreatedOn(timeInstant.toString());

		cashflow.setLastModifiedBy("US00001");
		cashflow.setLastModifiedOn(timeInstant.toString());

		// The incoming primary client and its cross-reference id must be non-null. The client is
		// replaced before the helper runs, so the client id written to the row comes from the
		// fetched record.
		String xref = cashflow.getPrimaryClient().getClientXRefId();
		Client populatedClient = getClientUsing(xref);
		cashflow.setPrimaryClient(populatedClient); // refresh with all client contents

		// The category ref data must be non-null; only a non-null code is changed, e.g. "ab"
		// becomes "AB".
		String categoryCode = cashflow.getCashFlowCategoryRefData().getSelectionItemCode();
		if (Objects.nonNull(categoryCode)) {
			cashflow.getCashFlowCategoryRefData().setSelectionItemCode(categoryCode.toUpperCase());
		}
		String frequencyCode = cashflow.getFrequencyRefData().getSelectionItemCode();
		if (Objects.nonNull(frequencyCode)) {
			cashflow.getFrequencyRefData().setSelectionItemCode(frequencyCode.toUpperCase());
		}
		// A cash flow with no currency is saved as CAD.
		if (Objects.isNull(cashflow.getCurrencyCode())) {
			cashflow.setCurrencyCode(CurrencyCodeEnum.CAD);
		}
		// The keys are the helper's enum strings "cashflow" and "time"; the helper throws if
		// either is missing.
		HashMap<String, Object> valuesForSaving = new HashMap<>();
		valuesForSaving.put(CashFlowSqlHelper.ValueForBindingKey.CASHFLOW.toString(), cashflow);
		valuesForSaving.put(CashFlowSqlHelper.ValueForBindingKey.CREATION_TIME.toString(), time);

		Map<String, ?> values = cashflowSqlHelper.getColumnValuesUsing(makeUnmodifiable(valuesForSaving));
		simpleJdbcInsertForCashFlow.execute(values);

		// Returns the same object it was given, now with id, audit fields, full client and
		// defaults set.
		return cashflow;
	}

	/**
	 * A null cross-reference id throws NullPointerException before the client service is called.
	 */
	private Client getClientUsing(String xrefId) {
		return clientDataService
			.getAClientFor(Objects.requireNonNull(xrefId));
	}

	private static Map<String, Object> makeUnmodifiable(Map<String, Object> toMakeUnmodifiable) {
		return Collections.unmodifiableMap(toMakeUnmodifiable);
	}
}
