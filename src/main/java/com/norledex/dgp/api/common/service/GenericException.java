package com.norledex.dgp.api.common.service;

/**
 * This is thrown by the data services when a write or a check fails.
 */
public class GenericException extends DataServiceException {

	private static final long serialVersionUID = 1L;

	public GenericException(String message, Throwable cause) {
		super(message, cause);
	}
}
