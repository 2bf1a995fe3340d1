package de.galrizo.charset.normalizer;

/**
 * Unicode-normalization of strings.
 * 
 *
 */
public interface Normalizer {

	/**
	 * Unicode-normalization using NFC.
	 * @param text String to normalize.
	 * @return normalized String.
	 */
	public String compose(String text);

	/**
	 * Unicode-normalization using NFD.
	 * @param text String to normalize.
	 * @return normalized String.
	 */
	public String decompose(String text);

	/**
	 * Unicode-normalization using NFKD.
	 * @param text String to normalize.
	 * @return normalized String.
	 */
	public String decomposeKD(String text);

}
