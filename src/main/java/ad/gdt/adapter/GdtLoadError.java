/*
 * AdException subclass that passes its error code and message straight to the parent.
 */
package ad.gdt.adapter;

import app.ad.mediation.AdException;

public class GdtLoadError extends AdException {

	public GdtLoadError(int errorCode, String errorMessage) {
		super(errorCode, errorMessage);
	}
}
