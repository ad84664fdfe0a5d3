/*
 * Validates the parsed data of each metadata attachment against the document-metadata XML schema,
 * independently of the payload. Every metadata part gets its own schema compilation and validation
 * inside the loop, so one failing part does not stop the remaining parts from being checked. Parts
 * of any other kind are skipped, and a message without metadata parts returns the result
 * untouched.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.rules;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ErvMessageValidatorRule;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessage;
import at.gv.brz.bjujq.sta.eingabe.validator.specs.ParsedMessagePart;
import at.gv.brz.bjujq.sta.eingabe.validator.util.Constants;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.ResultKind;

import java.io.InputStream;
import java.util.List;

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

public class BR0032 implements ErvMessageValidatorRule {
	private static final Logger LOG = LoggerFactory.getLogger(BR0032.class);

	@Override
	public final ResultImpl validateErvMessage(ParsedMessage parsedStaMessage) {
		ResultImpl result = new ResultImpl();

		List<ParsedMessagePart> messageParts = parsedStaMessage.getMessageParts();
		for (ParsedMessagePart parsedMessagePart : messageParts) {
			if (parsedMessagePart.getArt() == PartArt.METADATEN) {
				
				Document document = parsedMessagePart.getData();
				
				InputStream staEingabeDocumentMetaDatenFIS = null;
				InputStream typesFis = null;
				try {
					// The factory and both classpath streams are recreated for each part because
					// compilation consumes the streams and the finally block closes them before
					// the next iteration.
					SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
					typesFis = BR0032.class.getClassLoader().getResourceAsStream(Constants.SCHEMA_RESOURCE_DOKUMENTMETADATEN_FILENAMES[0]);
					staEingabeDocumentMetaDatenFIS = BR0032.class.getClassLoader().getResourceAsStream(Constants.SCHEMA_RESOURCE_DOKUMENTMETADATEN_FILENAMES[1]);
					Source types = new StreamSource(typesFis);
					Source main = new StreamSource(staEingabeDocumentMetaDatenFIS);
				
					Schema schema = schemaFactory.newSchema(new Source[] { types, main });
					schema.newValidator().validate(new DOMSource(document));
				} catch (Exception e) {
					LOG.warn("Error validating Schema of xml.", e);
					
					result.setResultKind(ResultKind.ERROR);
					// Each failure overwrites the parameter, so after the loop it holds only the
					// attachment ID of the last failing part.
					result.setErrorMessageParams(parsedMessagePart.getAnhangID());
				} finally {
					IOUtils.closeQuietly(staEingabeDocumentMetaDatenFIS);
					IOUtils.closeQuietly(typesFis);
				}
			}
		}
		
		return result;
	}

}
