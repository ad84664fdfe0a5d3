/*
 * Checks the main payload document of a message against the STA input XML schema and reports any
 * failure as an error result. The two schema resources are read from the classpath and compiled
 * together into one Schema on every call. The payload's DOM is then validated in place, and both
 * streams are closed whatever the outcome.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.rules;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ErvMessageValidatorRule;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessage;
import at.gv.brz.bjujq.sta.eingabe.validator.util.Constants;
import at.gv.justiz.erv.commons.validation.api.ResultKind;

import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

public class BR0008 implements ErvMessageValidatorRule {
	private static final Logger LOG = LoggerFactory.getLogger(BR0008.class);

	@Override
	public final ResultImpl validateErvMessage(ParsedMessage parsedStaMessage) {
		ResultImpl result = new ResultImpl();

		Document document = parsedStaMessage.getPayloadPart().getData();
		
		InputStream staEingabeFIS = null;
		InputStream typesFis = null;
		try {
			// A new SchemaFactory is created on each call, so no factory or compiled schema is
			// shared between calls or threads.
			SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			typesFis = BR0008.class.getClassLoader().getResourceAsStream(Constants.SCHEMA_RESOURCE_STAEINGABE_FILENAMES[0]);
			staEingabeFIS = BR0008.class.getClassLoader().getResourceAsStream(Constants.SCHEMA_RESOURCE_STAEINGABE_FILENAMES[1]);
			Source types = new StreamSource(typesFis);
			Source main = new StreamSource(staEingabeFIS);
		
			// Index 0 is the types schema and index 1 the main schema, and both are compiled into
			// one Schema.
			Schema schema = schemaFactory.newSchema(new Source[] { types, main });
			// With no error handler set, validation stops at the first schema error, which is
			// thrown and handled below; on success the result is returned as constructed.
			schema.newValidator().validate(new DOMSource(document));
		} catch (Exception e) {
			LOG.warn("Error validating Schema of xml.", e);
			
			result.setResultKind(ResultKind.ERROR);
			result.setErrorMessageParams(e.getMessage());
		} finally {
			IOUtils.closeQuietly(staEingabeFIS);
			IOUtils.closeQuietly(typesFis);
		}

		return result;

	}

}
