import java.io.File
import kotlin.system.exitProcess
import org.gradle.testfixtures.ProjectBuilder

/** Stands in for the gradle command: applies args[0]'s build.gradle, then runs the tasks named after it. */
fun main(args: Array<String>) {
    val project = ProjectBuilder.builder().withProjectDir(File(args[0])).build()
    project.apply(mapOf("from" to "build.gradle"))
    for (name in args.drop(1)) {
        val task = project.tasks.getByName(name)
        task.actions.forEach { it.execute(task) }
    }
    // Gradle's threads would keep the JVM alive
    exitProcess(0)
}
