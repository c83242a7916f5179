package items

import app.detail.CatalogItem

/** The devices a catalogue list starts with. */
data class DeviceItems(val items: List<CatalogItem>)
