package com.norledex.dgp.api.common.model;

import java.util.Objects;

/**
 * Whether a home in Canada is owned
 */
public enum OwnedHomeCanadaIndEnum {
	Y("Y"),
	N("N");

	private final String value;

	OwnedHomeCanadaIndEnum(String value) {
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
	public static OwnedHomeCanadaIndEnum fromValue(String value) {
		for (OwnedHomeCanadaIndEnum constant : values()) {
			if (Objects.equals(constant.value, value)) {
				return constant;
			}
		}
		return null;
	}
}
