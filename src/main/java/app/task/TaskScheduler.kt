package app.task

import app.scheduler.ScheduledTask

/**
 * The start-up chain: its tasks in order and the index of the one running.
 */
class TaskScheduler(size: Int) {
    var index = 0
    val tasks: MutableList<ScheduledTask> = ArrayList(size)

    fun add(task: ScheduledTask) {
        tasks.add(task)
    }
}
