/*
 * Runs the self test of SelfTestUnitTest once from the command line and logs the elapsed time in
 * seconds. A ValidationException is logged and rethrown wrapped in a RuntimeException, while
 * failed assertions, already RuntimeExceptions, pass through unchanged.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.uest;

import at.gv.justiz.erv.commons.validation.api.ValidationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelfTest {
	private static Logger LOG = LoggerFactory.getLogger(SelfTest.class);

	public static void main(String[] args) {
		final SelfTestUnitTest selfTest = new SelfTestUnitTest();
		try {
			long now = System.currentTimeMillis();
			selfTest.testSelfTest();
			// Converts milliseconds to seconds as a float, e.g. 1500 ms logs as 1.5.
			LOG.info("Time: " + ((System.currentTimeMillis() - now) / 1000.0f));
			LOG.info("OK (1 test)");
		} catch (ValidationException e) {
			LOG.error("An error ocurred!", e);
			throw new RuntimeException(e);
		}
	}
}
