package com.norledex.dgp.api.common.service;

/**
 * This is the base of the exceptions that the data services throw; the
 * services rethrow it as it is and wrap anything else.
 */
public class DataServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DataServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
