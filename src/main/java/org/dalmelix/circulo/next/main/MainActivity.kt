/*
 * Lists the People carried by the launch Intent. onCreate inflates the binding, reads the
 * parcelable list under EXTRA_PEOPLE, and adds a RecyclerView backed by PeopleAdapter to the
 * binding's containerView.
 */
package org.dalmelix.circulo.next.main

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import info.briletia.keanuapp.databinding.AwesomeActivityMainBinding
import org.dalmelix.circulo.next.main.now.People
import org.dalmelix.circulo.next.main.now.PeopleAdapter

/**
 * The start: lists the People that the launch Intent carries under EXTRA_PEOPLE.
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AwesomeActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives an empty list, so PeopleAdapter never gets null.
        @Suppress("DEPRECATION")
        val people = intent.getParcelableArrayListExtra<People>(EXTRA_PEOPLE) ?: ArrayList()
        val list = RecyclerView(this)
        list.setAdapter(PeopleAdapter(people))
        binding.containerView.addView(list)
    }

    companion object {
        /**
         * Callers must put an ArrayList of People under this key.
         */
        const val EXTRA_PEOPLE = "extra_people"
    }
}
