/*
 * Checked exception built from a cause, a message or nothing; the ServerResponse constructor keeps
 * neither message nor cause from its argument.
 */
package app.core;

import app.pool.ServerResponse;

public class ProcessingException extends Exception  {

	public ProcessingException(Throwable e) {
		super(e);
	}

	public ProcessingException() {
		super();
	}

	public ProcessingException(ServerResponse serverError) {
		super();
	}

	public ProcessingException(String message) {
		super(message);
	}
}
