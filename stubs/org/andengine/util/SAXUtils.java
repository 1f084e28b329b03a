/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.util;

import org.xml.sax.Attributes;

/**
 * Reads SAX attributes by name, with a default or throwing when the attribute is missing.
 */
public final class SAXUtils {
	private SAXUtils() {
	}

	public static String getAttribute(final Attributes pAttributes, final String pName, final String pDefaultValue) {
		final String value = pAttributes.getValue(pName);
		return (value != null) ? value : pDefaultValue;
	}

	/** @throws IllegalArgumentException when the attribute is missing. */
	public static String getAttributeOrThrow(final Attributes pAttributes, final String pName) {
		final String value = pAttributes.getValue(pName);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + pName + "'");
		}
		return value;
	}

	public static float getFloatAttribute(final Attributes pAttributes, final String pName, final float pDefaultValue) {
		final String value = pAttributes.getValue(pName);
		return (value != null) ? Float.parseFloat(value) : pDefaultValue;
	}

	/** @throws IllegalArgumentException when the attribute is missing (NumberFormatException when it is no number). */
	public static float getFloatAttributeOrThrow(final Attributes pAttributes, final String pName) {
		return Float.parseFloat(getAttributeOrThrow(pAttributes, pName));
	}
}
