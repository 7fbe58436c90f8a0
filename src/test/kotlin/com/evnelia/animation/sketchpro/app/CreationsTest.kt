/*
 * Drives the home screen's creations page and MyCreationsActivity under Robolectric against the
 * Room database, checking which rows each tab and sort order shows and that deleting or renaming
 * reaches both the stored rows and the list. Each test opens its screen through openHomePage or
 * openMyCreations, and both wait until the adapter holds every seeded row. Row titles come from
 * shown, which forces a full layout, and stored names are read straight from the animations table.
 * Writes and LiveData updates finish off the main thread, so checks made after an action first
 * wait in settle.
 */
package com.evnelia.animation.sketchpro.app

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MediaAdapter
import app.animation.db.AnimationDatabaseHelper
import app.animation.db.MyCreationsViewModel
import app.home.HomeFragment
import com.evnelia.animation.sketchpro.app.activity.HomeActivity
import com.evnelia.animation.sketchpro.app.activity.MyCreationsActivity
import entity.CreationItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Home's creations page and My Creations over the app's Room database, seeded with three creations:
 * two free ("Bird" oldest, "Apple" newest) and one guided ("Cat").
 */
@RunWith(RobolectricTestRunner::class)
class CreationsTest {
    /**
     * This is a getter, so each access builds a new AnimationDatabaseHelper on the Robolectric
     * application, and every read relies on seeing the rows the seed wrote.
     */
    private val database get() = AnimationDatabaseHelper(RuntimeEnvironment.getApplication()).database

    @Before
    fun seed() {
        // runBlocking makes the seed finish before any screen opens, so every test starts with
        // exactly three rows.
        runBlocking {
            val dao = database.creationDao()
            // The second argument is the ordering time: Bird 1000, Cat 2000, Apple 3000. Newest
            // first, the free rows are therefore Apple then Bird.
            dao.insert(CreationItem(0, 1_000, "Bird", "/x/bird.gif", false))
            dao.insert(CreationItem(0, 3_000, "Apple", "/x/apple.gif", false))
            dao.insert(CreationItem(0, 2_000, "Cat", "/x/cat.gif", true))
        }
    }

    @Test
    fun homeTabsListWhatTheFilterGives() {
        val page = openHomePage()
        // The first text tab (the default) keeps isGuide == true; the second the free ones, newest first.
        assertEquals(listOf("Cat"), shown(page.binding.rvProject))
        assertEquals(View.GONE, page.binding.layoutEmpty.visibility)
        // tabNewAnimate is the tab for free creations.
        page.binding.tabNewAnimate.performClick()
        assertEquals(listOf("Apple", "Bird"), shown(page.binding.rvProject))
        page.binding.tabMyCreation.performClick()
        assertEquals(listOf("Cat"), shown(page.binding.rvProject))
        // Once the page is removed, the list of creations no longer feeds it.
        val projects = (HomeFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(page) as MyCreationsViewModel).projects
        // commitNow removes the fragment synchronously, so the observer check comes after the
        // removal.
        page.parentFragmentManager.beginTransaction().remove(page).commitNow()
        assertFalse(projects.hasObservers())
    }

