/*
 * Registers the sourcegen extension and, once java applies, adds its location lazily, so later
 * changes still count, to main's Java sources.
 */
package com.bratafen.plugins.gradle.sourcegen

import org.gradle.api.Plugin
import org.gradle.api.Project

class SourceGenPlugin : Plugin<Project> {

    override fun apply(project: Project) {
        val extension = project.extensions.create(SOURCE_GEN_EXTENSION_NAME, SourceGenExtension::class.java)
        project.plugins.withId("java") {
            project.sourceSet("main").java.srcDir(project.provider { extension.location })
        }
    }
}
