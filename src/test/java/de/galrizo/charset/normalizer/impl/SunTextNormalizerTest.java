package de.galrizo.charset.normalizer.impl;

import org.junit.Test;

/**
 * Tests of {@link SunTextNormalizer}.
 *
 */
public class SunTextNormalizerTest {

	/**
	 * NFC, NFD and NFKD through the constructor's fallback to NormalizerBase.
	 * @throws Exception on failure.
	 */
	@Test
	public void normalizes() throws Exception {
		// Uses the same expectations, so both normalizers must agree.
		JavaTextNormalizerTest.assertForms(new SunTextNormalizer());
	}

}
