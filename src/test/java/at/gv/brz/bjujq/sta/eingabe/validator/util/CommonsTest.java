/*
 * Checks that the EFA and BMI message-id tests of Commons each accept only their own sample id,
 * both reject the invalid sample, and both return false for null instead of throwing.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonsTest {

	@Test
	public void messageIdDomaenen() {
		assertTrue(Commons.isMessageIdEFA(Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_EFA_ID));
		assertFalse(Commons.isMessageIdBMI(Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_EFA_ID));
		assertTrue(Commons.isMessageIdBMI(Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_BMI_ID));
		assertFalse(Commons.isMessageIdEFA(Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_BMI_ID));
		assertFalse(Commons.isMessageIdEFA(Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_INVALID));
		assertFalse(Commons.isMessageIdBMI(Constants.ERV_MESSAGE_MESSAGEID_DOMAIN_INVALID));
		assertFalse(Commons.isMessageIdEFA(null));
		assertFalse(Commons.isMessageIdBMI(null));
	}
}
