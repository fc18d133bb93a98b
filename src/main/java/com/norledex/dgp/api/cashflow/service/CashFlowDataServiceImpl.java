/*
 * Exposes cash flow creation to callers by running the DAO call inside a Spring transaction and
 * reshaping its failures. A DataServiceException is rethrown unchanged; any other exception is
 * wrapped in a GenericException.
 */
package com.norledex.dgp.api.cashflow.service;

import com.norledex.dgp.api.cashflow.model.CashFlow;
import com.norledex.dgp.api.common.service.DataServiceException;
import com.norledex.dgp.api.common.service.GenericException;

import org.springframework.core.NestedExceptionUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
class CashFlowDataServiceImpl implements CashFlowDataService {

	private final CashFlowDao cashflowDao;

	CashFlowDataServiceImpl(CashFlowDao cashFlowDao) {
		this.cashflowDao = cashFlowDao;
	}

	/**
	 * @see {@link CashFlowDataService#createACashFlow(CashFlow)}
	 */
	@Override
	@Transactional
	public CashFlow createACashFlow(CashFlow cashFlow) {
		try {
			return cashflowDao.createACashFlow(cashFlow);
		} catch (Exception e) {
			if (e instanceof DataServiceException) {
				throw e;
			}
			// buildMessage appends the cause's message to the fixed text, and the cause stays
			// attached.
			throw new GenericException(
				NestedExceptionUtils.buildMessage("Error during creating CashFlow", e), e);
		}
	}
}
