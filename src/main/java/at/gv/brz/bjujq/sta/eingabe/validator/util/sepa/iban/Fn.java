package at.gv.brz.bjujq.sta.eingabe.validator.util.sepa.iban;

/**
 * A function from A to B.
 */
public interface Fn<A, B> {

	B apply(A in);
}
