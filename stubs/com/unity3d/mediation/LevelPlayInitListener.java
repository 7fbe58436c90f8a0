// Stand-in for Unity LevelPlay (not served by Maven): the initialization listener
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
