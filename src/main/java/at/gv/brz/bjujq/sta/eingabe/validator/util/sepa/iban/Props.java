package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
 * Loads the data tables of this package from properties resources.
 */
final class Props {

	private Props() {
		// Diese Klasse darf nicht instanziert werden.
	}

	/**
	 * Reads a properties resource and maps each key to its converted value.
	 * 
	 * @param base
	 *            the class beside which the resource lies
	 * @param resource
	 *            the name of the resource, relative to base
	 * @param fn
	 *            converts each value
	 * @return an unmodifiable map (key, converted value)
	 * @throws IllegalStateException
	 *             if the resource is missing or cannot be read
	 */
	static <V> Map<String, V> loadPropMap(Class<?> base, String resource, Fn<String, V> fn) {
		InputStream in = base.getResourceAsStream(resource);
		if (in == null) {
			throw new IllegalStateException("Resource '" + resource + "' not found beside " + base.getName());
		}
		Properties props = new Properties();
		try {
			props.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("Resource '" + resource + "' could not be read", e);
		} finally {
			IOUtils.closeQuietly(in);
		}
		Map<String, V> map = new HashMap<String, V>();
		for (String key : props.stringPropertyNames()) {
			map.put(key, fn.apply(props.getProperty(key)));
		}
		return Collections.unmodifiableMap(map);
	}
}
