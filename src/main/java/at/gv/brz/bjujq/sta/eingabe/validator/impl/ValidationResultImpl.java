package at.gv.brz.bjujq.sta.eingabe.validator.impl;

import at.gv.justiz.erv.commons.validation.api.ValidationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ValidationResultImpl implements ValidationResult {

	/**
	 * @see #getBlockedRules()
	 */
	private Set blockedRules;

	/**
	 * @see #getFailedRules()
	 */
	private Map failedRules;

	/**
	 * @see #getSatisfiedRules()
	 */
	private Set satisfiedRules;

	/**
	 * @see #getViolatedRules()
	 */
	private Set violatedRules;

	/**
	 * Default Constructor
	 */
	public ValidationResultImpl() {
		// The getters return these live collections, and the validator adds results through them
		// directly.
		blockedRules = new HashSet();
		failedRules = new HashMap();
		satisfiedRules = new HashSet();
		// ResultImpl does not override equals, so every added ResultImpl instance is kept, even
		// when two have equal content. Iteration order is not insertion order.
		violatedRules = new HashSet();
	}

	/**
	 * Gets all rules that failed during evaluation.
	 * 
	 * @return Map of rules that failed during evaluation.
	 */
	public Map getFailedRules() {
		return this.failedRules;
	}

	/**
	 * Gets all rules that could not be executed because of conditions specific to this ValidationResult.
	 * 
	 * @return Set of rules that could not be executed.
	 */
	public Set getBlockedRules() {
		return this.blockedRules;
	}

	/**
	 * @return Returns all rules contained in {@link #getViolatedRules()} and {@link #getSatisfiedRules()}.
	 */
	public Collection getResults() {
		// Builds a new list, satisfied results first, then violated ones. Failed and blocked rules
		// are left out, and changing the list does not affect the sets.
		List combinedResults = new ArrayList(this.satisfiedRules);
		combinedResults.addAll(this.violatedRules);

		return combinedResults;
	}

	/**
	 * Gets all satisfied rules
	 * 
	 * @return Returns all rules that were satisfied during validation.
	 */
	public Set getSatisfiedRules() {
		return this.satisfiedRules;
	}

	/**
	 * @see ValidationResult#getViolatedRules()
	 */
	@Override
	public Set getViolatedRules() {
		return this.violatedRules;
	}

	/**
	 * Inspects the current validation result and returns whether it passes validation or not. A ValidationResult is not ok, if any of the following holds
	 * true:<br>
	 * 
	 * <ul>
	 * <li>It has rules that failed during evaluation, i.e. {@link #getFailedRules()} returns a non-empty map.</li>
	 * <li>One or more rules where reported to have violations, i.e. {@link #getViolatedRules()} returns a non-empty set.</li>
	 * </ul>
	 * 
	 * @return Returns true, if no rules are failed and no rules are violated.
	 */
	@Override
	public boolean isOk() {
		// Blocked and satisfied rules never affect this; only a violation or a failure makes the
		// result not ok.
		return (this.violatedRules.isEmpty() && this.failedRules.isEmpty());
	}

}
