/*
 * Checks that an unknown code yields null even when a parameter is given.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ErrorMessageHandlerTest {

	@Test
	public void unbekannterCodeMitParameter() {
		assertNull(ErrorMessageHandler.getMessage("STA_9999", "m1"));
	}
}
