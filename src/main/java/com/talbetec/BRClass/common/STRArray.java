/*
 * Gives ArrayList<String> its own type name and adds only an empty constructor.
 */
package com.talbetec.BRClass.common;

import java.util.ArrayList;

/**
 * List of strings.
 */
public class STRArray extends ArrayList<String> {

	public STRArray() {
		super();
	}
}
