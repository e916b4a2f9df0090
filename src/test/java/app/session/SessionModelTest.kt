package app.session

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionModelTest {
    @Test
    fun defaultsThenValuesSet() {
        val model = SessionModel()
        assertEquals(0L, model.startTime)
        assertEquals(0L, model.activeDuration)
        assertFalse(model.isValid)

        model.sessionId = "session"
        model.startTime = 5L
        model.isValid = true
        assertEquals("session", model.sessionId)
        assertEquals(5L, model.startTime)
        assertEquals(0L, model.focusTime)
        assertTrue(model.isValid)
    }
}
