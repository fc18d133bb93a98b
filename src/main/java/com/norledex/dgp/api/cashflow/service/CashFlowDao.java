package com.norledex.dgp.api.cashflow.service;

import com.norledex.dgp.api.cashflow.model.CashFlow;

/**
 * Persistence contract for cash flows, implemented with JDBC inserts.
 */
interface CashFlowDao {

	/**
	 *
	 * @param cashflow
	 * 		The cashFlow to be saved
	 * @return the savedCashFlow
	 */
	CashFlow createACashFlow(CashFlow cashflow);
}
