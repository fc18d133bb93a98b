package com.norledex.dgp.api.common.model;

import java.util.Objects;

/**
 * How often a goal's cost is paid
 */
public enum CostFrequencyCodeEnum {
	ONCE("ONCE"),
	MONTHLY("MONTHLY"),
	ANNUALLY("ANNUALLY");

	private final String value;

	CostFrequencyCodeEnum(String value) {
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
	public static CostFrequencyCodeEnum fromValue(String value) {
		for (CostFrequencyCodeEnum constant : values()) {
			if (Objects.equals(constant.value, value)) {
				return constant;
			}
		}
		return null;
	}
}
