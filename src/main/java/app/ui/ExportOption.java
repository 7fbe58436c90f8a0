/*
 * Names the two export settings that can be chosen: frame rate and ratio.
 */
package app.ui;

public enum ExportOption {
    FRAME_RATE, RATIO
}
