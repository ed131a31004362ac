/*
 * Checks that ApplicationUtils.dumpBeans prints a Beans header and then one line per matching
 * bean: its class name, padding, and the bean name in parentheses.
 */
package net.telvito.commons3.web;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.GenericApplicationContext;

class ApplicationUtilsTest {

	@Test
	void dumpBeansListsBeansUnderThePrefixSortedAndLinedUp() {

		try (final GenericApplicationContext context = new GenericApplicationContext()) {

			context.registerBean("counter", AtomicInteger.class);
			context.registerBean("list", ArrayList.class);
			context.registerBean("text", String.class);
			context.registerBean("map", ConcurrentHashMap.class);
			context.refresh();

			final ByteArrayOutputStream out = new ByteArrayOutputStream();

			ApplicationUtils.dumpBeans(context, new PrintStream(out, true, UTF_8), "java.util");

			// Only the two java.util.concurrent beans are expected here, not the ArrayList or
			// String. Ordering follows class name, where capital C sorts before lowercase a. Names
			// are padded to the longest plus one space: 38 characters plus 4 spaces and 41 plus 1
			// both reach 42. The trailing empty string makes the output end with a line separator.
			assertEquals(String.join(System.lineSeparator(), "Beans:",
					"  - java.util.concurrent.ConcurrentHashMap    (map)",
					"  - java.util.concurrent.atomic.AtomicInteger (counter)", ""), out.toString(UTF_8));
		}
	}
}
