package com.norledex.dgp.api.common.model;

import java.util.Objects;

/**
 * The status of a goal
 */
public enum GoalStatusCodeEnum {
	ACTIVE("ACTIVE"),
	COMPLETED("COMPLETED"),
	CANCELLED("CANCELLED");

	private final String value;

	GoalStatusCodeEnum(String value) {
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
	public static GoalStatusCodeEnum fromValue(String value) {
		for (GoalStatusCodeEnum constant : values()) {
			if (Objects.equals(constant.value, value)) {
				return constant;
			}
		}
		return null;
	}
}
