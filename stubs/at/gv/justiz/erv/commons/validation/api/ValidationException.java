/*
 * Stand-in for the validation API of the ERV host. It holds only the members the validator calls.
 */
package at.gv.justiz.erv.commons.validation.api;

/**
 * Thrown when a validation could not be completed. It carries the result gathered so far.
 */
public class ValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	private final ValidationResult validationResult;

	public ValidationException(Exception cause, ValidationResult validationResult) {
		super(cause);
		this.validationResult = validationResult;
	}

	/**
	 * @return the result gathered before the failure
	 */
	public ValidationResult getValidationResult() {
		return this.validationResult;
	}
}
