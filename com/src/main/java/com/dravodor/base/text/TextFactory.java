/*
 * Builds the message texts for argument and method errors by joining strings. The class holds no
 * state, and its private constructor keeps it from being instantiated.
 */
package com.dravodor.base.text;

/**
 * The texts of the framework's argument errors.
 */
public final class TextFactory {

	private TextFactory() {
	}

	public static String makeArgumentNotSet(String name) {
		return "argument " + name + " not set";
	}

	public static String makeArgumentNotSupported(String name) {
		return "argument " + name + " not supported";
	}

	public static String makeErrorMethod(String className, String methodName) {
		return "error in " + className + "." + methodName;
	}

	/**
	 * String.valueOf turns a null argument into "null", so the text reads "argument null not
	 * supported".
	 */
	public static String makeArgumentNotSupported(Object argument) {
		return makeArgumentNotSupported(String.valueOf(argument));
	}
}
