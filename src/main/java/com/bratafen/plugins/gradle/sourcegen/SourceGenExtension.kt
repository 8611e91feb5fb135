/*
 * Holds a settable generated-source location, with a default relative path, plus an extension
 * name.
 */
package com.bratafen.plugins.gradle.sourcegen

const val SOURCE_GEN_EXTENSION_NAME = "sourcegen"

open class SourceGenExtension {

    var location: String = "src/main/generated"
}
