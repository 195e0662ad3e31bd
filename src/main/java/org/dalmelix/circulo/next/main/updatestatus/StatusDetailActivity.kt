/*
 * Shows one People's name and status. onCreate sets the layout, reads the People under
 * PeopleAdapter.BUNDLE_EXTRA_PERSON_STATUS, and writes tv_name and tv_status.
 */
package org.dalmelix.circulo.next.main.updatestatus

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

import org.dalmelix.circulo.next.R
import org.dalmelix.circulo.next.main.now.People
import org.dalmelix.circulo.next.main.now.PeopleAdapter
import org.dalmelix.circulo.next.main.now.Status

/**
 * Shows the name and status label of the People that PeopleAdapter hands on.
 */
class StatusDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status_detail)
        // Without that extra, onCreate returns early and the views keep the layout's own text.
        @Suppress("DEPRECATION")
        val people = intent.getParcelableExtra<People>(PeopleAdapter.BUNDLE_EXTRA_PERSON_STATUS) ?: return
        findViewById<TextView>(R.id.tv_name).text = people.name
        // SAFE and NOT_SAFE get their own strings, and every other status shows
        // R.string.uncertain.
        findViewById<TextView>(R.id.tv_status).setText(
            when (people.status) {
                Status.SAFE -> R.string.safe
                Status.NOT_SAFE -> R.string.not_safe
                else -> R.string.uncertain
            }
        )
    }
}
