/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.util.level;

import java.io.IOException;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

/**
 * Builds the entity for the level-file elements with the given tag names.
 */
public abstract class EntityLoader<T extends IEntityLoaderData> {
	private final String[] mEntityNames;

	public EntityLoader(final String... pEntityNames) {
		this.mEntityNames = pEntityNames;
	}

	public String[] getEntityNames() {
		return this.mEntityNames;
	}

	/**
	 * Called for each element with one of the tag names; the returned entity becomes the parent
	 * handed to the loaders of the nested elements.
	 */
	public abstract IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final T pEntityLoaderData) throws IOException;
}
