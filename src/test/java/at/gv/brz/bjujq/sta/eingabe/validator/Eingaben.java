package at.gv.brz.bjujq.sta.eingabe.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ErvMessageImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.uest.ErsteValidierung;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.ValidationException;
import at.gv.justiz.erv.host.ErvHost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages built by the ERV host example from the files under src/test/resources/eingaben, and the violations that
 * {@link ErsteValidierung} finds in them.
 */
public final class Eingaben {

	private static final String DIR = "src/test/resources/eingaben/";

	private Eingaben() {
	}

	/**
	 * @param teile
	 *            as {@link ErvHost#nachricht} takes them, with file names relative to src/test/resources/eingaben
	 */
	public static ErvMessageImpl nachricht(String... teile) throws IOException {
		String[] mitPfad = new String[teile.length];
		for (int i = 0; i < teile.length; i++) {
			mitPfad[i] = teile[i].replace("=", "=" + DIR);
		}
		return ErvHost.nachricht(mitPfad);
	}

	/**
	 * @return the violated results, sorted by published id
	 */
	public static List<ResultImpl> fehler(Message message) throws ValidationException {
		List<ResultImpl> fehler = new ArrayList<ResultImpl>();
		for (Object result : ErsteValidierung.validate(message).getViolatedRules()) {
			fehler.add((ResultImpl) result);
		}
		Collections.sort(fehler, (a, b) -> a.getPublishedId().compareTo(b.getPublishedId()));
		return fehler;
	}

	/**
	 * Asserts that the message has exactly one violation, with the code and a text that matches the pattern.
	 */
	public static void assertFehler(Message message, String code, String textPattern) throws ValidationException {
		List<ResultImpl> fehler = fehler(message);
		assertEquals(fehler.toString(), 1, fehler.size());
		assertEquals(code, fehler.get(0).getPublishedId());
		String text = fehler.get(0).getMessage();
		assertTrue(text, text != null && text.matches(textPattern));
	}
}
