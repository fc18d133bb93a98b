package com.norledex.dgp.api.cashflow.service;

import com.norledex.dgp.api.cashflow.model.CashFlow;

/**
 * Service-level entry point for creating cash flows.
 */
public interface CashFlowDataService {

	/**
	 * Creates a given cashflow
	 * @param cashFlow
	 * 		An unsaved CashFlow
	 * @return the saved cashflow
	 */
	CashFlow createACashFlow(CashFlow cashFlow);
}
