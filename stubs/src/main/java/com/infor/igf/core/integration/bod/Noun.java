/*
 * Stand-in: the kinds of objects that documents carry, as far as the callers name them.
 */
package com.infor.igf.core.integration.bod;

public enum Noun {
	COSTUNIT
}
