/*
 * Tests the plugins on a fresh ProjectBuilder project, since JUnit builds a new instance for each
 * test method. Each test applies plugins or runs a task, then checks configurations, source
 * directories or output files.
 */
import com.bratafen.plugins.gradle.global.GLOBAL
import com.bratafen.plugins.gradle.it.sourceSet
import com.bratafen.plugins.gradle.proguard.ProGuardTask
import com.bratafen.plugins.gradle.sourcegen.SourceGenExtension
import java.util.zip.ZipFile
import org.gradle.api.UnknownDomainObjectException
import org.gradle.testfixtures.ProjectBuilder
import org.junit.Assert.*
import org.junit.Test

/**
 * Named by the keep rule, so the shrunk jar must still hold it.
 */
class Kept

/**
 * Nothing references it, so shrinking must drop it.
 */
class Unused

class PluginsTest {

    private val project = ProjectBuilder.builder().build()

    @Test
    fun sourceSetFindsByName() {
        project.pluginManager.apply("java")
        assertEquals("test", project.sourceSet("test").name)
        assertThrows(UnknownDomainObjectException::class.java) { project.sourceSet("none") }
    }

    @Test
    fun resolvableConfigurationsInheritGlobal() {
        project.pluginManager.apply("java")
        project.pluginManager.apply("com.bratafen.plugins.gradle.global")
        val jar = project.file("x.jar")
        project.dependencies.add(GLOBAL, project.files(jar))
        assertTrue(jar in project.configurations.getByName("compileClasspath").files)
        // A configuration created after the plugin applies must inherit the global one too.
        assertTrue(jar in project.configurations.create("later").files)
        val global = project.configurations.getByName(GLOBAL)
        assertFalse(global.isCanBeResolved || global.isCanBeConsumed || global.extendsFrom.any())
        // The global configuration must not be a direct parent of apiElements.
        assertFalse(global in project.configurations.getByName("apiElements").extendsFrom)
    }

    @Test
    fun proguardShrinksWithDefaultRules() {
        val out = project.file("out.jar")
        val printed = project.file("rules.txt")
        val task = project.tasks.create("shrink", ProGuardTask::class.java) {
            injars(mapOf("filter" to "Kept.class,Unused.class"), Kept::class.java.protectionDomain.codeSource.location.file)
            outjars(out)
            // The running JDK's java.base module is the library input, with any jars inside it
            // filtered out.
            libraryjars(mapOf("jarfilter" to "!**.jar"), System.getProperty("java.home") + "/jmods/java.base.jmod")
            dontwarn("kotlin.**")
            keep("class Kept")
            printconfiguration(printed)
        }
        task.actions.forEach { it.execute(task) }
        assertEquals(listOf("Kept.class"), ZipFile(out).use { it.entries().toList().map { e -> e.name } })
        // The printed configuration shows default rules the task adds, such as keeping
        // annotations.
        assertTrue("-keepattributes *Annotation*" in printed.readText())
    }

    @Test
    fun sourcegenLocationJoinsMainJavaSources() {
        project.pluginManager.apply("com.bratafen.plugins.gradle.sourcegen")
        // java applies after sourcegen, so the withId callback must still fire.
        project.pluginManager.apply("java")
        val main = project.sourceSet("main").java
        assertTrue(project.file("src/main/generated") in main.srcDirs)
        project.extensions.getByType(SourceGenExtension::class.java).location = "gen"
        // The provider is read again, so the new location replaces the default instead of adding
        // to it.
        assertEquals(setOf("java", "gen"), main.srcDirs.map { it.name }.toSet())
    }
}
