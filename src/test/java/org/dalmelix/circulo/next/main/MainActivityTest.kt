/*
 * Starts MainActivity under Robolectric with People in the launch intent and checks the rows it
 * shows. startWith puts the list under MainActivity.EXTRA_PEOPLE and sets the activity up. rowsOf
 * treats the first child of container_view as the list and returns its children in order. The
 * tests cover row texts, the unread and urgent markers, the status drawable, the hand-off to
 * StatusDetailActivity on click, the detail screen, and a Parcel round trip. ShowPeople reuses the
 * companion functions.
 */
package org.dalmelix.circulo.next.main

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.dalmelix.circulo.next.R
import org.dalmelix.circulo.next.main.now.People
import org.dalmelix.circulo.next.main.now.PeopleAdapter
import org.dalmelix.circulo.next.main.now.Status
import org.dalmelix.circulo.next.main.updatestatus.StatusDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Ann is the only person whose last comment time is checked; she is unread and not urgent.
     */
    private val ann = People("Ann", Status.SAFE, 1, isUnread = true, isUrgent = false, lastCommentTime = 1700000000L)
    private val bob = People("Bob", Status.NOT_SAFE, 3, isUnread = false, isUrgent = true, lastCommentTime = 42L)
    /**
     * Cid's status is given as the number 7, and the list test expects it to be shown as
     * "Uncertain".
     */
    private val cid = People("Cid", 7, 0, isUnread = false, isUrgent = false, lastCommentTime = 5L)

    @Test
    fun listsEachPersonFromTheLaunchIntent() {
        val activity = startWith(arrayListOf(ann, bob, cid))
        val rows = rowsOf(activity)
        assertEquals(3, rows.size)

        // The count picks singular or plural: 1 gives "1 comment", while 3 and 0 give "comments";
        // the time appears as the raw number.
        assertEquals(listOf("Ann", "Safe", "1 comment", "Last comment at 1700000000"),
            texts(rows[0], R.id.tv_name, R.id.tv_status, R.id.tv_comment_count, R.id.tv_last_comment_time))
        assertEquals(listOf("Bob", "Not safe", "3 comments"),
            texts(rows[1], R.id.tv_name, R.id.tv_status, R.id.tv_comment_count))
        assertEquals(listOf("Cid", "Uncertain", "0 comments"),
            texts(rows[2], R.id.tv_name, R.id.tv_status, R.id.tv_comment_count))

        // Each pair lists tv_unread, then iv_urgent; a hidden marker must be GONE, not INVISIBLE.
        assertEquals(listOf(View.VISIBLE, View.GONE), visibilities(rows[0]))
        assertEquals(listOf(View.GONE, View.VISIBLE), visibilities(rows[1]))
        rows.forEach { row ->
            val status = row.findViewById<TextView>(R.id.tv_status)
            // Index 0 of compoundDrawablesRelative is the start drawable, and every row's status
            // text must have one.
            assertNotNull(status.compoundDrawablesRelative[0])
        }
    }

    @Test
    fun noExtraGivesAnEmptyList() {
        // Without the extra, the activity must still start and show no rows rather than throw.
        assertEquals(0, rowsOf(startWith(null)).size)
    }

    @Test
    fun rowClickStartsStatusDetailWithThatPerson() {
        val activity = startWith(arrayListOf(ann, bob))
        // The second row is clicked, so the started intent must carry bob and not the first
        // person.
        rowsOf(activity)[1].findViewById<View>(R.id.card_view_root).performClick()

        // Robolectric records started intents instead of launching them, and nextStartedActivity
        // hands back the next recorded one.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StatusDetailActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(bob, started.getParcelableExtra<People>(PeopleAdapter.BUNDLE_EXTRA_PERSON_STATUS))
    }

    @Test
    fun statusDetailShowsTheHandedPerson() {
        val intent = Intent().putExtra(PeopleAdapter.BUNDLE_EXTRA_PERSON_STATUS, bob)
        // setup takes the activity through create, start and resume, so the views are filled
        // before they are read.
        val detail = Robolectric.buildActivity(StatusDetailActivity::class.java, intent).setup().get()
        assertEquals("Bob", detail.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Not safe", detail.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun peopleSurviveAParcelRoundTrip() {
        val parcel = Parcel.obtain()
        bob.writeToParcel(parcel, 0)
        // Reading must begin where writing began, so the position is reset to 0 before
        // createFromParcel.
        parcel.setDataPosition(0)
        assertEquals(bob, People.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    private fun texts(row: View, vararg ids: Int) = ids.map { row.findViewById<TextView>(it).text.toString() }

    private fun visibilities(row: View) =
        listOf(row.findViewById<View>(R.id.tv_unread).visibility, row.findViewById<View>(R.id.iv_urgent).visibility)

    companion object {
        fun startWith(people: ArrayList<People>?): MainActivity {
            val intent = Intent()
            // A null list leaves the extra unset, which noExtraGivesAnEmptyList relies on.
            if (people != null) intent.putParcelableArrayListExtra(MainActivity.EXTRA_PEOPLE, people)
            return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        }

        fun rowsOf(activity: MainActivity): List<View> {
            // If container_view's first child is not a ViewGroup, this cast throws
            // ClassCastException.
            val list = activity.findViewById<ViewGroup>(R.id.container_view).getChildAt(0) as ViewGroup
            // Children come back in index order, and the tests index rows by the order in which
            // people were passed in.
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
    }
}
