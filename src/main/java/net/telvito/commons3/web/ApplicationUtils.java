/*
 * Prints the beans of a Spring context whose class package lies under one of the given prefixes,
 * one per line, sorted by class name, with each bean name placed in a column just past the longest
 * class name.
 */
package net.telvito.commons3.web;

import static com.google.common.base.Preconditions.checkNotNull;

import java.io.PrintStream;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.ApplicationContext;

public abstract class ApplicationUtils {

	public static void dumpBeans(final ApplicationContext context, final PrintStream ps,
			final String... packagePrefixes) {

		checkNotNull(context, "context");
		checkNotNull(ps, "ps");
		checkNotNull(packagePrefixes, "packagePrefixes");

		ps.println("Beans:");

		// The TreeMap is keyed by class name, so lines come out sorted; two beans of the same
		// class share one line and the last bean name wins.
		final Map<String, String> beanNames = new TreeMap<>();

		int beanClassNameMaxLength = 0;

		for (final String beanName : context.getBeanDefinitionNames()) {

			// Every bean is fetched, so lazily initialised beans get created here.
			final Object bean = context.getBean(beanName);

			final Class<?> beanClass = bean.getClass();

			final Package beanPackage = beanClass.getPackage();

			if (containsPackagePrefix(packagePrefixes, beanPackage)) {

				final String beanClassName = beanClass.getName();

				beanNames.put(beanClassName, beanName);

				beanClassNameMaxLength = Math.max(beanClassNameMaxLength, beanClassName.length());
			}
		}

		for (final String beanClassName : beanNames.keySet()) {

			final String beanName = beanNames.get(beanClassName);

			// The padding is the longest name length minus this length plus one, e.g. 20 and 15
			// give 6 spaces, so every "(" lines up.
			ps.println("  - " + beanClassName
					+ StringUtils.repeat(' ', beanClassNameMaxLength - beanClassName.length() + 1) + "(" + beanName
					+ ")");
		}
	}

	/**
	 * Matching requires prefix plus ".", so "a.b" matches package "a.b.c" but not "a.b" itself or
	 * "a.bc"; a class with no package never matches.
	 */
	private static boolean containsPackagePrefix(final String[] packagePrefixes, @Nullable final Package beanPackage) {

		if (beanPackage == null) {
			return false;
		}

		for (final String packagePrefix : packagePrefixes) {

			if (beanPackage.getName().startsWith(packagePrefix + ".")) {
				return true;
			}
		}

		return false;
	}
}
