// Stand-in for AndEngine's TextureManager: a token passed to atlases and fonts; nothing is managed.
package org.andengine.opengl.texture;

public class TextureManager {
}
