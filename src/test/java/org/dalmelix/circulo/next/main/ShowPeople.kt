package org.dalmelix.circulo.next.main

import android.view.View
import android.widget.TextView
import org.dalmelix.circulo.next.R
import org.dalmelix.circulo.next.main.now.People
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: runs MainActivity with the People given in the system property
 * "people" (name,status,commentCount,isUnread,isUrgent,lastCommentTime; people separated by ';')
 * and prints what each row shows.
 */
@RunWith(RobolectricTestRunner::class)
class ShowPeople {

    @Test
    fun show() {
        val people = System.getProperty("people", "").split(';').filter { it.isNotBlank() }.map {
            val f = it.split(',').map(String::trim)
            People(f[0], f[1].toInt(), f[2].toInt(), f[3].toBoolean(), f[4].toBoolean(), f[5].toLong())
        }
        MainActivityTest.rowsOf(MainActivityTest.startWith(ArrayList(people))).forEach { row ->
            fun text(id: Int) = row.findViewById<TextView>(id).text
            fun shown(id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE
            println("${text(R.id.tv_name)} | ${text(R.id.tv_status)} | ${text(R.id.tv_comment_count)} | " +
                "unread: ${shown(R.id.tv_unread)} | urgent: ${shown(R.id.iv_urgent)} | ${text(R.id.tv_last_comment_time)}")
        }
    }
}
