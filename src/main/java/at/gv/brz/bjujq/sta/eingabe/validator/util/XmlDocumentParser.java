/*
 * Reads a message part's content into memory, parses it as namespace-aware XML against one of two
 * bundled XML Schema pairs chosen by the error code, and stores both the DOM and the raw bytes on
 * the given parsed part. Failures never propagate: null content, read errors and parse or setup
 * exceptions are each recorded as an ERROR result under the caller's error code, and the stored
 * Document is then null.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ParsedMessagePartImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ValidationResultImpl;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.ResultKind;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlDocumentParser {

    /** Logger */
    private static Logger LOG = LoggerFactory.getLogger(XmlDocumentParser.class.getPackage().getName());

    /**
     * Always returns the same parsedMessagePartImpl it was given, filled in after the try block;
     * callers learn about failures from validationResultImpl's violated rules, not from
     * exceptions.
     */
    public final ParsedMessagePartImpl parseXmlData(ParsedMessagePartImpl parsedMessagePartImpl, Part part,
            ValidationResultImpl validationResultImpl, String errorCode) {

        // Both stay null unless their step succeeds; if reading works but parsing fails, the part
        // still receives the raw bytes with a null Document.
        Document retDoc = null;
        byte[] xmlData = null;
        InputStream schemaFis = null;
        InputStream typesFis = null;

        try {
            if (part.getContent() == null) {
                validationResultImpl.getViolatedRules().add(new ResultImpl(errorCode, ResultKind.ERROR, "Data is null."));
            } else {

                // Buffering the whole stream lets the same bytes feed the parser and later be
                // stored via setXmlData.
                xmlData = IOUtils.toByteArray(part.getContent());
                InputSource inputSource = new InputSource(new ByteArrayInputStream(xmlData));

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
                factory.setNamespaceAware(true);
                // This only switches off DTD validation; the Schema set below still makes the
                // builder check the document against the XSDs during parse.
                factory.setValidating(false);

                // do not resolve external entities or DTDs of the untrusted input
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                factory.setXIncludeAware(false);
                factory.setExpandEntityReferences(false);

                String[] schemaFilenames = Constants.SCHEMA_RESOURCE_STAEINGABE_FILENAMES;

                // The comparison ignores case and accepts null, so "sta_0032" also picks the
                // metadata schemas, while any other code, or null, keeps the default set.
                if(StringUtils.equalsIgnoreCase(errorCode, "STA_0032")) {
                    schemaFilenames = Constants.SCHEMA_RESOURCE_DOKUMENTMETADATEN_FILENAMES;
                }

                // Each array must hold at least two names: index 0 is used as the types schema and
                // index 1 as the main schema, and both are compiled together into one Schema.
                typesFis = XmlDocumentParser.class.getClassLoader().getResourceAsStream(schemaFilenames[0]);
                schemaFis = XmlDocumentParser.class.getClassLoader().getResourceAsStream(schemaFilenames[1]);

                Source types = new StreamSource(typesFis);
                Source main = new StreamSource(schemaFis);
                Source[] schemaFiles = {types, main};

                // set schema sources in factory
                Schema schema = schemaFactory.newSchema(schemaFiles);
                factory.setSchema(schema);

                DocumentBuilder builder = factory.newDocumentBuilder();
                retDoc = builder.parse(inputSource);

            }
        } catch(IOException e) {
            LOG.error("Data is null");
            validationResultImpl.getViolatedRules().add(new ResultImpl(errorCode, ResultKind.ERROR, "Data is null"));
        } catch (SAXException e) {
            LOG.error("Error parsing xml", e);
            validationResultImpl.getViolatedRules()
                    .add(new ResultImpl(errorCode, ResultKind.ERROR, e.getMessage()));
        } catch (Exception e) {
            LOG.error("Error parsing xml", e);
            validationResultImpl.getViolatedRules()
                    .add(new ResultImpl(errorCode, ResultKind.ERROR, e.getMessage()));
        } finally {
            IOUtils.closeQuietly(schemaFis);
            IOUtils.closeQuietly(typesFis);
        }

        // store data
        parsedMessagePartImpl.setData(retDoc);
        parsedMessagePartImpl.setXmlData(xmlData);

        return parsedMessagePartImpl;
    }


}
