/*
 * An object list whose lookup gives null past the end instead of throwing.
 */
package com.rentevo.nexus2.ui;

import java.util.ArrayList;

public class UIList extends ArrayList<Object>
{
	public Object getElement(int index) {
		return index < size() ? get(index) : null;
	}

	public int getElemetsSize() {
		return size();
	}
}
