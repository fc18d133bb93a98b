package com.norledex.dgp.api.common.model;

import java.util.Objects;

/**
 * The currency of an amount
 */
public enum CurrencyCodeEnum {
	CAD("CAD"),
	USD("USD");

	private final String value;

	CurrencyCodeEnum(String value) {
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
	public static CurrencyCodeEnum fromValue(String value) {
		for (CurrencyCodeEnum constant : values()) {
			if (Objects.equals(constant.value, value)) {
				return constant;
			}
		}
		return null;
	}
}
