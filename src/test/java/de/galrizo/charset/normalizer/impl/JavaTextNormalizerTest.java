package de.galrizo.charset.normalizer.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.galrizo.charset.normalizer.Normalizer;

import org.junit.Test;

/**
 * Tests of {@link JavaTextNormalizer}.
 *
 */
public class JavaTextNormalizerTest {

	/**
	 * Checks the NFC, NFD and NFKD results of a normalizer.
	 * @param normalizer normalizer to check.
	 */
	static void assertForms(Normalizer normalizer) {
		// A plus combining ring above composes into the single precomposed letter.
		assertEquals("\u00C5", normalizer.compose("A\u030A")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("A\u030A", normalizer.decompose("\u00C5")); //$NON-NLS-1$ //$NON-NLS-2$
		// The ligature splits into two letters only under compatibility decomposition; NFD keeps
		// it.
		assertEquals("fi", normalizer.decomposeKD("\uFB01")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * NFC, NFD and NFKD through java.text.Normalizer.
	 * @throws Exception on failure.
	 */
	@Test
	public void normalizes() throws Exception {
		assertForms(new JavaTextNormalizer());
	}

	/**
	 * A failing normalization returns the input instead of throwing.
	 * @throws Exception on failure.
	 */
	@Test
	public void failureReturnsInput() throws Exception {
		// Null makes java.text.Normalizer throw, so null here is the input handed back.
		assertNull(new JavaTextNormalizer().compose(null));
	}

}