    @Test
    fun homeRowMenuAndConfirmDeletesTheCreation() {
        val page = openHomePage()
        val rv = page.binding.rvProject
        // The result is unused; the call only lays the list out so that position 0, which is Cat
        // on the default tab, has a view holder.
        shown(rv)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_menu).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait covers both the table and the adapter. allItems counted three rows while the
        // tab showed one, so it holds every creation and drops to 2 after the delete.
        settle { storedNames() == listOf("Apple", "Bird") && (rv.adapter as MediaAdapter).allItems.size == 2 }
        assertEquals(listOf("Apple", "Bird"), storedNames())
        // The guided tab is now empty: the empty state replaces the list.
        assertEquals(emptyList<String>(), shown(rv))
        assertEquals(View.VISIBLE, page.binding.layoutEmpty.visibility)
        assertEquals(View.GONE, rv.visibility)
        page.binding.tabNewAnimate.performClick()
        assertEquals(listOf("Apple", "Bird"), shown(rv))
        assertEquals(View.GONE, page.binding.layoutEmpty.visibility)
    }

    @Test
    fun myCreationsSortOrdersTheRowsAsNamed() {
        // A third free creation, so that each of the four orders is a different row order.
        runBlocking { database.creationDao().insert(CreationItem(0, 2_500, "Dove", "/x/dove.gif", false)) }
        val activity = openMyCreations()
        // otherTab shows the free creations, which are Apple, Dove and Bird here.
        activity.getBinding().otherTab.performClick()
        // By time, Apple 3000, Dove 2500 and Bird 1000 give the newest order, and reversing it
        // gives the oldest order. A–Z gives Apple, Bird, Dove.
        val expected = linkedMapOf(
            R.id.btn_sort_newest to listOf("Apple", "Dove", "Bird"),
            R.id.btn_sort_oldest to listOf("Bird", "Dove", "Apple"),
            R.id.btn_sort_az to listOf("Apple", "Bird", "Dove"),
            R.id.btn_sort_za to listOf("Dove", "Bird", "Apple"),
        )
        for ((option, rows) in expected) {
            // In this activity btnDelete opens the sort sheet, and the newest dialog is that
            // sheet.
            activity.getBinding().btnDelete.performClick()
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<TextView>(option).performClick()
            assertEquals(rows, shown(activity.getBinding().rvCreations))
            // Picking an option also closes the sheet.
            assertFalse(sheet.isShowing)
        }
        // The chosen order stays when the tab changes and comes back.
        activity.getBinding().initializedTab.performClick()
        activity.getBinding().otherTab.performClick()
        // Z–A was the last option applied in the loop, so that order is the one expected after the
        // round trip.
        assertEquals(listOf("Dove", "Bird", "Apple"), shown(activity.getBinding().rvCreations))
    }

    @Test
    fun myCreationsRenameStoresTheNameAndRefusesABlankOne() {
        val activity = openMyCreations()
        val rv = activity.getBinding().rvCreations
        // The default tab is the guided one, so only Cat is listed.
        assertEquals(listOf("Cat"), shown(rv))
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_menu).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.ed_name)
        // A name made only of spaces counts as blank.
        input.setText("   ")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // The toast is posted, so the looper is idled before reading it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.name_must_not_be_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // A refused rename keeps the dialog open and changes no stored row.
        assertEquals(listOf("Apple", "Bird", "Cat"), storedNames())

        input.setText("Zebra")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // The wait needs both the stored name and the redrawn row before asserting.
        settle { storedNames().contains("Zebra") && shown(rv) == listOf("Zebra") }
        // storedNames sorts by name, so Zebra comes last.
        assertEquals(listOf("Apple", "Bird", "Zebra"), storedNames())
        assertEquals(listOf("Zebra"), shown(rv))
        assertFalse(dialog.isShowing)
    }

    private fun openHomePage(): HomeFragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting tab index 1 is what brings HomeFragment in, and it is only looked up after it
        // is resumed.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        settle { activity.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed } }
        val page = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        settle { (page.binding.rvProject.adapter as MediaAdapter).allItems.size == 3 }
        return page
    }

    private fun openMyCreations(): MyCreationsActivity {
        val activity = Robolectric.buildActivity(MyCreationsActivity::class.java).setup().get()
        // Either 3 or 4 rows are accepted, because one test inserts Dove before opening the
        // activity.
        settle { activity.adapter.allItems.size == 3 || activity.adapter.allItems.size == 4 }
        return activity
    }

    /** Lays the list out and reads the title of each row in order. */
    private fun shown(rv: RecyclerView): List<String> {
        val exactly = View.MeasureSpec.EXACTLY
        // The exact 1080×6000 size lets every row fit and be laid out.
        // findViewHolderForAdapterPosition returns null for a row with no view, and the !! would
        // then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(6000, exactly))
        rv.layout(0, 0, 1080, 6000)
        return (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_secondary).text.toString()
        }
    }

    /**
     * Ordering by name makes the result independent of creation time and of the adapter.
     */
    private fun storedNames(): List<String> =
        database.openHelper.readableDatabase.query("SELECT name FROM animations ORDER BY name").use { c ->
            List(c.count) { c.moveToPosition(it); c.getString(0) }
        }

    /** Room writes and LiveData refreshes run off the main thread: idle the looper until [done] holds (10 s at most). */
    private fun settle(done: () -> Boolean) {
        // The wait returns at the deadline without failing, and the assertions that follow report
        // the miss.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling comes before each check, so work already posted to the main thread runs
            // first.
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(50)
        }
    }
}
