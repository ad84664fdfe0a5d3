/*
 * Stand-in for the validation API of the ERV host. It holds only the constants the validator uses.
 */
package at.gv.justiz.erv.commons.validation.api;

/**
 * The outcome of one rule.
 */
public enum ResultKind {
	OK, ERROR
}
