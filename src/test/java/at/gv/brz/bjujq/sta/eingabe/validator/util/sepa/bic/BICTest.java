/*
 * Checks BIC validity for 8 and 11 character codes, rejection of lower case and of 9 characters,
 * and the fixed slices for institution, country, location and branch.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.bic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BICTest {

	@Test
	public void gueltigkeit() {
		assertTrue(BIC.valueOf("BKAUATWW").isValid());
		assertTrue(BIC.valueOf("BKAUATWWXXX").isValid());
		assertFalse(BIC.valueOf("bkauatww").isValid());
		assertFalse(BIC.valueOf("BKAUATWWX").isValid());
	}

	@Test
	public void bestandteile() {
		BIC bic = BIC.valueOf("BKAUATWWXXX");
		assertEquals("BKAU", bic.getInstitutionCode());
		assertEquals("AT", bic.getCountryCode());
		assertEquals("WW", bic.getLocationCode());
		assertEquals("XXX", bic.getBranchCode());

		// A null BIC gives empty components instead of throwing, and a 6 character input still
		// yields AT as its country with an empty location.
		BIC empty = BIC.valueOf(null);
		assertEquals("", empty.getInstitutionCode());
		assertEquals("", empty.getCountryCode());
		assertEquals("", empty.getLocationCode());
		assertEquals("", empty.getBranchCode());
		assertEquals("AT", BIC.valueOf("BKAUAT").getCountryCode());
		assertEquals("", BIC.valueOf("BKAUAT").getLocationCode());
	}
}
