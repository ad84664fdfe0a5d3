/*
 * Stand-in for the validation API of the ERV host. It holds only the members the validator calls.
 */
package at.gv.justiz.erv.commons.validation.api;

/**
 * The name and version of a validator.
 */
public class Version {

	private final String identifier;
	private final int major;
	private final int minor;
	private final int fix;

	public Version(String identifier, int major, int minor, int fix) {
		this.identifier = identifier;
		this.major = major;
		this.minor = minor;
		this.fix = fix;
	}

	/**
	 * @return the identifier followed by the three numbers, e.g. "erv_sta_validation 1.0.0"
	 */
	@Override
	public String toString() {
		return this.identifier + " " + this.major + "." + this.minor + "." + this.fix;
	}
}
