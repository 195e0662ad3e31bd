package org.gallarel.android.sdk.internal.session.room.send

/**
 * Where the local echo of an event being sent lives: its room, and the event's local id.
 */
data class LocalEchoIdentifiers(val roomId: String, val eventId: String)
