/*
 * Stand-in for the validation API of the ERV host. It holds only the members the validator calls.
 */
package at.gv.justiz.erv.commons.validation.api;

import java.util.Set;

/**
 * The result of validating one message.
 */
public interface ValidationResult {

	/**
	 * @return the {@link Result}s of the violated rules
	 */
	Set getViolatedRules();

	/**
	 * @return true if the message passed validation
	 */
	boolean isOk();
}
