// Stand-in for Unity LevelPlay (not served by Maven): an initialization request
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
