/*
 * Adds Project shortcuts for reading the "sourceSets" extension and fetching one source set by
 * name.
 */
package com.bratafen.plugins.gradle.sourcegen

import org.gradle.api.Project
import org.gradle.api.tasks.SourceSet
import org.gradle.api.tasks.SourceSetContainer

val Project.sourceSets: SourceSetContainer
    get() = extensions.getByName("sourceSets") as SourceSetContainer

/**
 * Throws rather than returning null when no source set has this name.
 */
fun Project.sourceSet(name: String): SourceSet = sourceSets.getByName(name)
