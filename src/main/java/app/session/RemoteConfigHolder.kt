/*
 * Wraps a RemoteConfig instance so it can be supplied wherever a ConfigSource is expected.
 */
package app.session

import app.config.ConfigSource
import app.config.RemoteConfig

internal class RemoteConfigHolder(private val remoteConfig: RemoteConfig) : ConfigSource
