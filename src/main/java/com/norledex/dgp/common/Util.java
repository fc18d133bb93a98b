package com.norledex.dgp.common;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Util {

	private Util() {

	}

	public static boolean isNullOrEmpty(String toCheck) {
		return Objects.isNull(toCheck) || toCheck.isEmpty();
	}

	/**
	 * This turns names into the values that they stand for.
	 *
	 * @param names
	 *            the names, in the order wanted
	 * @param valuesByName
	 *            the known values, each under its name
	 * @param removeDuplicates
	 *            whether a name given more than once yields its value once,
	 *            where it first stands
	 * @return the value of each name
	 * @throws IllegalArgumentException
	 *             when a name is not in {@code valuesByName}
	 */
	public static <E> List<E> getListOfVerifiedValuesUsing(List<String> names,
			Map<String, E> valuesByName, boolean removeDuplicates) {
		List<E> values = new ArrayList<>();
		for (String name : names) {
			E value = valuesByName.get(name);
			if (Objects.isNull(value)) {
				throw new IllegalArgumentException("Unknown name: " + name);
			}
			values.add(value);
		}
		return removeDuplicates ? new ArrayList<>(new LinkedHashSet<>(values)) : values;
	}
}
