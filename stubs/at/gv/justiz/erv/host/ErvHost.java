/*
 * Stands in for the ERV host that loads this validator, as an example of its part: it builds a
 * message from the command line, validates it and prints the outcome. It is not part of the library.
 */
package at.gv.justiz.erv.host;

import at.gv.brz.bjujq.sta.eingabe.ErvMessageValidator;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ErvMessageImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ErvMessagePartImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ErvMessageValidatorImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.ValidationException;
import at.gv.justiz.erv.commons.validation.api.ValidationResult;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ErvHost {

	private ErvHost() {
	}

	/**
	 * Validates one STA message and exits with 1 if it is not ok.
	 * 
	 * @param args
	 *            the parts, see {@link #nachricht}
	 */
	public static void main(String[] args) throws IOException, ValidationException {
		ErvMessageImpl message = nachricht(args);
		ErvMessageValidator validator = new ErvMessageValidatorImpl();
		ValidationResult result = validator.validateErvMessage(message);
		if (result.isOk()) {
			System.out.println("OK");
			return;
		}
		for (Object violated : result.getViolatedRules()) {
			ResultImpl resultImpl = (ResultImpl) violated;
			System.out.println(resultImpl.getPublishedId() + ": " + resultImpl.getMessage());
		}
		System.exit(1);
	}

	/**
	 * Builds a message with Anwendungskennung STA and a message id.
	 * 
	 * @param teile
	 *            one part each, as ART:AnhangId[:ReferenzId]=file, e.g.
	 *            <code>PAYLOAD:p1=eingabe.xml DOKUMENT:d1=brief.pdf METADATEN:m1:d1=meta.xml</code>
	 */
	public static ErvMessageImpl nachricht(String... teile) throws IOException {
		ErvMessageImpl message = new ErvMessageImpl();
		message.setAnwendungsKennung("STA");
		message.setMessageId("mid://" + System.currentTimeMillis() + ".ZB10000.STA@efa.justiz.gv.at");
		for (String teil : teile) {
			int separator = teil.indexOf('=');
			String[] ids = teil.substring(0, separator).split(":");
			ErvMessagePartImpl part = new ErvMessagePartImpl();
			part.setArt(PartArt.valueOf(ids[0]));
			part.setAnhangId(ids[1]);
			if (ids.length > 2) {
				part.setReferenzId(ids[2]);
			}
			part.setContent(Files.readAllBytes(Paths.get(teil.substring(separator + 1))));
			message.getParts().add(part);
		}
		return message;
	}
}
