// Stand-in for AndEngine's IResolutionPolicy: a marker; the view always fills its parent.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
