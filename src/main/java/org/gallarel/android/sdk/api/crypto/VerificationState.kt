package org.gallarel.android.sdk.api.crypto

/**
 * Where an in-room key verification stands, after the last of its events.
 */
enum class VerificationState {
    REQUESTED,
    READY,
    STARTED,
    CANCELLED,
    DONE
}
