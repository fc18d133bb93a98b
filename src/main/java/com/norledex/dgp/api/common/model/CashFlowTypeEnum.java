package com.norledex.dgp.api.common.model;

import java.util.Objects;

/**
 * The type of a cash flow
 */
public enum CashFlowTypeEnum {
	INCOME("INCOME"),
	EXPENSE("EXPENSE");

	private final String value;

	CashFlowTypeEnum(String value) {
		this.value = value;
	}

	/**
	 * @return the value, as it is stored
	 */
	@Override
	public String toString() {
		return value;
	}

	/**
	 * @param value
	 *            the stored value
	 * @return the constant of that value, or {@code null} when there is none
	 */
	public static CashFlowTypeEnum fromValue(String value) {
		for (CashFlowTypeEnum constant : values()) {
			if (Objects.equals(constant.value, value)) {
				return constant;
			}
		}
		return null;
	}
}
