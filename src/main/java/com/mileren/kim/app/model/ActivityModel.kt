package com.mileren.kim.app.model

/** What a screen of the house reports to its activity. */
class ActivityModel {

    /** The state of a floor's house API: set up, or not reachable. */
    enum class State { READY, NO_NETWORK }

    interface OnStateChanged {
        fun OnStateChanged(state: State?)
    }
}
