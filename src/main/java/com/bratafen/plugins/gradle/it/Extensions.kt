/*
 * Gives a Project typed access to its "sourceSets" extension and a by-name source set lookup.
 */
package com.bratafen.plugins.gradle.it

import org.gradle.api.Project
import org.gradle.api.tasks.SourceSet
import org.gradle.api.tasks.SourceSetContainer

internal val Project.sourceSets: SourceSetContainer
    get() = extensions.getByName("sourceSets") as SourceSetContainer

/**
 * Throws, rather than returning null, when no source set has this name.
 */
fun Project.sourceSet(name: String): SourceSet {
    return sourceSets.getByName(name)
}
