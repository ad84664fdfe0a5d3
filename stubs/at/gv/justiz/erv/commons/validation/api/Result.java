/*
 * Stand-in for the validation API of the ERV host. It holds only the members the validator calls.
 */
package at.gv.justiz.erv.commons.validation.api;

/**
 * The result of one rule.
 */
public interface Result {

	/**
	 * @return the id under which the result is published, e.g. STA_0008
	 */
	String getPublishedId();
}
