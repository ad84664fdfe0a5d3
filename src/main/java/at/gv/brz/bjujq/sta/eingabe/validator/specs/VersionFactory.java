package at.gv.brz.bjujq.sta.eingabe.validator.specs;

import at.gv.justiz.erv.commons.validation.api.Version;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

public class VersionFactory {

	private static final String VERSION_PROPERTIES = "at/gv/brz/bjujq/sta/eingabe/validator/Version.properties"; //$NON-NLS-1$

	private static final String SNAPSHOT_SUFFIX = "-SNAPSHOT"; //$NON-NLS-1$

	/**
	 * Erzeugt ein Version Objekt anhand der Egenschaftendatei, die den/die Versionsnamen und Versionsnummer enthält.
	 * 
	 * @param props
	 *            Die Eigenschaften mit den Versionsdaten oder der Standard Eigenschaftsdatei
	 * @return Version-Objekt
	 */
	static Version loadVersionFromProperties(final Properties props) {
		// Both keys must be present; a missing application.version makes removeSnapshotIfExists
		// throw NullPointerException.
		String identifier = props.getProperty("application.name"); //$NON-NLS-1$
		String version = props.getProperty("application.version"); //$NON-NLS-1$
		// Remove -SNAPSHOT at the end of Version Number e.g. 1.12.0-SNAPSHOT
		version = removeSnapshotIfExists(version);
		// For instance 1.12.0
		String[] versionAsArray = version.split("\\.");
		// At least three dot-separated parts are required ("1.12" throws
		// ArrayIndexOutOfBoundsException); a non-numeric part becomes 0, so "1.x.3" gives 1.0.3.
		int majorVersion = safeParse(versionAsArray[0], 0);
		int minorVersion = safeParse(versionAsArray[1], 0);
		int fixVersion = safeParse(versionAsArray[2], 0);
		return new Version(identifier, majorVersion, minorVersion, fixVersion);
	}

	private static String removeSnapshotIfExists(String version) {
		// Only strips when the suffix is not at index 0, so "1.12.0-SNAPSHOT" becomes "1.12.0".
		if (version.indexOf(SNAPSHOT_SUFFIX) > 0) {
			return version.substring(0, version.indexOf(SNAPSHOT_SUFFIX));
		} else {
		return version;
		}
	}

	private static int safeParse(final String value, final int defaultValue) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException nfe) {
			return defaultValue;
		}
	}

	private static Version version = null;

	public static Version getVersion() {
		// Loaded on first call and cached for all later calls.
		if (version == null) {
			Properties props = new Properties();
			InputStream in = null;
			try {
				in = VersionFactory.class.getClassLoader().getResourceAsStream(VERSION_PROPERTIES);
				// A missing or empty resource, or a read failure, leaves the properties empty.
				if (in != null && in.available() > 0) {
					props.load(in);
				}
			} catch (IOException e) {
				props = new Properties();
			} finally {
				IOUtils.closeQuietly(in);
			}
			version = loadVersionFromProperties(props);
		}
		return version;
	}
}
