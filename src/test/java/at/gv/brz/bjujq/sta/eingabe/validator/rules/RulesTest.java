/*
 * Tests each business rule by validating a message built from test files that break it. Through
 * Eingaben.assertFehler, each case must produce exactly one violation with the expected code, and
 * its text must match the pattern; ".+" only demands a non-empty text.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.rules;

import static at.gv.brz.bjujq.sta.eingabe.validator.Eingaben.assertFehler;
import static at.gv.brz.bjujq.sta.eingabe.validator.Eingaben.fehler;
import static at.gv.brz.bjujq.sta.eingabe.validator.Eingaben.nachricht;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Each rule of active.rules, run by the validator on a message that breaks it.
 */
public class RulesTest {

	@Test
	public void br0008PayloadGegenSchema() throws Exception {
		assertFehler(nachricht("PAYLOAD:p1=schemafehler.xml"), "STA_0008",
				"Die StaEingabe ist nicht wohlgeformt oder entspricht nicht dem Schema: .+");
	}

	@Test
	public void br0031VorbringenOderMetadaten() throws Exception {
		assertFehler(nachricht("PAYLOAD:p1=ohne-vorbringen.xml"), "STA_0031", ".+");
		// The same payload passes once a document and its metadata are added, and fehler must then
		// be empty, not merely free of STA_0031.
		assertTrue(fehler(nachricht("PAYLOAD:p1=ohne-vorbringen.xml", "DOKUMENT:d1=brief.pdf", "METADATEN:m1:d1=meta.xml"))
				.isEmpty());
	}

	@Test
	public void br0032MetadatenGegenSchema() throws Exception {
		// The text must end with the AnhangID of the failing metadata part.
		assertFehler(nachricht("PAYLOAD:p1=eingabe.xml", "DOKUMENT:d1=brief.pdf", "METADATEN:m1:d1=meta-schemafehler.xml"),
				"STA_0032", ".+: m1");
	}

	@Test
	public void br0034ReihungEindeutig() throws Exception {
		// Two document and metadata pairs built from the same files must give only STA_0034.
		assertFehler(nachricht("PAYLOAD:p1=eingabe.xml", "DOKUMENT:d1=brief.pdf", "DOKUMENT:d2=brief.pdf",
				"METADATEN:m1:d1=meta.xml", "METADATEN:m2:d2=meta.xml"), "STA_0034", ".+");
	}

	@Test
	public void br0042EinziehungskontoInBeidenBereichen() throws Exception {
		// Each of the two payload files must trigger STA_0042 on its own.
		assertFehler(nachricht("PAYLOAD:p1=einziehungskonto-bereich1.xml"), "STA_0042", ".+");
		assertFehler(nachricht("PAYLOAD:p1=einziehungskonto-bereich2.xml"), "STA_0042", ".+");
	}

	@Test
	public void br0043GesperrteIban() throws Exception {
		assertFehler(nachricht("PAYLOAD:p1=gesperrte-iban.xml"), "STA_0043", ".+");
	}

	@Test
	public void br0046AktenzahlMitPruefzeichen() throws Exception {
		assertFehler(nachricht("PAYLOAD:p1=aktenzahl-pruefzeichen.xml"), "STA_0046", ".+");
	}
}
