/*
 * Stand-in for the validation API of the ERV host, which hands this interface to the validator.
 * It holds only the members the validator calls.
 */
package at.gv.justiz.erv.commons.validation.api;

import java.io.IOException;
import java.io.InputStream;

/**
 * One part of an ERV message.
 */
public interface Part {

	PartArt getArt();

	String getAnhangId();

	String getReferenzId();

	InputStream getContent() throws IOException;
}
