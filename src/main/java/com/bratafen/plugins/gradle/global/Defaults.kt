/*
 * Names the dependency configuration that GlobalPlugin creates and logs.
 */
package com.bratafen.plugins.gradle.global

const val GLOBAL = "global"
