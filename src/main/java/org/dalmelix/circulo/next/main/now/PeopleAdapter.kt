/*
 * Binds a fixed list of People to card rows in a RecyclerView and opens StatusDetailActivity for
 * the tapped person. onCreateViewHolder captures the parent's Context and loads the three status
 * labels into lateinit fields, and onBindViewHolder depends on those fields being set. Each bind
 * fills the texts, toggles the unread and urgent markers, picks a label and start icon from the
 * status code, and sets a click listener that puts the person into the Intent.
 */
package org.dalmelix.circulo.next.main.now

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import org.dalmelix.circulo.next.R
import org.dalmelix.circulo.next.main.updatestatus.StatusDetailActivity

class PeopleAdapter(private val peopleList: List<People>) :
    RecyclerView.Adapter<PeopleAdapter.ViewHolder>() {

    /**
     * These are set only in onCreateViewHolder, so reading them before any holder has been created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var safeString: String
    private lateinit var unsafeString: String
    private lateinit var uncertainString: String

    /**
     * Looks up each child view once per row view, so rebinding a recycled row does not repeat
     * findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootLayout: CardView = view.findViewById(R.id.card_view_root)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvStatus: TextView = view.findViewById(R.id.tv_status)
        val tvCommentCount: TextView = view.findViewById(R.id.tv_comment_count)
        val tvUnread: TextView = view.findViewById(R.id.tv_unread)
        val ivUrgent: ImageView = view.findViewById(R.id.iv_urgent)
        val tvLastCommentTime: TextView = view.findViewById(R.id.tv_last_comment_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.people_row_item, parent, false)
        context = parent.context
        safeString = context.getString(R.string.safe)
        unsafeString = context.getString(R.string.not_safe)
        uncertainString = context.getString(R.string.uncertain)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val people = peopleList[position]
        holder.apply {
            tvName.text = people.name
            // The plural form is chosen from commentCount, and the same number is formatted into
            // it; for example, in English 1 selects the singular form and 3 the other form.
            tvCommentCount.text = context.resources.getQuantityString(
                R.plurals.comment_counts,
                people.commentCount,
                people.commentCount
            )
            // Both branches set visibility because row views are recycled, and skipping one would
            // leave a marker showing from a previous person.
            if (people.isUnread) {
                tvUnread.visibility = View.VISIBLE
            } else {
                tvUnread.visibility = View.GONE
            }

            if (people.isUrgent) {
                ivUrgent.visibility = View.VISIBLE
            } else {
                ivUrgent.visibility = View.GONE
            }

            tvLastCommentTime.text =
                context.resources.getString(R.string.last_comment_time, people.lastCommentTime)

            // Only SAFE and NOT_SAFE have their own branch, so UNCERTAIN and any unknown code get
            // the uncertain label and icon.
            when (people.status) {
                Status.SAFE -> {
                    tvStatus.text = safeString
                    tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(context, R.drawable.ic_status_safe),
                        null,
                        null,
                        null
                    )
                }
                Status.NOT_SAFE -> {
                    tvStatus.text = unsafeString
                    tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(context, R.drawable.ic_status_not_safe),
                        null,
                        null,
                        null
                    )
                }
                else -> {
                    tvStatus.text = uncertainString
                    tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(context, R.drawable.ic_status_uncertain),
                        null,
                        null,
                        null
                    )
                }
            }

            // Each bind replaces the previous listener, so the captured people is always this
            // row's current item.
            holder.rootLayout.setOnClickListener {
                Log.d("PeopleAdapter", "clicked on person: $people. Status: ${people.status}")
                val intent = Intent(context, StatusDetailActivity::class.java)
                intent.putExtra(BUNDLE_EXTRA_PERSON_STATUS, people)
                context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return peopleList.size
    }

    companion object{
        /**
         * This is the key for the clicked People extra in the Intent that the click listener
         * builds.
         */
        const val BUNDLE_EXTRA_PERSON_STATUS = "bundle_extra_person_status"
    }
}
