/*
 * Checks that ErsteValidierung rejects a default-constructed ErvMessageImpl with exactly two
 * violated rules, one of them INIT_0001, and that its version text names erv_sta_validation. The
 * small assert helpers throw RuntimeException on failure, so the check runs without a test
 * framework; SelfTest calls it from main.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.uest;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ErvMessageImpl;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.ValidationException;
import at.gv.justiz.erv.commons.validation.api.ValidationResult;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class SelfTestUnitTest {

	public final void testSelfTest() throws ValidationException {
		ValidationResult result = ErsteValidierung.validate(new ErvMessageImpl());
		assertNotNull(result);
		assertFalse(result.isOk());
		Collection<Result> listToCheckForErrorCode = result.getViolatedRules();
		// The count must be exactly two, so a rule change that makes one more or one fewer rule
		// fire on an empty message fails here even while INIT_0001 still appears.
		assertEquals(2, listToCheckForErrorCode.size());
		assertTrue(containsErrorCode(listToCheckForErrorCode, "INIT_0001"));
		assertTrue(StringUtils.containsIgnoreCase(ErsteValidierung.getVersion().toString(),"erv_sta_validation"));
	}

	private void assertNotNull(final Object param) {
		if(param==null){ throw new RuntimeException("Result should not be null!");}
	}

	private void assertFalse(final boolean param) {
		if(param==true){ throw new RuntimeException("Assertion to false evaluated to true!");}
	}
	
	private void assertTrue(final boolean param) {
		if(param==false){ throw new RuntimeException("Assertion to true evaluated to false!");}
	}
	
	private void assertEquals(final int expected, final int actual) {
		if(expected!=actual){ throw new RuntimeException("Assertion to equals for expected value ["+expected+"] and actual value ["+actual+"] evaluated to false!");}
	}

	/**
	 * Scans linearly and compares published ids ignoring case, so "init_0001" also matches; a null
	 * id matches only a null lookup value.
	 */
	private boolean containsErrorCode(final Collection<Result> listToCheckForErrorCode, final String errorCodeToLookUp) {
		for (Result result : listToCheckForErrorCode) {
			if (StringUtils.equalsIgnoreCase(result.getPublishedId(), errorCodeToLookUp)) {
				return true;
			}
		}
		return false;
	}

}
