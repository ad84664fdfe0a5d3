/*
 * Exercises the checks made while converting a message, before any rule runs: XML parse errors,
 * the payload count, forbidden part kinds, documents without metadata, and invalid header or part
 * values. Each case builds a message from the test resources, sometimes changes one field
 * afterwards, and compares the published id and the text of the resulting violations.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.util;

import static at.gv.brz.bjujq.sta.eingabe.validator.Eingaben.assertFehler;
import static at.gv.brz.bjujq.sta.eingabe.validator.Eingaben.fehler;
import static at.gv.brz.bjujq.sta.eingabe.validator.Eingaben.nachricht;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import at.gv.brz.bjujq.sta.eingabe.validator.impl.ErvMessageImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ErvMessagePartImpl;
import at.gv.brz.bjujq.sta.eingabe.validator.impl.ResultImpl;

import java.util.List;

import org.junit.Test;

/**
 * The checks of the message itself, made before any rule runs.
 */
public class MessageConverterTest {

	/**
	 * Common prefix of each INIT_0001 text; the cases below append the specific reason.
	 */
	private static final String INIT_0001 = "Die Nachricht ist ung\u00fcltig: ";

	@Test
	public void xmlDasNichtWohlgeformtIstMeldetDerParserUnterDemCodeDerArt() throws Exception {
		// Malformed XML is reported under the code of the part's kind, STA_0008 for the payload
		// and STA_0032 for metadata, with the same texts the schema rules use.
		assertFehler(nachricht("PAYLOAD:p1=nicht-wohlgeformt.xml"), "STA_0008",
				"Die StaEingabe ist nicht wohlgeformt oder entspricht nicht dem Schema: .+");
		assertFehler(nachricht("PAYLOAD:p1=eingabe.xml", "DOKUMENT:d1=brief.pdf", "METADATEN:m1:d1=nicht-wohlgeformt.xml"),
				"STA_0032", "Die Dokumentmetadaten sind nicht wohlgeformt oder entsprechen nicht dem Schema: .+");
	}

	@Test
	public void genauEinPayload() throws Exception {
		assertFehler(nachricht("DOKUMENT:d1=brief.pdf", "METADATEN:m1:d1=meta.xml"), "STA_0001",
				"Die Nachricht muss genau einen Anhang der Art PAYLOAD enthalten.");
		// Two payload parts fail the same way as none.
		assertFehler(nachricht("PAYLOAD:p1=eingabe.xml", "PAYLOAD:p2=eingabe.xml"), "STA_0001", ".+");
	}

	@Test
	public void verboteneArten() throws Exception {
		List<ResultImpl> fehler = fehler(nachricht("PAYLOAD:p1=eingabe.xml", "ARCHIVREFERENZ:a1=brief.pdf",
				"XMLDOKUMENT:x1=meta.xml", "ZUSATZINFO:z1=brief.pdf"));
		// fehler sorts by published id, so these index checks hold whatever the order of the
		// parts.
		assertEquals(fehler.toString(), 3, fehler.size());
		assertEquals("STA_0002", fehler.get(0).getPublishedId());
		assertEquals("STA_0036", fehler.get(1).getPublishedId());
		assertEquals("STA_0037", fehler.get(2).getPublishedId());
		for (ResultImpl result : fehler) {
			assertNotNull(result.getMessage());
		}
	}

	@Test
	public void dokumentOhneMetadaten() throws Exception {
		assertFehler(nachricht("PAYLOAD:p1=eingabe.xml", "DOKUMENT:d1=brief.pdf", "METADATEN:m1:d2=meta.xml"), "STA_0038",
				".+: Ungueltige Anzahl Document Metadaten Pair");
	}

	@Test
	public void ungueltigeNachricht() throws Exception {
		// Each case starts from a fresh message, so only one value is wrong at a time.
		ErvMessageImpl message = nachricht("PAYLOAD:p1=eingabe.xml");
		message.setAnwendungsKennung("ZPO");
		assertFehler(message, "INIT_0001", INIT_0001 + "Anwendungskennung muss 'STA' sein.");

		message = nachricht("PAYLOAD:p1=eingabe.xml");
		message.setMessageId(null);
		assertFehler(message, "INIT_0001", INIT_0001 + "MessageID is null");

		message = nachricht("PAYLOAD:p1=eingabe.xml");
		((ErvMessagePartImpl) message.getParts().get(0)).setAnhangId(null);
		assertFehler(message, "INIT_0001", INIT_0001 + "AnhangId of part is null.");

		message = nachricht("PAYLOAD:p1=eingabe.xml");
		ErvMessagePartImpl ohneInhalt = (ErvMessagePartImpl) message.getParts().get(0);
		ohneInhalt.setContent(null);
		// The part's toString must still work without content and show <null>.
		assertTrue(ohneInhalt.toString(), ohneInhalt.toString().contains("<null>"));
		assertFehler(message, "INIT_0001", INIT_0001 + "Data of a part is null.");
	}
}
