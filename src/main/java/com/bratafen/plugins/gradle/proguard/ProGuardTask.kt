/*
 * Subclasses the ProGuard Gradle task so that each instance parses the bundled default rules into
 * its inherited configuration when it is constructed.
 */
package com.bratafen.plugins.gradle.proguard

import org.gradle.api.tasks.CacheableTask

import proguard.ConfigurationParser

@CacheableTask
abstract class ProGuardTask : proguard.gradle.ProGuardTask() {

    init {
        // Preload the bundled default rules into the task configuration
        val configurationURL = javaClass.classLoader.getResource("proguard-default-rules.pro")
        // System properties are passed to the parser, and use closes the parser once parsing ends.
        ConfigurationParser(configurationURL, System.getProperties()).use { parser ->
            parser.parse(configuration)
        }
    }
}
