/*
 * Mutable holder for a part's kind, its AnhangID and the AnhangID it refers to; each field starts
 * null and each setter just replaces the value, so nothing here ties a referenzAnhangID to an
 * existing part.
 */
package at.gv.brz.bjujq.sta.eingabe.validator.specs;

import at.gv.justiz.erv.commons.validation.api.PartArt;

/**
 * Holds the kind and the ids of a message part.
 */
public class MessagePartBase implements MessagePart {

	private PartArt art;
	private String anhangID;
	private String referenzAnhangID;

	@Override
	public PartArt getArt() {
		return this.art;
	}

	public void setArt(PartArt art) {
		this.art = art;
	}

	@Override
	public String getAnhangID() {
		return this.anhangID;
	}

	public void setAnhangID(String anhangID) {
		this.anhangID = anhangID;
	}

	@Override
	public String getReferenzAnhangID() {
		return this.referenzAnhangID;
	}

	public void setReferenzAnhangID(String referenzAnhangID) {
		this.referenzAnhangID = referenzAnhangID;
	}

}
