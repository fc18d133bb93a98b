package com.norledex.dgp.api.common.model;

import java.util.Objects;

/**
 * What a goal's target date is
 */
public enum TargetDateCodeEnum {
	DATE("DATE"),
	RETIREMENT("RETIREMENT");

	private final String value;

	TargetDateCodeEnum(String value) {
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
	public static TargetDateCodeEnum fromValue(String value) {
		for (TargetDateCodeEnum constant : values()) {
			if (Objects.equals(constant.value, value)) {
				return constant;
			}
		}
		return null;
	}
}
