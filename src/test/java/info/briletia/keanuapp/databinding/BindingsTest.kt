/*
 * Checks the generated view binding classes listed in bindings, under Robolectric. The first test
 * inflates each class by reflection. For every public View field, it checks three things: the
 * field's type, that the view's id entry name in camelCase equals the field name, and that the
 * root finds that same instance by id. The second test detaches two views and expects bind to
 * report only etUserId.
 */
package info.briletia.keanuapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import info.briletia.keanuapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    private val bindings = listOf(
        AccountActivityBinding::class.java,
        ActivityRoomBinding::class.java,
        AlertDialogAddFriendBinding::class.java,
        AlertDialogGroupChatBinding::class.java,
        AwesomeActivityGroupHeaderBinding::class.java,
        AwesomeActivityStoryDetailContribBinding::class.java,
        AwesomeNavHeaderBinding::class.java,
        FriendAddedBinding::class.java,
        GalleryItemViewBinding::class.java,
        MessageViewLeftBinding::class.java,
        MessageViewRightBinding::class.java,
        SmpQuestionDialogBinding::class.java,
    )

    @Test
    fun eachBindingHandsBackTheViewOfEachIdItNames() {
        for (type in bindings) {
            // inflate is static, so invoke takes null as its receiver; the cast to ViewBinding
            // gives access to root.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            val root = binding.root
            // getRoot may declare a narrower type than View, and the root must be an instance of
            // that declared type.
            assertTrue(type.getMethod("getRoot").returnType.isInstance(root))
            // Class.fields returns only public fields, inherited ones included, and the filter
            // keeps those whose type is View or a subclass of it.
            val fields = type.fields.filter { View::class.java.isAssignableFrom(it.type) }
            for (field in fields) {
                val view = field.get(binding) as View
                val where = "${type.simpleName}.${field.name}"
                assertTrue(where, field.type.isInstance(view))
                // The view carries the id that the field is named after, and is the one the layout holds.
                val idName = root.resources.getResourceEntryName(view.id)
                // Each underscore followed by a lowercase letter becomes that letter in uppercase,
                // so tv_name gives tvName; uppercase letters or digits after an underscore stay as
                // they are.
                assertEquals(where, field.name, idName.replace(Regex("_([a-z])")) { it.groupValues[1].uppercase() })
                // assertSame needs the very instance, so a field holding a different view with the
                // same id fails here.
                assertSame(where, view, root.findViewById(view.id))
            }
        }
    }

    @Test
    fun bindNamesTheFirstMissingId() {
        val root = AccountActivityBinding.inflate(inflater).root
        // Both views are removed from their parents, so neither can be found below root any more.
        for (id in listOf(R.id.spinnerDomains, R.id.etUserId)) {
            val view = root.findViewById<View>(id)
            (view.parent as ViewGroup).removeView(view)
        }
        val error = assertThrows(NullPointerException::class.java) { AccountActivityBinding.bind(root) }
        // spinnerDomains is missing too, yet only etUserId is named, so bind throws on the first
        // missing id in its own checking order.
        assertEquals("Missing required view with ID: org.dalmelix.circulo.next:id/etUserId", error.message)
    }
}
