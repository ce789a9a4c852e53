package com.talbetec.chouse.view.sub;

/**
 * Pairs an index with its string data. The array is stored as given, not copied.
 */
public class Pattern {
	int 	index;
	String[]	data;

	public Pattern(int index, String[] data) {
		super();
		this.index = index;
		this.data = data;
	}
	
	
	
}
