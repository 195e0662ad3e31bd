package org.gallarel.android.sdk.internal.crypto

/**
 * Where an outgoing gossiping request (a room key or secret request) stands.
 */
enum class OutgoingGossipingRequestState {
    UNSENT,
    SENDING,
    SENT,
    CANCELLING,
    CANCELLED,
    FAILED
}
