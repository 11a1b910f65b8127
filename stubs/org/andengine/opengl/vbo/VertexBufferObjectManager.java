// Stand-in for AndEngine's VertexBufferObjectManager: a token passed to shapes; no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
