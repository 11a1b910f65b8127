// Stand-in for AndEngine's FontManager: a token passed to FontFactory; nothing is managed.
package org.andengine.opengl.font;

public class FontManager {
}
