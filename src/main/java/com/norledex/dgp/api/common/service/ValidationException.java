package com.norledex.dgp.api.common.service;

/**
 * This is thrown when a provided value, such as a number or a date-time,
 * cannot be read.
 */
public class ValidationException extends DataServiceException {

	private static final long serialVersionUID = 1L;

	public ValidationException(String message, Throwable cause) {
		super(message, cause);
	}
}
