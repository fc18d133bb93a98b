package com.norledex.dgp.api.common.model;

import java.util.Objects;

/**
 * Whether a goal's cost is in today's or in future value
 */
public enum CostTimeValueEnum {
	TODAY("TODAY"),
	FUTURE("FUTURE");

	private final String value;

	CostTimeValueEnum(String value) {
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
	public static CostTimeValueEnum fromValue(String value) {
		for (CostTimeValueEnum constant : values()) {
			if (Objects.equals(constant.value, value)) {
				return constant;
			}
		}
		return null;
	}
}
