package config

/** The remote-config client type, under the name AdConfig uses. */
typealias RemoteConfig = app.remoteconfig.RemoteConfigClient
