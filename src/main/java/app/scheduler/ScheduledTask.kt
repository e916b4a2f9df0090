package app.scheduler

import app.schedule.ScheduleType

/**
 * One step of the start-up chain: the step it stands for, a label, and what it runs.
 */
abstract class ScheduledTask(val owner: ScheduleType, val label: String) {
    abstract fun execute()
}
