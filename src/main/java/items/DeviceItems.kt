package items

import app.detail.Item2

/** The devices a catalogue list starts with. */
data class DeviceItems(val items: List<Item2>)
