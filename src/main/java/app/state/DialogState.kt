package app.state

import app.dialog.DialogSetup
import app.status.DialogType

/**
 * A dialog for MainActivity to show. data (read as action) is what its confirm button opens.
 */
class DialogState(
    @JvmField val status: DialogType,
    @JvmField val setup: DialogSetup? = null,
    data: Any? = null,
) {
    @JvmField val action: Any? = data
}
