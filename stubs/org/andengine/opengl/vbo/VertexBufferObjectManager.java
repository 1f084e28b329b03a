/*
 * Stand-in for AndEngine (GLES2-AnchorCenter), written for this game from its calls; renders nothing.
 */
package org.andengine.opengl.vbo;

/**
 * Holder handed to every drawable; with no GL there are no buffers to manage.
 */
public class VertexBufferObjectManager {
}
