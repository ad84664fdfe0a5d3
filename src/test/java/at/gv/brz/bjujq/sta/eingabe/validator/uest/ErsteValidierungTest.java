/*
 * Checks the entry point ErsteValidierung: the self test, the version text, and that a message
 * with payload, document and metadata violates no rule.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.uest;

import static at.gv.brz.bjujq.sta.eingabe.validator.Eingaben.nachricht;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ValidationResultImpl;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

public class ErsteValidierungTest {

	@Test
	public void selbsttest() throws Exception {
		new SelfTestUnitTest().testSelfTest();
	}

	@Test
	public void versionAusVersionProperties() {
		String version = ErsteValidierung.getVersion().toString();
		assertTrue(version, version.contains("erv_sta_validation"));
		// The build must set project.version, or getProperty returns null and replace throws; the
		// version must end with a space and that value without -SNAPSHOT.
		assertTrue(version, version.endsWith(" " + System.getProperty("project.version").replace("-SNAPSHOT", "")));
	}

	@Test
	public void gueltigeEingabeErfuelltAlleRegeln() throws Exception {
		ValidationResultImpl result = (ValidationResultImpl) ErsteValidierung.validate(
				nachricht("PAYLOAD:p1=eingabe.xml", "DOKUMENT:d1=brief.pdf", "METADATEN:m1:d1=meta.xml"));
		assertTrue(result.getViolatedRules().toString(), result.isOk());
		// A TreeSet sorts the ids and drops repeats, so the comparison ignores order but requires
		// exactly these seven ids.
		TreeSet<String> erfuellt = new TreeSet<String>();
		for (Object satisfied : result.getSatisfiedRules()) {
			erfuellt.add(((ResultImpl) satisfied).getPublishedId());
		}
		assertEquals(Arrays.asList("STA_0008", "STA_0031", "STA_0032", "STA_0034", "STA_0042", "STA_0043", "STA_0046"),
				Arrays.asList(erfuellt.toArray()));
	}
}
