/*
 * Stand-in for the validation API of the ERV host. It holds only the constants the validator uses.
 */
package at.gv.justiz.erv.commons.validation.api;

/**
 * The kind of a message part.
 */
public enum PartArt {
	PAYLOAD, METADATEN, DOKUMENT, JUSTIZARCHIVREFERENZ, ARCHIVREFERENZ, ZUSATZINFO, XMLDOKUMENT
}
