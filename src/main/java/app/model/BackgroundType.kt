/*
 * Only the position of each constant matters to the exporter, so new kinds belong at the end.
 */
package app.model

/**
 * What fills the animation background. The ordinal matters: GifExporter.encodeGif reads 0 as a
 * plain colour (no image), 1 as an image loaded from [BackgroundConfig.path] and 2 as a drawable
 * resource ([BackgroundConfig.resource]).
 */
enum class BackgroundType {
    COLOR,
    IMAGE,
    RESOURCE,
}
