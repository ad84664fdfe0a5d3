/*
 * Tests IBAN.valueOf end to end: valid IBANs in electronic and printed form, one error per kind of
 * invalid input, the switch that rejects countries missing from the length table, and the verdicts
 * of compatible.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.bic.BIC;

import java.net.URL;
import java.net.URLClassLoader;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

public class IBANTest {

	private static final String AT = "AT611904300234573201";

	@Test
	public void gueltigElektronischUndGedruckt() {
		String[][] ibans = { { AT, "AT61 1904 3002 3457 3201" },
				{ "DE89370400440532013000", "DE89 3704 0044 0532 0130 00" },
				{ "GB29NWBK60161331926819", "GB29 NWBK 6016 1331 9268 19" },
				{ "BR1800360305000010009795493C1", "BR18 0036 0305 0000 1000 9795 493C 1" } };
		for (String[] iban : ibans) {
			// Both forms must give the same electronic form, since spaces are stripped, and
			// toStringPrinted regroups in fours, leaving the short last group as it is ("1" for
			// BR).
			for (String input : iban) {
				IBAN parsed = IBAN.valueOf(input);
				assertTrue(input, parsed.isValid());
				assertNull(parsed.getError());
				assertEquals(iban[0], parsed.toStringElectronic());
				assertEquals(iban[1], parsed.toStringPrinted());
			}
		}
		IBAN iban = IBAN.valueOf(AT);
		assertEquals("AT", iban.getCountryCode());
		assertEquals("61", iban.getCheckDigits());
		assertEquals("1904300234573201", iban.getBBAN());
		assertSame(iban, iban.required());
	}

	@Test
	public void ungueltigMitFehler() {
		// Check digits 62 instead of 61 raise the mod 97 remainder from 1 to 2, so only the last
		// check fails.
		assertFehler("AT621904300234573201", IBANError.INVALID_CHECK_DIGITS);
		// One character short of the valid 20 character AT IBAN.
		assertFehler("AT61190430023457320", IBANError.INVALID_LENGTH);
		// '-' is outside A-Z0-9, so the character check fails before the country and length
		// checks.
		assertFehler("AT61-1904300234573201", IBANError.INVALID_CHARACTER);
		assertFehler("1T611904300234573201", IBANError.INVALID_COUNTRY_CODE);

		// Null counts as empty: not valid, accepted by optional, rejected by required.
		IBAN empty = IBAN.valueOf(null);
		assertTrue(empty.isEmpty());
		assertFalse(empty.isValid());
		assertSame(empty, empty.optional());
		try {
			empty.required();
			fail();
		} catch (IllegalStateException expected) {
		}
	}

	/**
	 * An invalid, non-empty input must fail isValidOrEmpty and make both required and optional
	 * throw.
	 */
	private static void assertFehler(String input, IBANError error) {
		IBAN iban = IBAN.valueOf(input);
		assertFalse(input, iban.isValidOrEmpty());
		assertEquals(input, error, iban.getError());
		try {
			iban.required();
			fail(input);
		} catch (IllegalStateException expected) {
		}
		try {
			iban.optional();
			fail(input);
		} catch (IllegalStateException expected) {
		}
	}

	/**
	 * The switch is read when IBAN is loaded, so the class is loaded again with the property set.
	 */
	@Test
	public void landOhneEintragNurMitMod97() throws Exception {
		// By default an unlisted country passes if its length lies between 5 and 34 and mod 97
		// gives 1; XY34 differs only in the check digits.
		String unbekannt = "XY331234567890";
		assertTrue(IBAN.valueOf(unbekannt).isValid());
		assertFalse(IBAN.valueOf("XY341234567890").isValid());

		// With no parent loader, IBAN and its package are defined anew from these code locations,
		// and reflection is needed because that class differs from the one compiled against.
		URL[] classpath = { IBAN.class.getProtectionDomain().getCodeSource().getLocation(),
				IOUtils.class.getProtectionDomain().getCodeSource().getLocation() };
		System.setProperty(IBAN.UNSUPPORTED_COUNTRY_CODE_IS_ERROR_PROPERTY_NAME, "true");
		try (URLClassLoader loader = new URLClassLoader(classpath, null)) {
			Class<?> ibanClass = loader.loadClass(IBAN.class.getName());
			Object iban = ibanClass.getMethod("valueOf", String.class).invoke(null, unbekannt);
			assertEquals(Boolean.FALSE, ibanClass.getMethod("isValid").invoke(iban));
			assertEquals("UNSUPPORTED_COUNTRY_CODE", ibanClass.getMethod("getError").invoke(iban).toString());
		} finally {
			// Cleared in finally so the property cannot leak into other tests in the same JVM.
			System.clearProperty(IBAN.UNSUPPORTED_COUNTRY_CODE_IS_ERROR_PROPERTY_NAME);
		}
	}

	@Test
	public void sepaUndBicVertraeglichkeit() {
		IBAN at = IBAN.valueOf(AT);
		IBAN br = IBAN.valueOf("BR1800360305000010009795493C1");
		IBAN gb = IBAN.valueOf("GB29NWBK60161331926819");
		assertTrue(at.isSepa());
		assertFalse(br.isSepa());

		// A SEPA IBAN needs no BIC, and a GB IBAN accepts a JE BIC, so an IBAN's country may allow
		// country codes other than its own.
		assertEquals(Compatibility.OK_BIC_OPTIONAL, at.compatible(null));
		assertEquals(Compatibility.OK_COUNTRY_CODE_MATCH, gb.compatible(BIC.valueOf("ABCDJEWW")));
		assertEquals(Compatibility.ERR_IBAN_EMPTY, IBAN.valueOf("").compatible(BIC.valueOf("BKAUATWW")));
		assertEquals(Compatibility.ERR_IBAN_INVALID, IBAN.valueOf("AT00").compatible(BIC.valueOf("BKAUATWW")));
		assertEquals(Compatibility.ERR_BIC_MISSING, br.compatible(null));
		assertEquals(Compatibility.ERR_BIC_EMPTY, br.compatible(BIC.valueOf("")));
		// A BIC that is given is checked even for a SEPA IBAN.
		assertEquals(Compatibility.ERR_BIC_INVALID, at.compatible(BIC.valueOf("bkauatww")));
		assertEquals(Compatibility.ERR_COUNTRY_CODE_MISMATCH, gb.compatible(BIC.valueOf("BKAUATWW")));
	}
}
