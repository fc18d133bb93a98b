package com.norledex.dgp.api.common.model;

import java.util.Objects;

/**
 * Whether a goal is for an investment property
 */
public enum InvestmentPropertyIndEnum {
	Y("Y"),
	N("N");

	private final String value;

	InvestmentPropertyIndEnum(String value) {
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
	public static InvestmentPropertyIndEnum fromValue(String value) {
		for (InvestmentPropertyIndEnum constant : values()) {
			if (Objects.equals(constant.value, value)) {
				return constant;
			}
		}
		return null;
	}
}
