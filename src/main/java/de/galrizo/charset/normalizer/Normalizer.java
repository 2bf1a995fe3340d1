package de.galrizo.charset.normalizer;

/**
 * Unicode-normalization of strings.
 * 
 *
 */
public interface Normalizer {

	/**
	 * Unicode-normalization using NFC.
	 * @param arg0 String to normalize.
	 * @return normalized String.
	 */
	public String compose(String arg0);

	/**
	 * Unicode-normalization using NFD.
	 * @param arg0 String to normalize.
	 * @return normalized String.
	 */
	public String decompose(String arg0);

	/**
	 * Unicode-normalization using NFKD.
	 * @param arg0 String to normalize.
	 * @return normalized String.
	 */
	public String decomposeKD(String arg0);

}
