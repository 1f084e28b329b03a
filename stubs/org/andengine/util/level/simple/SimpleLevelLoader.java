/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.util.level.simple;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX-parses a level file and hands each element to the EntityLoader registered for its tag, with
 * the entity returned for the enclosing element as parent (null at the root). Elements without a
 * loader are skipped (their children get the enclosing entity). Nothing is attached to any scene.
 */
public class SimpleLevelLoader {
	private static final String TAG = "SimpleLevelLoader";

	private final SimpleLevelEntityLoaderData mEntityLoaderData;
	private final HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>> mEntityLoaders = new HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>>();

	public SimpleLevelLoader(final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mEntityLoaderData = new SimpleLevelEntityLoaderData(pVertexBufferObjectManager);
	}

	/** Registers the loader for each of its tag names (a later loader replaces an earlier one). */
	public void registerEntityLoader(final EntityLoader<SimpleLevelEntityLoaderData> pEntityLoader) {
		for (final String name : pEntityLoader.getEntityNames()) {
			this.mEntityLoaders.put(name, pEntityLoader);
		}
	}

	/**
	 * Loads the level from an asset file.
	 * @throws IOException when the asset is missing or cannot be read or parsed.
	 */
	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		final InputStream in = pAssetManager.open(pAssetPath);
		try {
			this.loadLevelFromStream(in);
		} finally {
			in.close();
		}
	}

	/** Parses the stream; a malformed file or a loader's IOException comes out as IOException. */
	public void loadLevelFromStream(final InputStream pInputStream) throws IOException {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(pInputStream, new LevelHandler());
		} catch (final SAXException e) {
			if (e.getException() instanceof IOException) {
				throw (IOException) e.getException();
			}
			throw new IOException(e.getMessage(), e);
		} catch (final ParserConfigurationException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/** Keeps the stack of entities of the open elements and calls the loaders. */
	private class LevelHandler extends DefaultHandler {
		private final ArrayList<IEntity> mParents = new ArrayList<IEntity>();

		private IEntity currentParent() {
			return this.mParents.isEmpty() ? null : this.mParents.get(this.mParents.size() - 1);
		}

		@Override
		public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
			final String name = (pQualifiedName != null && pQualifiedName.length() > 0) ? pQualifiedName : pLocalName;
			final IEntity parent = this.currentParent();
			final EntityLoader<SimpleLevelEntityLoaderData> loader = SimpleLevelLoader.this.mEntityLoaders.get(name);
			if (loader == null) {
				Log.d(TAG, "No EntityLoader for element '" + name + "', skipped.");
				this.mParents.add(parent);
				return;
			}
			try {
				this.mParents.add(loader.onLoadEntity(name, parent, pAttributes, SimpleLevelLoader.this.mEntityLoaderData));
			} catch (final IOException e) {
				throw new SAXException(e);
			}
		}

		@Override
		public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
			this.mParents.remove(this.mParents.size() - 1);
		}
	}
}
