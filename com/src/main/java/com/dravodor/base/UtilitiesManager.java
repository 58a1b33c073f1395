package com.dravodor.base;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Owns the one Spring application context of the process. It is loaded on first use from every
 * XML context file on the classpath under META-INF/spring.
 */
public final class UtilitiesManager {

	private static final String CONTEXT_FILES = "classpath*:META-INF/spring/*-context.xml";

	private static ApplicationContext mApplicationContext;

	private UtilitiesManager() {
	}

	public static synchronized ApplicationContext getApplicationContext() {
		if (mApplicationContext == null) {
			mApplicationContext = new ClassPathXmlApplicationContext(CONTEXT_FILES);
		}
		return mApplicationContext;
	}

	/**
	 * The generic accessor reaches the same context as {@link #getBean(String, Class)}.
	 */
	public static ApplicationContext getGenericAccessor() {
		return getApplicationContext();
	}

	public static <T> T getBean(String name, Class<T> type) {
		return getApplicationContext().getBean(name, type);
	}
}
