/*
 * Parses request text into Long, Instant and BigDecimal values. Any runtime failure during parsing
 * is rethrown as a ValidationException that keeps the original exception as its cause, with a
 * message built by Spring's NestedExceptionUtils from a fixed prefix and that cause.
 */
package com.norledex.dgp.api.common.service;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Objects;

import org.springframework.core.NestedExceptionUtils;

public class ServiceUtil {

	private ServiceUtil() {

	}

	/**
	 * Null text, non-numeric text and values outside the long range all make Long.valueOf throw
	 * NumberFormatException, which is wrapped here.
	 */
	public static Long convertToLong(String toConvert) {
		try {
			return Long.valueOf(toConvert);
		} catch(RuntimeException e) {
			throw new ValidationException(NestedExceptionUtils
					.buildMessage("Invalid Number Format", e), e);
		}
	}

	/**
	 * Expects ISO-8601 instant text as read by Instant.parse; a null argument throws
	 * NullPointerException, which is caught and wrapped the same way.
	 */
	public static Instant convertToInstance(CharSequence toConvert) {
		try {
			return Instant.parse(toConvert);
		} catch(RuntimeException e) {
			throw new ValidationException(NestedExceptionUtils
					.buildMessage("Invalid DateTime Format", e), e);
		}
	}

	public static BigDecimal convertToBigDecimal(String toConvert) {
		return convertToBigDecimal(toConvert, false);
	}

	/**
	 * With ignoreNull false, a null reaches the constructor and fails, so the message ends in
	 * "for: null".
	 */
	public static BigDecimal convertToBigDecimal(String toConvert,
			boolean ignoreNull) {
		if(ignoreNull && Objects.isNull(toConvert))
			return null;

		try {
			return new BigDecimal(toConvert);
		} catch(RuntimeException e) {
			throw new ValidationException(
					NestedExceptionUtils.buildMessage("Invalid Number Format for: " + toConvert, e), e);
		}
	}

}
