package de.galrizo.charset.normalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.galrizo.charset.normalizer.impl.JavaTextNormalizer;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Tests of {@link NormalizerFactory}.
 *
 */
public class NormalizerFactoryTest {

	/**
	 * The factory returns a JavaTextNormalizer on this JVM, and the same instance again.
	 * @throws Exception on failure.
	 */
	@Test
	public void getInstanceIsCached() throws Exception {
		Normalizer normalizer = NormalizerFactory.getInstance();
		assertTrue(normalizer instanceof JavaTextNormalizer);
		assertSame(normalizer, NormalizerFactory.getInstance());
	}

	/**
	 * A class that cannot be instantiated is skipped; with only such classes the factory throws.
	 * @throws Exception on failure.
	 */
	@Test
	public void getInstanceSkipsFailuresAndThrowsWhenNoneWorks() throws Exception {
		// Private static fields are reached by name, so renaming them in the factory breaks this
		// test.
		Field normalizers = NormalizerFactory.class.getDeclaredField("normalizers"); //$NON-NLS-1$
		Field normalizer = NormalizerFactory.class.getDeclaredField("normalizer"); //$NON-NLS-1$
		normalizers.setAccessible(true);
		normalizer.setAccessible(true);
		Object savedNormalizers = normalizers.get(null);
		Object savedNormalizer = normalizer.get(null);
		try {
			// Normalizer.class cannot be instantiated, so the factory has to move on to
			// JavaTextNormalizer.
			normalizers.set(null, new Class[] {Normalizer.class, JavaTextNormalizer.class});
			// Clears the cached instance; otherwise getInstance returns it without reading the
			// array.
			normalizer.set(null, null);
			assertTrue(NormalizerFactory.getInstance() instanceof JavaTextNormalizer);

			normalizers.set(null, new Class[] {Normalizer.class});
			normalizer.set(null, null);
			try {
				NormalizerFactory.getInstance();
				fail("ClassNotFoundException expected"); //$NON-NLS-1$
			} catch(ClassNotFoundException e) {
				// Compares the exact message text.
				assertEquals("Could not find any normalizer.", e.getMessage()); //$NON-NLS-1$
			}
		} finally {
			// Restores both fields so later tests in this JVM see the real class list and cache.
			normalizers.set(null, savedNormalizers);
			normalizer.set(null, savedNormalizer);
		}
	}

}
