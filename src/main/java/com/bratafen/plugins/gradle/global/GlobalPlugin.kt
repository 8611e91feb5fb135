/*
 * Creates the shared configuration on apply and wires every resolvable project configuration to
 * extend it.
 */
package com.bratafen.plugins.gradle.global

import org.gradle.api.Plugin
import org.gradle.api.Project
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class GlobalPlugin : Plugin<Project> {

    val logger: Logger = LoggerFactory.getLogger(GlobalPlugin::class.java)

    override fun apply(project: Project) {
        project.configurations.create(GLOBAL) {
            // Kept unresolvable and unconsumable: it only holds declarations, and the check below
            // skips it.
            isCanBeResolved = false
            isCanBeConsumed = false
            logger.info("Created '$GLOBAL' configuration")
            val global = this
            // every resolvable configuration inherits the dependencies declared in 'global'
            project.configurations.all {
                if (isCanBeResolved) {
                    extendsFrom(global)
                }
                logger.debug("Configured '$GLOBAL' configuration")
            }
        }

    }
}
